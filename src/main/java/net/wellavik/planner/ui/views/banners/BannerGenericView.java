package net.wellavik.planner.ui.views.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.util.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.wellavik.planner.ui.R;

/**
 * A banner with a title, a description (with an optional image before it), an image and a button.
 * A tap anywhere on it hands buttonUrl to the bannerClicked callback.
 */
public class BannerGenericView extends FrameLayout {

    private String buttonUrl;
    private String imageUrl;
    private String descriptionImageUrl;
    private Function1<? super String, Unit> bannerClicked;

    public BannerGenericView(Context context) {
        this(context, null);
    }

    public BannerGenericView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_banner_generic, this);
        setOnClickListener(view -> {
            if (buttonUrl != null && bannerClicked != null) bannerClicked.invoke(buttonUrl);
        });
    }

    public String getTitle() {
        return ((TextView) findViewById(R.id.tv_title)).getText().toString();
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public String getDescription() {
        return ((TextView) findViewById(R.id.tv_description)).getText().toString();
    }

    public void setDescription(String description) {
        ((TextView) findViewById(R.id.tv_description)).setText(description);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        ImageLoader.load((ImageView) findViewById(R.id.iv_image), url);
    }

    /** An empty or null url hides the description's image. */
    public String getDescriptionImageUrl() {
        return descriptionImageUrl;
    }

    public void setDescriptionImageUrl(String url) {
        descriptionImageUrl = url;
        ImageView image = findViewById(R.id.iv_description_image);
        image.setVisibility(url == null || url.isEmpty() ? View.GONE : View.VISIBLE);
        ImageLoader.load(image, url);
    }

    public String getButtonText() {
        return ((TextView) findViewById(R.id.tv_button)).getText().toString();
    }

    public void setButtonText(String text) {
        ((TextView) findViewById(R.id.tv_button)).setText(text);
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String url) {
        buttonUrl = url;
    }

    public void setBannerClicked(Function1<? super String, Unit> clicked) {
        bannerClicked = clicked;
    }
}
