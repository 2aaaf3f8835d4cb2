/*
 * Supplies integer identifiers under symbolic names, one public static final int per name, so
 * other classes can refer to views, tags and layout options by name instead of by raw number. Most
 * fields get their number in the declaration, which makes them compile-time constants that the
 * compiler copies into each class that uses them. The rest are declared blank and each receives
 * its single value in the static initializer at the bottom, so they are read at run time, and
 * reading them from outside first runs that initializer. Fields run largely in character order of
 * their names, and the numbers climb along that order with gaps between neighbours.
 */
package app.styles;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers read values as
 * ViewIds.name without creating an instance; the class has no methods, and its only behaviour is
 * the one-time static initializer that fills in the blank fields.
 */
public final class ViewIds {

    /**
     * Initialised with a literal, so this is a constant variable: another class may use it as a
     * switch case label, the value 2131361793 is copied into that class when it is compiled, and
     * reading it never triggers initialisation of ViewIds; changing the number here therefore
     * leaves old copies in any class that is not recompiled.
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * One above BOTTOM_END; the next field, CropOverlayView, holds 2131361796, so 2131361795 is
     * carried by no name in this class, and a lookup by that number finds nothing here.
     */
    public static final int BOTTOM_START = 2131361794;

    /**
     * Names that begin with a capital letter come first because uppercase letters sort before
     * lowercase ones in character order, so BOTTOM_END, CropOverlayView, ImageView_image and
     * TOP_START all precede the first lowercase name.
     */
    public static final int CropOverlayView = 2131361796;

    public static final int CropProgressBar = 2131361797;

    public static final int ImageView_image = 2131361800;

    public static final int TOP_END = 2131361807;

    public static final int TOP_START = 2131361808;

    /**
     * First lowercase name; its value 2131361810 skips 2131361809 after TOP_START at 2131361808.
     */
    public static final int accessibility_action_clickable_span = 2131361810;

    /**
     * Thirty-two names with suffixes 0 to 31 hold consecutive values from 2131361811 to
     * 2131361842, but in string order of the suffix, so _1 is followed by _10 through _19 before
     * _2; _2 is therefore 2131361823, twelve above _0, not two above it, and code must not compute
     * one of these ids by adding the suffix to _0.
     */
    public static final int accessibility_custom_action_0 = 2131361811;

    public static final int accessibility_custom_action_1 = 2131361812;

    public static final int accessibility_custom_action_10 = 2131361813;

    public static final int accessibility_custom_action_11 = 2131361814;

    public static final int accessibility_custom_action_12 = 2131361815;

    public static final int accessibility_custom_action_13 = 2131361816;

    public static final int accessibility_custom_action_14 = 2131361817;

    public static final int accessibility_custom_action_15 = 2131361818;

    public static final int accessibility_custom_action_16 = 2131361819;

    public static final int accessibility_custom_action_17 = 2131361820;

    public static final int accessibility_custom_action_18 = 2131361821;

    public static final int accessibility_custom_action_19 = 2131361822;

    /**
     * Comes after accessibility_custom_action_19 because the suffix is compared character by
     * character; as a worked case, _2 holds 2131361823 while _3 holds 2131361834, eleven apart,
     * since _20 through _29 lie between them.
     */
    public static final int accessibility_custom_action_2 = 2131361823;

    public static final int accessibility_custom_action_20 = 2131361824;

    public static final int accessibility_custom_action_21 = 2131361825;

    public static final int accessibility_custom_action_22 = 2131361826;

    public static final int accessibility_custom_action_23 = 2131361827;

    public static final int accessibility_custom_action_24 = 2131361828;

    public static final int accessibility_custom_action_25 = 2131361829;

    public static final int accessibility_custom_action_26 = 2131361830;

    public static final int accessibility_custom_action_27 = 2131361831;

    public static final int accessibility_custom_action_28 = 2131361832;

    public static final int accessibility_custom_action_29 = 2131361833;

    public static final int accessibility_custom_action_3 = 2131361834;

    public static final int accessibility_custom_action_30 = 2131361835;

    public static final int accessibility_custom_action_31 = 2131361836;

    public static final int accessibility_custom_action_4 = 2131361837;

    public static final int accessibility_custom_action_5 = 2131361838;

    public static final int accessibility_custom_action_6 = 2131361839;

    public static final int accessibility_custom_action_7 = 2131361840;

    public static final int accessibility_custom_action_8 = 2131361841;

    /**
     * Last of the numbered run at 2131361842; action0 follows at 2131361844, so 2131361843 has no
     * name here.
     */
    public static final int accessibility_custom_action_9 = 2131361842;

    /**
     * Sorts ahead of action_bar because the digit 0 precedes the underscore in character order;
     * the same rule puts chip1 to chip3 directly after chip.
     */
    public static final int action0 = 2131361844;

    /**
     * Seven names starting with action_bar hold the unbroken run 2131361845 to 2131361851, ending
     * with action_bar_title.
     */
    public static final int action_bar = 2131361845;

    public static final int action_bar_activity_content = 2131361846;

    public static final int action_bar_container = 2131361847;

    public static final int action_bar_root = 2131361848;

    public static final int action_bar_spinner = 2131361849;

    public static final int action_bar_subtitle = 2131361850;

    public static final int action_bar_title = 2131361851;

    public static final int action_container = 2131361852;

    public static final int action_context_bar = 2131361853;

    public static final int action_divider = 2131361854;

    public static final int action_image = 2131361855;

    public static final int action_menu_divider = 2131361856;

    public static final int action_menu_presenter = 2131361857;

    public static final int action_mode_bar = 2131361858;

    public static final int action_mode_bar_stub = 2131361859;

    public static final int action_mode_close_button = 2131361860;

    public static final int action_text = 2131361861;

    public static final int actions = 2131361862;

    public static final int activity_chooser_view_content = 2131361863;

    /**
     * Holds 2131361869, five numbers above activity_chooser_view_content at 2131361863; the values
     * in between belong to no name in this class.
     */
    public static final int add = 2131361869;

    public static final int adjacent = 2131361870;

    public static final int adjust_height = 2131361871;

    public static final int adjust_width = 2131361872;

    /**
     * alertTitle sorts before all because e precedes l; the four neighbours alertTitle, all and
     * always hold 2131361874 to 2131361876 in turn.
     */
    public static final int alertTitle = 2131361874;

    public static final int all = 2131361875;

    public static final int always = 2131361876;

    public static final int appBarLayout = 2131361878;

    public static final int apply_filters = 2131361881;

    /**
     * Declared without a value, so Java requires exactly one assignment in the static block below,
     * which gives 2131361883, between apply_filters at 2131361881 and async at 2131361887; leaving
     * it unassigned or assigning it twice fails to compile. Being no constant variable, it cannot
     * serve as a switch case label, and reading it from another class first runs the ViewIds
     * static initializer.
     */
    public static final int arrow;

    public static final int async = 2131361887;

    public static final int auto = 2131361890;

    public static final int autoCompleteNearTo = 2131361891;

    public static final int automatic = 2131361894;

    public static final int avatar = 2131361895;

    /**
     * Receives 2131361897 in the static block, and avatars_guideline on the next declaration
     * receives 2131361898, so the two blank fields hold neighbouring values between avatar at
     * 2131361895 and baImage at 2131361900.
     */
    public static final int avatars_container;

    public static final int avatars_guideline;

    public static final int baImage = 2131361900;

    public static final int baText = 2131361901;

    public static final int backImage = 2131361903;

    public static final int background_image;

