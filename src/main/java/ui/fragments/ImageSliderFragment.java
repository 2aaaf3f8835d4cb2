/*
 * Shows one zoomable image fetched by Picasso from a URL kept in the fragment arguments.
 * onCreateView inflates the layout once per view lifecycle, rereads the URL and starts the load
 * into loadTarget, whose callbacks swap the progress bar and image. onDestroyView cancels the
 * request and clears the views and URL, so a later onCreateView rebuilds everything from the
 * arguments.
 */
package ui.fragments;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import br.com.casamentos.launcher.R;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import net.wellavik.launcher.helpers.TouchImageView;

public class ImageSliderFragment extends Fragment {

    public FrameLayout container;
    public ProgressBar progressBar;
    public TouchImageView imageView;

    public String imageUrl;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, which could
     * otherwise be collected before the bitmap arrives.
     */
    public Target loadTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            // These null checks cover callbacks that arrive after onDestroyView has cleared the
            // views.
            if (progressBar != null && imageView != null) {
                progressBar.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

            if (progressBar != null && imageView != null) {
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) { }
    };

    /**
     * Static Constructor methods
     */

    public static ImageSliderFragment newInstance(String url) {
        ImageSliderFragment imageSliderFragment = new ImageSliderFragment();

        Bundle bundle = new Bundle();
        bundle.putString("SliderFragment$Url", url);
        imageSliderFragment.setArguments(bundle);


        // Reading right away makes imageUrl available before the fragment is attached.
        imageSliderFragment.readArguments();
        return imageSliderFragment;
    }

    /**
     * Standard Lifecycle methods
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built only when none exists; onDestroyView resets container to null, so
        // each new view lifecycle inflates afresh.
        if (this.container == null) {
            this.container = (FrameLayout) inflater.inflate(R.layout.fragment_image_slider, container, false);
            this.imageView = this.container.findViewById(R.id.touchImageView);
            this.progressBar = this.container.findViewById(R.id.progressBar);
            // Tints the indeterminate spinner with the accent color.
            this.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(progressBar.getContext(), R.color.color_accent), PorterDuff.Mode.SRC_ATOP);
        }

        // The URL is read again because onDestroyView clears it.
        readArguments();
        loadImage();

        return this.container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending load from delivering to the target after the views are gone.
        Picasso.with(getContext()).cancelRequest(loadTarget);
        progressBar = null;
        imageView = null;
        container = null;
        imageUrl = null;
    }

    /**
     * Helper methods
     */

    public final void loadImage() {

        // Does nothing until the views exist and a URL is known.
        if (progressBar == null || imageUrl == null || loadTarget == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(getContext())
                .load(imageUrl)
                .into(loadTarget);
    }

    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }
        imageUrl = getArguments().getString("SliderFragment$Url");
    }
}
