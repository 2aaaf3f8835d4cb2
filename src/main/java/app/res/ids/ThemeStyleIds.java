/*
 * Gives each style and theme one public static final int, so other code can name a style by a
 * field instead of writing out its number. Most fields are compile-time constants, so javac copies
 * their values into every class that reads them. The five fields DateHeaderText,
 * FullScreenDialogStyle, MessageBubbleText, TransparentBottomSheetDialogTheme and
 * TransparentBottomSheetDialogTheme_NonFloating are blank finals instead: the static block at the
 * end assigns them, and reading one from another class triggers this class's initialisation. Every
 * value has 0x7f13 as its top four hex digits and a low part from 0x0000 to 0x03b8, but
 * declaration order does not always follow value order.
 */
package app.res.ids;

/**
 * Resource ids of the app's styles and themes.
 */
public final class ThemeStyleIds {
    /**
     * Each value is 0x7f130000 plus a small offset, so a decimal id seen in a log maps back by
     * subtracting 2131951616. For example, this field's 0x7f130000 is 2131951616 itself, and
     * AlertDialog_AppCompat_Light's 0x7f130001 is 2131951617. Because these are constant
     * variables, javac copies each value into the class that reads it, so changing a number here
     * only takes effect in classes that are compiled again.
     */
    public static final int AlertDialog_AppCompat = 0x7f130000;
    public static final int AlertDialog_AppCompat_Light = 0x7f130001;
    public static final int AndroidThemeColorAccentYellow = 0x7f130002;
    /**
     * The three Animation_AppCompat fields and the two BottomSheetDialog animation fields continue
     * in steps of one from 0x7f130003 to 0x7f130007, in declaration order, with no value repeated
     * or skipped inside this run.
     */
    public static final int Animation_AppCompat_Dialog = 0x7f130003;
    public static final int Animation_AppCompat_DropDownUp = 0x7f130004;
    public static final int Animation_AppCompat_Tooltip = 0x7f130005;
    public static final int Animation_Design_BottomSheetDialog = 0x7f130006;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f130007;
    /**
     * The values jump from 0x7f130007 on the field above to 0x7f130011 here, so no constant in
     * this class holds 0x7f130008 through 0x7f130010. A lookup of those nine numbers against this
     * class finds nothing. This field's decimal value is 2131951616 + 17 = 2131951633.
     */
    public static final int Auth_Button = 0x7f130011;
    /**
     * The Banner fields run from 0x7f130012 to 0x7f130019 in steps of one. Banner_Text_Button,
     * Banner_Text_Description and Banner_Text_Title each have an id of their own, so each must be
     * referenced by its own field.
     */
    public static final int Banner = 0x7f130012;
    public static final int Banner_Button = 0x7f130013;
    public static final int Banner_Generic_Text_Description = 0x7f130014;
    public static final int Banner_Generic_Text_Title = 0x7f130015;
    public static final int Banner_Text = 0x7f130016;
    public static final int Banner_Text_Button = 0x7f130017;
    public static final int Banner_Text_Description = 0x7f130018;
    public static final int Banner_Text_Title = 0x7f130019;
    /**
     * The Base_AlertDialog and Base_Animation fields continue from 0x7f13001a to 0x7f13001e, and
     * Base_CardView takes 0x7f13001f. The next two fields continue the sequence but are declared
     * out of value order.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f13001a;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f13001b;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f13001c;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f13001d;
    public static final int Base_Animation_AppCompat_Tooltip = 0x7f13001e;
    public static final int Base_CardView = 0x7f13001f;
    /**
     * This field holds 0x7f130021 but is declared before Base_DialogWindowTitle_AppCompat, which
     * holds 0x7f130020. The two values are one apart in reverse of their declaration order, so
     * position in this list cannot be used to infer a value.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f130021;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f130020;
    /**
     * The three Base_MaterialAlertDialog title fields take 0x7f130022, 0x7f130023 and 0x7f130024,
     * directly after the 0x7f130021 of Base_DialogWindowTitleBackground_AppCompat above.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f130022;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f130023;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130024;
    /**
     * The Base_TextAppearance_AppCompat fields from here to
     * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem form one unbroken run of 45
     * values, 0x7f130025 to 0x7f130051. Each value is one higher than the one declared above it,
     * so within this run declaration order and value order agree.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f130025;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f130026;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f130027;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f130028;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f130029;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f13002a;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f13002b;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f13002c;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f13002d;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f13002e;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f13002f;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f130030;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f130031;
    /**
     * The two Light popup-menu sizes sit inside the run at 0x7f130032 and 0x7f130033. Their plain
     * counterparts, Base_TextAppearance_AppCompat_Widget_PopupMenu_Large and _Small, have
     * different ids (0x7f13004e and 0x7f13004f), so the Light and plain forms cannot be swapped by
     * value.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f130032;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130033;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f130034;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f130035;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f130036;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f130037;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130038;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f130039;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f13003a;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f13003b;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f13003c;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f13003d;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f13003e;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f13003f;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f130040;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f130041;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130042;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130043;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130044;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130045;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130046;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130047;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f130048;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130049;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f13004a;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f13004b;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f13004c;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13004d;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13004e;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f13004f;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f130050;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f130051;
    /**
     * The Base_TextAppearance_MaterialComponents fields take 0x7f130052 to 0x7f130055, and the
     * three Base_TextAppearance_Widget_AppCompat fields that follow take 0x7f130056 to 0x7f130058.
     * This continues the run above without a gap.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f130052;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f130053;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f130054;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f130055;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f130056;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f130057;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f130058;
    /**
     * The Base_ThemeOverlay fields are declared ahead of the Base_Theme fields but hold higher
     * values, 0x7f13007a to 0x7f130083, against 0x7f130059 to 0x7f130079 below. For example,
     * Base_ThemeOverlay_AppCompat is 0x7f13007a (122 above the base) while Base_Theme_AppCompat is
     * 0x7f130059 (89 above the base).
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f13007a;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f13007b;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f13007c;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13007d;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f13007e;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f13007f;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f130080;
    /**
     * The three Base_ThemeOverlay_MaterialComponents fields take 0x7f130081 to 0x7f130083. The
     * Base_V14 theme fields further down begin at 0x7f130084, one past the last of these.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f130081;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130082;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f130083;
    /**
     * This field holds 0x7f130059, one past Base_TextAppearance_Widget_AppCompat_Toolbar_Title's
     * 0x7f130058, and is 2131951705 in decimal. The Base_Theme fields from here to
     * Base_Theme_MaterialComponents_Light_Dialog_MinWidth fill 0x7f130059 to 0x7f130079 without a
     * gap, but not in declaration order.
     */
    public static final int Base_Theme_AppCompat = 0x7f130059;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f13005a;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f13005b;
    /**
     * This DialogWhenLarge field holds 0x7f13005f yet is declared before Dialog_Alert,
     * Dialog_FixedSize and Dialog_MinWidth, which hold 0x7f13005c, 0x7f13005d and 0x7f13005e. The
     * same pattern repeats in each later Base_Theme group.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f13005f;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f13005c;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f13005d;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f13005e;
    /**
     * The Base_Theme_AppCompat_Light fields start at 0x7f130060, directly after the 0x7f13005f of
     * Base_Theme_AppCompat_DialogWhenLarge, and end at 0x7f130066.
     */
    public static final int Base_Theme_AppCompat_Light = 0x7f130060;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f130061;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f130062;
    /**
     * As in the group above, Light_DialogWhenLarge holds 0x7f130066, the highest value in its
     * group, while the three Light_Dialog fields declared after it hold 0x7f130063 to 0x7f130065.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f130066;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f130063;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f130064;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130065;
    /**
     * The Base_Theme_MaterialComponents fields take 0x7f130067 to 0x7f13006f. Here too
     * DialogWhenLarge (0x7f13006f) is declared before Dialog_Alert, Dialog_Bridge,
     * Dialog_FixedSize and Dialog_MinWidth (0x7f13006b to 0x7f13006e).
     */
    public static final int Base_Theme_MaterialComponents = 0x7f130067;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x7f130068;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f130069;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x7f13006a;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f13006f;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f13006b;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f13006c;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f13006d;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f13006e;
    /**
     * The Light MaterialComponents group spans 0x7f130070 to 0x7f130079. Light_DialogWhenLarge at
     * 0x7f130079 is declared before the four Light_Dialog variants at 0x7f130075 to 0x7f130078.
     * Its 0x7f130079 is the highest Base_Theme value, one below Base_ThemeOverlay_AppCompat's
     * 0x7f13007a.
     */
    public static final int Base_Theme_MaterialComponents_Light = 0x7f130070;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f130071;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f130072;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f130073;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f130074;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130079;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f130075;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f130076;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f130077;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130078;
    /**
     * The three Base_V14 ThemeOverlay fields hold 0x7f13008d to 0x7f13008f, yet they are declared
     * before the nine Base_V14 Theme fields, which hold 0x7f130084 to 0x7f13008c. Those nine start
     * directly after Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog's 0x7f130083.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f13008d;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f13008e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f13008f;
    /**
     * The Base_V14 Theme fields fill 0x7f130084 to 0x7f13008c in declaration order. The
     * Light_DarkActionBar_Bridge field at 0x7f13008a has no non-Bridge Base_V14 counterpart
     * declared in this class.
     */
    public static final int Base_V14_Theme_MaterialComponents = 0x7f130084;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f130085;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f130086;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f130087;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f130088;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f130089;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f13008a;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f13008b;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f13008c;
    /**
     * The V21 overlay holds 0x7f130094 but is declared before the four V21 Theme fields at
     * 0x7f130090 to 0x7f130093. Those four start one past the 0x7f13008f of the last Base_V14
     * ThemeOverlay field.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f130094;
    public static final int Base_V21_Theme_AppCompat = 0x7f130090;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f130091;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f130092;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f130093;
    /**
     * The V22, V23, V26 and V28 groups each hold a plain theme and a Light theme, in consecutive
     * pairs: 0x7f130095/96, 0x7f130097/98, 0x7f130099/9a and 0x7f13009c/9d.
     */
    public static final int Base_V22_Theme_AppCompat = 0x7f130095;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f130096;
    public static final int Base_V23_Theme_AppCompat = 0x7f130097;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f130098;
    public static final int Base_V26_Theme_AppCompat = 0x7f130099;
    public static final int Base_V26_Theme_AppCompat_Light = 0x7f13009a;
    /**
     * This toolbar style holds 0x7f13009b, which sits between the V26 Light theme's 0x7f13009a and
     * the V28 theme's 0x7f13009c. It is the only Base_V26 field that is not a theme.
     */
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f13009b;
    public static final int Base_V28_Theme_AppCompat = 0x7f13009c;
    public static final int Base_V28_Theme_AppCompat_Light = 0x7f13009d;
    /**
     * The V7 fields are declared after V28, and their values are also higher. The V7 overlay holds
     * 0x7f1300a2, yet it is declared before the four V7 Theme fields at 0x7f13009e to 0x7f1300a1.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1300a2;
    public static final int Base_V7_Theme_AppCompat = 0x7f13009e;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f13009f;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f1300a0;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1300a1;
    /**
     * The three Base_V7_Widget fields take 0x7f1300a3 to 0x7f1300a5.
     * Base_Widget_AppCompat_ActionBar continues the sequence at 0x7f1300a6.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1300a3;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1300a4;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1300a5;
    /**
     * The Base_Widget_AppCompat fields from here to
     * Base_Widget_AppCompat_Toolbar_Button_Navigation cover 0x7f1300a6 to 0x7f1300df without gaps.
     * Their declaration order departs from value order only where ButtonBar sorts among the Button
     * fields.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f1300a6;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1300a7;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1300a8;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1300a9;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1300aa;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f1300ab;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1300ac;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1300ad;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f1300ae;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1300af;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1300b0;
    public static final int Base_Widget_AppCompat_Button = 0x7f1300b1;
    /**
     * ButtonBar and ButtonBar_AlertDialog hold 0x7f1300b7 and 0x7f1300b8, yet they are declared
     * before the five Button_ variants, which hold 0x7f1300b2 to 0x7f1300b6.
     * Base_Widget_AppCompat_Button itself is 0x7f1300b1.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1300b7;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1300b8;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1300b2;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1300b3;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1300b4;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1300b5;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f1300b6;
    /**
     * From the CompoundButton fields on, declaration order matches value order again: CheckBox,
     * RadioButton and Switch take 0x7f1300b9, 0x7f1300ba and 0x7f1300bb.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1300b9;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1300ba;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1300bb;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1300bc;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1300bd;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1300be;
    public static final int Base_Widget_AppCompat_EditText = 0x7f1300bf;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f1300c0;
    /**
     * The eight Light variants take 0x7f1300c1 to 0x7f1300c8. Their non-Light counterparts, such
     * as Base_Widget_AppCompat_ActionBar at 0x7f1300a6, have different values, so a Light and a
     * non-Light style are never the same id here.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1300c1;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1300c2;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1300c3;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1300c4;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1300c5;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1300c6;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1300c7;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1300c8;
    /**
     * The list, popup, progress, rating, search, seek, spinner, text and toolbar styles take
     * 0x7f1300c9 to 0x7f1300df in declaration order, each one higher than the field above it.
     */
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1300c9;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1300ca;
    public static final int Base_Widget_AppCompat_ListView = 0x7f1300cb;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1300cc;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1300cd;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1300ce;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1300cf;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1300d0;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1300d1;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1300d2;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f1300d3;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1300d4;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1300d5;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f1300d6;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1300d7;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f1300d8;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1300d9;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f1300da;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1300db;
    public static final int Base_Widget_AppCompat_TextView = 0x7f1300dc;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1300dd;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f1300de;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1300df;
    /**
     * Base_Widget_Design_TabLayout takes 0x7f1300e0, and the Base_Widget_MaterialComponents fields
     * that follow take 0x7f1300e1 to 0x7f1300eb. This ends the Base_ prefix just before Button at
     * 0x7f1300ec.
     */
    public static final int Base_Widget_Design_TabLayout = 0x7f1300e0;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1300e1;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1300e2;
    public static final int Base_Widget_MaterialComponents_Chip = 0x7f1300e3;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1300e4;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1300e5;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1300e6;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1300e7;
    public static final int Base_Widget_MaterialComponents_Slider = 0x7f1300e8;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1300e9;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1300ea;
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f1300eb;
    /**
     * The seven Button fields take 0x7f1300ec to 0x7f1300f2, and CalendarDate takes 0x7f1300f3.
     * Button_Border_Accent and Button_Border_Light have ids separate from Button_Border's
     * 0x7f1300ee.
     */
    public static final int Button = 0x7f1300ec;
    public static final int Button_Accent = 0x7f1300ed;
    public static final int Button_Border = 0x7f1300ee;
    public static final int Button_Border_Accent = 0x7f1300ef;
    public static final int Button_Border_Light = 0x7f1300f0;
    public static final int Button_LightAlphaAccent = 0x7f1300f1;
    public static final int Button_Text = 0x7f1300f2;
    public static final int CalendarDate = 0x7f1300f3;
    /**
     * The CardView fields take 0x7f1300f4 to 0x7f1300f6. CheckCard starts at 0x7f1300f8, so no
     * field in this class holds 0x7f1300f7.
     */
    public static final int CardView = 0x7f1300f4;
    public static final int CardView_Dark = 0x7f1300f5;
    public static final int CardView_Light = 0x7f1300f6;
    /**
     * The five CheckCard fields take 0x7f1300f8 to 0x7f1300fc. CircularImageView then jumps to
     * 0x7f130114, which leaves the 23 values 0x7f1300fd to 0x7f130113 matched by no field in this
     * class.
     */
    public static final int CheckCard = 0x7f1300f8;
    public static final int CheckCard_Card = 0x7f1300f9;
    public static final int CheckCard_Check = 0x7f1300fa;
    public static final int CheckCard_Subtitle = 0x7f1300fb;
    public static final int CheckCard_Title = 0x7f1300fc;
    /**
     * This field holds 0x7f130114, or 2131951892 in decimal. The CollapsingToolbar pair takes
     * 0x7f130115 and 0x7f130116, and ContactName takes 0x7f130117.
     */
    public static final int CircularImageView = 0x7f130114;
    public static final int CollapsingToolbar = 0x7f130115;
    public static final int CollapsingToolbarLayout = 0x7f130116;
    public static final int ContactName = 0x7f130117;
    /**
     * CustomChipChoice holds 0x7f130119, one past the 0x7f130117 of ContactName, so no field holds
     * 0x7f130118. CustomChipChoiceText takes 0x7f13011a.
     */
    public static final int CustomChipChoice = 0x7f130119;
    public static final int CustomChipChoiceText = 0x7f13011a;
    /**
     * This blank final has no initializer. It receives 0x7f13011c (2131951900) from the static
     * block, so it is not a constant expression. It therefore cannot be a case label in a switch
     * or an annotation element value, and every read goes to this class's field at run time. No
     * field holds 0x7f13011b.
     */
    public static final int DateHeaderText;
    /**
     * DialogAnimation holds 0x7f130124, so no field in this class has a value from 0x7f13011d to
     * 0x7f130123 in the gap after DateHeaderText's 0x7f13011c.
     */
    public static final int DialogAnimation = 0x7f130124;
    /**
     * EditText holds 0x7f130126 and EditText_Normal holds 0x7f130129. Neither 0x7f130125 nor
     * 0x7f130127 to 0x7f130128 belongs to a field here. Edit_Text_Line and EmptyTheme then take
     * 0x7f13012a and 0x7f13012b.
     */
    public static final int EditText = 0x7f130126;
    public static final int EditText_Normal = 0x7f130129;
    public static final int Edit_Text_Line = 0x7f13012a;
    public static final int EmptyTheme = 0x7f13012b;
    /**
     * FadeAnimation holds 0x7f130134 after EmptyTheme's 0x7f13012b, which skips the eight values
     * 0x7f13012c to 0x7f130133. Its NoEnterAnimation variant takes 0x7f130135.
     */
    public static final int FadeAnimation = 0x7f130134;
    public static final int FadeAnimation_NoEnterAnimation = 0x7f130135;
    /**
     * FilterExtendedCheckBox and FlatButton take 0x7f130136 and 0x7f130137. FloatingMessage then
     * jumps to 0x7f13013a, so 0x7f130138 and 0x7f130139 have no field here.
     */
    public static final int FilterExtendedCheckBox = 0x7f130136;
    public static final int FlatButton = 0x7f130137;
    public static final int FloatingMessage = 0x7f13013a;
    public static final int FloatingMessage_Title = 0x7f13013b;
    /**
     * Like DateHeaderText, this field is assigned only in the static block, where it gets
     * 0x7f13013c (2131951932). It must stay a blank final with exactly one assignment there,
     * because a final field left unassigned, or assigned twice, will not compile.
     */
    public static final int FullScreenDialogStyle;
    /**
     * The five GPText fields take 0x7f13013e to 0x7f130142, skipping 0x7f13013d after
     * FullScreenDialogStyle's 0x7f13013c. GPText_Callout_Bold has its own id, separate from
     * GPText_Callout.
     */
    public static final int GPText = 0x7f13013e;
    public static final int GPText_Callout = 0x7f13013f;
    public static final int GPText_Callout_Bold = 0x7f130140;
    public static final int GPText_Headline = 0x7f130141;
    public static final int GPText_LargeTitle = 0x7f130142;
    /**
     * HomeScreenCardAction holds 0x7f13016e (2131951982) after GPText_LargeTitle's 0x7f130142.
     * That leaves 43 values, 0x7f130143 to 0x7f13016d, with no field in this class. The four
     * HomeScreen fields run 0x7f13016e to 0x7f130171.
     */
    public static final int HomeScreenCardAction = 0x7f13016e;
    public static final int HomeScreenCardTab = 0x7f13016f;
    public static final int HomeScreenCardTabText = 0x7f130170;
    public static final int HomeScreenRatingBar = 0x7f130171;
    /**
     * Image and Image_Ribbon take 0x7f130172 and 0x7f130173. The three Line fields take 0x7f130174
     * to 0x7f130176, in declaration order.
     */
    public static final int Image = 0x7f130172;
    public static final int Image_Ribbon = 0x7f130173;
    public static final int Line = 0x7f130174;
    public static final int Line_Thick = 0x7f130175;
    public static final int Line_Thin = 0x7f130176;
    /**
     * The MaterialAlertDialog_MaterialComponents fields take 0x7f130178 to 0x7f130181, skipping
     * 0x7f130177. Each CenterStacked variant is exactly one above its plain form, for example
     * Title_Icon at 0x7f13017c and Title_Icon_CenterStacked at 0x7f13017d.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 0x7f130178;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f130179;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f13017a;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f13017b;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f13017c;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f13017d;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f13017e;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f13017f;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130180;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f130181;
    /**
     * This field receives 0x7f130182 in the static block, while MessageBubbleText_Caption below is
     * a compile-time constant with the adjacent value 0x7f130183. A switch can therefore use
     * MessageBubbleText_Caption as a case label but not MessageBubbleText, even though the two ids
     * sit side by side.
     */
    public static final int MessageBubbleText;
    public static final int MessageBubbleText_Caption = 0x7f130183;
    /**
     * MessageNeutralTitle holds 0x7f13018a, so the six values 0x7f130184 to 0x7f130189 have no
     * field here. PlanningToolsFooter then starts at 0x7f13018c, which skips 0x7f13018b.
     */
    public static final int MessageNeutralTitle = 0x7f13018a;
    /**
     * The PlanningTools fields take 0x7f13018c to 0x7f130196 in declaration order. The _hdpi and
     * _xhdpi fields are separate ids, for example PlanningToolsHeaderTitle at 0x7f130194 with
     * _hdpi at 0x7f130195 and _xhdpi at 0x7f130196, so code that wants one of them must name it
     * directly.
     */
    public static final int PlanningToolsFooter = 0x7f13018c;
    public static final int PlanningToolsFooterContainer = 0x7f13018d;
    public static final int PlanningToolsFooterContainer_hdpi = 0x7f13018e;
    public static final int PlanningToolsFooterIcon = 0x7f13018f;
    public static final int PlanningToolsFooterSeparator = 0x7f130190;
    public static final int PlanningToolsFooterSubtitle = 0x7f130191;
    public static final int PlanningToolsFooterTitle = 0x7f130192;
    public static final int PlanningToolsHeaderContainer = 0x7f130193;
    public static final int PlanningToolsHeaderTitle = 0x7f130194;
    public static final int PlanningToolsHeaderTitle_hdpi = 0x7f130195;
    public static final int PlanningToolsHeaderTitle_xhdpi = 0x7f130196;
    /**
     * The Platform fields take 0x7f130197 to 0x7f1301a4 with no gap, each one above the field
     * declared before it, ending with Platform_Widget_AppCompat_Spinner.
     */
    public static final int Platform_AppCompat = 0x7f130197;
    public static final int Platform_AppCompat_Light = 0x7f130198;
    public static final int Platform_MaterialComponents = 0x7f130199;
    public static final int Platform_MaterialComponents_Dialog = 0x7f13019a;
    public static final int Platform_MaterialComponents_Light = 0x7f13019b;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x7f13019c;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f13019d;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f13019e;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f13019f;
    public static final int Platform_V21_AppCompat = 0x7f1301a0;
    public static final int Platform_V21_AppCompat_Light = 0x7f1301a1;
    public static final int Platform_V25_AppCompat = 0x7f1301a2;
    public static final int Platform_V25_AppCompat_Light = 0x7f1301a3;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f1301a4;
    /**
     * PopUpMenuBottomSheet and its Title take 0x7f1301a5 and 0x7f1301a6, and Rating takes
     * 0x7f1301a7, so these three continue the Platform run directly.
     */
    public static final int PopUpMenuBottomSheet = 0x7f1301a5;
    public static final int PopUpMenuBottomSheet_Title = 0x7f1301a6;
    public static final int Rating = 0x7f1301a7;
    /**
     * The RtlOverlay fields cover 0x7f1301a8 to 0x7f1301b6. Up to PopupMenuItem_Title at
     * 0x7f1301b0 the values rise with declaration order.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f1301a8;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f1301a9;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f1301aa;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f1301ab;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f1301ac;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f1301ad;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f1301ae;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f1301af;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f1301b0;
    /**
     * SearchView_MagIcon holds 0x7f1301b6 but is declared before the five Search_DropDown fields,
     * which hold 0x7f1301b1 to 0x7f1301b5. It is the highest RtlOverlay value even though it is
     * not the last one declared.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f1301b6;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f1301b1;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f1301b2;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f1301b3;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f1301b4;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f1301b5;
    /**
     * The two RtlUnderlay fields take 0x7f1301b7 and 0x7f1301b8. The four SelectorBottomSheet
     * fields follow at 0x7f1301b9 to 0x7f1301bc.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f1301b7;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f1301b8;
    public static final int SelectorBottomSheet = 0x7f1301b9;
    public static final int SelectorBottomSheet_Text = 0x7f1301ba;
    public static final int SelectorBottomSheet_Text_ActionBarTitle = 0x7f1301bb;
    public static final int SelectorBottomSheet_Text_Title = 0x7f1301bc;
    /**
     * The six ShapeAppearance_MaterialComponents fields take 0x7f1301bd to 0x7f1301c2. The
     * ShapeAppearanceOverlay fields continue at 0x7f1301c3 up to
     * ShapeAppearanceOverlay_TopRightDifferentCornerSize at 0x7f1301d1, in declaration order.
     */
    public static final int ShapeAppearance_MaterialComponents = 0x7f1301bd;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f1301be;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f1301bf;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f1301c0;
    public static final int ShapeAppearance_MaterialComponents_Test = 0x7f1301c1;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f1301c2;
    public static final int ShapeAppearanceOverlay = 0x7f1301c3;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f1301c4;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f1301c5;
    public static final int ShapeAppearanceOverlay_Cut = 0x7f1301c6;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f1301c7;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f1301c8;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f1301c9;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f1301ca;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f1301cb;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1301cc;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1301cd;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1301ce;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1301cf;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f1301d0;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f1301d1;
    /**
     * SimpleImageText and its Title take 0x7f1301d2 and 0x7f1301d3, and the SlideAnimation pair
     * takes 0x7f1301d4 and 0x7f1301d5. StaticInput then starts at 0x7f1301d9, which skips
     * 0x7f1301d6 to 0x7f1301d8.
     */
    public static final int SimpleImageText = 0x7f1301d2;
    public static final int SimpleImageText_Title = 0x7f1301d3;
    public static final int SlideAnimation = 0x7f1301d4;
    public static final int SlideAnimation_NoEnterAnimation = 0x7f1301d5;
    public static final int StaticInput = 0x7f1301d9;
    public static final int StaticInput_EditText = 0x7f1301da;
    public static final int StaticInput_Error = 0x7f1301db;
    public static final int StaticInput_Title = 0x7f1301dc;
    /**
     * SwitchStyle holds 0x7f1301dd. The Test_ fields further down start at 0x7f1301df, so
     * 0x7f1301de has no field in this class.
     */
    public static final int SwitchStyle = 0x7f1301dd;
    /**
     * The six TestStyle and TestTheme fields hold 0x7f1301e4 to 0x7f1301e9, yet they are declared
     * before the five Test_ fields, which hold the lower values 0x7f1301df to 0x7f1301e3.
     */
    public static final int TestStyleWithLineHeight = 0x7f1301e4;
    public static final int TestStyleWithLineHeightAppearance = 0x7f1301e5;
    public static final int TestStyleWithThemeLineHeightAttribute = 0x7f1301e6;
    public static final int TestStyleWithoutLineHeight = 0x7f1301e7;
    public static final int TestThemeWithLineHeight = 0x7f1301e8;
    public static final int TestThemeWithLineHeightDisabled = 0x7f1301e9;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1301df;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f1301e0;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f1301e1;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f1301e2;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f1301e3;
    /**
     * Text holds 0x7f1301ea (2131952106). The Text_ fields that continue from 0x7f1301eb to
     * 0x7f1301f0 are declared after the whole TextAppearance block, although their values come
     * before it.
     */
    public static final int Text = 0x7f1301ea;
    /**
     * The TextAppearance_AppCompat fields from here to
     * TextAppearance_AppCompat_Widget_TextView_SpinnerItem are one unbroken run of 48 values,
     * 0x7f1301f2 to 0x7f130221, in declaration order. 0x7f1301f1, between Text_Title_Normal and
     * this field, has no field in this class.
     */
    public static final int TextAppearance_AppCompat = 0x7f1301f2;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f1301f3;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f1301f4;
    public static final int TextAppearance_AppCompat_Button = 0x7f1301f5;
    public static final int TextAppearance_AppCompat_Caption = 0x7f1301f6;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f1301f7;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f1301f8;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f1301f9;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f1301fa;
    public static final int TextAppearance_AppCompat_Headline = 0x7f1301fb;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f1301fc;
    public static final int TextAppearance_AppCompat_Large = 0x7f1301fd;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f1301fe;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f1301ff;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f130200;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f130201;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130202;
    public static final int TextAppearance_AppCompat_Medium = 0x7f130203;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f130204;
    public static final int TextAppearance_AppCompat_Menu = 0x7f130205;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130206;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f130207;
    public static final int TextAppearance_AppCompat_Small = 0x7f130208;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f130209;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f13020a;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f13020b;
    public static final int TextAppearance_AppCompat_Title = 0x7f13020c;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f13020d;
    public static final int TextAppearance_AppCompat_Tooltip = 0x7f13020e;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f13020f;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130210;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130211;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130212;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130213;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130214;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f130215;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130216;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f130217;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f130218;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130219;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f13021a;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f13021b;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f13021c;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13021d;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13021e;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f13021f;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f130220;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f130221;
    /**
     * The ten TextAppearance_Compat_Notification fields take 0x7f130222 to 0x7f13022b. Each _Media
     * variant is one above its plain form, for example Info at 0x7f130223 and Info_Media at
     * 0x7f130224.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f130222;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f130223;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f130224;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f130225;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f130226;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f130227;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f130228;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f130229;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f13022a;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f13022b;
    /**
     * The TextAppearance_Design fields take 0x7f13022c to 0x7f130236.
     * TextAppearance_MaterialComponents_Badge starts at 0x7f13023a, which leaves 0x7f130237 to
     * 0x7f130239 without a field.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f13022c;
    public static final int TextAppearance_Design_Counter = 0x7f13022d;
    public static final int TextAppearance_Design_Counter_Overflow = 0x7f13022e;
    public static final int TextAppearance_Design_Error = 0x7f13022f;
    public static final int TextAppearance_Design_HelperText = 0x7f130230;
    public static final int TextAppearance_Design_Hint = 0x7f130231;
    public static final int TextAppearance_Design_Placeholder = 0x7f130232;
    public static final int TextAppearance_Design_Prefix = 0x7f130233;
    public static final int TextAppearance_Design_Snackbar_Message = 0x7f130234;
    public static final int TextAppearance_Design_Suffix = 0x7f130235;
    public static final int TextAppearance_Design_Tab = 0x7f130236;
    /**
     * The TextAppearance_MaterialComponents fields take 0x7f13023a to 0x7f130249 in declaration
     * order, including all six Headline sizes at 0x7f130240 to 0x7f130245.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 0x7f13023a;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x7f13023b;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x7f13023c;
    public static final int TextAppearance_MaterialComponents_Button = 0x7f13023d;
    public static final int TextAppearance_MaterialComponents_Caption = 0x7f13023e;
    public static final int TextAppearance_MaterialComponents_Chip = 0x7f13023f;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f130240;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f130241;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f130242;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f130243;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f130244;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f130245;
    public static final int TextAppearance_MaterialComponents_Overline = 0x7f130246;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f130247;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f130248;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f130249;
    /**
     * The three TextAppearance_Widget_AppCompat fields take 0x7f13024a to 0x7f13024c.
     * Theme_AppCompat, declared much further down, resumes at 0x7f130250, so 0x7f13024d to
     * 0x7f13024f have no field.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f13024a;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f13024b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f13024c;
    /**
     * The six Text_ fields hold 0x7f1301eb to 0x7f1301f0, directly after Text's 0x7f1301ea. They
     * appear here, after values up to 0x7f13024c, so value order and declaration order disagree
     * across this boundary.
     */
    public static final int Text_Button = 0x7f1301eb;
    public static final int Text_Button_Accent = 0x7f1301ec;
    public static final int Text_Button_Disabled = 0x7f1301ed;
    public static final int Text_Normal = 0x7f1301ee;
    public static final int Text_Title = 0x7f1301ef;
    public static final int Text_Title_Normal = 0x7f1301f0;
    /**
     * The ThemeOverlay fields are declared before the Theme_ fields but hold higher values,
     * 0x7f13029d to 0x7f1302ca against 0x7f130250 to 0x7f13029b. For example,
     * ThemeOverlay_AppCompat is 0x7f13029d, or 2131952285 in decimal. No field holds 0x7f13029c.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f13029d;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f13029e;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f13029f;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1302a0;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x7f1302a1;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1302a2;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1302a3;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1302a4;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f1302a5;
    /**
     * ThemeOverlay_Design_TextInputEditText holds 0x7f1302a6. The later
     * ThemeOverlay_MaterialComponents_TextInputEditText holds 0x7f1302c3, so the Design and
     * MaterialComponents overlays are distinct ids.
     */
    public static final int ThemeOverlay_Design_TextInputEditText = 0x7f1302a6;
    public static final int ThemeOverlay_MaterialComponents = 0x7f1302a7;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1302a8;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f1302a9;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f1302aa;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f1302ab;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1302ac;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1302ad;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1302ae;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1302af;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f1302b0;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f1302b1;
    /**
     * The three BottomSheetDialog overlays do not sit together: the plain one is 0x7f1302b2,
     * DayNight is 0x7f1302b5 and Light is 0x7f1302b9, with other overlays in between.
     */
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1302b2;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f1302b3;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1302b4;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1302b5;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f1302b6;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1302b7;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x7f1302b8;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x7f1302b9;
    /**
     * The MaterialAlertDialog overlays take 0x7f1302ba to 0x7f1302c0. The two MaterialCalendar
     * overlays then take 0x7f1302c1 and 0x7f1302c2.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1302ba;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f1302bb;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f1302bc;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f1302bd;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f1302be;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f1302bf;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f1302c0;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f1302c1;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f1302c2;
    /**
     * The five TextInputEditText overlays take 0x7f1302c3 to 0x7f1302c7. Each _Dense variant is
     * one above its box form, for example FilledBox at 0x7f1302c4 and FilledBox_Dense at
     * 0x7f1302c5.
     */
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1302c3;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1302c4;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1302c5;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1302c6;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1302c7;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f1302c8;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f1302c9;
    /**
     * ThemeOverlayColorAccentRed holds 0x7f1302ca, one past Toolbar_Surface's 0x7f1302c9. The next
     * two values, 0x7f1302cb and 0x7f1302cc, go to the TransparentBottomSheetDialogTheme pair,
     * which gets its values from the static block.
     */
    public static final int ThemeOverlayColorAccentRed = 0x7f1302ca;
    /**
     * Theme_AppCompat holds 0x7f130250, or 2131952208 in decimal. The Theme_ fields from here to
     * Theme_MaterialComponents_NoActionBar_Bridge cover 0x7f130250 to 0x7f13029b. Within them,
     * each DialogWhenLarge field is declared before the Dialog_ variants it outranks in value.
     */
    public static final int Theme_AppCompat = 0x7f130250;
    public static final int Theme_AppCompat_CompactMenu = 0x7f130251;
    public static final int Theme_AppCompat_DayNight = 0x7f130252;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f130253;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f130254;
    /**
     * DayNight_DialogWhenLarge holds 0x7f130257, but Dialog_Alert and Dialog_MinWidth, declared
     * after it, hold 0x7f130255 and 0x7f130256. DayNight_NoActionBar then takes 0x7f130258.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f130257;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f130255;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f130256;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f130258;
    public static final int Theme_AppCompat_Dialog = 0x7f130259;
    /**
     * Theme_AppCompat_DialogWhenLarge at 0x7f13025c is declared before Dialog_Alert at 0x7f13025a
     * and Dialog_MinWidth at 0x7f13025b, the same reversal as in the DayNight group.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f13025c;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f13025a;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f13025b;
    public static final int Theme_AppCompat_Light = 0x7f13025d;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f13025e;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f13025f;
    /**
     * Light_DialogWhenLarge at 0x7f130262 is declared before Light_Dialog_Alert at 0x7f130260 and
     * Light_Dialog_MinWidth at 0x7f130261. The Light and NoActionBar fields then take 0x7f130263
     * and 0x7f130264.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f130262;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f130260;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130261;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f130263;
    public static final int Theme_AppCompat_NoActionBar = 0x7f130264;
    /**
     * The six Theme_Design fields take 0x7f130265 to 0x7f13026a in declaration order.
     * Theme_MaterialComponents follows at 0x7f13026b.
     */
    public static final int Theme_Design = 0x7f130265;
    public static final int Theme_Design_BottomSheetDialog = 0x7f130266;
    public static final int Theme_Design_Light = 0x7f130267;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f130268;
    public static final int Theme_Design_Light_NoActionBar = 0x7f130269;
    public static final int Theme_Design_NoActionBar = 0x7f13026a;
    /**
     * Each Bridge variant has its own id, separate from its non-Bridge form, for example
     * Theme_MaterialComponents at 0x7f13026b and Theme_MaterialComponents_Bridge at 0x7f13026d.
     * Choosing one never selects the other.
     */
    public static final int Theme_MaterialComponents = 0x7f13026b;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f13026c;
    public static final int Theme_MaterialComponents_Bridge = 0x7f13026d;
    public static final int Theme_MaterialComponents_CompactMenu = 0x7f13026e;
    public static final int Theme_MaterialComponents_DayNight = 0x7f13026f;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f130270;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f130271;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f130272;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f130273;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f130274;
    /**
     * DayNight_DialogWhenLarge holds 0x7f13027c, above all seven DayNight_Dialog variants declared
     * after it, which hold 0x7f130275 to 0x7f13027b.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f13027c;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f130275;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f130276;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f130277;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f130278;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f130279;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f13027a;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f13027b;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f13027d;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f13027e;
    public static final int Theme_MaterialComponents_Dialog = 0x7f13027f;
    /**
     * Theme_MaterialComponents_DialogWhenLarge holds 0x7f130287, above the seven Dialog_ variants
     * declared after it, which hold 0x7f130280 to 0x7f130286.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f130287;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f130280;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f130281;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f130282;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f130283;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f130284;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f130285;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f130286;
    public static final int Theme_MaterialComponents_Light = 0x7f130288;
    /**
     * Light_BarSize at 0x7f130289 and Light_BottomSheetDialog at 0x7f13028a come between
     * Theme_MaterialComponents_Light at 0x7f130288 and Light_Bridge at 0x7f13028b.
     */
    public static final int Theme_MaterialComponents_Light_BarSize = 0x7f130289;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f13028a;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x7f13028b;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f13028c;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f13028d;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x7f13028e;
    /**
     * Light_DialogWhenLarge at 0x7f130296 is declared before the Light_Dialog variants, which hold
     * 0x7f13028f to 0x7f130295. The four fields after them continue from 0x7f130297 up to
     * Theme_MaterialComponents_NoActionBar_Bridge at 0x7f13029b.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130296;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f13028f;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f130290;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f130291;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f130292;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f130293;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130294;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f130295;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f130297;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f130298;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f130299;
    public static final int Theme_MaterialComponents_NoActionBar = 0x7f13029a;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f13029b;
    /**
     * These two blank finals get 0x7f1302cb and 0x7f1302cc (2131952331 and 2131952332) from the
     * static block. TransparentBottomSheetStyle, declared next, is an ordinary constant at
     * 0x7f1302cd, so among these three only TransparentBottomSheetStyle can appear in a case
     * label.
     */
    public static final int TransparentBottomSheetDialogTheme;
    public static final int TransparentBottomSheetDialogTheme_NonFloating;
    public static final int TransparentBottomSheetStyle = 0x7f1302cd;
    /**
     * View holds 0x7f1302d0, so 0x7f1302ce and 0x7f1302cf have no field here. View_Separator and
     * View_Separator_Thin, at 0x7f1302d1 and 0x7f1302d2, are declared after the ViewHolder fields,
     * which hold 0x7f1302d3 to 0x7f1302d9.
     */
    public static final int View = 0x7f1302d0;
    public static final int ViewHolder = 0x7f1302d3;
    public static final int ViewHolder_Deal = 0x7f1302d4;
    public static final int ViewHolder_Deal_Button = 0x7f1302d5;
    public static final int ViewHolder_Deal_Subtitle = 0x7f1302d6;
    public static final int ViewHolder_Deal_Title = 0x7f1302d7;
    public static final int ViewHolder_Searcher = 0x7f1302d8;
    public static final int ViewHolder_Searcher_Title = 0x7f1302d9;
    public static final int View_Separator = 0x7f1302d1;
    public static final int View_Separator_Thin = 0x7f1302d2;
    /**
     * The four WelvaTo fields take 0x7f1302da to 0x7f1302dd, directly after
     * ViewHolder_Searcher_Title's 0x7f1302d9.
     */
    public static final int WelvaTo = 0x7f1302da;
    public static final int WelvaTo_Body = 0x7f1302db;
    public static final int WelvaTo_Layout = 0x7f1302dc;
    public static final int WelvaTo_Title = 0x7f1302dd;
    /**
     * The Widget_AppCompat fields start at 0x7f1302de and continue to
     * Widget_AppCompat_Toolbar_Button_Navigation at 0x7f130326. As in the Base_Widget group, the
     * ButtonBar entries are the only ones out of value order.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f1302de;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f1302df;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f1302e0;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f1302e1;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f1302e2;
    public static final int Widget_AppCompat_ActionButton = 0x7f1302e3;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f1302e4;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f1302e5;
    public static final int Widget_AppCompat_ActionMode = 0x7f1302e6;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f1302e7;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f1302e8;
    public static final int Widget_AppCompat_Button = 0x7f1302e9;
    /**
     * ButtonBar and ButtonBar_AlertDialog hold 0x7f1302ef and 0x7f1302f0, but they are declared
     * before the five Button_ variants at 0x7f1302ea to 0x7f1302ee.
     */
    public static final int Widget_AppCompat_ButtonBar = 0x7f1302ef;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1302f0;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f1302ea;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f1302eb;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1302ec;
    public static final int Widget_AppCompat_Button_Colored = 0x7f1302ed;
    public static final int Widget_AppCompat_Button_Small = 0x7f1302ee;
    /**
     * The three CompoundButton fields take 0x7f1302f1 to 0x7f1302f3, which resumes value order
     * right after ButtonBar_AlertDialog's 0x7f1302f0.
     */
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1302f1;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1302f2;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f1302f3;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f1302f4;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f1302f5;
    public static final int Widget_AppCompat_EditText = 0x7f1302f6;
    public static final int Widget_AppCompat_ImageButton = 0x7f1302f7;
    /**
     * The Widget_AppCompat_Light fields take 0x7f1302f8 to 0x7f13030d. Each _Inverse variant has
     * its own id, for example Light_ActionBar_Solid at 0x7f1302f9 and
     * Light_ActionBar_Solid_Inverse at 0x7f1302fa.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f1302f8;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1302f9;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1302fa;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1302fb;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1302fc;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1302fd;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1302fe;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1302ff;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f130300;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f130301;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f130302;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f130303;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f130304;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f130305;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f130306;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f130307;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f130308;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f130309;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f13030a;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f13030b;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f13030c;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f13030d;
    /**
     * The fields from ListMenuView to Toolbar_Button_Navigation take 0x7f13030e to 0x7f130326 in
     * declaration order. Widget_AppCompat_Spinner_DropDown_ActionBar at 0x7f130321 is separate
     * from the Light form at 0x7f13030d.
     */
    public static final int Widget_AppCompat_ListMenuView = 0x7f13030e;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f13030f;
    public static final int Widget_AppCompat_ListView = 0x7f130310;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f130311;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f130312;
    public static final int Widget_AppCompat_PopupMenu = 0x7f130313;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f130314;
    public static final int Widget_AppCompat_PopupWindow = 0x7f130315;
    public static final int Widget_AppCompat_ProgressBar = 0x7f130316;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f130317;
    public static final int Widget_AppCompat_RatingBar = 0x7f130318;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f130319;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f13031a;
    public static final int Widget_AppCompat_SearchView = 0x7f13031b;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f13031c;
    public static final int Widget_AppCompat_SeekBar = 0x7f13031d;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f13031e;
    public static final int Widget_AppCompat_Spinner = 0x7f13031f;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f130320;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f130321;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f130322;
    public static final int Widget_AppCompat_TextView = 0x7f130323;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f130324;
    public static final int Widget_AppCompat_Toolbar = 0x7f130325;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f130326;
    /**
     * The two Widget_Compat notification fields take 0x7f130327 and 0x7f130328. The ten
     * Widget_Design fields then take 0x7f130329 to 0x7f130332.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x7f130327;
    public static final int Widget_Compat_NotificationActionText = 0x7f130328;
    public static final int Widget_Design_AppBarLayout = 0x7f130329;
    public static final int Widget_Design_BottomNavigationView = 0x7f13032a;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f13032b;
    public static final int Widget_Design_CollapsingToolbar = 0x7f13032c;
    public static final int Widget_Design_FloatingActionButton = 0x7f13032d;
    public static final int Widget_Design_NavigationView = 0x7f13032e;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f13032f;
    public static final int Widget_Design_Snackbar = 0x7f130330;
    public static final int Widget_Design_TabLayout = 0x7f130331;
    public static final int Widget_Design_TextInputLayout = 0x7f130332;
    /**
     * The Widget_MaterialComponents fields start at 0x7f130333 and end at
     * Widget_MaterialComponents_Tooltip, 0x7f130392. Within this range, the MaterialCalendar
     * DayTextView entry is the only field declared out of value order.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f130333;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f130334;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f130335;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f130336;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f130337;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f130338;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f130339;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f13033a;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f13033b;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f13033c;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f13033d;
    public static final int Widget_MaterialComponents_Badge = 0x7f13033e;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x7f13033f;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f130340;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f130341;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f130342;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f130343;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f130344;
    public static final int Widget_MaterialComponents_BottomSheet = 0x7f130345;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f130346;
    /**
     * The eleven Button fields take 0x7f130347 to 0x7f130352. Each _Icon variant has an id of its
     * own, for example OutlinedButton at 0x7f130349 and OutlinedButton_Icon at 0x7f13034a.
     */
    public static final int Widget_MaterialComponents_Button = 0x7f130347;
    public static final int Widget_MaterialComponents_Button_Icon = 0x7f130348;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f130349;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f13034a;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x7f13034b;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f13034c;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f13034d;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f13034e;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f13034f;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f130350;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f130351;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f130352;
    public static final int Widget_MaterialComponents_CardView = 0x7f130353;
    public static final int Widget_MaterialComponents_CheckedTextView = 0x7f130354;
    public static final int Widget_MaterialComponents_Chip_Action = 0x7f130355;
    public static final int Widget_MaterialComponents_Chip_Choice = 0x7f130356;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x7f130357;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x7f130358;
    public static final int Widget_MaterialComponents_ChipGroup = 0x7f130359;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f13035a;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f13035b;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f13035c;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f13035d;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f13035e;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f13035f;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f130360;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f130361;
    public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f130362;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f130363;
    /**
     * DayTextView holds 0x7f130367 but is declared before Day_Invalid, Day_Selected and Day_Today,
     * which hold 0x7f130364 to 0x7f130366. The plain Day style is 0x7f130363.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f130367;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f130364;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f130365;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f130366;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f130368;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f130369;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f13036a;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f13036b;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f13036c;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f13036d;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f13036e;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f13036f;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f130370;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f130371;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f130372;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f130373;
    public static final int Widget_MaterialComponents_NavigationView = 0x7f130374;
    public static final int Widget_MaterialComponents_PopupMenu = 0x7f130375;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f130376;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f130377;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f130378;
    public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f130379;
    public static final int Widget_MaterialComponents_Slider = 0x7f13037a;
    public static final int Widget_MaterialComponents_Snackbar = 0x7f13037b;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f13037c;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f13037d;
    public static final int Widget_MaterialComponents_TabLayout = 0x7f13037e;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f13037f;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f130380;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f130381;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f130382;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f130383;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f130384;
    /**
     * The eight TextInputLayout fields take 0x7f130385 to 0x7f13038c. Each ExposedDropdownMenu
     * variant has its own id, for example FilledBox at 0x7f130385 and
     * FilledBox_ExposedDropdownMenu at 0x7f130388.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f130385;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f130386;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f130387;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f130388;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f130389;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f13038a;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f13038b;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f13038c;
    public static final int Widget_MaterialComponents_TextView = 0x7f13038d;
    public static final int Widget_MaterialComponents_Toolbar = 0x7f13038e;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f13038f;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f130390;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f130391;
    public static final int Widget_MaterialComponents_Tooltip = 0x7f130392;
    /**
     * Widget_Support_CoordinatorLayout holds 0x7f130393. The six com_facebook_ fields that follow
     * take 0x7f130394 to 0x7f130399 in declaration order.
     */
    public static final int Widget_Support_CoordinatorLayout = 0x7f130393;
    public static final int com_facebook_activity_theme = 0x7f130394;
    public static final int com_facebook_auth_dialog = 0x7f130395;
    public static final int com_facebook_auth_dialog_instructions_textview = 0x7f130396;
    public static final int com_facebook_button = 0x7f130397;
    public static final int com_facebook_button_like = 0x7f130398;
    public static final int com_facebook_loginview_default_style = 0x7f130399;
    /**
     * The thirty font_ fields form one unbroken run from 0x7f13039a (2131952538) to 0x7f1303b7,
     * each one above the field declared before it. The _semibold, _bold and _light variants each
     * have their own id.
     */
    public static final int font_article = 0x7f13039a;
    public static final int font_body = 0x7f13039b;
    public static final int font_body_semibold = 0x7f13039c;
    public static final int font_bold = 0x7f13039d;
    public static final int font_hero = 0x7f13039e;
    public static final int font_hero_semibold = 0x7f13039f;
    public static final int font_light = 0x7f1303a0;
    public static final int font_primary = 0x7f1303a1;
    public static final int font_primary_semibold = 0x7f1303a2;
    public static final int font_regular = 0x7f1303a3;
    public static final int font_secondary = 0x7f1303a4;
    public static final int font_secondary_bold = 0x7f1303a5;
    public static final int font_secondary_light = 0x7f1303a6;
    public static final int font_secondary_semibold = 0x7f1303a7;
    public static final int font_semibold = 0x7f1303a8;
    public static final int font_small = 0x7f1303a9;
    public static final int font_small_bold = 0x7f1303aa;
    public static final int font_small_semibold = 0x7f1303ab;
    public static final int font_subtitle = 0x7f1303ac;
    public static final int font_super_body = 0x7f1303ad;
    public static final int font_super_body_semibold = 0x7f1303ae;
    public static final int font_super_small = 0x7f1303af;
    public static final int font_tertiary = 0x7f1303b0;
    public static final int font_title1 = 0x7f1303b1;
    public static final int font_title1_semibold = 0x7f1303b2;
    public static final int font_title2 = 0x7f1303b3;
    public static final int font_title3 = 0x7f1303b4;
    public static final int font_title4 = 0x7f1303b5;
    public static final int font_upper = 0x7f1303b6;
    public static final int font_xsmall = 0x7f1303b7;
    /**
     * This is the highest value in the class, 0x7f1303b8, or 2131952568 in decimal. So every field
     * here lies in 0x7f130000 to 0x7f1303b8, and all are positive ints.
     */
    public static final int tooltip_bubble_text = 0x7f1303b8;

