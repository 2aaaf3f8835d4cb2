/*
 * A FrameLayout that inflates GenericBannerBinding into itself and exposes the banner's texts,
 * images and target URL as properties. The text properties read and write the views directly. The
 * three URLs are kept in fields, and setting an image URL also loads it through ImageLoader. Taps
 * on the whole frame go through one listener installed in the constructor.
 */
package net.wellavik.planner.ui.views.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import app.binding.GenericBannerBinding;
import app.ui.util.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A banner with a title, a description (with an optional image before it), an image and a button.
 * A tap anywhere on it hands buttonUrl to the bannerClicked callback.
 */
public class BannerGenericView extends FrameLayout {

    private String buttonUrl;
    private String imageUrl;
    private String descriptionImageUrl;
    private Function1<? super String, Unit> bannerClicked;
    private final GenericBannerBinding binding;

    public BannerGenericView(Context context) {
        this(context, null);
    }

    public BannerGenericView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GenericBannerBinding.inflate(LayoutInflater.from(context), this, true);
        // Both fields are read at tap time. A tap does nothing until setButtonUrl and
        // setBannerClicked have both been given non-null values, in either order.
        setOnClickListener(view -> {
            if (buttonUrl != null && bannerClicked != null) bannerClicked.invoke(buttonUrl);
        });
    }

    public String getTitle() {
        // Reads back from the TextView, so there is no separate field to keep in sync.
        return binding.tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public String getDescription() {
        return binding.tvDescription.getText().toString();
    }

    public void setDescription(String description) {
        binding.tvDescription.setText(description);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        ImageLoader.load(binding.ivImage, url);
    }

    /** An empty or null url hides the description's image. */
    public String getDescriptionImageUrl() {
        return descriptionImageUrl;
    }

    public void setDescriptionImageUrl(String url) {
        descriptionImageUrl = url;
        ImageView image = binding.ivDescriptionImage;
        // For a null or empty url the image is hidden, but ImageLoader.load is still called with
        // that url.
        image.setVisibility(url == null || url.isEmpty() ? View.GONE : View.VISIBLE);
        ImageLoader.load(image, url);
    }

    public String getButtonText() {
        return binding.tvBannerGenericSubmit.getText().toString();
    }

    public void setButtonText(String text) {
        binding.tvBannerGenericSubmit.setText(text);
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String url) {
        buttonUrl = url;
    }

    /**
     * Replaces any earlier callback; passing null turns taps off.
     */
    public void setBannerClicked(Function1<? super String, Unit> clicked) {
        bannerClicked = clicked;
    }
}