    public static final int badgeMessages = 2131361907;

    public static final int banner = 2131361909;

    public static final int beginning = 2131361911;

    public static final int blank_space;

    public static final int blocking = 2131361913;

    /**
     * borderAutoComplete gets 2131361917 and borderAutoCompleteSuggestBottom gets 2131361919, both
     * in the static block; 2131361918 between them has no name here.
     */
    public static final int borderAutoComplete;

    public static final int borderAutoCompleteSuggestBottom;

    /**
     * Shows that inline and blank fields interleave freely: bottom (2131361921) is inline,
     * bottomLimit (2131361924) and bottomPart (2131361925) are set in the static block, and
     * bottomSeparator (2131361926) is inline again, so switching a field from one form to the
     * other does not change its place in the order.
     */
    public static final int bottom = 2131361921;

    public static final int bottomLimit;

    public static final int bottomPart;

    public static final int bottomSeparator = 2131361926;

    public static final int bottom_container;

    public static final int bottom_sheet_category_selector = 2131361929;

    public static final int bottomsheet_home_cards;

    public static final int bottomsheet_nestedscroll;

    public static final int box_count = 2131361932;

    /**
     * Five names sharing the browser_actions prefix hold the consecutive values 2131361933 to
     * 2131361937.
     */
    public static final int browser_actions_header_text = 2131361933;

    public static final int browser_actions_menu_item_icon = 2131361934;

    public static final int browser_actions_menu_item_text = 2131361935;

    public static final int browser_actions_menu_items = 2131361936;

    public static final int browser_actions_menu_view = 2131361937;

    public static final int bt_action = 2131361938;

    public static final int bt_button = 2131361940;

    public static final int bt_continue;

    public static final int bt_recommended_vendors_search = 2131361942;

    public static final int bt_related_expense_header_cancel = 2131361943;

    public static final int bt_save = 2131361944;

    public static final int bt_saved_vendor_link = 2131361945;

    public static final int bt_skip;

    public static final int bt_view_all;

    /**
     * Blank, assigned 2131361948. It sorts after bt_view_all because the underscore precedes the
     * letter n, and before btnChangeCoverPhoto because uppercase letters precede the underscore,
     * which is also why every btnX name comes before btn_action.
     */
    public static final int btn;

    public static final int btnChangeCoverPhoto = 2131361951;

    /**
     * The name is used exactly as written; its value 2131361952 comes from the static block,
     * directly after btnChangeCoverPhoto at 2131361951 and before btnLogin at 2131361953.
     */
    public static final int btnGeStarted;

    public static final int btnLogin = 2131361953;

    public static final int btnRetry;

    public static final int btnSignUp = 2131361969;

    public static final int btnUploadPhoto = 2131361971;

    /**
     * First of the btn_ names, assigned 2131361973 in the static block, after btnUploadPhoto at
     * 2131361971.
     */
    public static final int btn_action;

    public static final int btn_add = 2131361974;

    public static final int btn_add_new = 2131361975;

    public static final int btn_browser;

    public static final int btn_default;

    public static final int btn_keep_planning;

    public static final int btn_save = 2131361980;

    public static final int btn_search = 2131361981;

    public static final int btn_search_add = 2131361982;

    public static final int bubble = 2131361983;

    public static final int button = 2131361986;

    public static final int buttonPanel = 2131361987;

    /**
     * button_action, button_copy, button_edit and button_share are all blank and receive the
     * consecutive values 2131361988 to 2131361991; calendar_filter, also blank, follows with
     * 2131361992.
     */
    public static final int button_action;

    public static final int button_copy;

    public static final int button_edit;

    public static final int button_share;

    public static final int calendar_filter;

    public static final int cancel = 2131361994;

    public static final int cancel_action = 2131361995;

    public static final int cancel_button = 2131361996;

    public static final int cancel_option = 2131361997;

    public static final int caption;

    public static final int card = 2131361999;

    /**
     * ceError (2131362001) precedes ce_add_related_expense_error (2131362002) and ce_error
     * (2131362003) because the capital E sorts before the underscore; ceError and ce_error are
     * distinct fields with different values.
     */
    public static final int ceError = 2131362001;

    public static final int ce_add_related_expense_error = 2131362002;

    public static final int ce_error = 2131362003;

    public static final int center = 2131362004;

    public static final int centerCrop = 2131362005;

    public static final int centerInside = 2131362006;

    public static final int cfl_manage_task_categories = 2131362009;

    public static final int cfl_manage_task_periods = 2131362010;

    public static final int cg_tasks_chip_filters = 2131362014;

    public static final int change_category = 2131362016;

    /**
     * checkBox and checkbox further down are separate fields because Java names are
     * case-sensitive: this one holds 2131362018 and the lowercase one 2131362024, so code that
     * refers to one by name does not reach the other. The capital B also places this field ahead
     * of the check_ names.
     */
    public static final int checkBox = 2131362018;

    public static final int check_bottom_sheet_task_type_all = 2131362019;

    public static final int check_bottom_sheet_task_type_done = 2131362020;

    public static final int check_bottom_sheet_task_type_todo = 2131362021;

    public static final int check_category = 2131362022;

    public static final int check_icon = 2131362023;

    public static final int checkbox = 2131362024;

    public static final int checked = 2131362025;

    public static final int chip = 2131362026;

    /**
     * chip1, chip2 and chip3 hold 2131362027 to 2131362029, directly after chip at 2131362026.
     */
    public static final int chip1 = 2131362027;

    public static final int chip2 = 2131362028;

    public static final int chip3 = 2131362029;

    public static final int chipAllCategoryFilter = 2131362030;

    public static final int chip_group = 2131362031;

    public static final int choose_vendor_option = 2131362032;

    public static final int chronometer = 2131362033;

    public static final int clHired = 2131362036;

    public static final int clLoading = 2131362037;

    public static final int clStillLookingSection = 2131362039;

    /**
     * Blank, assigned 2131362040 between clStillLookingSection at 2131362039 and
     * cl_add_related_expense at 2131362043.
     */
    public static final int clUserMenu;

    public static final int cl_add_related_expense = 2131362043;

    public static final int cl_add_related_expense_loading = 2131362044;

    public static final int cl_add_vendor_category = 2131362046;

    public static final int cl_loading = 2131362050;

    public static final int cl_related_expense_header_header = 2131362052;

    public static final int clamp = 2131362053;

    public static final int clear_all;

    public static final int clear_text = 2131362055;

    public static final int close;

    public static final int collapseActionView = 2131362060;

    /**
     * Ten names with the com_facebook prefix occupy the unbroken run 2131362063 to 2131362072.
     */
    public static final int com_facebook_body_frame = 2131362063;

    public static final int com_facebook_button_xout = 2131362064;

    public static final int com_facebook_device_auth_instructions = 2131362065;

    public static final int com_facebook_fragment_container = 2131362066;

    public static final int com_facebook_login_fragment_progress_bar = 2131362067;

    public static final int com_facebook_smart_instructions_0 = 2131362068;

    public static final int com_facebook_smart_instructions_or = 2131362069;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362070;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362071;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362072;

    public static final int confirm_button = 2131362074;

    public static final int confirmation_code = 2131362075;

    public static final int contact = 2131362077;

    /**
     * Blank and assigned 2131362078; containerFooter, inline, holds 2131362084, so the numbers in
     * between belong to no name in this class.
     */
    public static final int container;

    public static final int containerFooter = 2131362084;

    public static final int containerRetryHeart = 2131362099;