    // These ids are set at class initialisation rather than being compile-time constants.
    static {
        // The static block runs once during class initialisation, assigning each of the five blank
        // finals in textual order. Each value fills a slot in the sequence of the constants above:
        // this one, 0x7f13011c, sits between CustomChipChoiceText's 0x7f13011a and
        // DialogAnimation's 0x7f130124. Removing an assignment here, or adding a second one, makes
        // the class fail to compile.
        DateHeaderText = 0x7f13011c;
        // 0x7f13013c falls between FloatingMessage_Title at 0x7f13013b and GPText at 0x7f13013e,
        // so FullScreenDialogStyle occupies the slot that its declaration position suggests.
        FullScreenDialogStyle = 0x7f13013c;
        // 0x7f130182 is one below MessageBubbleText_Caption's 0x7f130183 and one above
        // MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked's 0x7f130181.
        MessageBubbleText = 0x7f130182;
        // 0x7f1302cb comes directly after ThemeOverlayColorAccentRed's 0x7f1302ca, and the
        // NonFloating variant assigned next takes 0x7f1302cc.
        TransparentBottomSheetDialogTheme = 0x7f1302cb;
        // 0x7f1302cc is one below TransparentBottomSheetStyle's 0x7f1302cd, which completes the
        // three consecutive TransparentBottomSheet values 0x7f1302cb, 0x7f1302cc and 0x7f1302cd.
        TransparentBottomSheetDialogTheme_NonFloating = 0x7f1302cc;
    }
}
