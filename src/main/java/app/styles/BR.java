package app.styles;

/**
 * Data binding variable ids (the BR class the data binding compiler writes in a Gradle build): the
 * keys of ViewDataBinding.setVariable and of the field-change callbacks. _all and all (0) stand for
 * every field.
 */
public final class BR {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int editProfileViewModel = 1;
    public static final int eventListener = 2;
    public static final int filterGroup = 3;
    public static final int handler = 4;
    public static final int homeViewModel = 5;
    public static final int hscVM = 6;
    public static final int hscViewModel = 7;
    public static final int item = 8;
    public static final int menuGroup = 9;
    public static final int menuItem = 10;
    public static final int model = 11;
    public static final int offer = 12;
    public static final int sharedViewModel = 13;
    public static final int titleViewModel = 14;
    public static final int vendorViewModel = 15;
    public static final int viewModel = 16;
}