    public static final int containerX = 2131362105;

    public static final int content;

    public static final int contentPanel = 2131362107;

    public static final int content_scroll = 2131362110;

    public static final int coordinator = 2131362113;

    public static final int countdown;

    public static final int countdown_edit;

    public static final int coverImage = 2131362117;

    /**
     * covid19AnnouncementAction (2131362119) and covid19AnnouncementClose (2131362120) are inline,
     * while covid19AnnouncementIcon (2131362121) and covid19AnnouncementTitle (2131362123) are
     * blank and filled in the static block; only the first two can appear as switch case labels.
     */
    public static final int covid19AnnouncementAction = 2131362119;

    public static final int covid19AnnouncementClose = 2131362120;

    public static final int covid19AnnouncementIcon;

    public static final int covid19AnnouncementTitle;

    public static final int create = 2131362124;

    public static final int cropImageView = 2131362125;

    /**
     * Six crop_image_menu names hold consecutive values 2131362126 to 2131362131.
     */
    public static final int crop_image_menu_crop = 2131362126;

    public static final int crop_image_menu_flip = 2131362127;

    public static final int crop_image_menu_flip_horizontally = 2131362128;

    public static final int crop_image_menu_flip_vertically = 2131362129;

    public static final int crop_image_menu_rotate_left = 2131362130;

    public static final int crop_image_menu_rotate_right = 2131362131;

    public static final int curved_view;

    public static final int custom = 2131362133;

    public static final int customPanel = 2131362134;

    public static final int cut = 2131362135;

    public static final int cvDealCheck = 2131362136;

    public static final int cvImageTextTitleCard = 2131362137;

    public static final int cv_check = 2131362138;

    public static final int cv_image = 2131362139;

    public static final int dark = 2131362140;

    public static final int dataBinding = 2131362142;

    public static final int date = 2131362143;

    public static final int dateIconContainer = 2131362144;

    public static final int date_picker_actions = 2131362145;

    /**
     * Each of days, hours, minutes and seconds is paired with a _copy name holding the next
     * number, for example days at 2131362147 and days_copy at 2131362148.
     */
    public static final int days = 2131362147;

    public static final int days_copy = 2131362148;

    public static final int decor_content_parent = 2131362149;

    public static final int defaultStrategy = 2131362151;

    public static final int default_activity_button = 2131362153;

    public static final int delete = 2131362155;

    public static final int demote_common_words = 2131362156;

    public static final int demote_rfc822_hostnames = 2131362157;

    public static final int design_bottom_sheet;

    public static final int design_menu_item_action_area = 2131362159;

    public static final int design_menu_item_action_area_stub = 2131362160;

    public static final int design_menu_item_text = 2131362161;

    public static final int design_navigation_view = 2131362162;

    public static final int dialog_button = 2131362164;

    public static final int disableHome = 2131362167;

    public static final int discussion_type;

    public static final int discussion_types;

    public static final int display_always = 2131362171;

    public static final int dropdown_menu = 2131362176;

    public static final int edit = 2131362177;

    public static final int edit_budget = 2131362178;

    public static final int edit_query = 2131362179;

    public static final int editing_caption;

    public static final int email = 2131362181;

    public static final int end = 2131362184;

    public static final int endLine = 2131362185;

    public static final int end_padder = 2131362187;

    public static final int error;

    public static final int errorView = 2131362191;

    public static final int error_container_layout;

    public static final int etInput = 2131362193;

    public static final int etSearcherInput = 2131362205;

    public static final int etStaticCounterInputCounter = 2131362206;

    public static final int etVendorSearch;

    public static final int et_category_selector = 2131362209;

    public static final int et_estimated_cost = 2131362210;

    public static final int et_expense_description = 2131362211;

    public static final int et_search_task_input = 2131362213;

    /**
     * Twenty-one names with the exo_ prefix fill the unbroken run 2131362217 to 2131362237, from
     * exo_artwork to exo_track_selection_view.
     */
    public static final int exo_artwork = 2131362217;

    public static final int exo_buffering = 2131362218;

    public static final int exo_content_frame = 2131362219;

    public static final int exo_controller = 2131362220;

    public static final int exo_controller_placeholder = 2131362221;

    public static final int exo_duration = 2131362222;

    public static final int exo_error_message = 2131362223;

    public static final int exo_ffwd = 2131362224;

    public static final int exo_next = 2131362225;

    public static final int exo_overlay = 2131362226;

    public static final int exo_pause = 2131362227;

    public static final int exo_play = 2131362228;

    public static final int exo_position = 2131362229;

    public static final int exo_prev = 2131362230;

    public static final int exo_progress = 2131362231;

    public static final int exo_repeat_toggle = 2131362232;

    public static final int exo_rew = 2131362233;

    public static final int exo_shuffle = 2131362234;

    public static final int exo_shutter = 2131362235;

    public static final int exo_subtitles = 2131362236;

    public static final int exo_track_selection_view = 2131362237;

    public static final int expand_activities_button = 2131362238;

    public static final int expanded_menu = 2131362240;

    public static final int extra_info = 2131362241;

    public static final int fade = 2131362243;

    public static final int fast_scroller_bar = 2131362244;

    public static final int fast_scroller_bubble = 2131362245;

    public static final int fast_scroller_handle = 2131362246;

    public static final int file_name = 2131362247;

    public static final int fill = 2131362248;

    public static final int filled = 2131362251;

    public static final int filterGroupLabel = 2131362253;

    public static final int filterGroupName;

    public static final int first_card = 2131362255;

    public static final int fit = 2131362256;

    public static final int fitCenter = 2131362257;

    public static final int fixed = 2131362259;

    public static final int fixed_height = 2131362260;

    public static final int fixed_width = 2131362261;

    public static final int fl_main = 2131362265;

    public static final int floating = 2131362266;

    public static final int footer = 2131362271;

    public static final int forever = 2131362272;

    public static final int fragment_container;

    public static final int friday = 2131362276;

    public static final int front_view = 2131362277;

    public static final int ghost_view = 2131362281;

    public static final int ghost_view_holder = 2131362282;

    public static final int gl_popup_menu_grid = 2131362284;

    public static final int glide_custom_view_target_tag = 2131362285;

    public static final int gone = 2131362286;

    public static final int grid_menu;

    public static final int group_divider = 2131362289;

    public static final int guideline;

    public static final int header = 2131362296;

    public static final int headerSeparator = 2131362298;

    public static final int header_container;

    public static final int home = 2131362302;

    public static final int homeAsUp = 2131362303;

    public static final int horizontal = 2131362304;

    public static final int hours = 2131362305;

    public static final int hours_copy = 2131362306;

    public static final int htc_header = 2131362307;

    public static final int html = 2131362308;

    public static final int ib_delete_task = 2131362309;

    public static final int ib_edit_task = 2131362310;

    public static final int ib_search_button;

    public static final int icon;

    public static final int icon_container = 2131362313;

    public static final int icon_group = 2131362314;

    public static final int icon_only = 2131362315;

    public static final int icon_uri = 2131362316;

    public static final int ifRoom = 2131362317;

    public static final int il_accommodation_check_in = 2131362318;

    public static final int il_accommodation_check_out = 2131362319;

    public static final int il_accommodation_near = 2131362320;

    /**
     * The image names mix both forms: image (2131362321), imageView (2131362324) and
     * image_background (2131362326) are blank, while imageCard (2131362322), imageContainer
     * (2131362323) and image_container (2131362327) are inline.
     */
    public static final int image;

