/*
 * Gives typed access to the children of the article view-holder layout, which has a CardView root.
 * inflate builds the view tree from that layout and hands it to bind. bind finds each required
 * child by id, casts it and builds the holder. bind can also be called directly on a tree inflated
 * elsewhere, and a missing child makes it throw instead of returning a partial holder.
 */
package app.planner.tasks.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resourceids.AppLayouts;
import app.di2.ViewIds;

public final class ArticleHolderBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView titleView;

  public ArticleHolderBinding(@NonNull CardView rootView, @NonNull ImageView articleImage,
      @NonNull FrameLayout mcvArticleImage, @NonNull TextView captionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.captionView = captionView;
    this.titleView = titleView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root, which bind
    // casts to CardView; attaching inflate would return parent instead, so adding to parent is
    // done separately below.
    View root = inflater.inflate(AppLayouts.view_holder_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so when several children are missing the error names the first
    // in this order, e.g. the image id ahead of the caption id.
    missingId: {
      id = ViewIds.iv_article_image;
      ImageView articleImage = (ImageView) rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = ViewIds.mcv_article_image;
      FrameLayout mcvArticleImage = (FrameLayout) rootView.findViewById(id);
      if (mcvArticleImage == null) {
        break missingId;
      }

      id = ViewIds.tv_article_caption;
      TextView captionView = (TextView) rootView.findViewById(id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.tv_article_title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, even when all
      // four children exist.
      return new ArticleHolderBinding((CardView) rootView, articleImage, mcvArticleImage, captionView,
          titleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
