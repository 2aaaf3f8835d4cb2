/*
 * Maps style names to fixed integer identifiers, one public static final int per style, with no
 * methods and no state beyond these constants. Callers read a field such as StyleIds.Banner_Text
 * and pass the number on; nothing here computes, checks or looks up a value at run time. Fields
 * are listed in ASCII order of their names, but the numbers follow an order of their own, so line
 * order and numeric order part ways in several places. Every initializer is a literal, which makes
 * each field a compile-time constant that the Java compiler copies into any class using it.
 */
package app.inbox.res;

/**
 * Marked final, so no subclass can be declared to add entries or hide these with same-named
 * fields. No constructor is written, so Java supplies a public no-argument one; an instance can be
 * created but carries no instance state. Because each constant is inlined where it is used, a
 * changed number reaches a calling class only when that class is recompiled, and a stale compiled
 * caller keeps the old value.
 */
public final class StyleIds {
    /**
     * The table holds 838 constants. This first one, 2131951616, is the smallest value shown, and
     * the last entry's 2131952568 is the largest, a span of 953 values. The first eight names,
     * AlertDialog_AppCompat through Animation_MaterialComponents_BottomSheetDialog, run 2131951616
     * to 2131951623 in steps of one, so file order and numeric order agree here.
     */
    public static final int AlertDialog_AppCompat = 2131951616;
    public static final int AlertDialog_AppCompat_Light = 2131951617;
    public static final int AndroidThemeColorAccentYellow = 2131951618;
    public static final int Animation_AppCompat_Dialog = 2131951619;
    public static final int Animation_AppCompat_DropDownUp = 2131951620;
    public static final int Animation_AppCompat_Tooltip = 2131951621;
    public static final int Animation_Design_BottomSheetDialog = 2131951622;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951623;
    /**
     * Numbering jumps from 2131951623 to 2131951633, so no field here holds the nine values
     * 2131951624 to 2131951632. Since runs are not gap-free, code must name the field it wants;
     * finding a style by adding an offset to a neighbour's value, for example
     * Animation_MaterialComponents_BottomSheetDialog plus one, would produce a number no field
     * holds.
     */
    public static final int Auth_Button = 2131951633;
    /**
     * The nine Banner entries take 2131951633 to 2131951641 without a break.
     * Banner_Generic_Text_Description and Banner_Generic_Text_Title sit between Banner_Button and
     * Banner_Text because 'G' sorts before 'T' in the names.
     */
    public static final int Banner = 2131951634;
    public static final int Banner_Button = 2131951635;
    public static final int Banner_Generic_Text_Description = 2131951636;
    public static final int Banner_Generic_Text_Title = 2131951637;
    public static final int Banner_Text = 2131951638;
    public static final int Banner_Text_Button = 2131951639;
    public static final int Banner_Text_Description = 2131951640;
    public static final int Banner_Text_Title = 2131951641;
    /**
     * The Base_ entries pick up at 2131951642, right after Banner_Text_Title. These fields are
     * compile-time constants, so two equal values would make a switch using both as case labels
     * fail to compile as a duplicate label; a new entry needs a number not already taken.
     */
    public static final int Base_AlertDialog_AppCompat = 2131951642;
    public static final int Base_AlertDialog_AppCompat_Light = 2131951643;
    public static final int Base_Animation_AppCompat_Dialog = 2131951644;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131951645;
    public static final int Base_Animation_AppCompat_Tooltip = 2131951646;
    public static final int Base_CardView = 2131951647;
    /**
     * Listed before Base_DialogWindowTitle_AppCompat because the capital 'B' of Background sorts
     * before '_' in ASCII, yet its value 2131951649 is one higher than that entry's 2131951648.
     * Treat the listing as ordered by name only, never as ascending values.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951649;
    /**
     * Holds 2131951648, one below the line above. The three
     * Base_MaterialAlertDialog_MaterialComponents_Title_ entries that follow continue at
     * 2131951650, so they count on from 2131951649, not from this entry.
     */
    public static final int Base_DialogWindowTitle_AppCompat = 2131951648;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951650;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951651;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951652;
    /**
     * Fifty-two Base_TextAppearance_ entries follow, from 2131951653 for
     * Base_TextAppearance_AppCompat to 2131951704 for
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title. In this run, file order and numeric
     * order agree entry by entry.
     */
    public static final int Base_TextAppearance_AppCompat = 2131951653;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131951654;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131951655;
    public static final int Base_TextAppearance_AppCompat_Button = 2131951656;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131951657;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131951658;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131951659;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131951660;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131951661;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131951662;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131951663;
    public static final int Base_TextAppearance_AppCompat_Large = 2131951664;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951665;
    /**
     * The two Light_Widget_PopupMenu entries, 2131951666 and 2131951667, sit between Large_Inverse
     * at 2131951665 and Medium at 2131951668, because "Light" sorts after "Large" and before
     * "Medium" by letters.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951666;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951667;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131951668;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951669;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131951670;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951671;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951672;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951673;
    public static final int Base_TextAppearance_AppCompat_Small = 2131951674;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951675;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131951676;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951677;
    public static final int Base_TextAppearance_AppCompat_Title = 2131951678;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951679;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951680;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951681;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951682;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951683;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951684;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951685;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951686;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951687;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951688;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951689;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951690;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951691;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951692;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951693;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951694;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951695;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951696;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951697;
    /**
     * The MaterialComponents text appearances, 2131951698 to 2131951701, sort after the AppCompat
     * ones because 'M' follows 'A'. Their number runs straight on from
     * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 2131951697.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951698;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131951699;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951700;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951701;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951702;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951703;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951704;
    /**
     * The ten Base_ThemeOverlay_ entries print before Base_Theme_ because 'O' sorts before '_',
     * yet they hold the later values 2131951738 to 2131951747. The Base_Theme_ block below fills
     * 2131951705 to 2131951737, so the overlays begin one past its end.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131951738;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951739;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951740;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951741;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951742;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951743;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131951744;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951745;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951746;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951747;
    /**
     * Base_Theme_AppCompat takes 2131951705, one past the 2131951704 that closes the
     * Base_TextAppearance_ run. From here to the Base_V14_ entries, the block covers 33 values
     * without gaps, though not in file order.
     */
    public static final int Base_Theme_AppCompat = 2131951705;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131951706;
    public static final int Base_Theme_AppCompat_Dialog = 2131951707;
    /**
     * DialogWhenLarge prints before the Dialog_ variants ('W' sorts before '_') but holds
     * 2131951711, after Dialog_Alert 2131951708, Dialog_FixedSize 2131951709 and Dialog_MinWidth
     * 2131951710. The same swap recurs for each DialogWhenLarge name below.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951711;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951708;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951709;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951710;
    public static final int Base_Theme_AppCompat_Light = 2131951712;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951713;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131951714;
    /**
     * Same pattern for the Light variant: 2131951718 here, while the three Light_Dialog_ entries
     * listed after it hold 2131951715 to 2131951717.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951718;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951715;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951716;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951717;
    /**
     * The thirteen Base_Theme_MaterialComponents_ entries cover 2131951719 to 2131951727, then the
     * Light set covers 2131951728 to 2131951737. The Bridge names are plain fields with their own
     * numbers; nothing in this class relates a Bridge entry to its counterpart.
     */
    public static final int Base_Theme_MaterialComponents = 2131951719;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131951720;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951721;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131951722;
    /**
     * Holds 2131951727, above Dialog_Alert through Dialog_MinWidth (2131951723 to 2131951726)
     * listed after it, for the same underscore-sorting reason as the AppCompat DialogWhenLarge
     * entry.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951727;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951723;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951724;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951725;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951726;
    public static final int Base_Theme_MaterialComponents_Light = 2131951728;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951729;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951730;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951731;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951732;
    /**
     * Light_DialogWhenLarge holds 2131951737, the top of the Base_Theme_ block, while the four
     * Light_Dialog_ entries after it hold 2131951733 to 2131951736.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951737;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951733;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951734;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951735;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951736;
    /**
     * The three Base_V14_ThemeOverlay_ entries print first but hold 2131951757 to 2131951759; the
     * nine Base_V14_Theme_ entries listed after them hold 2131951748 to 2131951756.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951757;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951758;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951759;
    public static final int Base_V14_Theme_MaterialComponents = 2131951748;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951749;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951750;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951751;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131951752;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951753;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951754;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951755;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951756;
    /**
     * Same overlay-before-theme pattern for V21: this overlay holds 2131951764, above the four
     * Base_V21_Theme_ entries, 2131951760 to 2131951763.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951764;
    public static final int Base_V21_Theme_AppCompat = 2131951760;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131951761;
    public static final int Base_V21_Theme_AppCompat_Light = 2131951762;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951763;
    /**
     * The V22, V23, V26 and V28 pairs run 2131951765 to 2131951773 in file order.
     * Base_V26_Widget_AppCompat_Toolbar, 2131951771, falls between the V26 themes and the V28
     * themes because "Theme" sorts before "Widget".
     */
    public static final int Base_V22_Theme_AppCompat = 2131951765;
    public static final int Base_V22_Theme_AppCompat_Light = 2131951766;
    public static final int Base_V23_Theme_AppCompat = 2131951767;
    public static final int Base_V23_Theme_AppCompat_Light = 2131951768;
    public static final int Base_V26_Theme_AppCompat = 2131951769;
    public static final int Base_V26_Theme_AppCompat_Light = 2131951770;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951771;
    public static final int Base_V28_Theme_AppCompat = 2131951772;
    public static final int Base_V28_Theme_AppCompat_Light = 2131951773;
    /**
     * Base_V7_ names come after Base_V28_ because names compare character by character and '7'
     * follows '2'. Their values, 2131951774 to 2131951781, are also higher, so the two orders
     * agree at that boundary. Within V7, the overlay again prints first with the later 2131951778.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951778;
    public static final int Base_V7_Theme_AppCompat = 2131951774;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131951775;
    public static final int Base_V7_Theme_AppCompat_Light = 2131951776;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951777;
    /**
     * The three Base_V7_Widget_ entries hold 2131951779 to 2131951781, one past the overlay's
     * 2131951778, and close the versioned Base_ entries.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951779;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131951780;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951781;
    /**
     * The Base_Widget_AppCompat_ run starts at 2131951782 and ends with Toolbar_Button_Navigation
     * at 2131951839. All fields are public and static, so any class can read them without an
     * instance.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131951782;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951783;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951784;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951785;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951786;
    public static final int Base_Widget_AppCompat_ActionButton = 2131951787;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951788;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951789;
    public static final int Base_Widget_AppCompat_ActionMode = 2131951790;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951791;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951792;
    public static final int Base_Widget_AppCompat_Button = 2131951793;
    /**
     * ButtonBar prints before the Button_ variants because 'B' sorts before '_', but holds
     * 2131951799, and ButtonBar_AlertDialog holds 2131951800. The Button_Borderless through
     * Button_Small entries listed after it hold 2131951794 to 2131951798.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131951799;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951800;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131951794;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951795;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951796;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131951797;
    public static final int Base_Widget_AppCompat_Button_Small = 2131951798;
    /**
     * Numbering resumes at 2131951801, right after ButtonBar_AlertDialog's 2131951800. File order
     * and numeric order then agree up to Toolbar_Button_Navigation at 2131951839.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951801;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951802;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951803;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951804;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951805;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951806;
    public static final int Base_Widget_AppCompat_EditText = 2131951807;
    public static final int Base_Widget_AppCompat_ImageButton = 2131951808;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951809;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951810;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951811;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951812;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951813;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951814;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951815;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951816;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131951817;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951818;
    public static final int Base_Widget_AppCompat_ListView = 2131951819;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951820;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131951821;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131951822;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951823;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131951824;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131951825;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951826;
    public static final int Base_Widget_AppCompat_RatingBar = 2131951827;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951828;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951829;
    public static final int Base_Widget_AppCompat_SearchView = 2131951830;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951831;
    public static final int Base_Widget_AppCompat_SeekBar = 2131951832;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951833;
    public static final int Base_Widget_AppCompat_Spinner = 2131951834;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951835;
    public static final int Base_Widget_AppCompat_TextView = 2131951836;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951837;
    public static final int Base_Widget_AppCompat_Toolbar = 2131951838;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951839;
    /**
     * Base_Widget_Design_TabLayout takes 2131951840, and the eleven
     * Base_Widget_MaterialComponents_ entries follow at 2131951841 to 2131951851, ending the Base_
     * prefix.
     */
    public static final int Base_Widget_Design_TabLayout = 2131951840;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951841;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951842;
    public static final int Base_Widget_MaterialComponents_Chip = 2131951843;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951844;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951845;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951846;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951847;
    public static final int Base_Widget_MaterialComponents_Slider = 2131951848;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951849;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951850;
    public static final int Base_Widget_MaterialComponents_TextView = 2131951851;
    /**
     * From Button onward, the names lack the Base_ prefix. Numbering continues at 2131951852, one
     * past Base_Widget_MaterialComponents_TextView. The seven Button entries run to 2131951858.
     */
    public static final int Button = 2131951852;
    public static final int Button_Accent = 2131951853;
    public static final int Button_Border = 2131951854;
    public static final int Button_Border_Accent = 2131951855;
    public static final int Button_Border_Light = 2131951856;
    public static final int Button_LightAlphaAccent = 2131951857;
    public static final int Button_Text = 2131951858;
    /**
     * CalendarDate and the three CardView entries take 2131951859 to 2131951862. CardView_Dark and
     * CardView_Light are separate fields, not values derived from CardView.
     */
    public static final int CalendarDate = 2131951859;
    public static final int CardView = 2131951860;
    public static final int CardView_Dark = 2131951861;
    public static final int CardView_Light = 2131951862;
    /**
     * CheckCard starts at 2131951864, so no field here holds 2131951863. The CheckCard_ entries
     * then run 2131951865 to 2131951868.
     */
    public static final int CheckCard = 2131951864;
    public static final int CheckCard_Card = 2131951865;
    public static final int CheckCard_Check = 2131951866;
    public static final int CheckCard_Subtitle = 2131951867;
    public static final int CheckCard_Title = 2131951868;
    /**
     * CircularImageView jumps to 2131951892, leaving 23 values, 2131951869 to 2131951891, held by
     * no field here. As elsewhere, a reader must not derive one entry from another by arithmetic.
     */
    public static final int CircularImageView = 2131951892;
    public static final int CollapsingToolbar = 2131951893;
    public static final int CollapsingToolbarLayout = 2131951894;
    public static final int ContactName = 2131951895;
    /**
     * No field holds 2131951896, just before CustomChipChoice's 2131951897, nor 2131951899, just
     * before DateHeaderText's 2131951900. CustomChipChoiceText follows at 2131951898.
     */
    public static final int CustomChipChoice = 2131951897;
    public static final int CustomChipChoiceText = 2131951898;
    public static final int DateHeaderText = 2131951900;
    /**
     * DialogAnimation takes 2131951908 after a run of seven absent values, 2131951901 to
     * 2131951907. EditText follows at 2131951910, skipping 2131951909.
     */
    public static final int DialogAnimation = 2131951908;
    public static final int EditText = 2131951910;
    /**
     * EditText_Normal holds 2131951913, leaving 2131951911 and 2131951912 with no field. It is a
     * separate constant, not an offset from EditText's 2131951910.
     */
    public static final int EditText_Normal = 2131951913;
    /**
     * Edit_Text_Line differs from EditText only in underscores, yet holds 2131951914, not
     * EditText's 2131951910. Using one name for the other at a call site picks a different style
     * without any compile error.
     */
    public static final int Edit_Text_Line = 2131951914;
    public static final int EmptyTheme = 2131951915;
    /**
     * FadeAnimation jumps to 2131951924, eight past EmptyTheme's 2131951915, with 2131951916 to
     * 2131951923 held by no field. Its NoEnterAnimation variant takes the next value, 2131951925.
     */
    public static final int FadeAnimation = 2131951924;
    public static final int FadeAnimation_NoEnterAnimation = 2131951925;
    public static final int FilterExtendedCheckBox = 2131951926;
    public static final int FlatButton = 2131951927;
    /**
     * FloatingMessage takes 2131951930, so 2131951928 and 2131951929 are held by no field here.
     * FloatingMessage_Title and FullScreenDialogStyle follow at 2131951931 and 2131951932.
     */
    public static final int FloatingMessage = 2131951930;
    public static final int FloatingMessage_Title = 2131951931;
    public static final int FullScreenDialogStyle = 2131951932;
    /**
     * GPText takes 2131951934, one past the absent 2131951933. Its four variants run 2131951935 to
     * 2131951938, in file order.
     */
    public static final int GPText = 2131951934;
    public static final int GPText_Callout = 2131951935;
    public static final int GPText_Callout_Bold = 2131951936;
    public static final int GPText_Headline = 2131951937;
    public static final int GPText_LargeTitle = 2131951938;
    /**
     * HomeScreenCardAction jumps to 2131951982, leaving 43 values, 2131951939 to 2131951981, held
     * by no field here. The next four HomeScreen entries and the Image and Line entries then run
     * without gaps to 2131951990.
     */
    public static final int HomeScreenCardAction = 2131951982;
    public static final int HomeScreenCardTab = 2131951983;
    public static final int HomeScreenCardTabText = 2131951984;
    public static final int HomeScreenRatingBar = 2131951985;
    public static final int Image = 2131951986;
    public static final int Image_Ribbon = 2131951987;
    public static final int Line = 2131951988;
    public static final int Line_Thick = 2131951989;
    public static final int Line_Thin = 2131951990;
    /**
     * The ten MaterialAlertDialog_MaterialComponents_ entries cover 2131951992 to 2131952001.
     * Their values roll over from a trailing 1999 to 2000 inside the group, so trailing digits
     * carry no per-group index; only the full number picks an entry.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131951992;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951993;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951994;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951995;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951996;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951997;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951998;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951999;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131952000;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131952001;
    /**
     * The MessageBubbleText, MessageInputView and MessageNeutralTitle entries hold 2131952002 to
     * 2131952010 in file order. MessageInputView_ActionButton_AttachFile and _SendMessage are
     * independent constants that happen to sit next to the action button's value.
     */
    public static final int MessageBubbleText = 2131952002;
    public static final int MessageBubbleText_Caption = 2131952003;
    public static final int MessageInputView = 2131952004;
    public static final int MessageInputView_ActionButton = 2131952005;
    public static final int MessageInputView_ActionButton_AttachFile = 2131952006;
    public static final int MessageInputView_ActionButton_SendMessage = 2131952007;
    public static final int MessageInputView_Preset = 2131952008;
    public static final int MessageInputView_Text = 2131952009;
    public static final int MessageNeutralTitle = 2131952010;
    /**
     * PlanningToolsFooter takes 2131952012, so 2131952011 has no field. The _hdpi and _xhdpi names
     * are ordinary fields (2131952014, 2131952021, 2131952022); nothing here chooses among them,
     * so any choice by screen density must be made where they are read.
     */
    public static final int PlanningToolsFooter = 2131952012;
    public static final int PlanningToolsFooterContainer = 2131952013;
    public static final int PlanningToolsFooterContainer_hdpi = 2131952014;
    public static final int PlanningToolsFooterIcon = 2131952015;
    public static final int PlanningToolsFooterSeparator = 2131952016;
    public static final int PlanningToolsFooterSubtitle = 2131952017;
    public static final int PlanningToolsFooterTitle = 2131952018;
    public static final int PlanningToolsHeaderContainer = 2131952019;
    public static final int PlanningToolsHeaderTitle = 2131952020;
    public static final int PlanningToolsHeaderTitle_hdpi = 2131952021;
    public static final int PlanningToolsHeaderTitle_xhdpi = 2131952022;
    /**
     * The fourteen Platform_ entries hold 2131952023 to 2131952036, each one above the last.
     * Platform_V21_ and Platform_V25_ follow Platform_ThemeOverlay_ because 'V' sorts after 'T'.
     */
    public static final int Platform_AppCompat = 2131952023;
    public static final int Platform_AppCompat_Light = 2131952024;
    public static final int Platform_MaterialComponents = 2131952025;
    public static final int Platform_MaterialComponents_Dialog = 2131952026;
    public static final int Platform_MaterialComponents_Light = 2131952027;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131952028;
    public static final int Platform_ThemeOverlay_AppCompat = 2131952029;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952030;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952031;
    public static final int Platform_V21_AppCompat = 2131952032;
    public static final int Platform_V21_AppCompat_Light = 2131952033;
    public static final int Platform_V25_AppCompat = 2131952034;
    public static final int Platform_V25_AppCompat_Light = 2131952035;
    public static final int Platform_Widget_AppCompat_Spinner = 2131952036;
    /**
     * PopUpMenuBottomSheet, its Title and Rating take 2131952037 to 2131952039. No field here
     * holds PopUpMenuBottomSheet plus two, so Rating's 2131952039 is a separate value.
     */
    public static final int PopUpMenuBottomSheet = 2131952037;
    public static final int PopUpMenuBottomSheet_Title = 2131952038;
    public static final int Rating = 2131952039;
    /**
     * RtlOverlay_ entries run 2131952040 to 2131952048 in file order up to PopupMenuItem_Title,
     * then break order at the search entries below.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952040;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952041;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952042;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952043;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952044;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952045;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952046;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952047;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952048;
    /**
     * SearchView_MagIcon prints before the Search_DropDown entries because 'V' sorts before '_',
     * but holds 2131952054. The five Search_DropDown entries listed after it hold 2131952049 to
     * 2131952053.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952054;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952049;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952050;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952051;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952052;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952053;
    /**
     * The two RtlUnderlay_ entries resume at 2131952055 and 2131952056, right after
     * SearchView_MagIcon's 2131952054. The four SelectorBottomSheet entries then take 2131952057
     * to 2131952060.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952055;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952056;
    public static final int SelectorBottomSheet = 2131952057;
    public static final int SelectorBottomSheet_Text = 2131952058;
    public static final int SelectorBottomSheet_Text_ActionBarTitle = 2131952059;
    public static final int SelectorBottomSheet_Text_Title = 2131952060;
    /**
     * The fifteen ShapeAppearanceOverlay entries print first ('O' before '_') but hold 2131952067
     * to 2131952081. The six ShapeAppearance_MaterialComponents_ entries after them hold the lower
     * 2131952061 to 2131952066.
     */
    public static final int ShapeAppearanceOverlay = 2131952067;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952068;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131952069;
    public static final int ShapeAppearanceOverlay_Cut = 2131952070;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131952071;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952072;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952073;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952074;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952075;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952076;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952077;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952078;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952079;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131952080;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131952081;
    public static final int ShapeAppearance_MaterialComponents = 2131952061;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952062;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952063;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952064;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131952065;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952066;
    /**
     * SimpleImageText, its Title and the two SlideAnimation entries take 2131952082 to 2131952085,
     * continuing from the overlay block's 2131952081 and not from
     * ShapeAppearance_MaterialComponents_Tooltip's 2131952066.
     */
    public static final int SimpleImageText = 2131952082;
    public static final int SimpleImageText_Title = 2131952083;
    public static final int SlideAnimation = 2131952084;
    public static final int SlideAnimation_NoEnterAnimation = 2131952085;
    /**
     * StaticInput takes 2131952089, leaving 2131952086 to 2131952088 with no field. Its three
     * variants and SwitchStyle follow at 2131952090 to 2131952093.
     */
    public static final int StaticInput = 2131952089;
    public static final int StaticInput_EditText = 2131952090;
    public static final int StaticInput_Error = 2131952091;
    public static final int StaticInput_Title = 2131952092;
    public static final int SwitchStyle = 2131952093;
    /**
     * The six TestStyle and TestTheme entries print before the Test_ entries ('S' and 'T' sort
     * before '_') but hold 2131952100 to 2131952105. The five Test_ entries after them hold
     * 2131952095 to 2131952099, and no field holds 2131952094.
     */
    public static final int TestStyleWithLineHeight = 2131952100;
    public static final int TestStyleWithLineHeightAppearance = 2131952101;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131952102;
    public static final int TestStyleWithoutLineHeight = 2131952103;
    public static final int TestThemeWithLineHeight = 2131952104;
    public static final int TestThemeWithLineHeightDisabled = 2131952105;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952095;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952096;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952097;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952098;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952099;
    /**
     * Text takes 2131952106. The six Text_ entries, listed much later because "TextAppearance"
     * sorts before "Text_", hold 2131952107 to 2131952112, while TextAppearance_AppCompat starts
     * at 2131952114; no field holds 2131952113.
     */
    public static final int Text = 2131952106;
    public static final int TextAppearance_AppCompat = 2131952114;
    public static final int TextAppearance_AppCompat_Body1 = 2131952115;
    public static final int TextAppearance_AppCompat_Body2 = 2131952116;
    public static final int TextAppearance_AppCompat_Button = 2131952117;
    public static final int TextAppearance_AppCompat_Caption = 2131952118;
    public static final int TextAppearance_AppCompat_Display1 = 2131952119;
    public static final int TextAppearance_AppCompat_Display2 = 2131952120;
    public static final int TextAppearance_AppCompat_Display3 = 2131952121;
    public static final int TextAppearance_AppCompat_Display4 = 2131952122;
    public static final int TextAppearance_AppCompat_Headline = 2131952123;
    public static final int TextAppearance_AppCompat_Inverse = 2131952124;
    public static final int TextAppearance_AppCompat_Large = 2131952125;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131952126;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952127;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952128;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952129;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952130;
    public static final int TextAppearance_AppCompat_Medium = 2131952131;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952132;
    public static final int TextAppearance_AppCompat_Menu = 2131952133;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952134;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952135;
    public static final int TextAppearance_AppCompat_Small = 2131952136;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131952137;
    public static final int TextAppearance_AppCompat_Subhead = 2131952138;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952139;
    public static final int TextAppearance_AppCompat_Title = 2131952140;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131952141;
    public static final int TextAppearance_AppCompat_Tooltip = 2131952142;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952143;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952144;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952145;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952146;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952147;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952148;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952149;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952150;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952151;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131952152;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952153;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952154;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952155;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952156;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952157;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952158;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952159;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131952160;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952161;
    /**
     * The ten TextAppearance_Compat_Notification entries hold 2131952162 to 2131952171. Each
     * _Media name is its own constant one above its plain partner, for example Info 2131952163 and
     * Info_Media 2131952164, and nothing here maps one to the other.
     */
    public static final int TextAppearance_Compat_Notification = 2131952162;
    public static final int TextAppearance_Compat_Notification_Info = 2131952163;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131952164;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952165;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952166;
    public static final int TextAppearance_Compat_Notification_Media = 2131952167;
    public static final int TextAppearance_Compat_Notification_Time = 2131952168;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952169;
    public static final int TextAppearance_Compat_Notification_Title = 2131952170;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952171;
    /**
     * The eleven TextAppearance_Design_ entries hold 2131952172 to 2131952182 in file order.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952172;
    public static final int TextAppearance_Design_Counter = 2131952173;
    public static final int TextAppearance_Design_Counter_Overflow = 2131952174;
    public static final int TextAppearance_Design_Error = 2131952175;
    public static final int TextAppearance_Design_HelperText = 2131952176;
    public static final int TextAppearance_Design_Hint = 2131952177;
    public static final int TextAppearance_Design_Placeholder = 2131952178;
    public static final int TextAppearance_Design_Prefix = 2131952179;
    public static final int TextAppearance_Design_Snackbar_Message = 2131952180;
    public static final int TextAppearance_Design_Suffix = 2131952181;
    public static final int TextAppearance_Design_Tab = 2131952182;
    /**
     * TextAppearance_MaterialComponents_Badge jumps to 2131952186, leaving 2131952183 to
     * 2131952185 with no field. The MaterialComponents and Widget text appearances then run
     * straight to 2131952204.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2131952186;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131952187;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131952188;
    public static final int TextAppearance_MaterialComponents_Button = 2131952189;
    public static final int TextAppearance_MaterialComponents_Caption = 2131952190;
    public static final int TextAppearance_MaterialComponents_Chip = 2131952191;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131952192;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131952193;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131952194;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131952195;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131952196;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131952197;
    public static final int TextAppearance_MaterialComponents_Overline = 2131952198;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952199;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952200;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131952201;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952202;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952203;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952204;
    /**
     * Text_Button holds 2131952107, only one above Text's 2131952106 far up the listing, though
     * ninety-one TextAppearance entries print between them. Values stay tied to names, never to
     * position in the file.
     */
    public static final int Text_Button = 2131952107;
    public static final int Text_Button_Accent = 2131952108;
    public static final int Text_Button_Disabled = 2131952109;
    public static final int Text_Normal = 2131952110;
    public static final int Text_Title = 2131952111;
    public static final int Text_Title_Normal = 2131952112;
    /**
     * ThemeOverlayColorAccentRed prints first among the overlays because 'C' sorts before '_', yet
     * holds 2131952330, one past ThemeOverlay_MaterialComponents_Toolbar_Surface at 2131952329,
     * which closes the ThemeOverlay_ block.
     */
    public static final int ThemeOverlayColorAccentRed = 2131952330;
    /**
     * The forty-five ThemeOverlay_ entries hold 2131952285 to 2131952329 in file order. They print
     * after the Theme_ block below would suggest only if sorting by value; by name, "ThemeOverlay"
     * comes first because 'O' sorts before '_'.
     */
    public static final int ThemeOverlay_AppCompat = 2131952285;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131952286;
    public static final int ThemeOverlay_AppCompat_Dark = 2131952287;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952288;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131952289;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952290;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131952291;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952292;
    public static final int ThemeOverlay_AppCompat_Light = 2131952293;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131952294;
    public static final int ThemeOverlay_MaterialComponents = 2131952295;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952296;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952297;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952298;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952299;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952300;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952301;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952302;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952303;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952304;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952305;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952306;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131952307;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952308;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952309;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952310;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952311;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131952312;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131952313;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952314;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952315;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952316;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952317;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952318;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952319;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952320;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952321;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952322;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952323;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952324;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952325;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952326;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952327;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952328;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952329;
    /**
     * Theme_AppCompat starts at 2131952208, leaving 2131952205 to 2131952207 with no field after
     * TextAppearance_Widget_AppCompat_Toolbar_Title's 2131952204.
     */
    public static final int Theme_AppCompat = 2131952208;
    public static final int Theme_AppCompat_CompactMenu = 2131952209;
    public static final int Theme_AppCompat_DayNight = 2131952210;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952211;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131952212;
    /**
     * DayNight_DialogWhenLarge holds 2131952215, above DayNight_Dialog_Alert at 2131952213 and
     * DayNight_Dialog_MinWidth at 2131952214 listed after it, the same swap as in the Base_Theme_
     * block.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952215;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952213;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952214;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952216;
    public static final int Theme_AppCompat_Dialog = 2131952217;
    /**
     * Holds 2131952220, above Dialog_Alert at 2131952218 and Dialog_MinWidth at 2131952219. The
     * Light variant below repeats the swap with 2131952226 against 2131952224 and 2131952225.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131952220;
    public static final int Theme_AppCompat_Dialog_Alert = 2131952218;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131952219;
    public static final int Theme_AppCompat_Light = 2131952221;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131952222;
    public static final int Theme_AppCompat_Light_Dialog = 2131952223;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952226;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952224;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952225;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131952227;
    public static final int Theme_AppCompat_NoActionBar = 2131952228;
    /**
     * The six Theme_Design entries hold 2131952229 to 2131952234 in file order, between the
     * AppCompat themes ending at 2131952228 and the MaterialComponents themes starting at
     * 2131952235.
     */
    public static final int Theme_Design = 2131952229;
    public static final int Theme_Design_BottomSheetDialog = 2131952230;
    public static final int Theme_Design_Light = 2131952231;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131952232;
    public static final int Theme_Design_Light_NoActionBar = 2131952233;
    public static final int Theme_Design_NoActionBar = 2131952234;
    public static final int Theme_MaterialComponents = 2131952235;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952236;
    public static final int Theme_MaterialComponents_Bridge = 2131952237;
    public static final int Theme_MaterialComponents_CompactMenu = 2131952238;
    public static final int Theme_MaterialComponents_DayNight = 2131952239;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952240;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952241;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952242;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952243;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952244;
    /**
     * DayNight_DialogWhenLarge holds 2131952252, above the seven DayNight_Dialog_ entries listed
     * after it, which hold 2131952245 to 2131952251, including each _Bridge partner.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952252;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952245;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952246;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952247;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952248;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952249;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952250;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952251;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952253;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952254;
    public static final int Theme_MaterialComponents_Dialog = 2131952255;
    /**
     * Holds 2131952263, above the seven Dialog_ entries after it (2131952256 to 2131952262).
     * Light_DialogWhenLarge below repeats this with 2131952278 against 2131952271 to 2131952277.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952263;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131952256;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952257;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952258;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952259;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952260;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952261;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952262;
    public static final int Theme_MaterialComponents_Light = 2131952264;
    public static final int Theme_MaterialComponents_Light_BarSize = 2131952265;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952266;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131952267;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952268;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952269;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131952270;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952278;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952271;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952272;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952273;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952274;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952275;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952276;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952277;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131952279;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952280;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952281;
    public static final int Theme_MaterialComponents_NoActionBar = 2131952282;
    /**
     * The last Theme_ entry holds 2131952283. No field holds 2131952284, and the ThemeOverlay_
     * block listed earlier starts at 2131952285.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952283;
    /**
     * The three TransparentBottomSheet entries hold 2131952331 to 2131952333, one past
     * ThemeOverlayColorAccentRed's 2131952330.
     */
    public static final int TransparentBottomSheetDialogTheme = 2131952331;
    public static final int TransparentBottomSheetDialogTheme_NonFloating = 2131952332;
    public static final int TransparentBottomSheetStyle = 2131952333;
    /**
     * View takes 2131952336, leaving 2131952334 and 2131952335 with no field. View_Separator and
     * View_Separator_Thin, listed after the ViewHolder entries because 'H' sorts before '_', hold
     * the next two values, 2131952337 and 2131952338.
     */
    public static final int View = 2131952336;
    /**
     * The seven ViewHolder entries hold 2131952339 to 2131952345, so they number after
     * View_Separator_Thin even though they print before it.
     */
    public static final int ViewHolder = 2131952339;
    public static final int ViewHolder_Deal = 2131952340;
    public static final int ViewHolder_Deal_Button = 2131952341;
    public static final int ViewHolder_Deal_Subtitle = 2131952342;
    public static final int ViewHolder_Deal_Title = 2131952343;
    public static final int ViewHolder_Searcher = 2131952344;
    public static final int ViewHolder_Searcher_Title = 2131952345;
    public static final int View_Separator = 2131952337;
    public static final int View_Separator_Thin = 2131952338;
    /**
     * The four WelvaTo entries hold 2131952346 to 2131952349 in file order; the name is used as
     * given.
     */
    public static final int WelvaTo = 2131952346;
    public static final int WelvaTo_Body = 2131952347;
    public static final int WelvaTo_Layout = 2131952348;
    public static final int WelvaTo_Title = 2131952349;
    /**
     * The Widget_AppCompat_ run starts at 2131952350. As with every field here, the value is fixed
     * in source, so a new style added between existing names needs a number not already used
     * rather than one matching its position in the list.
     */
    public static final int Widget_AppCompat_ActionBar = 2131952350;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131952351;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131952352;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131952353;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131952354;
    public static final int Widget_AppCompat_ActionButton = 2131952355;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952356;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131952357;
    public static final int Widget_AppCompat_ActionMode = 2131952358;
    public static final int Widget_AppCompat_ActivityChooserView = 2131952359;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131952360;
    public static final int Widget_AppCompat_Button = 2131952361;
    /**
     * ButtonBar holds 2131952367 and ButtonBar_AlertDialog 2131952368, above the five Button_
     * variants listed after them, which hold 2131952362 to 2131952366.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131952367;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952368;
    public static final int Widget_AppCompat_Button_Borderless = 2131952362;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952363;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952364;
    public static final int Widget_AppCompat_Button_Colored = 2131952365;
    public static final int Widget_AppCompat_Button_Small = 2131952366;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952369;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952370;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131952371;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131952372;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952373;
    public static final int Widget_AppCompat_EditText = 2131952374;
    public static final int Widget_AppCompat_ImageButton = 2131952375;
    /**
     * The Widget_AppCompat_Light_ entries run 2131952376 to 2131952397 in file order. Each
     * _Inverse name is a separate constant one above its base name, for example
     * Light_ActionBar_Solid 2131952377 and its _Inverse 2131952378.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131952376;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952377;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952378;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952379;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952380;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952381;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952382;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952383;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952384;
    public static final int Widget_AppCompat_Light_ActionButton = 2131952385;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952386;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952387;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952388;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952389;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952390;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952391;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952392;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952393;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131952394;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952395;
    public static final int Widget_AppCompat_Light_SearchView = 2131952396;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952397;
    public static final int Widget_AppCompat_ListMenuView = 2131952398;
    public static final int Widget_AppCompat_ListPopupWindow = 2131952399;
    public static final int Widget_AppCompat_ListView = 2131952400;
    public static final int Widget_AppCompat_ListView_DropDown = 2131952401;
    public static final int Widget_AppCompat_ListView_Menu = 2131952402;
    public static final int Widget_AppCompat_PopupMenu = 2131952403;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952404;
    public static final int Widget_AppCompat_PopupWindow = 2131952405;
    public static final int Widget_AppCompat_ProgressBar = 2131952406;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952407;
    public static final int Widget_AppCompat_RatingBar = 2131952408;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131952409;
    public static final int Widget_AppCompat_RatingBar_Small = 2131952410;
    public static final int Widget_AppCompat_SearchView = 2131952411;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131952412;
    public static final int Widget_AppCompat_SeekBar = 2131952413;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131952414;
    public static final int Widget_AppCompat_Spinner = 2131952415;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131952416;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952417;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131952418;
    public static final int Widget_AppCompat_TextView = 2131952419;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952420;
    public static final int Widget_AppCompat_Toolbar = 2131952421;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952422;
    /**
     * The two Widget_Compat_Notification entries hold 2131952423 and 2131952424, and the ten
     * Widget_Design_ entries follow at 2131952425 to 2131952434.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952423;
    public static final int Widget_Compat_NotificationActionText = 2131952424;
    public static final int Widget_Design_AppBarLayout = 2131952425;
    public static final int Widget_Design_BottomNavigationView = 2131952426;
    public static final int Widget_Design_BottomSheet_Modal = 2131952427;
    public static final int Widget_Design_CollapsingToolbar = 2131952428;
    public static final int Widget_Design_FloatingActionButton = 2131952429;
    public static final int Widget_Design_NavigationView = 2131952430;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952431;
    public static final int Widget_Design_Snackbar = 2131952432;
    public static final int Widget_Design_TabLayout = 2131952433;
    public static final int Widget_Design_TextInputLayout = 2131952434;
    /**
     * The Widget_MaterialComponents_ run starts at 2131952435 and continues to Tooltip at
     * 2131952530, with file order broken only at the two spots below.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131952435;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952436;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131952437;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131952438;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131952439;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952440;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131952441;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952442;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952443;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952444;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952445;
    public static final int Widget_MaterialComponents_Badge = 2131952446;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131952447;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952448;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952449;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131952450;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952451;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952452;
    public static final int Widget_MaterialComponents_BottomSheet = 2131952453;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952454;
    public static final int Widget_MaterialComponents_Button = 2131952455;
    public static final int Widget_MaterialComponents_Button_Icon = 2131952456;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952457;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952458;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131952459;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952460;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952461;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952462;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952463;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952464;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952465;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952466;
    public static final int Widget_MaterialComponents_CardView = 2131952467;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131952468;
    /**
     * ChipGroup prints before the Chip_ entries ('G' before '_') but holds 2131952473; Chip_Action
     * through Chip_Filter after it hold 2131952469 to 2131952472.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2131952473;
    public static final int Widget_MaterialComponents_Chip_Action = 2131952469;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131952470;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131952471;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131952472;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952474;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952475;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131952476;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952477;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952478;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131952479;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952480;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952481;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131952482;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952483;
    /**
     * DayTextView prints before Day_Invalid, Day_Selected and Day_Today ('T' before '_') but holds
     * 2131952487; those three hold 2131952484 to 2131952486. Calendar_Fullscreen then continues at
     * 2131952488.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952487;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952484;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952485;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952486;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952488;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952489;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952490;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952491;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952492;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952493;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952494;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952495;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131952496;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131952497;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952498;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952499;
    public static final int Widget_MaterialComponents_NavigationView = 2131952500;
    public static final int Widget_MaterialComponents_PopupMenu = 2131952501;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952502;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952503;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131952504;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131952505;
    public static final int Widget_MaterialComponents_Slider = 2131952506;
    public static final int Widget_MaterialComponents_Snackbar = 2131952507;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952508;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131952509;
    public static final int Widget_MaterialComponents_TabLayout = 2131952510;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952511;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952512;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952513;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952514;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952515;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952516;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952517;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952518;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952519;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952520;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952521;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952522;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952523;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952524;
    public static final int Widget_MaterialComponents_TextView = 2131952525;
    public static final int Widget_MaterialComponents_Toolbar = 2131952526;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131952527;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952528;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131952529;
    public static final int Widget_MaterialComponents_Tooltip = 2131952530;
    /**
     * Widget_Support_CoordinatorLayout holds 2131952531, the last capitalised name, one past
     * Widget_MaterialComponents_Tooltip's 2131952530.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131952531;
    /**
     * Lowercase names sort after every name beginning with a capital in ASCII, so the six com_
     * entries, the font_ entries and tooltip_bubble_text close the listing. Their values run on
     * from 2131952532, so numeric order agrees with file order from here.
     */
    public static final int com_facebook_activity_theme = 2131952532;
    public static final int com_facebook_auth_dialog = 2131952533;
    public static final int com_facebook_auth_dialog_instructions_textview = 2131952534;
    public static final int com_facebook_button = 2131952535;
    public static final int com_facebook_button_like = 2131952536;
    public static final int com_facebook_loginview_default_style = 2131952537;
    /**
     * The thirty font_ entries hold 2131952538 to 2131952567 in file order. Variants such as
     * font_body and font_body_semibold are independent constants; nothing here derives a weight
     * variant from its base entry.
     */
    public static final int font_article = 2131952538;
    public static final int font_body = 2131952539;
    public static final int font_body_semibold = 2131952540;
    public static final int font_bold = 2131952541;
    public static final int font_hero = 2131952542;
    public static final int font_hero_semibold = 2131952543;
    public static final int font_light = 2131952544;
    public static final int font_primary = 2131952545;
    public static final int font_primary_semibold = 2131952546;
    public static final int font_regular = 2131952547;
    public static final int font_secondary = 2131952548;
    public static final int font_secondary_bold = 2131952549;
    public static final int font_secondary_light = 2131952550;
    public static final int font_secondary_semibold = 2131952551;
    public static final int font_semibold = 2131952552;
    public static final int font_small = 2131952553;
    public static final int font_small_bold = 2131952554;
    public static final int font_small_semibold = 2131952555;
    public static final int font_subtitle = 2131952556;
    public static final int font_super_body = 2131952557;
    public static final int font_super_body_semibold = 2131952558;
    public static final int font_super_small = 2131952559;
    public static final int font_tertiary = 2131952560;
    public static final int font_title1 = 2131952561;
    public static final int font_title1_semibold = 2131952562;
    public static final int font_title2 = 2131952563;
    public static final int font_title3 = 2131952564;
    public static final int font_title4 = 2131952565;
    public static final int font_upper = 2131952566;
    public static final int font_xsmall = 2131952567;
    /**
     * Holds 2131952568, the largest value in the table, 952 above the first entry's 2131951616.
     * All values fit in a Java int, whose maximum is 2147483647, so no field here needs a long.
     */
    public static final int tooltip_bubble_text = 2131952568;
}