    public static final int imageCard = 2131362322;

    public static final int imageContainer = 2131362323;

    public static final int imageView;

    public static final int image_background;

    public static final int image_container = 2131362327;

    public static final int img_card;

    public static final int img_dress;

    public static final int img_icon;

    public static final int img_item;

    public static final int img_logo_app;

    public static final int inc_related_expense = 2131362335;

    public static final int inc_related_vendor_hired = 2131362336;

    public static final int inc_vendor_only_category_selected = 2131362337;

    public static final int index_entity_types = 2131362346;

    public static final int info = 2131362347;

    public static final int inline = 2131362348;

    public static final int input;

    public static final int inputExtractAccessories = 2131362350;

    public static final int inputExtractAction = 2131362351;

    public static final int inputLayout;

    public static final int inputVendor;

    public static final int instant_message = 2131362354;

    public static final int instructions;

    public static final int intent_action = 2131362356;

    public static final int intent_activity = 2131362357;

    public static final int intent_data = 2131362358;

    public static final int intent_data_id = 2131362359;

    public static final int intent_extra_data = 2131362360;

    public static final int invisible = 2131362361;

    public static final int issue = 2131362363;

    public static final int italic = 2131362364;

    public static final int item_checklist_child_task = 2131362375;

    public static final int item_checklist_child_task_legacy = 2131362376;

    public static final int item_touch_helper_previous_elevation = 2131362383;

    public static final int item_vendor_iv_photo = 2131362385;

    public static final int item_vendor_tv_name = 2131362386;

    public static final int item_vendor_tv_town = 2131362387;

    public static final int ivArrow;

    public static final int ivAvatar;

    public static final int ivCheck = 2131362391;

    public static final int ivClose = 2131362393;

    public static final int ivCloseNearTo;

    public static final int ivDealImage = 2131362396;

    public static final int ivDescriptionImage = 2131362397;

    public static final int ivFavourite = 2131362399;

    public static final int ivGif = 2131362400;

    public static final int ivGroupIndicator = 2131362401;

    public static final int ivHeart = 2131362402;

    public static final int ivIcon = 2131362403;

    public static final int ivImage = 2131362404;

    public static final int ivImageTextAction = 2131362405;

    public static final int ivImageTextIcon = 2131362406;

    public static final int ivItem = 2131362407;

    public static final int ivPencil = 2131362413;

    public static final int ivPopupMenuTitle = 2131362418;

    public static final int ivSearcherBack = 2131362422;

    public static final int ivSectionArrow = 2131362423;

    public static final int ivStaticCounterInputLess = 2131362426;

    public static final int ivStaticCounterInputPlus = 2131362427;

    public static final int iv_add;

    public static final int iv_add_icon = 2131362432;

    public static final int iv_article_image = 2131362434;

    public static final int iv_check;

    public static final int iv_close = 2131362436;

    public static final int iv_description_image = 2131362438;

    public static final int iv_empty_tasks = 2131362439;

    public static final int iv_favourite;

    public static final int iv_head_close = 2131362444;

    public static final int iv_holder_generic_header_arrow = 2131362445;

    public static final int iv_holder_generic_icon = 2131362446;

    public static final int iv_holder_selector_check = 2131362449;

    public static final int iv_icon;

    public static final int iv_image;

    public static final int iv_input_x = 2131362454;

    public static final int iv_item;

    public static final int iv_logo = 2131362456;

    public static final int iv_manage_task_categories = 2131362457;

    public static final int iv_manage_task_date = 2131362458;

    public static final int iv_manage_task_description = 2131362459;

    public static final int iv_manage_task_title_icon = 2131362460;

    public static final int iv_placeholder;

    public static final int iv_related_vendor_close = 2131362468;

    public static final int iv_ribbon = 2131362469;

    public static final int iv_search_task_back = 2131362470;

    public static final int iv_vendor_image = 2131362473;

    public static final int labeled = 2131362480;

    public static final int large = 2131362481;

    public static final int largeLabel = 2131362482;

    public static final int large_icon_uri = 2131362483;

    /**
     * Most layout_ names are blank and take values from 2131362484 to 2131362499 in the static
     * block, while layout_background (2131362486), layout_content (2131362489) and
     * layout_pending_container (2131362497) sit inline among them.
     */
    public static final int layout_album;

    public static final int layout_attending;

    public static final int layout_background = 2131362486;

    public static final int layout_check_mark;

    public static final int layout_content = 2131362489;

    public static final int layout_created;

    public static final int layout_custom;

    public static final int layout_empty;

    public static final int layout_empty_state;

    public static final int layout_guests;

    public static final int layout_guests_container;

    public static final int layout_pending;

    public static final int layout_pending_container = 2131362497;

    public static final int layout_seated;

    public static final int layout_share;

    public static final int left = 2131362500;

    public static final int light = 2131362502;

    public static final int line1 = 2131362503;

    public static final int line3 = 2131362504;

    public static final int list;

    public static final int listMode = 2131362506;

    public static final int list_item = 2131362507;

    public static final int llContent = 2131362509;

    public static final int llRemoveAction = 2131362517;

    public static final int llSearcher = 2131362518;

    public static final int ll_add_related_expense_content = 2131362519;

    public static final int ll_checklist_snackbar = 2131362520;

    public static final int ll_content = 2131362521;

    public static final int ll_manage_task_categories = 2131362535;

    public static final int ll_manage_task_periods = 2131362536;

    public static final int ll_manage_tasks_description = 2131362537;

    public static final int ll_right_menu = 2131362538;

    public static final int ll_tasks_container = 2131362539;

    public static final int ll_vendor_rating_container = 2131362540;

    public static final int loader;

    public static final int loading;

    public static final int loadingView = 2131362544;

    public static final int loading_dots = 2131362545;

    public static final int logo;

    public static final int ly_check_list_completed;

    public static final int married_copy = 2131362552;

    public static final int masked = 2131362553;

    public static final int match_global_nicknames = 2131362554;

    public static final int match_parent = 2131362555;

    public static final int mc_box_container = 2131362557;

    public static final int mcvBannerGeneric = 2131362559;

    public static final int mcv_article_image = 2131362560;

    public static final int mcv_pager = 2131362563;

    public static final int mcv_related_vendor = 2131362564;

    public static final int mcv_vendor_category = 2131362565;

    public static final int mcv_vendor_image = 2131362566;

    public static final int media_actions = 2131362567;

    public static final int message;

    public static final int middle = 2131362573;

    public static final int mini = 2131362574;

    public static final int miniLens = 2131362575;

    public static final int minutes = 2131362576;

    public static final int minutes_copy = 2131362577;

    public static final int mirror = 2131362578;

    public static final int modalWebView = 2131362579;

    public static final int monday = 2131362580;

    public static final int month = 2131362581;

    public static final int month_grid = 2131362582;

    public static final int month_name = 2131362583;

    public static final int month_navigation_bar = 2131362584;

    public static final int month_navigation_fragment_toggle = 2131362585;

    public static final int month_navigation_next = 2131362586;

    public static final int month_navigation_previous = 2131362587;

    public static final int month_title = 2131362588;

