/*
 * Binds the expanded vendor list item, whose FrameLayout root contains six included sub-layouts:
 * the disposition item, the expanded vendor card, the suggest button and header, and two near
 * views. inflate builds item_list_vendor_expanded and calls bind; bind finds each container by id
 * and hands it to that sub-layout's own bind, so the result is a tree of bindings rather than flat
 * view fields. A failure can come from this method, naming the container id, or from a nested bind
 * such as DispositionItemBinding.bind, naming an id inside that sub-layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import br.com.casamentos.launcher.R;

public final class VendorListItemExpandedBinding {
  public final FrameLayout rootView;

  public final DispositionItemBinding itemDisposition;

  public final VendorExpandedBinding itemExpanded;

  public final SuggestButtonBinding itemSuggestButton;

  public final SuggestHeaderBinding itemSuggestHeader;

  public final NearValueBinding itemSuggestNearItem;

  public final NearTitleBinding itemSuggestNearTitle;

  public VendorListItemExpandedBinding(FrameLayout rootView,
      DispositionItemBinding itemDisposition,
      VendorExpandedBinding itemExpanded,
      SuggestButtonBinding itemSuggestButton,
      SuggestHeaderBinding itemSuggestHeader,
      NearValueBinding itemSuggestNearItem,
      NearTitleBinding itemSuggestNearTitle) {
    this.rootView = rootView;
    this.itemDisposition = itemDisposition;
    this.itemExpanded = itemExpanded;
    this.itemSuggestButton = itemSuggestButton;
    this.itemSuggestHeader = itemSuggestHeader;
    this.itemSuggestNearItem = itemSuggestNearItem;
    this.itemSuggestNearTitle = itemSuggestNearTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static VendorListItemExpandedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root; attaching happens through addView and only
    // when asked, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_list_vendor_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorListItemExpandedBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.itemDisposition;
      View itemDisposition = rootView.findViewById(id);
      if (itemDisposition == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before the next container is
      // checked; if a disposition child is missing, its exception escapes from here and this
      // method's own message is never built.
      DispositionItemBinding itemDispositionBinding = DispositionItemBinding.bind(itemDisposition);

      id = R.id.itemExpanded;
      View itemExpanded = rootView.findViewById(id);
      if (itemExpanded == null) {
        break missingId;
      }
      // VendorExpandedBinding.bind casts this container to ConstraintLayout, so the view under
      // R.id.itemExpanded must be one or a ClassCastException escapes from here.
      VendorExpandedBinding itemExpandedBinding = VendorExpandedBinding.bind(itemExpanded);

      id = R.id.itemSuggestButton;
      View itemSuggestButton = rootView.findViewById(id);
      if (itemSuggestButton == null) {
        break missingId;
      }
      SuggestButtonBinding itemSuggestButtonBinding = SuggestButtonBinding.bind(itemSuggestButton);

      id = R.id.itemSuggestHeader;
      View itemSuggestHeader = rootView.findViewById(id);
      if (itemSuggestHeader == null) {
        break missingId;
      }
      SuggestHeaderBinding itemSuggestHeaderBinding = SuggestHeaderBinding.bind(itemSuggestHeader);

      id = R.id.itemSuggestNearItem;
      View itemSuggestNearItem = rootView.findViewById(id);
      if (itemSuggestNearItem == null) {
        break missingId;
      }
      NearValueBinding itemSuggestNearItemBinding = NearValueBinding.bind(itemSuggestNearItem);

      id = R.id.itemSuggestNearTitle;
      View itemSuggestNearTitle = rootView.findViewById(id);
      if (itemSuggestNearTitle == null) {
        break missingId;
      }
      NearTitleBinding itemSuggestNearTitleBinding = NearTitleBinding.bind(itemSuggestNearTitle);

      // The container views are not kept themselves; DispositionItemBinding,
      // VendorExpandedBinding, SuggestButtonBinding and SuggestHeaderBinding expose theirs again
      // through getRoot.
      return new VendorListItemExpandedBinding((FrameLayout) rootView, itemDispositionBinding,
          itemExpandedBinding, itemSuggestButtonBinding, itemSuggestHeaderBinding,
          itemSuggestNearItemBinding, itemSuggestNearTitleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
