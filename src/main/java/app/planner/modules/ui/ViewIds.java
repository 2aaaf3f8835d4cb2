package app.planner.modules.ui;

import br.com.casamentos.launcher.R;

/**
 * View ids of the shared views' bindings (app.binding).
 */
public final class ViewIds {

    public static final int cvImageTextTitleCard = R.id.cvImageTextTitleCard;
    public static final int ivFavourite = R.id.ivFavourite;
    public static final int ivImageTextAction = R.id.ivImageTextAction;
    public static final int ivImageTextIcon = R.id.ivImageTextIcon;
    public static final int ivItem = R.id.ivItem;
    public static final int rbRating = R.id.rbRating;
    public static final int rlImageTextAction = R.id.rlImageTextAction;
    public static final int tvCounter = R.id.tvCounter;
    public static final int etStaticCounterInputCounter = R.id.etStaticCounterInputCounter;
    public static final int ivStaticCounterInputLess = R.id.ivStaticCounterInputLess;
    public static final int ivStaticCounterInputPlus = R.id.ivStaticCounterInputPlus;
    public static final int tvStaticCounterInputTitle = R.id.tvStaticCounterInputTitle;
    public static final int etSearcherInput = R.id.etSearcherInput;
    public static final int ivSearcherBack = R.id.ivSearcherBack;
    public static final int rvSearcherList = R.id.rvSearcherList;
    public static final int ivPopupMenuTitle = R.id.ivPopupMenuTitle;
    public static final int tvImageTextTitle = R.id.tvImageTextTitle;
    public static final int tvLocation = R.id.tvLocation;
    public static final int tvMatch = R.id.tvMatch;
    public static final int tvTitle = R.id.tvTitle;
    public static final int vgRating = R.id.vgRating;
    public static final int modalWebView = R.id.modalWebView;
}
