/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods, no changing state and no logic. Other code uses these names in place of the raw
 * numbers, so each name stands for one fixed value, and no two names here share a value. Every
 * field is a compile-time constant, so the Java compiler copies the number into each class that
 * reads it. Nothing here runs at startup, and no call order applies.
 */
package app.R;

/**
 * Declared final, and every member is static, so uses go through the class name, as in
 * ViewIds.title. Across all 751 fields the values rise strictly from each declaration to the next,
 * which is why none repeats. The lowest is 2131361793 and the highest 2131363349, a span of 1556,
 * so many numbers in that range belong to no name. Because all values differ and all are
 * constants, any set of these fields can serve together as case labels in one switch without a
 * duplicate-label compile error.
 */
public final class ViewIds {
    /**
     * BOTTOM_END and BOTTOM_START are one apart, at 2131361793 and 2131361794, but 2131361795 has
     * no name here. Counting upward by one from a known constant can therefore land on a number
     * that no field declares.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * These two names are consecutive, at 2131361796 and 2131361797. They differ in case from the
     * later cropImageView (2131362125), and Java identifiers are case-sensitive, so they are
     * separate fields with separate values.
     */
    public static final int CropOverlayView = 2131361796;
    public static final int CropProgressBar = 2131361797;
    public static final int ImageView_image = 2131361800;
    /**
     * TOP_END and TOP_START are not the same fields as the lowercase top (2131362995) and start
     * (2131362878). Picking the wrong case compiles without complaint and yields a different valid
     * number, so a mistake shows up only when the value is used.
     */
    public static final int TOP_END = 2131361807;
    public static final int TOP_START = 2131361808;
    public static final int accessibility_action_clickable_span = 2131361810;
    /**
     * The 32 constants with suffixes 0 through 31 are numbered in the textual order of their
     * names, not by the value of the suffix. _0 is 2131361811 and _1 is 2131361812. Then _10
     * through _19 take 2131361813 to 2131361822, and only after them does _2 get 2131361823.
     * Adding an index to _0 therefore gives the wrong field: for index 2 the sum is 2131361813,
     * which is _10. Only the named fields carry the intended value for each suffix.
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
     * Comes after _19 rather than after _1, so its value, 2131361823, is 12 above _0 and not 2.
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
    /**
     * _3 follows _29 and sits at 2131361834, 23 above _0. _30 and _31 then take 2131361835 and
     * 2131361836.
     */
    public static final int accessibility_custom_action_3 = 2131361834;
    public static final int accessibility_custom_action_30 = 2131361835;
    public static final int accessibility_custom_action_31 = 2131361836;
    /**
     * From _4 (2131361837) to _9 (2131361842) the values again go up by one per suffix, because no
     * two-digit name sorts between them.
     */
    public static final int accessibility_custom_action_4 = 2131361837;
    public static final int accessibility_custom_action_5 = 2131361838;
    public static final int accessibility_custom_action_6 = 2131361839;
    public static final int accessibility_custom_action_7 = 2131361840;
    public static final int accessibility_custom_action_8 = 2131361841;
    public static final int accessibility_custom_action_9 = 2131361842;
    /**
     * action (2131361843) and action0 (2131361844) are separate, adjacent constants. The trailing
     * digit is part of the identifier and is not an amount added to action.
     */
    public static final int action = 2131361843;
    public static final int action0 = 2131361844;
    /**
     * From action_bar down to activity_chooser_view_content the 19 values run without a gap,
     * 2131361845 through 2131361863, one per field.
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
     * add jumps to 2131361869, six above the field before it, because 2131361864 through
     * 2131361868 have no name here.
     */
    public static final int add = 2131361869;
    public static final int adjacent = 2131361870;
    public static final int adjust_height = 2131361871;
    public static final int adjust_width = 2131361872;
    public static final int ahv_header = 2131361873;
    public static final int alertTitle = 2131361874;
    public static final int all = 2131361875;
    public static final int always = 2131361876;
    public static final int appBarLayout = 2131361878;
    public static final int asv_age = 2131361884;
    public static final int asv_group = 2131361885;
    public static final int asv_menu = 2131361886;
    public static final int async = 2131361887;
    public static final int auto = 2131361890;
    public static final int automatic = 2131361894;
    public static final int avatar = 2131361895;
    public static final int backButton = 2131361902;
    public static final int backImage = 2131361903;
    public static final int banner = 2131361909;
    public static final int beginning = 2131361911;
    public static final int blocking = 2131361913;
    public static final int bottom = 2131361921;
    /**
     * bottomDivider is 2131361923. The two separator names that follow differ only in spelling
     * style, yet they hold 2131361926 and 2131361928, so neither can stand in for the other. The
     * same holds for every camelCase and underscore pair in this class.
     */
    public static final int bottomDivider = 2131361923;
    public static final int bottomSeparator = 2131361926;
    public static final int bottom_separator = 2131361928;
    public static final int box_count = 2131361932;
    public static final int browser_actions_header_text = 2131361933;
    public static final int browser_actions_menu_item_icon = 2131361934;
    public static final int browser_actions_menu_item_text = 2131361935;
    public static final int browser_actions_menu_items = 2131361936;
    public static final int browser_actions_menu_view = 2131361937;
    /**
     * bt_add_guests (2131361939) is unrelated in value to mb_add_guests (2131362556), even though
     * the rest of the name matches.
     */
    public static final int bt_add_guests = 2131361939;
    /**
     * btnAdd is 2131361949 and btn_add is 2131361974, 25 apart. The same gap of 25 separates
     * btnAddNew (2131361950) from btn_add_new (2131361975).
     */
    public static final int btnAdd = 2131361949;
    public static final int btnAddNew = 2131361950;
    public static final int btnRetry = 2131361966;
    public static final int btn_add = 2131361974;
    public static final int btn_add_new = 2131361975;
    public static final int btn_confirm_all = 2131361977;
    public static final int btn_search = 2131361981;
    public static final int bubble = 2131361983;
    /**
     * button (2131361986) and buttonPanel (2131361987) are adjacent values but distinct names. A
     * name that extends another never shares its number.
     */
    public static final int button = 2131361986;
    public static final int buttonPanel = 2131361987;
    public static final int cancel = 2131361994;
    public static final int cancel_action = 2131361995;
    public static final int cancel_button = 2131361996;
    public static final int cards = 2131362000;
    /**
     * ceError is 2131362001 and ce_error is 2131362003. With error, errorView, tvError and
     * textinput_error also declared, there are six error-named fields, each with its own value.
     */
    public static final int ceError = 2131362001;
    public static final int ce_error = 2131362003;
    public static final int center = 2131362004;
    public static final int centerCrop = 2131362005;
    public static final int centerInside = 2131362006;
    /**
     * The three chip-group names are consecutive, at 2131362011 to 2131362013.
     */
    public static final int cg_add_guests_chip = 2131362011;
    public static final int cg_event_tab_chip = 2131362012;
    public static final int cg_selected_guest_chip = 2131362013;
    public static final int check_icon = 2131362023;
    public static final int checkbox = 2131362024;
    public static final int checked = 2131362025;
    public static final int chip = 2131362026;
    /**
     * chip1, chip2 and chip3 happen to be consecutive, at 2131362027 to 2131362029, directly after
     * chip at 2131362026. Here the suffix does match the offset from chip, but only for these four
     * values, and the class keeps no such rule elsewhere, as the accessibility_custom_action_
     * group shows.
     */
    public static final int chip1 = 2131362027;
    public static final int chip2 = 2131362028;
    public static final int chip3 = 2131362029;
    public static final int chipAllCategoryFilter = 2131362030;
    public static final int chip_group = 2131362031;
    public static final int chronometer = 2131362033;
    public static final int clHired = 2131362036;
    /**
     * clLoading is 2131362037 and cl_loading is 2131362050, 13 apart.
     */
    public static final int clLoading = 2131362037;
    public static final int clMyGuestsHeader = 2131362038;
    public static final int clStillLookingSection = 2131362039;
    /**
     * The capital S in cl_SelectAll is part of the identifier, so any other casing names no field.
     */
    public static final int cl_SelectAll = 2131362041;
    public static final int cl_action_bar = 2131362042;
    public static final int cl_add_table_action_bar = 2131362045;
    public static final int cl_banner_ask_info = 2131362047;
    public static final int cl_content = 2131362048;
    public static final int cl_fragment_move_table_action_bar = 2131362049;
    public static final int cl_loading = 2131362050;
    public static final int cl_manage_guest_action_bar = 2131362051;
    public static final int clear_text = 2131362055;
    public static final int close = 2131362058;
    public static final int collapseActionView = 2131362060;
    /**
     * The ten fields sharing this prefix run without a gap, from 2131362063 to 2131362072.
     * confirmAssistance then continues the run at 2131362073.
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
    public static final int confirmAssistance = 2131362073;
    public static final int confirm_button = 2131362074;
    public static final int confirmation_code = 2131362075;
    public static final int constraintLayout = 2131362076;
    public static final int contact = 2131362077;
    public static final int container = 2131362078;
    public static final int containerFooter = 2131362084;
    public static final int containerRetryHeart = 2131362099;
    public static final int content = 2131362106;
    public static final int contentPanel = 2131362107;
    public static final int content_scroll = 2131362110;
    public static final int coordinator = 2131362113;
    public static final int couplesNames = 2131362116;
    public static final int coverImage = 2131362117;
    /**
     * cropImageView (2131362125) is followed by six consecutive crop_image_menu_ values,
     * 2131362126 to 2131362131.
     */
    public static final int cropImageView = 2131362125;
    public static final int crop_image_menu_crop = 2131362126;
    public static final int crop_image_menu_flip = 2131362127;
    public static final int crop_image_menu_flip_horizontally = 2131362128;
    public static final int crop_image_menu_flip_vertically = 2131362129;
    public static final int crop_image_menu_rotate_left = 2131362130;
    public static final int crop_image_menu_rotate_right = 2131362131;
    public static final int custom = 2131362133;
    public static final int customPanel = 2131362134;
    public static final int cut = 2131362135;
    public static final int cvDealCheck = 2131362136;
    public static final int cvImageTextTitleCard = 2131362137;
    public static final int cv_check = 2131362138;
    public static final int dark = 2131362140;
    public static final int date = 2131362143;
    public static final int date_picker_actions = 2131362145;
    public static final int decor_content_parent = 2131362149;
    public static final int defaultStrategy = 2131362151;
    public static final int defaultTopDivider = 2131362152;
    public static final int default_activity_button = 2131362153;
    /**
     * The two demote_ names are adjacent, at 2131362156 and 2131362157.
     */
    public static final int demote_common_words = 2131362156;
    public static final int demote_rfc822_hostnames = 2131362157;
    public static final int design_bottom_sheet = 2131362158;
    public static final int design_menu_item_action_area = 2131362159;
    public static final int design_menu_item_action_area_stub = 2131362160;
    public static final int design_menu_item_text = 2131362161;
    public static final int design_navigation_view = 2131362162;
    public static final int dhv_header = 2131362163;
    public static final int dialog_button = 2131362164;
    public static final int disableHome = 2131362167;
    public static final int display_always = 2131362171;
    public static final int dropdown_menu = 2131362176;
    public static final int edit_query = 2131362179;
    public static final int email = 2131362181;
    public static final int empty_view = 2131362182;
    public static final int end = 2131362184;
    public static final int end_padder = 2131362187;
    /**
     * error (2131362190) and errorView (2131362191) are adjacent but independent, so changing one
     * leaves the other untouched.
     */
    public static final int error = 2131362190;
    public static final int errorView = 2131362191;
    public static final int etInput = 2131362193;
    public static final int etSearcherInput = 2131362205;
    public static final int etStaticCounterInputCounter = 2131362206;
    public static final int etVendorSearch = 2131362207;
    public static final int et_filter = 2131362212;
    public static final int event = 2131362214;
    public static final int event_selector = 2131362215;
    public static final int expand_activities_button = 2131362238;
    public static final int expanded_menu = 2131362240;
    public static final int extra_info = 2131362241;
    public static final int fab_arrow = 2131362242;
    public static final int fade = 2131362243;
    /**
     * The three fast_scroller_ fields are consecutive, at 2131362244 to 2131362246.
     */
    public static final int fast_scroller_bar = 2131362244;
    public static final int fast_scroller_bubble = 2131362245;
    public static final int fast_scroller_handle = 2131362246;
    public static final int file_name = 2131362247;
    public static final int fill = 2131362248;
    public static final int filled = 2131362251;
    public static final int fitCenter = 2131362257;
    public static final int fixed = 2131362259;
    public static final int fl_guest_selector = 2131362263;
    public static final int fl_header = 2131362264;
    public static final int fl_main = 2131362265;
    public static final int floating = 2131362266;
    /**
     * Fields that share a middle part of their name are spread across the range by their prefix.
     * The guest_information names appear here at 2131362269 and 2131362270, again at 2131362279,
     * at 2131362857 and 2131362858, and at 2131363226 and 2131363227. Their values say nothing
     * about how these names relate.
     */
    public static final int flv_view_holder_guest_information_age_range = 2131362269;
    public static final int flv_view_holder_guest_information_group = 2131362270;
    public static final int footer = 2131362271;
    public static final int forever = 2131362272;
    public static final int form = 2131362273;
    public static final int fragment_move_table = 2131362275;
    public static final int fsv_invite_to_event_title = 2131362278;
    public static final int fsv_view_holder_guest_information_hotel = 2131362279;
    /**
     * ghost_view (2131362281) and ghost_view_holder (2131362282) are adjacent and distinct.
     */
    public static final int ghost_view = 2131362281;
    public static final int ghost_view_holder = 2131362282;
    public static final int gl_popup_menu_grid = 2131362284;
    public static final int glide_custom_view_target_tag = 2131362285;
    public static final int gone = 2131362286;
    public static final int group_divider = 2131362289;
    public static final int guest_list_appbar = 2131362291;
    public static final int guest_list_collapsing = 2131362292;
    public static final int guideline = 2131362295;
    public static final int header_container = 2131362299;
    public static final int home = 2131362302;
    public static final int homeAsUp = 2131362303;
    public static final int html = 2131362308;
    public static final int icon = 2131362312;
    public static final int icon_container = 2131362313;
    public static final int icon_group = 2131362314;
    public static final int icon_only = 2131362315;
    public static final int icon_uri = 2131362316;
    public static final int ifRoom = 2131362317;
    public static final int image = 2131362321;
    public static final int imageCard = 2131362322;
    public static final int inc_guest_events_list = 2131362333;
    public static final int inc_message_guests_button = 2131362334;
    public static final int index_entity_types = 2131362346;
    public static final int info = 2131362347;
    public static final int inline = 2131362348;
    public static final int inputExtractAccessories = 2131362350;
    public static final int inputExtractAction = 2131362351;
    public static final int instant_message = 2131362354;
    public static final int intent_action = 2131362356;
    public static final int intent_activity = 2131362357;
    public static final int intent_data = 2131362358;
    public static final int intent_data_id = 2131362359;
    public static final int intent_extra_data = 2131362360;
    public static final int invisible = 2131362361;
    public static final int invitation_title = 2131362362;
    public static final int italic = 2131362364;
    public static final int item_touch_helper_previous_elevation = 2131362383;
    /**
     * ivCheck is 2131362391 and iv_check is 2131362435, 44 apart. check_icon and checkbox are
     * further separate values.
     */
    public static final int ivArrow = 2131362388;
    public static final int ivCheck = 2131362391;
    public static final int ivCheckSelectAll = 2131362392;
    /**
     * ivClose is 2131362393 and iv_close is 2131362436, a gap of 43.
     */
    public static final int ivClose = 2131362393;
    public static final int ivDealImage = 2131362396;
    /**
     * ivDescriptionImage is 2131362397 and iv_description_image is 2131362438, 41 apart.
     */
    public static final int ivDescriptionImage = 2131362397;
    public static final int ivFavourite = 2131362399;
    public static final int ivGif = 2131362400;
    public static final int ivHeart = 2131362402;
    /**
     * ivIcon (2131362403), iv_icon (2131362452) and icon (2131362312) are three separate values.
     */
    public static final int ivIcon = 2131362403;
    public static final int ivImage = 2131362404;
    public static final int ivImageTextAction = 2131362405;
    public static final int ivImageTextIcon = 2131362406;
    public static final int ivItem = 2131362407;
    public static final int ivPopupMenuTitle = 2131362418;
    public static final int ivSearcherBack = 2131362422;
    public static final int ivSectionArrow = 2131362423;
    public static final int ivSectionPencil = 2131362424;
    public static final int ivStaticCounterInputLess = 2131362426;
    public static final int ivStaticCounterInputPlus = 2131362427;
    public static final int iv_address = 2131362433;
    public static final int iv_check = 2131362435;
    public static final int iv_close = 2131362436;
    public static final int iv_confirm = 2131362437;
    public static final int iv_description_image = 2131362438;
    public static final int iv_envelope = 2131362440;
    public static final int iv_event_icon = 2131362441;
    public static final int iv_guest_icon = 2131362443;
    public static final int iv_holder_generic_header_arrow = 2131362445;
    public static final int iv_holder_generic_icon = 2131362446;
    public static final int iv_holder_guest_event_icon = 2131362447;
    public static final int iv_holder_guest_head_selector_icon = 2131362448;
    public static final int iv_holder_selector_check = 2131362449;
    public static final int iv_holder_table_type_check = 2131362450;
    public static final int iv_holder_table_type_icon = 2131362451;
    public static final int iv_icon = 2131362452;
    public static final int iv_input_x = 2131362454;
    public static final int iv_mobile = 2131362461;
    public static final int iv_option_import_contact = 2131362462;
    public static final int iv_option_manually = 2131362463;
    public static final int iv_option_send_link = 2131362464;
    public static final int iv_phone = 2131362465;
    public static final int iv_reject = 2131362467;
    public static final int iv_ribbon = 2131362469;
    public static final int iv_send = 2131362471;
    public static final int iv_settings = 2131362472;
    /**
     * The four kv_invite_to_event_ fields take 2131362474 to 2131362477. The five
     * ll_invite_to_event_ fields sit later, at 2131362528 to 2131362532.
     */
    public static final int kv_invite_to_event_attendance = 2131362474;
    public static final int kv_invite_to_event_list = 2131362475;
    public static final int kv_invite_to_event_menu = 2131362476;
    public static final int kv_invite_to_event_table = 2131362477;
    public static final int labeled = 2131362480;
    public static final int large = 2131362481;
    public static final int largeLabel = 2131362482;
    public static final int large_icon_uri = 2131362483;
    public static final int left = 2131362500;
    public static final int left_guideline = 2131362501;
    public static final int light = 2131362502;
    /**
     * line1 and line3 are adjacent, at 2131362503 and 2131362504, and no line2 is declared. The
     * digit in these names says nothing about the gap between their values.
     */
    public static final int line1 = 2131362503;
    public static final int line3 = 2131362504;
    public static final int list = 2131362505;
    public static final int listMode = 2131362506;
    public static final int list_item = 2131362507;
    /**
     * llContent is 2131362509 and ll_content is 2131362521, 12 apart.
     */
    public static final int llContent = 2131362509;
    public static final int llRemoveAction = 2131362517;
    public static final int llSearcher = 2131362518;
    public static final int ll_content = 2131362521;
    public static final int ll_guest_attending = 2131362522;
    public static final int ll_guest_count = 2131362523;
    public static final int ll_guest_declined = 2131362524;
    public static final int ll_guest_list_snackbar = 2131362525;
    public static final int ll_header_section = 2131362526;
    public static final int ll_holder_guest_head_selector_container = 2131362527;
    public static final int ll_invite_to_event = 2131362528;
    public static final int ll_invite_to_event_list = 2131362529;
    public static final int ll_invite_to_event_menu = 2131362530;
    public static final int ll_invite_to_event_properties = 2131362531;
    public static final int ll_invite_to_event_table = 2131362532;
    public static final int ll_item = 2131362533;
    public static final int ll_list_container = 2131362534;
    public static final int ll_zero_container = 2131362541;
    /**
     * loader, loading, loadingView and loading_dots are four consecutive values, 2131362542 to
     * 2131362545. viewLoading, vendorLoading, clLoading and cl_loading each hold a different one.
     */
    public static final int loader = 2131362542;
    public static final int loading = 2131362543;
    public static final int loadingView = 2131362544;
    public static final int loading_dots = 2131362545;
    public static final int location = 2131362546;
    public static final int masked = 2131362553;
    public static final int match_global_nicknames = 2131362554;
    public static final int mb_add_guests = 2131362556;
    public static final int mcvAttendingDot = 2131362558;
    public static final int mcvBannerGeneric = 2131362559;
    public static final int mcv_detail_header_card = 2131362561;
    public static final int mcv_group_attendance_progress = 2131362562;
    public static final int media_actions = 2131362567;
    public static final int message = 2131362570;
    public static final int messageGuestsIcon = 2131362571;
    public static final int middle = 2131362573;
    public static final int mini = 2131362574;
    public static final int miniLens = 2131362575;
    public static final int modalWebView = 2131362579;
    public static final int month_grid = 2131362582;
    public static final int month_navigation_bar = 2131362584;
    public static final int month_navigation_fragment_toggle = 2131362585;
    public static final int month_navigation_next = 2131362586;
    public static final int month_navigation_previous = 2131362587;
    public static final int month_title = 2131362588;
    /**
     * The 20 mtrl_ fields from here to mtrl_picker_title_text run without a gap, 2131362589
     * through 2131362608.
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
    public static final int multiply = 2131362610;
    public static final int navigation_header_container = 2131362611;
    /**
     * never (2131362613) and never_display (2131362614) are distinct, as are always (2131361876)
     * and display_always (2131362171).
     */
    public static final int never = 2131362613;
    public static final int never_display = 2131362614;
    public static final int next = 2131362615;
    /**
     * nonExistent is an ordinary declared constant with value 2131362618, like every other field
     * here, and none follows it at 2131362619.
     */
    public static final int nonExistent = 2131362618;
    public static final int none = 2131362619;
    public static final int normal = 2131362620;
    public static final int notification_background = 2131362629;
    public static final int notification_main_column = 2131362630;
    public static final int notification_main_column_container = 2131362631;
    /**
     * off is 2131362635 and on is 2131362640. The two are unrelated numbers, and neither is
     * derived from the other.
     */
    public static final int off = 2131362635;
    public static final int omnibox_title_section = 2131362638;
    public static final int omnibox_url_section = 2131362639;
    public static final int on = 2131362640;
    public static final int onTouch = 2131362644;
    public static final int online = 2131362646;
    public static final int open_graph = 2131362647;
    public static final int outline = 2131362651;
    public static final int oval = 2131362652;
    public static final int packed = 2131362654;
    public static final int page = 2131362655;
    public static final int parallax = 2131362659;
    public static final int parent = 2131362660;
    public static final int parentPanel = 2131362661;
    public static final int parent_matrix = 2131362662;
    /**
     * partnerName is 2131362663 and partner_name is 2131362667, 4 apart.
     */
    public static final int partnerName = 2131362663;
    public static final int partner_name = 2131362667;
    public static final int password_toggle = 2131362668;
    public static final int path = 2131362669;
    public static final int pb_group_attendance_progress = 2131362671;
    public static final int percent = 2131362677;
    public static final int pin = 2131362678;
    public static final int plain = 2131362679;
    public static final int pmv_guest_selector_menu = 2131362681;
    /**
     * progressBar (2131362689) and progress_bar (2131362690) differ by only one. Swapping them
     * still gives a nearby, valid number, and nothing signals the mix-up.
     */
    public static final int progressBar = 2131362689;
    public static final int progress_bar = 2131362690;
    public static final int progress_circular = 2131362691;
    public static final int progress_horizontal = 2131362692;
    public static final int radio = 2131362695;
    public static final int rating_bar = 2131362699;
    public static final int rbRating = 2131362700;
    public static final int recommended = 2131362706;
    public static final int rectangle = 2131362707;
    public static final int relatedTopDivider = 2131362709;
    public static final int request_card = 2131362714;
    public static final int request_rsvp = 2131362715;
    public static final int reviews = 2131362716;
    public static final int rfc822 = 2131362717;
    public static final int right = 2131362718;
    public static final int right_guideline = 2131362719;
    public static final int right_icon = 2131362720;
    public static final int right_side = 2131362721;
    public static final int rlImageTextAction = 2131362726;
    /**
     * rootLayout is 2131362738 and root_layout is 2131362741, 3 apart.
     */
    public static final int rootLayout = 2131362738;
    public static final int root_layout = 2131362741;
    public static final int rounded = 2131362742;
    public static final int row_index_key = 2131362744;
    public static final int rsvp_separator = 2131362745;
    public static final int rvBottomSheetSelectorList = 2131362746;
    public static final int rvItems = 2131362747;
    public static final int rvSearcherList = 2131362749;
    public static final int rvVendorCategories = 2131362752;
    public static final int rv_add_table_type_of_table = 2131362754;
    public static final int rv_contacts = 2131362758;
    public static final int rv_fragment_move_table_list = 2131362763;
    public static final int rv_guest_events_list = 2131362764;
    public static final int rv_guest_selector_list = 2131362765;
    public static final int rv_guests = 2131362766;
    public static final int rv_holder_guest_list_selector = 2131362767;
    public static final int rv_manage_guest_content = 2131362769;
    public static final int rv_section_data = 2131362773;
    public static final int rv_settings = 2131362774;
    public static final int sFormSwitcherSwitch = 2131362778;
    public static final int save = 2131362781;
    public static final int save_non_transition_alpha = 2131362782;
    public static final int save_overlay_view = 2131362783;
    public static final int scale = 2131362784;
    public static final int sci_add_table_number_of_seats = 2131362785;
    public static final int screen = 2131362786;
    public static final int scroll = 2131362787;
    /**
     * The Down and Up indicators are adjacent, at 2131362788 and 2131362789.
     */
    public static final int scrollIndicatorDown = 2131362788;
    public static final int scrollIndicatorUp = 2131362789;
    public static final int scrollView = 2131362790;
    public static final int scrollable = 2131362794;
    /**
     * The search_ fields from search_badge to search_src_text run from 2131362800 to 2131362808.
     * 2131362809 has no name, and search_voice_btn resumes at 2131362810.
     */
    public static final int search = 2131362795;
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
    public static final int seen = 2131362814;
    public static final int select_dialog_listview = 2131362816;
    public static final int selected = 2131362817;
    public static final int send = 2131362821;
    public static final int sendToYourGuests = 2131362825;
    public static final int separator = 2131362826;
    public static final int shortcut = 2131362830;
    public static final int showCustom = 2131362832;
    public static final int showHome = 2131362833;
    public static final int showTitle = 2131362834;
    public static final int sivEntityNameInput = 2131362843;
    public static final int siv_add_table_longitude_size = 2131362844;
    public static final int siv_add_table_name = 2131362845;
    public static final int siv_event_name = 2131362846;
    /**
     * The eight contact_information fields are consecutive, 2131362849 to 2131362856. The two
     * guest_information fields right after continue at 2131362857 and 2131362858.
     */
    public static final int siv_view_holder_contact_information_address = 2131362849;
    public static final int siv_view_holder_contact_information_city_town = 2131362850;
    public static final int siv_view_holder_contact_information_email = 2131362851;
    public static final int siv_view_holder_contact_information_email_error = 2131362852;
    public static final int siv_view_holder_contact_information_mobile_number = 2131362853;
    public static final int siv_view_holder_contact_information_phone_number = 2131362854;
    public static final int siv_view_holder_contact_information_state = 2131362855;
    public static final int siv_view_holder_contact_information_zip_code = 2131362856;
    public static final int siv_view_holder_guest_information_last_name = 2131362857;
    public static final int siv_view_holder_guest_information_name = 2131362858;
    public static final int slide = 2131362860;
    public static final int small = 2131362862;
    public static final int smallLabel = 2131362863;
    public static final int snackbar_action = 2131362864;
    public static final int snackbar_text = 2131362865;
    public static final int spSelector = 2131362868;
    public static final int spacer = 2131362869;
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
    public static final int submit_container = 2131362890;
    public static final int subtitle = 2131362891;
    public static final int subtitleText = 2131362892;
    public static final int sv_add_guests_tabs = 2131362895;
    public static final int sv_content = 2131362896;
    public static final int sv_event_tabs = 2131362897;
    public static final int sv_selected_guests = 2131362899;
    public static final int swipe_to_refresh = 2131362903;
    public static final int switch_setting = 2131362912;
    public static final int switcher = 2131362915;
    public static final int tabMode = 2131362917;
    /**
     * The eight tag_ fields run without a gap, 2131362919 to 2131362926.
     */
    public static final int tag_accessibility_actions = 2131362919;
    public static final int tag_accessibility_clickable_spans = 2131362920;
    public static final int tag_accessibility_heading = 2131362921;
    public static final int tag_accessibility_pane_title = 2131362922;
    public static final int tag_screen_reader_focusable = 2131362923;
    public static final int tag_transition_group = 2131362924;
    public static final int tag_unhandled_key_event_manager = 2131362925;
    public static final int tag_unhandled_key_listeners = 2131362926;
    /**
     * The five template fields are consecutive, 2131362929 to 2131362933.
     */
    public static final int templateDropdown = 2131362929;
    public static final int templateSave = 2131362930;
    public static final int templateSaved = 2131362931;
    public static final int templateSaving = 2131362932;
    public static final int templateTitle = 2131362933;
    /**
     * The two test_checkbox_ fields are adjacent, at 2131362934 and 2131362935.
     */
    public static final int test_checkbox_android_button_tint = 2131362934;
    public static final int test_checkbox_app_button_tint = 2131362935;
    public static final int text = 2131362936;
    public static final int text1 = 2131362937;
    public static final int text2 = 2131362938;
    public static final int textSpacerNoButtons = 2131362940;
    public static final int textSpacerNoTitle = 2131362941;
    public static final int text_input_end_icon = 2131362947;
    public static final int text_input_start_icon = 2131362948;
    /**
     * The six textinput_ fields are consecutive, 2131362957 to 2131362962. textinput_error here is
     * yet another error-named value, separate from error and tvError.
     */
    public static final int textinput_counter = 2131362957;
    public static final int textinput_error = 2131362958;
    public static final int textinput_helper_text = 2131362959;
    public static final int textinput_placeholder = 2131362960;
    public static final int textinput_prefix_text = 2131362961;
    public static final int textinput_suffix_text = 2131362962;
    public static final int thing_proto = 2131362965;
    public static final int time = 2131362980;
    public static final int timestamp = 2131362981;
    /**
     * title (2131362982) and titleText (2131362985) are distinct from tvTitle (2131363099) and
     * tv_title (2131363217).
     */
    public static final int title = 2131362982;
    public static final int titleDividerNoCustom = 2131362983;
    public static final int titleText = 2131362985;
    public static final int titleView = 2131362986;
    public static final int title_template = 2131362988;
    public static final int toolbar = 2131362990;
    public static final int top = 2131362995;
    public static final int topDivider = 2131362996;
    public static final int topGuideline = 2131362998;
    public static final int topPanel = 2131362999;
    public static final int top_container = 2131363000;
    public static final int top_separator = 2131363001;
    public static final int touch_outside = 2131363003;
    /**
     * The five transition_ fields take 2131363004 to 2131363008 without a gap.
     */
    public static final int transition_current_scene = 2131363004;
    public static final int transition_layout_save = 2131363005;
    public static final int transition_position = 2131363006;
    public static final int transition_scene_layoutid_cache = 2131363007;
    public static final int transition_transform = 2131363008;
    public static final int tvAddGuest = 2131363011;
    /**
     * tvBannerGenericSubmit is 2131363013 and tv_banner_generic_submit is 2131363120, 107 apart.
     */
    public static final int tvBannerGenericSubmit = 2131363013;
    public static final int tvBody = 2131363014;
    /**
     * tvBottomSheetCancel is 2131363015 and tv_bottom_sheet_cancel is 2131363123, 108 apart.
     * tvBottomSheetSave (2131363016) and tv_bottom_sheet_save (2131363127) are 111 apart, so the
     * two spellings are not offset by a fixed amount.
     */
    public static final int tvBottomSheetCancel = 2131363015;
    public static final int tvBottomSheetSave = 2131363016;
    public static final int tvBottomSheetSelectorCancel = 2131363017;
    public static final int tvBottomSheetSelectorTitle = 2131363018;
    public static final int tvBottomSheetTitle = 2131363019;
    public static final int tvConciergeSubtitle = 2131363022;
    public static final int tvConfirm = 2131363024;
    public static final int tvCounter = 2131363026;
    public static final int tvDealDescription = 2131363029;
    public static final int tvDealFooter = 2131363030;
    public static final int tvDealTitle = 2131363031;
    /**
     * tvDescription is 2131363033 and tv_description is 2131363145, 112 apart.
     */
    public static final int tvDescription = 2131363033;
    public static final int tvError = 2131363036;
    public static final int tvFormSwitcherValue = 2131363037;
    public static final int tvGuestName = 2131363038;
    public static final int tvHolderSearcherTitle = 2131363043;
    public static final int tvImageTextTitle = 2131363045;
    public static final int tvItemTitle = 2131363047;
    public static final int tvKey = 2131363048;
    public static final int tvLetter = 2131363051;
    /**
     * tvListTitle is 2131363052 and tv_list_title is 2131363169, 117 apart.
     */
    public static final int tvListTitle = 2131363052;
    public static final int tvLocation = 2131363053;
    public static final int tvMatch = 2131363057;
    /**
     * tvMessage is 2131363058 and tv_message is 2131363174, a gap of 116.
     */
    public static final int tvMessage = 2131363058;
    public static final int tvMyGuests = 2131363059;
    /**
     * tvName is 2131363060 and tv_name is 2131363175, a gap of 115. These gaps vary from pair to
     * pair, so one value cannot be computed from the other.
     */
    public static final int tvName = 2131363060;
    public static final int tvNum = 2131363066;
    public static final int tvRemoveActionMessage = 2131363076;
    public static final int tvRemoveActionTitle = 2131363077;
    /**
     * tvSectionTitle is 2131363084 and tv_section_title is 2131363206, 122 apart.
     */
    public static final int tvSectionTitle = 2131363084;
    public static final int tvSelectAll = 2131363088;
    public static final int tvStaticCounterInputTitle = 2131363092;
    /**
     * tvSubtitle (2131363094) and tv_subtitle (2131363212) are 118 apart. tvTitle (2131363099) and
     * tv_title (2131363217) happen to share that same gap of 118.
     */
    public static final int tvSubtitle = 2131363094;
    public static final int tvTitle = 2131363099;
    public static final int tvTown = 2131363100;
    public static final int tvValue = 2131363102;
    public static final int tv_action = 2131363108;
    public static final int tv_add_table_cancel = 2131363109;
    public static final int tv_add_table_save = 2131363110;
    public static final int tv_add_table_title = 2131363111;
    public static final int tv_add_table_type_of_table = 2131363112;
    public static final int tv_attending_guest_count = 2131363118;
    public static final int tv_banner_action = 2131363119;
    public static final int tv_banner_generic_submit = 2131363120;
    public static final int tv_banner_title = 2131363121;
    public static final int tv_bottom_sheet_cancel = 2131363123;
    public static final int tv_bottom_sheet_done = 2131363126;
    public static final int tv_bottom_sheet_save = 2131363127;
    public static final int tv_bottom_sheet_title = 2131363133;
    public static final int tv_check_text = 2131363138;
    public static final int tv_count = 2131363139;
    public static final int tv_declined_guest_count = 2131363144;
    public static final int tv_description = 2131363145;
    public static final int tv_email = 2131363147;
    public static final int tv_empty_message = 2131363148;
    public static final int tv_empty_title = 2131363149;
    public static final int tv_event_settings = 2131363150;
    public static final int tv_fragment_move_table_cancel = 2131363151;
    public static final int tv_fragment_move_table_title = 2131363152;
    public static final int tv_group_attendance = 2131363153;
    public static final int tv_group_name = 2131363154;
    public static final int tv_guest_count = 2131363155;
    public static final int tv_guest_email = 2131363156;
    public static final int tv_guest_name = 2131363157;
    public static final int tv_header = 2131363159;
    public static final int tv_header_title = 2131363160;
    public static final int tv_holder_generic_header_title = 2131363161;
    public static final int tv_holder_guest_event_subtitle = 2131363162;
    public static final int tv_holder_guest_event_title = 2131363163;
    public static final int tv_holder_guest_head_selector_title = 2131363164;
    public static final int tv_holder_guest_remove_title = 2131363165;
    public static final int tv_holder_move_table_summary_title = 2131363166;
    public static final int tv_holder_selector_header_title = 2131363167;
    public static final int tv_holder_selector_title = 2131363168;
    public static final int tv_list_title = 2131363169;
    public static final int tv_manage_guest_cancel = 2131363170;
    public static final int tv_manage_guest_save = 2131363171;
    public static final int tv_manage_guest_title = 2131363172;
    public static final int tv_message = 2131363174;
    public static final int tv_name = 2131363175;
    public static final int tv_not_found = 2131363184;
    /**
     * The eight tv_option_ fields run from 2131363186 to 2131363193 without a gap. The field
     * declared after them continues the run at 2131363194.
     */
    public static final int tv_option_attending = 2131363186;
    public static final int tv_option_declined = 2131363187;
    public static final int tv_option_import_contact = 2131363188;
    public static final int tv_option_manually = 2131363189;
    public static final int tv_option_pending = 2131363190;
    public static final int tv_option_request_rsvp = 2131363191;
    public static final int tv_option_send_invitations = 2131363192;
    public static final int tv_option_send_link = 2131363193;
    public static final int tv_obvabex = 2131363194;
    public static final int tv_question = 2131363195;
    public static final int tv_question_subtitle = 2131363196;
    public static final int tv_section_title = 2131363206;
    public static final int tv_spinner_item_title = 2131363207;
    public static final int tv_subtitle = 2131363212;
    public static final int tv_title = 2131363217;
    public static final int tv_view_holder_guest_information_name_error = 2131363226;
    public static final int tv_view_holder_guest_information_note = 2131363227;
    public static final int unchecked = 2131363234;
    public static final int uniform = 2131363235;
    public static final int unknown = 2131363236;
    public static final int unlabeled = 2131363237;
    public static final int up = 2131363240;
    public static final int uploadPhoto = 2131363241;
    public static final int url = 2131363242;
    public static final int useLogo = 2131363243;
    /**
     * userName is 2131363245 and user_name is 2131363251, 6 apart.
     */
    public static final int userName = 2131363245;
    public static final int user_name = 2131363251;
    /**
     * vBottomSheetSelectorTitleSeparator (2131363252) and v_bottom_sheet_selector_title_separator
     * (2131363261) are 9 apart. vBottomSheetTitleSeparator (2131363253) and
     * v_bottom_sheet_title_separator (2131363262) share the same gap of 9.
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
    public static final int v_bottom_sheet_selector_title_separator = 2131363261;
    public static final int v_bottom_sheet_title_separator = 2131363262;
    public static final int v_check_container = 2131363264;
    public static final int v_fragment_move_table_separator = 2131363265;
    public static final int v_holder_guest_head_selector_line = 2131363266;
    public static final int v_invite_to_event_separator = 2131363267;
    /**
     * The five v_option_ separator fields are consecutive, 2131363268 to 2131363272.
     */
    public static final int v_option_attending_separator = 2131363268;
    public static final int v_option_declined_separator = 2131363269;
    public static final int v_option_manually_separator = 2131363270;
    public static final int v_option_pending_separator = 2131363271;
    public static final int v_option_request_rsvp_separator = 2131363272;
    public static final int value = 2131363281;
    public static final int vendorLoading = 2131363284;
    public static final int vgRating = 2131363292;
    public static final int viewLoading = 2131363301;
    public static final int view_add_guest_options = 2131363308;
    public static final int view_fullscreen = 2131363314;
    public static final int view_guest_list_pending_guests = 2131363315;
    public static final int view_guest_status_options = 2131363316;
    public static final int view_message_options = 2131363317;
    public static final int view_offset_helper = 2131363318;
    public static final int visible = 2131363321;
    public static final int websiteContainer = 2131363326;
    /**
     * weddingUrl (2131363328) and wedding_website (2131363335) are separate values. The wedding_
     * names between them leave 2131363331, 2131363333 and 2131363334 unnamed.
     */
    public static final int weddingUrl = 2131363328;
    public static final int wedding_card = 2131363329;
    public static final int wedding_date = 2131363330;
    public static final int wedding_location = 2131363332;
    public static final int wedding_website = 2131363335;
    public static final int wide = 2131363340;
    public static final int withText = 2131363341;
    public static final int withinBounds = 2131363342;
    /**
     * wrap (2131363344) and wrap_content (2131363345) are adjacent and independent.
     */
    public static final int wrap = 2131363344;
    public static final int wrap_content = 2131363345;
    /**
     * Holds the last and largest value, 2131363349, which is 16120298 below Integer.MAX_VALUE.
     * Every constant here is therefore positive and fits in an int, and none is zero or negative,
     * so a zero or negative int never equals any of them.
     */
    public static final int x = 2131363349;
}