    /**
     * The mtrl_calendar names run consecutively from 2131362589 to 2131362596, and the mtrl_picker
     * names continue from 2131362600 to 2131362608.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362589;

    public static final int mtrl_calendar_days_of_week = 2131362590;

    public static final int mtrl_calendar_frame = 2131362591;

    public static final int mtrl_calendar_main_pane = 2131362592;

    public static final int mtrl_calendar_months = 2131362593;

    public static final int mtrl_calendar_selection_frame = 2131362594;

    public static final int mtrl_calendar_text_input_frame = 2131362595;

    public static final int mtrl_calendar_year_selector_frame = 2131362596;

    public static final int mtrl_card_checked_layer_id = 2131362597;

    public static final int mtrl_child_content_container = 2131362598;

    public static final int mtrl_internal_children_alpha_tag = 2131362599;

    public static final int mtrl_picker_fullscreen = 2131362600;

    public static final int mtrl_picker_header = 2131362601;

    public static final int mtrl_picker_header_selection_text = 2131362602;

    public static final int mtrl_picker_header_title_and_selection = 2131362603;

    public static final int mtrl_picker_header_toggle = 2131362604;

    public static final int mtrl_picker_text_input_date = 2131362605;

    public static final int mtrl_picker_text_input_range_end = 2131362606;

    public static final int mtrl_picker_text_input_range_start = 2131362607;

    public static final int mtrl_picker_title_text = 2131362608;

    public static final int multiple = 2131362609;

    public static final int multiply = 2131362610;

    public static final int navigation_header_container = 2131362611;

    public static final int negative_button = 2131362612;

    public static final int never = 2131362613;

    public static final int never_display = 2131362614;

    public static final int next = 2131362615;

    public static final int noMatchesLayout = 2131362616;

    public static final int nonExistent = 2131362618;

    public static final int none = 2131362619;

    public static final int normal = 2131362620;

    public static final int notification_background = 2131362629;

    public static final int notification_main_column = 2131362630;

    public static final int notification_main_column_container = 2131362631;

    public static final int off = 2131362635;

    public static final int offer_description = 2131362636;

    public static final int offer_title = 2131362637;

    public static final int omnibox_title_section = 2131362638;

    public static final int omnibox_url_section = 2131362639;

    public static final int on = 2131362640;

    public static final int onAttachStateChangeListener = 2131362641;

    public static final int onDateChanged = 2131362643;

    public static final int onTouch = 2131362644;

    public static final int online = 2131362646;

    public static final int open_graph = 2131362647;

    public static final int opt_in_button = 2131362648;

    public static final int outline = 2131362651;

    public static final int oval = 2131362652;

    public static final int packed = 2131362654;

    public static final int page = 2131362655;

    public static final int parallax = 2131362659;

    public static final int parent = 2131362660;

    public static final int parentPanel = 2131362661;

    public static final int parent_matrix = 2131362662;

    public static final int partnerSpace;

    public static final int partner_image = 2131362665;

    public static final int partner_image_space;

    public static final int password_toggle = 2131362668;

    /**
     * Blank and assigned 2131362672, while pb_tasks_progress, differing by one letter, is inline
     * with 2131362673; the two are separate ids and cannot stand in for each other.
     */
    public static final int pb_task_progress;

    public static final int pb_tasks_progress = 2131362673;

    public static final int pb_vendors_progress;

    public static final int pendingMessages = 2131362676;

    public static final int percent = 2131362677;

    public static final int pin = 2131362678;

    public static final int plain = 2131362679;

    public static final int playerView;

    public static final int previous = 2131362683;

    public static final int profile = 2131362686;

    public static final int profile_container = 2131362687;

    public static final int progressBar;

    public static final int progress_bar = 2131362690;

    public static final int progress_circular = 2131362691;

    public static final int progress_horizontal = 2131362692;

    public static final int pv_budget_estimated_cost = 2131362693;

    public static final int pv_budget_paid = 2131362694;

    public static final int radio = 2131362695;

    public static final int range = 2131362696;

    /**
     * ratingBar (2131362697, blank), rating_bar (2131362699), rbRating (2131362700) and rb_rating
     * (2131362701, blank) are four distinct fields with four distinct values despite the similar
     * names.
     */
    public static final int ratingBar;

    public static final int rating_bar = 2131362699;

    public static final int rbRating = 2131362700;

    public static final int rb_rating;

    public static final int rear_left_main_view = 2131362702;

    public static final int rear_left_view = 2131362703;

    public static final int rear_right_main_view = 2131362704;

    public static final int rear_right_view = 2131362705;

    public static final int rectangle = 2131362707;

    public static final int recyclerView;

    public static final int remove_vendor_option;

    public static final int repeat = 2131362712;

    public static final int reviews = 2131362716;

    public static final int rfc822 = 2131362717;

    public static final int right = 2131362718;

    public static final int right_icon = 2131362720;

    public static final int right_side = 2131362721;

    public static final int rlAvatar;

    public static final int rlImageTextAction = 2131362726;

    /**
     * root (2131362736) and root_layout (2131362741) are blank, rootLayout (2131362738) and
     * rootView (2131362740) inline; uppercase L and V sort before the underscore, which fixes this
     * order.
     */
    public static final int root;

    public static final int rootLayout = 2131362738;

    public static final int rootView = 2131362740;

    public static final int root_layout;

    public static final int rounded = 2131362742;

    public static final int row_index_key = 2131362744;

    public static final int rvBottomSheetSelectorList = 2131362746;

    public static final int rvItems;

    public static final int rvSearcherList = 2131362749;

    public static final int rvVendorCategories = 2131362752;

    public static final int rv_add_related_expense_list = 2131362753;

    public static final int rv_articles = 2131362755;

    public static final int rv_cards;

    public static final int rv_categories = 2131362757;

    public static final int rv_deal_list = 2131362759;

    public static final int rv_deals;

    public static final int rv_dresses;

    public static final int rv_filters;

    public static final int rv_items;

    public static final int rv_recommended_vendors = 2131362770;

    public static final int rv_saved_vendors = 2131362771;

    public static final int rv_search_task_list = 2131362772;

    public static final int rv_tasks;

    public static final int rv_vendor_browser;

    public static final int rv_vendor_list;

    /**
     * Placed after the rv_ names and before sad_face because the capital F precedes the lowercase
     * a; values go 2131362777, 2131362778, 2131362779 across those three.
     */
    public static final int sFormSwitcherSwitch = 2131362778;

    public static final int sad_face = 2131362779;

    public static final int saturday = 2131362780;

    public static final int save_non_transition_alpha = 2131362782;

    public static final int save_overlay_view = 2131362783;

    public static final int scale = 2131362784;

    public static final int screen = 2131362786;

    public static final int scrollIndicatorDown = 2131362788;

    public static final int scrollIndicatorUp = 2131362789;

    public static final int scrollView = 2131362790;

    public static final int scroll_edit_profile;

    public static final int scrollable = 2131362794;

    public static final int search = 2131362795;

    public static final int searchBoxLoading = 2131362798;

    public static final int search_badge = 2131362800;

    public static final int search_bar = 2131362801;

    public static final int search_button = 2131362802;

    public static final int search_close_btn = 2131362803;

    public static final int search_edit_frame = 2131362804;

    public static final int search_go_btn = 2131362805;

    public static final int search_mag_icon = 2131362806;

    public static final int search_plate = 2131362807;

    public static final int search_src_text = 2131362808;

    public static final int search_voice_btn = 2131362810;

    public static final int secondCard = 2131362811;

    public static final int seconds = 2131362812;

    public static final int seconds_copy = 2131362813;

    public static final int seen = 2131362814;

    public static final int select_dates;

    public static final int select_dialog_listview = 2131362816;

    public static final int selected = 2131362817;

    public static final int semicircle;

    public static final int semicircle_arrow;

    public static final int separator = 2131362826;

    public static final int separator_bottom;

