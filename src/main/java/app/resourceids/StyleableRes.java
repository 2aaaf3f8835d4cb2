/*
 * Republishes the R.styleable arrays and indexes of two planner views; obtain a TypedArray with
 * PriceView or VendorInfoView, then read it with the indexes of that prefix.
 */
package app.resourceids;

import br.com.casamentos.launcher.R;

/**
 * Styleable attribute sets and indexes of the planner views.
 */
public final class StyleableRes {

    public static final int[] PriceView = R.styleable.PriceView;
    public static final int PriceView_title = R.styleable.PriceView_title;
    public static final int PriceView_value = R.styleable.PriceView_value;
    public static final int[] VendorInfoView = R.styleable.VendorInfoView;
    public static final int VendorInfoView_enableRating = R.styleable.VendorInfoView_enableRating;
    public static final int VendorInfoView_hasCardRadius = R.styleable.VendorInfoView_hasCardRadius;
}
