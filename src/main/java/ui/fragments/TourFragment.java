/*
 * Shows a preview image for a tour and opens its link in ExternalActivity when the play view is
 * tapped. Both URLs go into the arguments and are restored in onCreate; onCreateView binds the
 * layout, wires the click and starts a Picasso load that makes the screenshot visible on success.
 * The binding is dropped in onDestroy, so late callbacks must check it before use.
 */
package ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.VideoPreviewBinding;

import br.com.casamentos.launcher.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.wellavik.launcher.views.activities.ExternalActivity;

public class TourFragment extends Fragment {

    public VideoPreviewBinding tourViews;

    public String linkUrl;
    public String imageUrl;

    /**
     * Static Constructor methods
     */
    public static TourFragment newInstance(String linkUrl, String thumbUrl) {

        TourFragment tourFragment = new TourFragment();
        // Fields are set for immediate use and copied into the arguments, which survive system
        // recreation of the fragment.
        tourFragment.linkUrl = linkUrl;
        tourFragment.imageUrl = thumbUrl;
        Bundle args = new Bundle();
        args.putString("linkUrl", linkUrl);
        args.putString("imageUrl", thumbUrl);
        tourFragment.setArguments(args);
        return tourFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            linkUrl = getArguments().getString("linkUrl");
            imageUrl = getArguments().getString("imageUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_tour, container, false);
        // The binding must exist before bindClicks and loadImage, which both dereference
        // tourViews.
        tourViews = VideoPreviewBinding.bind(layout);

        bindClicks();

        loadImage(inflater.getContext());
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tourViews = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void loadImage(Context context) {
        // A null or empty URL skips the load, leaving the screenshot with whatever visibility the
        // layout gives it.
        if (TextUtils.isEmpty(imageUrl) || context == null) {
            return;
        }
        RequestCreator requestCreator = Picasso.with(context).load(imageUrl);
        // fit waits for the ImageView's measured size and resizes to it, and centerInside keeps
        // the whole image within those bounds at its aspect ratio.
        requestCreator.fit();
        requestCreator.centerInside();
        requestCreator.into(tourViews.ivScreenshot, new Callback() {
            @Override
            public void onSuccess() {
                // the views may already be released when the image arrives
                if (tourViews != null) {
                    tourViews.ivScreenshot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    public final void openExternal() {

        if (getContext() != null) {
            Intent intent = new Intent();
            // Passes linkUrl under the same extra key EmbeddedVideoFragment uses, started from the
            // fragment rather than the context.
            intent.setClass(getContext(), ExternalActivity.class);
            intent.putExtra("ExternalActivity$Url", linkUrl);
            startActivity(intent);
        }
    }

    public final void bindClicks() {
        // A tap on the play view opens the tour link.
        tourViews.ivPlay.setOnClickListener(v -> openExternal());
    }
}