    public static final int shadow_background;

    public static final int shortcut = 2131362830;

    public static final int showBottomSheet;

    public static final int showCustom = 2131362832;

    public static final int showHome = 2131362833;

    public static final int showTitle = 2131362834;

    public static final int single = 2131362835;

    public static final int sit_budget_header = 2131362836;

    public static final int sit_category = 2131362837;

    public static final int sit_deals_empty_header = 2131362838;

    public static final int sit_description = 2131362839;

    public static final int sit_header = 2131362840;

    public static final int sit_note = 2131362841;

    public static final int sit_period = 2131362842;

    public static final int sivEntityNameInput = 2131362843;

    public static final int siv_manage_task_description = 2131362847;

    public static final int siv_manage_task_name = 2131362848;

    public static final int slide = 2131362860;

    public static final int small = 2131362862;

    public static final int smallLabel = 2131362863;

    public static final int snackbar_action = 2131362864;

    public static final int snackbar_text = 2131362865;

    public static final int spSelector = 2131362868;

    public static final int spacer = 2131362869;

    public static final int spherical_view = 2131362870;

    public static final int split_action_bar = 2131362871;

    public static final int spread = 2131362872;

    public static final int spread_inside = 2131362873;

    public static final int src_atop = 2131362874;

    public static final int src_in = 2131362875;

    public static final int src_over = 2131362876;

    public static final int standard = 2131362877;

    public static final int start = 2131362878;

    public static final int status_bar_latest_event_content = 2131362882;

    public static final int stretch = 2131362883;

    public static final int submenuarrow = 2131362888;

    public static final int submit_area = 2131362889;

    public static final int subtitle;

    public static final int subtitleText = 2131362892;

    public static final int sunday = 2131362893;

    public static final int surface_view = 2131362894;

    public static final int sv_manage_task_scroll = 2131362898;

    public static final int sv_tasks_filters = 2131362900;

    public static final int swipeUpDetector;

    public static final int swipe_to_refresh = 2131362903;

    public static final int switcher = 2131362915;

    public static final int tabMode = 2131362917;

    /**
     * Eight tag_ names hold the consecutive values 2131362919 to 2131362926.
     */
    public static final int tag_accessibility_actions = 2131362919;

    public static final int tag_accessibility_clickable_spans = 2131362920;

    public static final int tag_accessibility_heading = 2131362921;

    public static final int tag_accessibility_pane_title = 2131362922;

    public static final int tag_screen_reader_focusable = 2131362923;

    public static final int tag_transition_group = 2131362924;

    public static final int tag_unhandled_key_event_manager = 2131362925;

    public static final int tag_unhandled_key_listeners = 2131362926;

    public static final int taskDetailHeader = 2131362927;

    public static final int taskDetailScrollView = 2131362928;

    public static final int test_checkbox_android_button_tint = 2131362934;

    public static final int test_checkbox_app_button_tint = 2131362935;

    public static final int text = 2131362936;

    public static final int text1 = 2131362937;

    public static final int text2 = 2131362938;

    public static final int textSpacerNoButtons = 2131362940;

    public static final int textSpacerNoTitle = 2131362941;

    public static final int textWatcher = 2131362944;

    /**
     * The text_ names from text_addTitle (2131362945) to text_vendor (2131362956) are blank except
     * text_input_end_icon (2131362947) and text_input_start_icon (2131362948), which are inline;
     * 2131362955 lies between text_title and text_vendor with no name.
     */
    public static final int text_addTitle;

    public static final int text_highlighted;

    public static final int text_input_end_icon = 2131362947;

    public static final int text_input_start_icon = 2131362948;

    public static final int text_legend;

    public static final int text_legendTitle;

    public static final int text_resume;

    public static final int text_share_url;

    public static final int text_subtitle;

    public static final int text_title;

    public static final int text_vendor;

    public static final int textinput_counter = 2131362957;

    public static final int textinput_error = 2131362958;

    public static final int textinput_helper_text = 2131362959;

    public static final int textinput_placeholder = 2131362960;

    public static final int textinput_prefix_text = 2131362961;

    public static final int textinput_suffix_text = 2131362962;

    public static final int texture_view = 2131362963;

    public static final int thing_proto = 2131362965;

    public static final int thursday = 2131362966;

    public static final int til_category_selector = 2131362977;

    public static final int til_estimated_cost = 2131362978;

    public static final int til_expense_description = 2131362979;

    public static final int time = 2131362980;

    public static final int timestamp = 2131362981;

    public static final int title;

    public static final int titleDividerNoCustom = 2131362983;

    public static final int titleText = 2131362985;

    public static final int titleView = 2131362986;

    public static final int title_container = 2131362987;

    public static final int title_template = 2131362988;

    public static final int tl_categories;

    public static final int toolbar;

    public static final int toolbar_subtitle;

    public static final int toolbar_title;

    public static final int toolbar_title_layout;

    public static final int toolsstatslist;

    public static final int top = 2131362995;

    public static final int topPanel = 2131362999;

    public static final int top_container;

    public static final int touch_outside = 2131363003;

    public static final int transition_current_scene = 2131363004;

    public static final int transition_layout_save = 2131363005;

    public static final int transition_position = 2131363006;

    public static final int transition_scene_layoutid_cache = 2131363007;

    public static final int transition_transform = 2131363008;

    public static final int tuesday = 2131363009;

    /**
     * Every tv name followed by a capital letter sorts before every tv_ name, because uppercase
     * letters precede the underscore; the camel-case group ends with tvValue at 2131363102 and
     * tv_accommodation_submit follows at 2131363107.
     */
    public static final int tvAvatarLetter = 2131363012;

    public static final int tvBannerGenericSubmit = 2131363013;

    public static final int tvBody = 2131363014;

    public static final int tvBottomSheetCancel = 2131363015;

    public static final int tvBottomSheetSave = 2131363016;

    public static final int tvBottomSheetSelectorCancel = 2131363017;

    public static final int tvBottomSheetSelectorTitle = 2131363018;

    public static final int tvBottomSheetTitle = 2131363019;

    public static final int tvConciergeSubtitle = 2131363022;

    public static final int tvCounter = 2131363026;

    public static final int tvDealDescription = 2131363029;

    public static final int tvDealFooter = 2131363030;

    public static final int tvDealTitle = 2131363031;

    public static final int tvDescription = 2131363033;

    public static final int tvError = 2131363036;

    public static final int tvFormSwitcherValue = 2131363037;

    public static final int tvHolderSearcherTitle = 2131363043;

    public static final int tvImageTextTitle = 2131363045;

    public static final int tvInputTitle = 2131363046;

    public static final int tvItemTitle = 2131363047;

    public static final int tvKey = 2131363048;

    public static final int tvLetter = 2131363051;

    public static final int tvListTitle = 2131363052;

    public static final int tvLocation = 2131363053;

    public static final int tvMatch = 2131363057;

    public static final int tvMessage = 2131363058;

    public static final int tvName = 2131363060;

    public static final int tvRemoveActionMessage = 2131363076;

    public static final int tvRemoveActionTitle = 2131363077;

    public static final int tvSectionSubtitle = 2131363083;

    public static final int tvSectionTitle = 2131363084;

    public static final int tvSectionToast = 2131363085;

    public static final int tvStaticCounterInputTitle = 2131363092;

    public static final int tvSubtitle = 2131363094;

    public static final int tvTitle = 2131363099;

    public static final int tvTown = 2131363100;

    public static final int tvValue = 2131363102;

