/*
 * Declares a flat table of named int constants that other code reads by name. Every value has
 * 0x7f0a as its upper 16 bits, and the lower 16 bits differ from entry to entry. There is no
 * behaviour, no mutable state and no required call order: callers only read the static fields. As
 * far as the entries show, the numbers rise with the ASCII order of the names, not with their
 * order in the source, and they skip values along the way. Because every field is a compile-time
 * constant, any class that uses one stores the literal value when it is compiled.
 */
package app.res.ids;

/**
 * The class is final, so it cannot be subclassed, and it holds only static final int fields with
 * no methods. Callers therefore write ResourceIds2.name and never need an instance. Because the
 * initialisers are constant expressions, javac copies each value into every class that references
 * it. Changing a number here has no effect on already-compiled callers until they are rebuilt. The
 * same constant-expression rule is what lets these fields be used as case labels in a switch.
 */
public final class ResourceIds2 {
    /**
     * Names beginning with an uppercase letter come first in the table. Uppercase letters (0x41 to
     * 0x5A) sort before the underscore (0x5F), and the underscore sorts before lowercase letters
     * (0x61 to 0x7A). That ordering is why BOTTOM_END gets 0x7f0a0001, below
     * accessibility_action_clickable_span at 0x7f0a0012.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * TOP_END is 0x7f0a000f, a jump of 13 from BOTTOM_START at 0x7f0a0002. The low halves leave
     * gaps, so one id can never be derived from another by adding an offset.
     */
    public static final int TOP_END = 0x7f0a000f;
    public static final int TOP_START = 0x7f0a0010;
    /**
     * The value 0x7f0a0011 does not appear anywhere in the table, so the run of values is not
     * continuous even among neighbours. Code that validates an id by checking a numeric range
     * would accept values that match no field.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0012;
    /**
     * This block has 32 entries, numbered 0 to 31, and they fill 0x7f0a0013 through 0x7f0a0032
     * with no gaps (0x32 - 0x13 + 1 = 32). The slots follow the text order of the suffixes, not
     * their numeric value. For example, 0x7f0a0013 + 2 gives 0x7f0a0015, which is the value of
     * action_10, not action_2. To pick the constant for index k, write an explicit array listing
     * the fields in numeric-suffix order; do not use arithmetic.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0013;
    public static final int accessibility_custom_action_1 = 0x7f0a0014;
    /**
     * The value for _10 comes straight after _1 (0x7f0a0014). The string "_1" is a prefix of
     * "_10", and a shorter prefix sorts first, so every two-digit suffix that starts with 1 sits
     * between _1 and _2.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0015;
    public static final int accessibility_custom_action_11 = 0x7f0a0016;
    public static final int accessibility_custom_action_12 = 0x7f0a0017;
    public static final int accessibility_custom_action_13 = 0x7f0a0018;
    public static final int accessibility_custom_action_14 = 0x7f0a0019;
    public static final int accessibility_custom_action_15 = 0x7f0a001a;
    public static final int accessibility_custom_action_16 = 0x7f0a001b;
    public static final int accessibility_custom_action_17 = 0x7f0a001c;
    public static final int accessibility_custom_action_18 = 0x7f0a001d;
    public static final int accessibility_custom_action_19 = 0x7f0a001e;
    /**
     * The value for _2 is 0x7f0a001f, placed after _19 at 0x7f0a001e because '1' (0x31) sorts
     * before '2' (0x32). So the constant for suffix 2 sits eleven slots past the constant for
     * suffix 0, not two.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001f;
    public static final int accessibility_custom_action_20 = 0x7f0a0020;
    public static final int accessibility_custom_action_21 = 0x7f0a0021;
    public static final int accessibility_custom_action_22 = 0x7f0a0022;
    public static final int accessibility_custom_action_23 = 0x7f0a0023;
    public static final int accessibility_custom_action_24 = 0x7f0a0024;
    public static final int accessibility_custom_action_25 = 0x7f0a0025;
    public static final int accessibility_custom_action_26 = 0x7f0a0026;
    public static final int accessibility_custom_action_27 = 0x7f0a0027;
    public static final int accessibility_custom_action_28 = 0x7f0a0028;
    public static final int accessibility_custom_action_29 = 0x7f0a0029;
    /**
     * The value for _3 is 0x7f0a002a, which follows _29 at 0x7f0a0029. The same pattern repeats:
     * each single-digit suffix lands after the last two-digit suffix that begins with the digit
     * before it.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a002a;
    public static final int accessibility_custom_action_30 = 0x7f0a002b;
    public static final int accessibility_custom_action_31 = 0x7f0a002c;
    public static final int accessibility_custom_action_4 = 0x7f0a002d;
    public static final int accessibility_custom_action_5 = 0x7f0a002e;
    public static final int accessibility_custom_action_6 = 0x7f0a002f;
    public static final int accessibility_custom_action_7 = 0x7f0a0030;
    public static final int accessibility_custom_action_8 = 0x7f0a0031;
    public static final int accessibility_custom_action_9 = 0x7f0a0032;
    /**
     * Here the value 0x7f0a0033 is skipped. In ASCII, action0 sorts before action_bar because '0'
     * (0x30) comes before '_' (0x5F), which matches 0x7f0a0034 being below 0x7f0a0035.
     */
    public static final int action0 = 0x7f0a0034;
    public static final int action_bar = 0x7f0a0035;
    public static final int action_bar_activity_content = 0x7f0a0036;
    public static final int action_bar_container = 0x7f0a0037;
    public static final int action_bar_root = 0x7f0a0038;
    public static final int action_bar_spinner = 0x7f0a0039;
    public static final int action_bar_subtitle = 0x7f0a003a;
    public static final int action_bar_title = 0x7f0a003b;
    public static final int action_container = 0x7f0a003c;
    public static final int action_context_bar = 0x7f0a003d;
    public static final int action_divider = 0x7f0a003e;
    public static final int action_image = 0x7f0a003f;
    public static final int action_menu_divider = 0x7f0a0040;
    public static final int action_menu_presenter = 0x7f0a0041;
    public static final int action_mode_bar = 0x7f0a0042;
    public static final int action_mode_bar_stub = 0x7f0a0043;
    public static final int action_mode_close_button = 0x7f0a0044;
    public static final int action_text = 0x7f0a0045;
    public static final int actions = 0x7f0a0046;
    public static final int activity_chooser_view_content = 0x7f0a0047;
    /**
     * The table jumps from 0x7f0a0047 to 0x7f0a004d, leaving five unused low values, and gaps like
     * this recur throughout. Counting fields therefore says nothing about the largest value. The
     * last field, wrap_content, is 0x7f0a0611, far more than the number of fields declared.
     */
    public static final int add = 0x7f0a004d;
    public static final int adjacent = 0x7f0a004e;
    public static final int adjust_height = 0x7f0a004f;
    public static final int adjust_width = 0x7f0a0050;
    public static final int alertTitle = 0x7f0a0052;
    public static final int all = 0x7f0a0053;
    public static final int always = 0x7f0a0054;
    public static final int async = 0x7f0a005f;
    public static final int auto = 0x7f0a0062;
    public static final int automatic = 0x7f0a0066;
    public static final int avatar = 0x7f0a0067;
    public static final int backImage = 0x7f0a006f;
    public static final int banner = 0x7f0a0075;
    public static final int beginning = 0x7f0a0077;
    public static final int blocking = 0x7f0a0079;
    public static final int bottom = 0x7f0a0081;
    public static final int bottomSeparator = 0x7f0a0086;
    public static final int box_count = 0x7f0a008c;
    public static final int browser_actions_header_text = 0x7f0a008d;
    public static final int browser_actions_menu_item_icon = 0x7f0a008e;
    public static final int browser_actions_menu_item_text = 0x7f0a008f;
    public static final int browser_actions_menu_items = 0x7f0a0090;
    public static final int browser_actions_menu_view = 0x7f0a0091;
    public static final int btnRetry = 0x7f0a00ae;
    public static final int bubble = 0x7f0a00bf;
    public static final int button = 0x7f0a00c2;
    public static final int buttonPanel = 0x7f0a00c3;
    public static final int cancel = 0x7f0a00ca;
    public static final int cancel_action = 0x7f0a00cb;
    public static final int cancel_button = 0x7f0a00cc;
    public static final int ceError = 0x7f0a00d1;
    public static final int center = 0x7f0a00d4;
    public static final int checkbox = 0x7f0a00e8;
    public static final int checked = 0x7f0a00e9;
    public static final int chip = 0x7f0a00ea;
    /**
     * chip1, chip2 and chip3 are consecutive (0x7f0a00eb to 0x7f0a00ed). In this one case text
     * order and numeric order agree, because each suffix is a single digit. chipAllCategoryFilter
     * comes after chip3 because 'A' (0x41) sorts after '3' (0x33).
     */
    public static final int chip1 = 0x7f0a00eb;
    public static final int chip2 = 0x7f0a00ec;
    public static final int chip3 = 0x7f0a00ed;
    public static final int chipAllCategoryFilter = 0x7f0a00ee;
    public static final int chip_group = 0x7f0a00ef;
    public static final int chronometer = 0x7f0a00f1;
    public static final int clLoading = 0x7f0a00f5;
    public static final int clear_text = 0x7f0a0107;
    public static final int close = 0x7f0a010a;
    public static final int collapseActionView = 0x7f0a010c;
    /**
     * These ten consecutive entries, from 0x7f0a010f to 0x7f0a0118, all share the com_ prefix.
     * Renaming any of them changes only the Java identifier, not its value, so callers that
     * compare stored ints would keep working while source references break.
     */
    public static final int com_facebook_body_frame = 0x7f0a010f;
    public static final int com_facebook_button_xout = 0x7f0a0110;
    public static final int com_facebook_device_auth_instructions = 0x7f0a0111;
    public static final int com_facebook_fragment_container = 0x7f0a0112;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0113;
    public static final int com_facebook_smart_instructions_0 = 0x7f0a0114;
    public static final int com_facebook_smart_instructions_or = 0x7f0a0115;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0116;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0117;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0118;
    public static final int confirm_button = 0x7f0a011a;
    public static final int confirmation_code = 0x7f0a011b;
    public static final int contact = 0x7f0a011d;
    /**
     * container, containerFooter and containerRetryHeart sit at 0x7f0a011e, 0x7f0a0124 and
     * 0x7f0a0133. Sharing a name prefix does not make the values adjacent.
     */
    public static final int container = 0x7f0a011e;
    public static final int containerFooter = 0x7f0a0124;
    public static final int containerRetryHeart = 0x7f0a0133;
    public static final int content = 0x7f0a013a;
    public static final int contentPanel = 0x7f0a013b;
    public static final int coordinator = 0x7f0a0141;
    public static final int custom = 0x7f0a0155;
    public static final int customPanel = 0x7f0a0156;
    public static final int cut = 0x7f0a0157;
    /**
     * In the source, cv_check is declared before cvDealCheck and cvImageTextTitleCard, but its
     * value (0x7f0a015a) is the largest of the three. In ASCII, 'D' (0x44) and 'I' (0x49) sort
     * before '_' (0x5F), which gives 0x158, 0x159 and 0x15a. Source order is not numeric order, so
     * a sorted lookup must sort by value rather than trust the line sequence.
     */
    public static final int cv_check = 0x7f0a015a;
    public static final int cvDealCheck = 0x7f0a0158;
    public static final int cvImageTextTitleCard = 0x7f0a0159;
    public static final int dark = 0x7f0a015c;
    public static final int date = 0x7f0a015f;
    public static final int date_picker_actions = 0x7f0a0161;
    public static final int decor_content_parent = 0x7f0a0165;
    public static final int defaultStrategy = 0x7f0a0167;
    public static final int default_activity_button = 0x7f0a0169;
    public static final int demote_common_words = 0x7f0a016c;
    public static final int demote_rfc822_hostnames = 0x7f0a016d;
    public static final int design_bottom_sheet = 0x7f0a016e;
    public static final int design_menu_item_action_area = 0x7f0a016f;
    public static final int design_menu_item_action_area_stub = 0x7f0a0170;
    public static final int design_menu_item_text = 0x7f0a0171;
    public static final int design_navigation_view = 0x7f0a0172;
    public static final int dialog_button = 0x7f0a0174;
    public static final int disableHome = 0x7f0a0177;
    public static final int display_always = 0x7f0a017b;
    public static final int dropdown_menu = 0x7f0a0180;
    public static final int edit_query = 0x7f0a0183;
    public static final int email = 0x7f0a0185;
    public static final int end = 0x7f0a0188;
    public static final int end_padder = 0x7f0a018b;
    public static final int errorView = 0x7f0a018f;
    public static final int etInput = 0x7f0a0191;
    public static final int etSearcherInput = 0x7f0a019d;
    /**
     * From etStaticCounterInputCounter at 0x7f0a019e, the next value jumps to 0x7f0a01be for
     * expand_activities_button. Names that would sort between "et" and "ex" have no entry here,
     * yet their values are still skipped.
     */
    public static final int etStaticCounterInputCounter = 0x7f0a019e;
    public static final int expand_activities_button = 0x7f0a01be;
    public static final int expanded_menu = 0x7f0a01c0;
    public static final int extra_info = 0x7f0a01c1;
    public static final int fade = 0x7f0a01c3;
    public static final int fast_scroller_bar = 0x7f0a01c4;
    public static final int fast_scroller_bubble = 0x7f0a01c5;
    public static final int fast_scroller_handle = 0x7f0a01c6;
    public static final int file_name = 0x7f0a01c7;
    public static final int fill = 0x7f0a01c8;
    public static final int filled = 0x7f0a01cb;
    public static final int fixed = 0x7f0a01d3;
    public static final int floating = 0x7f0a01da;
    public static final int footer = 0x7f0a01df;
    public static final int forever = 0x7f0a01e0;
    public static final int ghost_view = 0x7f0a01e9;
    public static final int ghost_view_holder = 0x7f0a01ea;
    public static final int gl_popup_menu_grid = 0x7f0a01ec;
    public static final int glide_custom_view_target_tag = 0x7f0a01ed;
    public static final int gone = 0x7f0a01ee;
    public static final int group_divider = 0x7f0a01f1;
    public static final int home = 0x7f0a01fe;
    public static final int homeAsUp = 0x7f0a01ff;
    public static final int html = 0x7f0a0204;
    public static final int icon = 0x7f0a0208;
    public static final int icon_container = 0x7f0a0209;
    public static final int icon_group = 0x7f0a020a;
    public static final int icon_only = 0x7f0a020b;
    public static final int icon_uri = 0x7f0a020c;
    public static final int ifRoom = 0x7f0a020d;
    public static final int image = 0x7f0a0211;
    public static final int imageCard = 0x7f0a0212;
    /**
     * index_entity_types is 0x7f0a022a, twenty-four values above imageCard at 0x7f0a0212. This is
     * another gap that rules out treating the table as a dense index.
     */
    public static final int index_entity_types = 0x7f0a022a;
    public static final int info = 0x7f0a022b;
    public static final int inline = 0x7f0a022c;
    public static final int inputExtractAccessories = 0x7f0a022e;
    public static final int inputExtractAction = 0x7f0a022f;
    public static final int instant_message = 0x7f0a0232;
    public static final int intent_action = 0x7f0a0234;
    public static final int intent_activity = 0x7f0a0235;
    public static final int intent_data = 0x7f0a0236;
    public static final int intent_data_id = 0x7f0a0237;
    public static final int intent_extra_data = 0x7f0a0238;
    public static final int invisible = 0x7f0a0239;
    public static final int italic = 0x7f0a023c;
    public static final int item_touch_helper_previous_elevation = 0x7f0a024f;
    public static final int ivArrow = 0x7f0a0254;
    public static final int ivCheck = 0x7f0a0257;
    public static final int ivClose = 0x7f0a0259;
    public static final int ivDealImage = 0x7f0a025c;
    public static final int ivDescriptionImage = 0x7f0a025d;
    public static final int ivFavourite = 0x7f0a025f;
    public static final int ivGif = 0x7f0a0260;
    public static final int ivHeart = 0x7f0a0262;
    public static final int ivIcon = 0x7f0a0263;
    public static final int ivImage = 0x7f0a0264;
    public static final int ivImageTextAction = 0x7f0a0265;
    public static final int ivImageTextIcon = 0x7f0a0266;
    public static final int ivItem = 0x7f0a0267;
    public static final int ivPopupMenuTitle = 0x7f0a0272;
    public static final int ivSearcherBack = 0x7f0a0276;
    /**
     * ivStaticCounterInputLess and ivStaticCounterInputPlus are adjacent (0x7f0a027a and
     * 0x7f0a027b) only because no other name sorts between them. Do not rely on adjacency to pair
     * related constants.
     */
    public static final int ivStaticCounterInputLess = 0x7f0a027a;
    public static final int ivStaticCounterInputPlus = 0x7f0a027b;
    /**
     * iv_description_image (0x7f0a0286) and ivDescriptionImage (0x7f0a025d) differ only in case
     * and underscores, yet they are distinct constants with different values. Choosing the wrong
     * spelling silently refers to a different id and does not cause a compile error.
     */
    public static final int iv_description_image = 0x7f0a0286;
    public static final int iv_holder_generic_header_arrow = 0x7f0a028d;
    public static final int iv_holder_generic_icon = 0x7f0a028e;
    public static final int iv_holder_selector_check = 0x7f0a0291;
    public static final int iv_ribbon = 0x7f0a02a5;
    public static final int labeled = 0x7f0a02b0;
    public static final int large = 0x7f0a02b1;
    public static final int largeLabel = 0x7f0a02b2;
    public static final int large_icon_uri = 0x7f0a02b3;
    public static final int left = 0x7f0a02c4;
    public static final int light = 0x7f0a02c6;
    /**
     * line1 and line3 are consecutive at 0x7f0a02c7 and 0x7f0a02c8 with nothing between them. The
     * digit in a name is not an offset.
     */
    public static final int line1 = 0x7f0a02c7;
    public static final int line3 = 0x7f0a02c8;
    public static final int list = 0x7f0a02c9;
    public static final int listMode = 0x7f0a02ca;
    public static final int list_item = 0x7f0a02cb;
    public static final int llContent = 0x7f0a02cd;
    public static final int llRemoveAction = 0x7f0a02d5;
    public static final int llSearcher = 0x7f0a02d6;
    public static final int loadingView = 0x7f0a02f0;
    public static final int loading_dots = 0x7f0a02f1;
    public static final int masked = 0x7f0a02f9;
    public static final int match_global_nicknames = 0x7f0a02fa;
    public static final int mcvBannerGeneric = 0x7f0a02ff;
    public static final int media_actions = 0x7f0a0307;
    public static final int message = 0x7f0a030a;
    public static final int middle = 0x7f0a030d;
    public static final int mini = 0x7f0a030e;
    public static final int modalWebView = 0x7f0a0313;
    public static final int month_grid = 0x7f0a0316;
    public static final int month_navigation_bar = 0x7f0a0318;
    public static final int month_navigation_fragment_toggle = 0x7f0a0319;
    public static final int month_navigation_next = 0x7f0a031a;
    public static final int month_navigation_previous = 0x7f0a031b;
    public static final int month_title = 0x7f0a031c;
    /**
     * These twenty entries with the mtrl_ prefix fill 0x7f0a031d through 0x7f0a0330 with no gaps
     * (0x330 - 0x31d + 1 = 20). The run is contiguous only because no other name in the table
     * sorts among them.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a031d;
    public static final int mtrl_calendar_days_of_week = 0x7f0a031e;
    public static final int mtrl_calendar_frame = 0x7f0a031f;
    public static final int mtrl_calendar_main_pane = 0x7f0a0320;
    public static final int mtrl_calendar_months = 0x7f0a0321;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0322;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0323;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0324;
    public static final int mtrl_card_checked_layer_id = 0x7f0a0325;
    public static final int mtrl_child_content_container = 0x7f0a0326;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0327;
    public static final int mtrl_picker_fullscreen = 0x7f0a0328;
    public static final int mtrl_picker_header = 0x7f0a0329;
    public static final int mtrl_picker_header_selection_text = 0x7f0a032a;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a032b;
    public static final int mtrl_picker_header_toggle = 0x7f0a032c;
    public static final int mtrl_picker_text_input_date = 0x7f0a032d;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a032e;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a032f;
    public static final int mtrl_picker_title_text = 0x7f0a0330;
    public static final int multiply = 0x7f0a0332;
    public static final int navigation_header_container = 0x7f0a0333;
    public static final int never = 0x7f0a0335;
    public static final int never_display = 0x7f0a0336;
    public static final int nonExistent = 0x7f0a033a;
    public static final int none = 0x7f0a033b;
    public static final int normal = 0x7f0a033c;
    public static final int notification_background = 0x7f0a0345;
    public static final int notification_main_column = 0x7f0a0346;
    public static final int notification_main_column_container = 0x7f0a0347;
    public static final int off = 0x7f0a034b;
    public static final int omnibox_title_section = 0x7f0a034e;
    public static final int omnibox_url_section = 0x7f0a034f;
    public static final int on = 0x7f0a0350;
    public static final int online = 0x7f0a0356;
    public static final int open_graph = 0x7f0a0357;
    public static final int outline = 0x7f0a035b;
    public static final int packed = 0x7f0a035e;
    public static final int page = 0x7f0a035f;
    public static final int parallax = 0x7f0a0363;
    public static final int parent = 0x7f0a0364;
    public static final int parentPanel = 0x7f0a0365;
    public static final int parent_matrix = 0x7f0a0366;
    public static final int password_toggle = 0x7f0a036c;
    public static final int percent = 0x7f0a0375;
    public static final int pin = 0x7f0a0376;
    public static final int plain = 0x7f0a0377;
    /**
     * progressBar (0x7f0a0381) and progress_bar (0x7f0a0382) are two separate constants with
     * neighbouring values. Comparing an int against one of them never matches the other.
     */
    public static final int progressBar = 0x7f0a0381;
    public static final int progress_bar = 0x7f0a0382;
    public static final int progress_circular = 0x7f0a0383;
    public static final int progress_horizontal = 0x7f0a0384;
    public static final int radio = 0x7f0a0387;
    public static final int rating_bar = 0x7f0a038b;
    public static final int rbRating = 0x7f0a038c;
    public static final int reviews = 0x7f0a039c;
    public static final int rfc822 = 0x7f0a039d;
    public static final int right = 0x7f0a039e;
    public static final int right_icon = 0x7f0a03a0;
    public static final int right_side = 0x7f0a03a1;
    public static final int rlImageTextAction = 0x7f0a03a6;
    public static final int rootLayout = 0x7f0a03b2;
    public static final int rounded = 0x7f0a03b6;
    public static final int row_index_key = 0x7f0a03b8;
    public static final int rvBottomSheetSelectorList = 0x7f0a03ba;
    public static final int rvSearcherList = 0x7f0a03bd;
    public static final int rvVendorCategories = 0x7f0a03c0;
    public static final int sFormSwitcherSwitch = 0x7f0a03da;
    public static final int save_non_transition_alpha = 0x7f0a03de;
    public static final int save_overlay_view = 0x7f0a03df;
    public static final int scale = 0x7f0a03e0;
    public static final int screen = 0x7f0a03e2;
    public static final int scrollIndicatorDown = 0x7f0a03e4;
    public static final int scrollIndicatorUp = 0x7f0a03e5;
    public static final int scrollView = 0x7f0a03e6;
    public static final int scrollable = 0x7f0a03ea;
    /**
     * The search_ entries run from 0x7f0a03f0 to 0x7f0a03f8, then search_voice_btn lands at
     * 0x7f0a03fa. Even inside one named group, a value can be skipped.
     */
    public static final int search_badge = 0x7f0a03f0;
    public static final int search_bar = 0x7f0a03f1;
    public static final int search_button = 0x7f0a03f2;
    public static final int search_close_btn = 0x7f0a03f3;
    public static final int search_edit_frame = 0x7f0a03f4;
    public static final int search_go_btn = 0x7f0a03f5;
    public static final int search_mag_icon = 0x7f0a03f6;
    public static final int search_plate = 0x7f0a03f7;
    public static final int search_src_text = 0x7f0a03f8;
    public static final int search_voice_btn = 0x7f0a03fa;
    public static final int seen = 0x7f0a03fe;
    public static final int select_dialog_listview = 0x7f0a0400;
    public static final int selected = 0x7f0a0401;
    public static final int separator = 0x7f0a040a;
    public static final int shortcut = 0x7f0a040e;
    public static final int showCustom = 0x7f0a0410;
    public static final int showHome = 0x7f0a0411;
    public static final int showTitle = 0x7f0a0412;
    public static final int sivEntityNameInput = 0x7f0a041b;
    public static final int slide = 0x7f0a042c;
    public static final int small = 0x7f0a042e;
    public static final int smallLabel = 0x7f0a042f;
    public static final int snackbar_action = 0x7f0a0430;
    public static final int snackbar_text = 0x7f0a0431;
    public static final int spSelector = 0x7f0a0434;
    public static final int spacer = 0x7f0a0435;
    public static final int split_action_bar = 0x7f0a0437;
    public static final int spread = 0x7f0a0438;
    public static final int spread_inside = 0x7f0a0439;
    public static final int src_atop = 0x7f0a043a;
    public static final int src_in = 0x7f0a043b;
    public static final int src_over = 0x7f0a043c;
    public static final int standard = 0x7f0a043d;
    public static final int start = 0x7f0a043e;
    public static final int status_bar_latest_event_content = 0x7f0a0442;
    public static final int stretch = 0x7f0a0443;
    public static final int submenuarrow = 0x7f0a0448;
    public static final int submit_area = 0x7f0a0449;
    public static final int subtitle = 0x7f0a044b;
    public static final int subtitleText = 0x7f0a044c;
    public static final int switcher = 0x7f0a0463;
    public static final int tabMode = 0x7f0a0465;
    /**
     * These eight tag_ constants fill 0x7f0a0467 through 0x7f0a046e. Like every field here they
     * are plain ints, so nothing at compile time stops one from being passed where a different
     * group's constant was meant.
     */
    public static final int tag_accessibility_actions = 0x7f0a0467;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0468;
    public static final int tag_accessibility_heading = 0x7f0a0469;
    public static final int tag_accessibility_pane_title = 0x7f0a046a;
    public static final int tag_screen_reader_focusable = 0x7f0a046b;
    public static final int tag_transition_group = 0x7f0a046c;
    public static final int tag_unhandled_key_event_manager = 0x7f0a046d;
    public static final int tag_unhandled_key_listeners = 0x7f0a046e;
    public static final int test_checkbox_android_button_tint = 0x7f0a0476;
    public static final int test_checkbox_app_button_tint = 0x7f0a0477;
    public static final int text = 0x7f0a0478;
    public static final int text1 = 0x7f0a0479;
    public static final int text2 = 0x7f0a047a;
    public static final int textSpacerNoButtons = 0x7f0a047c;
    public static final int textSpacerNoTitle = 0x7f0a047d;
    /**
     * text_input_end_icon (0x7f0a0483) sorts after textSpacerNoTitle (0x7f0a047d) because '_'
     * (0x5F) is above 'S' (0x53). It also sorts before textinput_counter (0x7f0a048d) because '_'
     * is below 'i' (0x69).
     */
    public static final int text_input_end_icon = 0x7f0a0483;
    public static final int text_input_start_icon = 0x7f0a0484;
    public static final int textinput_counter = 0x7f0a048d;
    public static final int textinput_error = 0x7f0a048e;
    public static final int textinput_helper_text = 0x7f0a048f;
    public static final int textinput_placeholder = 0x7f0a0490;
    public static final int textinput_prefix_text = 0x7f0a0491;
    public static final int textinput_suffix_text = 0x7f0a0492;
    public static final int thing_proto = 0x7f0a0495;
    public static final int time = 0x7f0a04a4;
    public static final int timestamp = 0x7f0a04a5;
    public static final int title = 0x7f0a04a6;
    public static final int titleDividerNoCustom = 0x7f0a04a7;
    public static final int titleText = 0x7f0a04a9;
    public static final int titleView = 0x7f0a04aa;
    public static final int title_template = 0x7f0a04ac;
    public static final int top = 0x7f0a04b3;
    public static final int topPanel = 0x7f0a04b7;
    public static final int touch_outside = 0x7f0a04bb;
    public static final int transition_current_scene = 0x7f0a04bc;
    public static final int transition_layout_save = 0x7f0a04bd;
    public static final int transition_position = 0x7f0a04be;
    public static final int transition_scene_layoutid_cache = 0x7f0a04bf;
    public static final int transition_transform = 0x7f0a04c0;
    /**
     * This is the start of the longest run that begins with tv followed by an uppercase letter.
     * Because uppercase sorts before the underscore, these values all fall below the tv_ entries
     * that begin at 0x7f0a0530.
     */
    public static final int tvBannerGenericSubmit = 0x7f0a04c5;
    public static final int tvBody = 0x7f0a04c6;
    public static final int tvBottomSheetCancel = 0x7f0a04c7;
    public static final int tvBottomSheetSave = 0x7f0a04c8;
    public static final int tvBottomSheetSelectorCancel = 0x7f0a04c9;
    public static final int tvBottomSheetSelectorTitle = 0x7f0a04ca;
    public static final int tvBottomSheetTitle = 0x7f0a04cb;
    public static final int tvConciergeSubtitle = 0x7f0a04ce;
    public static final int tvCounter = 0x7f0a04d2;
    public static final int tvDealDescription = 0x7f0a04d5;
    public static final int tvDealFooter = 0x7f0a04d6;
    public static final int tvDealTitle = 0x7f0a04d7;
    public static final int tvDescription = 0x7f0a04d9;
    public static final int tvError = 0x7f0a04dc;
    public static final int tvFormSwitcherValue = 0x7f0a04dd;
    public static final int tvHolderSearcherTitle = 0x7f0a04e3;
    public static final int tvImageTextTitle = 0x7f0a04e5;
    public static final int tvItemTitle = 0x7f0a04e7;
    public static final int tvKey = 0x7f0a04e8;
    public static final int tvLetter = 0x7f0a04eb;
    public static final int tvListTitle = 0x7f0a04ec;
    public static final int tvLocation = 0x7f0a04ed;
    public static final int tvMatch = 0x7f0a04f1;
    public static final int tvMessage = 0x7f0a04f2;
    public static final int tvName = 0x7f0a04f4;
    public static final int tvRemoveActionMessage = 0x7f0a0504;
    public static final int tvRemoveActionTitle = 0x7f0a0505;
    public static final int tvStaticCounterInputTitle = 0x7f0a0514;
    public static final int tvSubtitle = 0x7f0a0516;
    /**
     * tvTitle is 0x7f0a051b, while tv_title further down is 0x7f0a0591. The same applies to
     * tvDescription and tv_description, and to tvSubtitle and tv_subtitle: each pair holds two
     * unrelated values.
     */
    public static final int tvTitle = 0x7f0a051b;
    public static final int tvValue = 0x7f0a051e;
    public static final int tv_banner_generic_submit = 0x7f0a0530;
    public static final int tv_description = 0x7f0a0549;
    public static final int tv_holder_generic_header_title = 0x7f0a0559;
    public static final int tv_holder_selector_header_title = 0x7f0a055f;
    public static final int tv_holder_selector_title = 0x7f0a0560;
    public static final int tv_obvabex = 0x7f0a057a;
    public static final int tv_spinner_item_title = 0x7f0a0587;
    public static final int tv_subtitle = 0x7f0a058c;
    public static final int tv_title = 0x7f0a0591;
    public static final int unchecked = 0x7f0a05a2;
    public static final int uniform = 0x7f0a05a3;
    public static final int unknown = 0x7f0a05a4;
    public static final int unlabeled = 0x7f0a05a5;
    public static final int up = 0x7f0a05a8;
    public static final int url = 0x7f0a05aa;
    public static final int useLogo = 0x7f0a05ab;
    public static final int vBottomSheetSelectorTitleSeparator = 0x7f0a05b4;
    public static final int vBottomSheetTitleSeparator = 0x7f0a05b5;
    public static final int vCenterHorizontal = 0x7f0a05b6;
    public static final int vDealAction = 0x7f0a05b7;
    public static final int vDealImageContainer = 0x7f0a05b8;
    public static final int vFormSwitcherSeparator = 0x7f0a05b9;
    public static final int vSeparator = 0x7f0a05ba;
    public static final int v_check_container = 0x7f0a05c0;
    public static final int viewLoading = 0x7f0a05e5;
    public static final int view_fullscreen = 0x7f0a05f2;
    public static final int view_offset_helper = 0x7f0a05f6;
    public static final int visible = 0x7f0a05f9;
    /**
     * vgRating is declared after visible, but its value 0x7f0a05dc falls between v_check_container
     * (0x7f0a05c0) and viewLoading (0x7f0a05e5). That is where "vg" sorts in ASCII, which again
     * shows that source order and numeric order can differ.
     */
    public static final int vgRating = 0x7f0a05dc;
    public static final int wide = 0x7f0a060c;
    public static final int withText = 0x7f0a060d;
    public static final int withinBounds = 0x7f0a060e;
    /**
     * wrap and wrap_content close the table at 0x7f0a0610 and 0x7f0a0611, the largest value
     * declared. Any new entry keeps the upper half 0x7f0a only if it follows the same pattern as
     * every field shown.
     */
    public static final int wrap = 0x7f0a0610;
    public static final int wrap_content = 0x7f0a0611;
}