    public static final int tv_accommodation_submit = 2131363107;

    public static final int tv_article_caption = 2131363114;

    public static final int tv_article_head = 2131363115;

    public static final int tv_article_title = 2131363116;

    public static final int tv_article_view_all = 2131363117;

    public static final int tv_banner_generic_submit = 2131363120;

    public static final int tv_banner_website_submit = 2131363122;

    public static final int tv_bottom_sheet_cancel = 2131363123;

    public static final int tv_bottom_sheet_category_cancel = 2131363124;

    public static final int tv_bottom_sheet_category_title = 2131363125;

    public static final int tv_bottom_sheet_done = 2131363126;

    public static final int tv_bottom_sheet_task_type_all = 2131363128;

    public static final int tv_bottom_sheet_task_type_cancel = 2131363129;

    public static final int tv_bottom_sheet_task_type_done = 2131363130;

    public static final int tv_bottom_sheet_task_type_title = 2131363131;

    public static final int tv_bottom_sheet_task_type_todo = 2131363132;

    public static final int tv_bottom_sheet_title = 2131363133;

    public static final int tv_browse_vendors = 2131363134;

    public static final int tv_button;

    public static final int tv_caption;

    public static final int tv_category_title = 2131363137;

    public static final int tv_check_text = 2131363138;

    public static final int tv_counter;

    public static final int tv_date = 2131363141;

    public static final int tv_deal_view_all = 2131363142;

    public static final int tv_deals_head = 2131363143;

    public static final int tv_description = 2131363145;

    public static final int tv_head_title = 2131363158;

    public static final int tv_header = 2131363159;

    public static final int tv_holder_generic_header_title = 2131363161;

    public static final int tv_holder_selector_header_title = 2131363167;

    public static final int tv_holder_selector_title = 2131363168;

    public static final int tv_mark_complete = 2131363173;

    public static final int tv_name;

    public static final int tv_next_to_do;

    public static final int tv_not_found = 2131363184;

    public static final int tv_old_title = 2131363185;

    public static final int tv_obvabex = 2131363194;

    public static final int tv_question;

    public static final int tv_question_subtitle = 2131363196;

    public static final int tv_recommended_vendors_head = 2131363197;

    public static final int tv_recommended_vendors_subtitle = 2131363198;

    public static final int tv_related_expense_header_new_expense = 2131363199;

    public static final int tv_related_expense_header_subtitle = 2131363200;

    public static final int tv_related_expense_header_title = 2131363201;

    public static final int tv_reviews = 2131363202;

    public static final int tv_saved_vendor_title = 2131363204;

    public static final int tv_search_box;

    public static final int tv_spinner_item_title = 2131363207;

    public static final int tv_subtitle;

    public static final int tv_tag = 2131363213;

    public static final int tv_task_type_value = 2131363214;

    public static final int tv_tasks_chip_filters_title = 2131363215;

    public static final int tv_tasks_counter = 2131363216;

    public static final int tv_title;

    public static final int tv_value = 2131363220;

    public static final int tv_vendor_category_add = 2131363221;

    public static final int tv_vendor_category_title = 2131363222;

    public static final int tv_vendor_location = 2131363223;

    public static final int tv_vendor_name = 2131363224;

    public static final int tv_view_all;

    public static final int txt_all_button;

    public static final int txt_counter;

    public static final int txt_description;

    public static final int txt_value;

    public static final int txt_valueRange;

    public static final int txt_view_all;

    public static final int unchecked = 2131363234;

    public static final int uniform = 2131363235;

    public static final int unknown = 2131363236;

    public static final int unlabeled = 2131363237;

    public static final int unlink_expense = 2131363238;

    public static final int unlink_vendor = 2131363239;

    public static final int up = 2131363240;

    public static final int url = 2131363242;

    public static final int useLogo = 2131363243;

    public static final int userSpace;

    public static final int user_image = 2131363249;

    public static final int user_image_space;

    /**
     * Same rule as the tv names: vBottomSheetSelectorTitleSeparator and the other v-capital names
     * (2131363252 to 2131363258) come before v_bottom_sheet_all_separator at 2131363259.
     */
    public static final int vBottomSheetSelectorTitleSeparator = 2131363252;

    public static final int vBottomSheetTitleSeparator = 2131363253;

    public static final int vCenterHorizontal = 2131363254;

    public static final int vDealAction = 2131363255;

    public static final int vDealImageContainer = 2131363256;

    public static final int vFormSwitcherSeparator = 2131363257;

    public static final int vSeparator = 2131363258;

    public static final int v_bottom_sheet_all_separator = 2131363259;

    public static final int v_bottom_sheet_done_separator = 2131363260;

    /**
     * Holds 2131363262, two above v_bottom_sheet_done_separator at 2131363260, so 2131363261 has
     * no name here.
     */
    public static final int v_bottom_sheet_title_separator = 2131363262;

    public static final int v_bottom_sheet_todo_separator = 2131363263;

    public static final int v_check_container = 2131363264;

    public static final int v_recommended_vendors = 2131363273;

    public static final int v_related_articles = 2131363274;

    public static final int v_related_deals = 2131363275;

    public static final int v_related_deals_empty = 2131363276;

    public static final int v_saved_vendors = 2131363277;

    public static final int v_search_multilead_vendors = 2131363278;

    public static final int v_single_recommended_vendor = 2131363279;

    public static final int v_task_content = 2131363280;

    public static final int vendorBrowserLoading = 2131363283;

    public static final int vendorLoading = 2131363284;

    /**
     * Blank, assigned 2131363289; vendorsBrowserView sorts before venueIconContainer (2131363290)
     * because d precedes u.
     */
    public static final int vendorsBrowserView;

    public static final int venueIconContainer = 2131363290;

    public static final int vertical = 2131363291;

    public static final int vgRating = 2131363292;

    public static final int vg_keep_searching_container = 2131363293;

    public static final int vg_rating;

    public static final int view = 2131363295;

    /**
     * viewKonfetti (2131363300, blank) and viewLoading (2131363301) precede view_animator
     * (2131363309, blank) and view_banner (2131363310), since uppercase K and L sort before the
     * underscore.
     */
    public static final int viewKonfetti;

    public static final int viewLoading = 2131363301;

    public static final int view_animator;

    public static final int view_banner = 2131363310;

    public static final int view_banner_obvabex_tasks = 2131363311;

    public static final int view_checklist_empty_list = 2131363312;

    public static final int view_checklist_progress_bar = 2131363313;

    public static final int view_fullscreen = 2131363314;

    public static final int view_offset_helper = 2131363318;

    public static final int view_tasks_chip_filters = 2131363319;

    public static final int view_tasks_type_selector = 2131363320;

    public static final int visible = 2131363321;

    public static final int viv_related_vendor = 2131363322;

    public static final int viv_vendor = 2131363323;

    public static final int wedding_date = 2131363330;

    /**
     * Blank, assigned 2131363331 in the static block, between the inline wedding_date at
     * 2131363330 and wedding_name at 2131363333.
     */
    public static final int wedding_info;

    public static final int wedding_name = 2131363333;

    public static final int wedding_venue = 2131363334;

    public static final int wedding_website = 2131363335;

    public static final int wednesday = 2131363336;

    public static final int week = 2131363337;

    public static final int when_playing = 2131363338;

    public static final int whiteView;

    public static final int wide = 2131363340;

    /**
     * withText (2131363341) comes before withinBounds (2131363342) because the capital T precedes
     * the lowercase i.
     */
    public static final int withText = 2131363341;

    public static final int withinBounds = 2131363342;

    public static final int wrap = 2131363344;

    public static final int wrap_content = 2131363345;

    /**
     * Last blank field, assigned 2131363349; zoom follows inline at 2131363350, the largest value
     * in the class.
     */
    public static final int x;

    public static final int zoom = 2131363350;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Each line gives one blank final field its only value, and the runtime performs them top
        // to bottom when ViewIds is first initialised. No assignment reads another field, so the
        // order of these lines does not change any result, but every blank field must appear
        // exactly once or compilation fails.
        arrow = 2131361883;
        avatars_container = 2131361897;
        avatars_guideline = 2131361898;
        background_image = 2131361904;
        blank_space = 2131361912;
        borderAutoComplete = 2131361917;
        borderAutoCompleteSuggestBottom = 2131361919;
        bottomLimit = 2131361924;
        bottomPart = 2131361925;
        bottom_container = 2131361927;
        bottomsheet_home_cards = 2131361930;
        bottomsheet_nestedscroll = 2131361931;
        bt_continue = 2131361941;
        bt_skip = 2131361946;
        bt_view_all = 2131361947;
        btn = 2131361948;
        // The odd name is kept exactly as declared; the assignment must match the declaration's
        // spelling, or the compiler reports both an unknown name and an unassigned blank final.
        btnGeStarted = 2131361952;
        btnRetry = 2131361966;
        btn_action = 2131361973;
        btn_browser = 2131361976;
        btn_default = 2131361978;
        btn_keep_planning = 2131361979;
        button_action = 2131361988;
        button_copy = 2131361989;
        button_edit = 2131361990;
        button_share = 2131361991;
        calendar_filter = 2131361992;
        caption = 2131361998;
        clUserMenu = 2131362040;
        clear_all = 2131362054;
        close = 2131362058;
        // Gives container its value; because it is not a constant variable, code in other classes
        // reads 2131362078 from this field at run time, so a new value here takes effect without
        // recompiling those classes.
        container = 2131362078;
        content = 2131362106;
        countdown = 2131362114;
        countdown_edit = 2131362115;
        covid19AnnouncementIcon = 2131362121;
        covid19AnnouncementTitle = 2131362123;
        curved_view = 2131362132;
        design_bottom_sheet = 2131362158;
        discussion_type = 2131362168;
        discussion_types = 2131362169;
        editing_caption = 2131362180;
        error = 2131362190;
        error_container_layout = 2131362192;
        etVendorSearch = 2131362207;
        filterGroupName = 2131362254;
        fragment_container = 2131362274;
        grid_menu = 2131362287;
        guideline = 2131362295;
        header_container = 2131362299;
        ib_search_button = 2131362311;
        // Assigned 2131362312, one below icon_container at 2131362313; icon_container is inline,
        // so any copy of it in another class is fixed at compile time while this field is read
        // live.
        icon = 2131362312;
        image = 2131362321;
        imageView = 2131362324;
        image_background = 2131362326;
        img_card = 2131362328;
        img_dress = 2131362329;
        img_icon = 2131362330;
        img_item = 2131362331;
        img_logo_app = 2131362332;
        input = 2131362349;
        inputLayout = 2131362352;
        inputVendor = 2131362353;
        instructions = 2131362355;
        ivArrow = 2131362388;
        ivAvatar = 2131362389;
        ivCloseNearTo = 2131362394;
        iv_add = 2131362431;
        iv_check = 2131362435;
        iv_favourite = 2131362442;
        iv_icon = 2131362452;
        iv_image = 2131362453;
        iv_item = 2131362455;
        iv_placeholder = 2131362466;
        layout_album = 2131362484;
        layout_attending = 2131362485;
        layout_check_mark = 2131362487;
        layout_created = 2131362490;
        layout_custom = 2131362491;
        layout_empty = 2131362492;
        layout_empty_state = 2131362493;
        layout_guests = 2131362494;
        layout_guests_container = 2131362495;
        layout_pending = 2131362496;
        layout_seated = 2131362498;
        layout_share = 2131362499;
        // Assigns list, which sits between line3 at 2131362504 and listMode at 2131362506 in
        // value.
        list = 2131362505;
        loader = 2131362542;
        loading = 2131362543;
        logo = 2131362548;
        ly_check_list_completed = 2131362549;
        message = 2131362570;
        partnerSpace = 2131362664;
        partner_image_space = 2131362666;
        pb_task_progress = 2131362672;
        pb_vendors_progress = 2131362674;
        playerView = 2131362680;
        progressBar = 2131362689;
        ratingBar = 2131362697;
        rb_rating = 2131362701;
        // Fills recyclerView with 2131362708, above rectangle at 2131362707 and below
        // remove_vendor_option, assigned 2131362711 next.
        recyclerView = 2131362708;
        remove_vendor_option = 2131362711;
        rlAvatar = 2131362722;
        root = 2131362736;
        root_layout = 2131362741;
        rvItems = 2131362747;
        rv_cards = 2131362756;
        rv_deals = 2131362760;
        rv_dresses = 2131362761;
        rv_filters = 2131362762;
        rv_items = 2131362768;
        rv_tasks = 2131362775;
        rv_vendor_browser = 2131362776;
        rv_vendor_list = 2131362777;
        scroll_edit_profile = 2131362793;
        select_dates = 2131362815;
        semicircle = 2131362819;
        semicircle_arrow = 2131362820;
        separator_bottom = 2131362827;
        shadow_background = 2131362828;
        showBottomSheet = 2131362831;
        // Gives subtitle 2131362891, directly below subtitleText at 2131362892; they differ only
        // in suffix and remain separate ids.
        subtitle = 2131362891;
        swipeUpDetector = 2131362902;
        text_addTitle = 2131362945;
        text_highlighted = 2131362946;
        text_legend = 2131362949;
        text_legendTitle = 2131362950;
        text_resume = 2131362951;
        text_share_url = 2131362952;
        text_subtitle = 2131362953;
        text_title = 2131362954;
        text_vendor = 2131362956;
        // Assigns title, which lies between timestamp at 2131362981 and titleDividerNoCustom at
        // 2131362983.
        title = 2131362982;
        tl_categories = 2131362989;
        toolbar = 2131362990;
        toolbar_subtitle = 2131362991;
        toolbar_title = 2131362992;
        toolbar_title_layout = 2131362993;
        toolsstatslist = 2131362994;
        top_container = 2131363000;
        tv_button = 2131363135;
        tv_caption = 2131363136;
        tv_counter = 2131363140;
        tv_name = 2131363175;
        tv_next_to_do = 2131363183;
        tv_question = 2131363195;
        tv_search_box = 2131363205;
        tv_subtitle = 2131363212;
        // Gives tv_title 2131363217, between tv_tasks_counter at 2131363216 and tv_value at
        // 2131363220.
        tv_title = 2131363217;
        tv_view_all = 2131363225;
        txt_all_button = 2131363228;
        txt_counter = 2131363229;
        txt_description = 2131363230;
        txt_value = 2131363231;
        txt_valueRange = 2131363232;
        txt_view_all = 2131363233;
        userSpace = 2131363248;
        user_image_space = 2131363250;
        vendorsBrowserView = 2131363289;
        vg_rating = 2131363294;
        viewKonfetti = 2131363300;
        view_animator = 2131363309;
        wedding_info = 2131363331;
        whiteView = 2131363339;
        // Final assignment; once it completes, class initialisation is finished and every blank
        // field has its value.
        x = 2131363349;
    }
}
