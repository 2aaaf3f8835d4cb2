/*
 * Gives names to 1559 distinct int identifiers, one per public static final field, running from
 * 2131361792 to 2131363350 without a gap. The values rise by one per field, following the
 * character-code order of the field names. Capitals sort first, then the underscore, then
 * lowercase letters. Digit suffixes sort as text, not as numbers. All but four fields are constant
 * variables, which the compiler copies into the code of any class that reads them. recyclerView,
 * tabLayout, text_unread_messages and viewPager are blank finals set in the closing static block;
 * each receives exactly the value its name's position calls for, so the sequence stays unbroken.
 */
package app.di2;

/**
 * Declared final, so it cannot be subclassed. It has no methods and no explicit constructor, and
 * all of its state lives in static fields. Because 1555 of the fields are constant variables, a
 * class that reads, say, ALT has the literal 2131361792 compiled into its own bytecode, and that
 * read does not trigger initialization of this class. A changed value in one of those fields
 * reaches such callers only once they are recompiled.
 */
public final class ViewIds {

    /**
     * First field and base of the sequence: the field at position n in declaration order holds
     * 2131361792 + (n - 1). For example, ALT is position 1; accessibility_custom_action_0 is
     * position 20 and holds 2131361811; zoom is position 1559 and holds 2131363350. Because the
     * step is one each time, no two fields share a value. Subtracting this base from an id gives
     * its field's zero-based position.
     */
    public static final int ALT = 2131361792;

    /**
     * The order is by character code, so BOTTOM_END precedes BOTTOM_START because 'E' (69) is
     * below 'S' (83). That gives BOTTOM_END 2131361793 and BOTTOM_START the next value; TOP_END
     * and TOP_START follow the same rule further down.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * CTRL comes before CropOverlayView even though both start with 'C'. Their second characters
     * are 'T' (84) and 'r' (114), and every uppercase letter has a lower code than any lowercase
     * one. A case-insensitive alphabetical order would put the Crop names first instead.
     */
    public static final int CTRL = 2131361795;

    public static final int CropOverlayView = 2131361796;

    /**
     * CropOverlayView and CropProgressBar share the prefix Crop and split on 'O' (79) versus 'P'
     * (80), which gives them 2131361796 and 2131361797.
     */
    public static final int CropProgressBar = 2131361797;

    public static final int Down = 2131361798;

    public static final int FUNCTION = 2131361799;

    /**
     * The underscore (95) sits between the uppercase letters (65 to 90) and the lowercase ones (97
     * to 122). That is why ImageView_image still belongs to the leading capitalized group. For the
     * same reason, cl_SelectAll lands after clUserMenu but before cl_action_bar.
     */
    public static final int ImageView_image = 2131361800;

    /**
     * Java names are case-sensitive, so Left (2131361801) and left (2131362500) are two separate
     * fields whose values are 699 apart. Using one where the other is meant compiles without
     * complaint and yields a different id.
     */
    public static final int Left = 2131361801;

    public static final int META = 2131361802;

    /**
     * None holds 2131361803 while the lowercase none holds 2131362619, a difference of 816, so the
     * two are not interchangeable.
     */
    public static final int None = 2131361803;

    /**
     * Right (2131361804) and right (2131362718) differ by 914. The capitalized form sorts into the
     * leading block, while the lowercase form sorts among the other names starting with r.
     */
    public static final int Right = 2131361804;

    public static final int SHIFT = 2131361805;

    public static final int SYM = 2131361806;

    public static final int TOP_END = 2131361807;

    public static final int TOP_START = 2131361808;

    /**
     * Up closes the leading block of 18 names that begin with an uppercase letter, which span
     * 2131361792 through 2131361809. Its lowercase twin up holds 2131363240, which is 1431 higher.
     */
    public static final int Up = 2131361809;

    /**
     * This is the first name starting with a lowercase letter, so it takes the value right after
     * the capitalized block: 2131361809 + 1 = 2131361810.
     */
    public static final int accessibility_action_clickable_span = 2131361810;

    /**
     * Starts a run of 32 names with suffixes 0 to 31, which occupy 2131361811 through 2131361842.
     * The values follow the text order of the suffixes, not their numeric order. So a suffix
     * cannot simply be added to this field's value to reach the matching field.
     */
    public static final int accessibility_custom_action_0 = 2131361811;

    /**
     * Suffix 1 is the only nonzero suffix whose value equals suffix 0 plus the suffix: 2131361811
     * + 1 = 2131361812. The next value, 2131361813, already belongs to suffix 10 rather than 2.
     */
    public static final int accessibility_custom_action_1 = 2131361812;

    /**
     * Suffix 10 sorts right after suffix 1 because strings are compared character by character,
     * and "1" is a prefix of "10". The ten suffixes 10 to 19 take 2131361813 through 2131361822.
     */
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
     * Suffix 2 appears only after all of 10 through 19, so it holds 2131361823, which is twelve
     * above suffix 0 rather than two.
     */
    public static final int accessibility_custom_action_2 = 2131361823;

    /**
     * Suffixes 20 to 29 follow suffix 2 in the same way and fill 2131361824 through 2131361833.
     */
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
     * Suffix 3 is followed by 30 and 31 before suffix 4 appears. From 4 to 9 the suffixes are
     * single digits again and rise by one each, ending with suffix 9 at 2131361842.
     */
    public static final int accessibility_custom_action_3 = 2131361834;

    public static final int accessibility_custom_action_30 = 2131361835;

    public static final int accessibility_custom_action_31 = 2131361836;

    public static final int accessibility_custom_action_4 = 2131361837;

    public static final int accessibility_custom_action_5 = 2131361838;

    public static final int accessibility_custom_action_6 = 2131361839;

    public static final int accessibility_custom_action_7 = 2131361840;

    public static final int accessibility_custom_action_8 = 2131361841;

    /**
     * Last of the numbered run. Computing an id as accessibility_custom_action_0 + k gives the
     * field with suffix k only when k is 0 or 1. For k = 9 it gives 2131361820, which belongs to
     * suffix 17. Code that needs suffix k has to name the field directly or keep its own table.
     */
    public static final int accessibility_custom_action_9 = 2131361842;

    public static final int action = 2131361843;

    /**
     * action0 lies between action (2131361843) and action_bar (2131361845). A shorter string sorts
     * before any longer string it is a prefix of, and the digit '0' (48) sorts below '_' (95).
     */
    public static final int action0 = 2131361844;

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
     * The five names sharing this name's prefix are contiguous, from 2131361864 through
     * 2131361868. They are ordered by the text after the prefix, so rv_filters precedes rv_vendors
     * because 'f' sorts below 'v'.
     */
    public static final int activity_filter_container_vendors = 2131361864;

    public static final int activity_filter_et_vendor_search = 2131361865;

    public static final int activity_filter_rv_filters = 2131361866;

    public static final int activity_filter_rv_vendors = 2131361867;

    public static final int activity_filter_tab_container = 2131361868;

    public static final int add = 2131361869;

    public static final int adjacent = 2131361870;

    public static final int adjust_height = 2131361871;

    public static final int adjust_width = 2131361872;

    public static final int ahv_header = 2131361873;

    public static final int alertTitle = 2131361874;

    public static final int all = 2131361875;

    public static final int always = 2131361876;

    public static final int anchored = 2131361877;

    /**
     * appBarLayout (2131361878) and app_bar_layout (2131361879) are distinct fields, one value
     * apart. The camel-case form sorts first because 'B' (66) is below '_' (95).
     */
    public static final int appBarLayout = 2131361878;

    public static final int app_bar_layout = 2131361879;

    public static final int app_version = 2131361880;

    public static final int apply_filters = 2131361881;

    public static final int archive = 2131361882;

    public static final int arrow = 2131361883;

    public static final int asv_age = 2131361884;

    public static final int asv_group = 2131361885;

    public static final int asv_menu = 2131361886;

    public static final int async = 2131361887;

    public static final int attachFile = 2131361888;

    public static final int attachments = 2131361889;

    public static final int auto = 2131361890;

    public static final int autoCompleteNearTo = 2131361891;

    public static final int autoCompleteSuggest = 2131361892;

    public static final int autoCompleteSuggestBottom = 2131361893;

    public static final int automatic = 2131361894;

    public static final int avatar = 2131361895;

    public static final int avatarImage = 2131361896;

    public static final int avatars_container = 2131361897;

    public static final int avatars_guideline = 2131361898;

    /**
     * bSendRating opens the names starting with b, ahead of baImage, because its second character
     * 'S' (83) sorts below 'a' (97).
     */
    public static final int bSendRating = 2131361899;

    public static final int baImage = 2131361900;

    public static final int baText = 2131361901;

    public static final int backButton = 2131361902;

    public static final int backImage = 2131361903;

    public static final int background_image = 2131361904;

    public static final int badge = 2131361905;

    public static final int badgeCount = 2131361906;

    public static final int badgeMessages = 2131361907;

    public static final int badgePusher = 2131361908;

    public static final int banner = 2131361909;

    public static final int barrier = 2131361910;

    public static final int beginning = 2131361911;

    public static final int blank_space = 2131361912;

    public static final int blocking = 2131361913;

    public static final int bookedIcon = 2131361914;

    public static final int bookedSeparator = 2131361915;

    public static final int bookedTitle = 2131361916;

    public static final int borderAutoComplete = 2131361917;

    public static final int borderAutoCompleteSuggest = 2131361918;

    public static final int borderAutoCompleteSuggestBottom = 2131361919;

    public static final int borderFrame = 2131361920;

    /**
     * bottom is a prefix of the names that follow, so it sorts first at 2131361921. The camel-case
     * names bottomContainer to bottomSeparator come next, then the underscore forms, then the
     * bottomsheet_ names. As a result bottomContainer holds 2131361922, but bottom_container holds
     * 2131361927.
     */
    public static final int bottom = 2131361921;

    public static final int bottomContainer = 2131361922;

    public static final int bottomDivider = 2131361923;

    public static final int bottomLimit = 2131361924;

    public static final int bottomPart = 2131361925;

    public static final int bottomSeparator = 2131361926;

    public static final int bottom_container = 2131361927;

    public static final int bottom_separator = 2131361928;

    public static final int bottom_sheet_category_selector = 2131361929;

    /**
     * bottomsheet_home_cards follows bottom_sheet_category_selector although the words match.
     * Their seventh characters differ: 's' (115) here and '_' (95) there.
     */
    public static final int bottomsheet_home_cards = 2131361930;

    public static final int bottomsheet_nestedscroll = 2131361931;

    public static final int box_count = 2131361932;

    public static final int browser_actions_header_text = 2131361933;

    public static final int browser_actions_menu_item_icon = 2131361934;

    public static final int browser_actions_menu_item_text = 2131361935;

    public static final int browser_actions_menu_items = 2131361936;

    public static final int browser_actions_menu_view = 2131361937;

    /**
     * The bt_ names (2131361938 to 2131361947) precede btn (2131361948) because '_' sorts below
     * 'n'. As a result bt_save (2131361944) and btn_save (2131361980) are unrelated values despite
     * their similar names.
     */
    public static final int bt_action = 2131361938;

    public static final int bt_add_guests = 2131361939;

    public static final int bt_button = 2131361940;

    public static final int bt_continue = 2131361941;

    public static final int bt_recommended_vendors_search = 2131361942;

    public static final int bt_related_expense_header_cancel = 2131361943;

    public static final int bt_save = 2131361944;

    public static final int bt_saved_vendor_link = 2131361945;

    public static final int bt_skip = 2131361946;

    public static final int bt_view_all = 2131361947;

    /**
     * btn is a prefix of every name through btn_search_add, so it comes first. The btnX names
     * follow because uppercase letters sort below '_', and btn_action starts the underscore forms
     * at 2131361973.
     */
    public static final int btn = 2131361948;

    public static final int btnAdd = 2131361949;

    public static final int btnAddNew = 2131361950;

    public static final int btnChangeCoverPhoto = 2131361951;

    public static final int btnGeStarted = 2131361952;

    public static final int btnLogin = 2131361953;

    public static final int btnLoginFormFacebook = 2131361954;

    public static final int btnLoginFormGoogle = 2131361955;

    public static final int btnLoginFormLogin = 2131361956;

    public static final int btnMainFormFacebook = 2131361957;

    public static final int btnMainFormGoogle = 2131361958;

    public static final int btnMainFormRegister = 2131361959;

    public static final int btnMoreInfo = 2131361960;

    public static final int btnPlayPause = 2131361961;

    public static final int btnRecoverPassword = 2131361962;

    /**
     * btnRecoverPasswordBack directly follows btnRecoverPassword (2131361962 and 2131361963)
     * because a string sorts before its own extensions.
     */
    public static final int btnRecoverPasswordBack = 2131361963;

    public static final int btnRegisterFormNextOrRegister = 2131361964;

    public static final int btnRemindLater = 2131361965;

    public static final int btnRetry = 2131361966;

    public static final int btnSendBad = 2131361967;

    public static final int btnSendGood = 2131361968;

    public static final int btnSignUp = 2131361969;

    public static final int btnSuggestButton = 2131361970;

    public static final int btnUploadPhoto = 2131361971;

    public static final int btnViewAll = 2131361972;

    public static final int btn_action = 2131361973;

    public static final int btn_add = 2131361974;

    public static final int btn_add_new = 2131361975;

    public static final int btn_browser = 2131361976;

    public static final int btn_confirm_all = 2131361977;

    public static final int btn_default = 2131361978;

    public static final int btn_keep_planning = 2131361979;

    /**
     * btn_save holds 2131361980, bt_save holds 2131361944, and plain save holds 2131362781. Each
     * is its own id, so comparing against one of them never matches a value stored under another.
     */
    public static final int btn_save = 2131361980;

    public static final int btn_search = 2131361981;

    public static final int btn_search_add = 2131361982;

    public static final int bubble = 2131361983;

    public static final int bubblePusher = 2131361984;

    public static final int budgetLayout = 2131361985;

    public static final int button = 2131361986;

    public static final int buttonPanel = 2131361987;

    public static final int button_action = 2131361988;

    public static final int button_copy = 2131361989;

    public static final int button_edit = 2131361990;

    public static final int button_share = 2131361991;

    public static final int calendar_filter = 2131361992;

    public static final int callVendor = 2131361993;

    public static final int cancel = 2131361994;

    public static final int cancel_action = 2131361995;

    public static final int cancel_button = 2131361996;

    public static final int cancel_option = 2131361997;

    public static final int caption = 2131361998;

    public static final int card = 2131361999;

    public static final int cards = 2131362000;

    public static final int ceError = 2131362001;

    public static final int ce_add_related_expense_error = 2131362002;

    public static final int ce_error = 2131362003;

    public static final int center = 2131362004;

    public static final int centerCrop = 2131362005;

    public static final int centerInside = 2131362006;

    public static final int center_horizontal = 2131362007;

    public static final int center_vertical = 2131362008;

    public static final int cfl_manage_task_categories = 2131362009;

    public static final int cfl_manage_task_periods = 2131362010;

    public static final int cg_add_guests_chip = 2131362011;

    public static final int cg_event_tab_chip = 2131362012;

    public static final int cg_selected_guest_chip = 2131362013;

    public static final int cg_tasks_chip_filters = 2131362014;

    public static final int chains = 2131362015;

    public static final int change_category = 2131362016;

    public static final int chatDialogRoot = 2131362017;

    /**
     * checkBox (2131362018) and checkbox (2131362024) differ only in the case of one letter yet
     * sit six values apart. The four check_ names fall between them because 'B' sorts below '_',
     * which sorts below 'b'.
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
     * chip1 to chip3 sit between chip and chipAllCategoryFilter because digits (48 to 57) sort
     * below uppercase letters. There is no chip0, so chip1 holds chip + 1 = 2131362027.
     */
    public static final int chip1 = 2131362027;

    public static final int chip2 = 2131362028;

    public static final int chip3 = 2131362029;

    public static final int chipAllCategoryFilter = 2131362030;

    public static final int chip_group = 2131362031;

    public static final int choose_vendor_option = 2131362032;

    public static final int chronometer = 2131362033;

    public static final int cityLoading = 2131362034;

    public static final int clBooked = 2131362035;

    public static final int clHired = 2131362036;

    public static final int clLoading = 2131362037;

    public static final int clMyGuestsHeader = 2131362038;

    public static final int clStillLookingSection = 2131362039;

    public static final int clUserMenu = 2131362040;

    /**
     * cl_SelectAll follows clUserMenu because 'U' (85) is below '_' (95). It precedes
     * cl_action_bar because 'S' (83) is below 'a' (97), so the capital after the underscore puts
     * it at the head of the cl_ block.
     */
    public static final int cl_SelectAll = 2131362041;

    public static final int cl_action_bar = 2131362042;

    public static final int cl_add_related_expense = 2131362043;

    public static final int cl_add_related_expense_loading = 2131362044;

    public static final int cl_add_table_action_bar = 2131362045;

    public static final int cl_add_vendor_category = 2131362046;

    public static final int cl_banner_ask_info = 2131362047;

    public static final int cl_content = 2131362048;

    public static final int cl_fragment_move_table_action_bar = 2131362049;

    public static final int cl_loading = 2131362050;

    public static final int cl_manage_guest_action_bar = 2131362051;

    public static final int cl_related_expense_header_header = 2131362052;

    public static final int clamp = 2131362053;

    public static final int clear_all = 2131362054;

    public static final int clear_text = 2131362055;

    public static final int clip_horizontal = 2131362056;

    public static final int clip_vertical = 2131362057;

    public static final int close = 2131362058;

    public static final int closeLoginForm = 2131362059;

    public static final int collapseActionView = 2131362060;

    public static final int collapsed = 2131362061;

    public static final int color = 2131362062;

    /**
     * The ten names sharing this field's prefix are contiguous, from 2131362063 through
     * 2131362072, and are ordered by the words after the prefix.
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

    /**
     * container is followed by container360 and only then by containerBackground, because the
     * digit '3' sorts below every letter. The camel-case container names run up to containerX at
     * 2131362105.
     */
    public static final int container = 2131362078;

    public static final int container360 = 2131362079;

    public static final int containerBackground = 2131362080;

    public static final int containerButtons = 2131362081;

    public static final int containerChangeRegionLabel = 2131362082;

    public static final int containerDates = 2131362083;

    public static final int containerFooter = 2131362084;

    public static final int containerGroup = 2131362085;

    public static final int containerGuests = 2131362086;

    public static final int containerIconBadge = 2131362087;

    public static final int containerIconPhotos = 2131362088;

    public static final int containerImageSpotlight = 2131362089;

    public static final int containerInfo = 2131362090;

    public static final int containerInput = 2131362091;

    public static final int containerLabels = 2131362092;

    public static final int containerLayout = 2131362093;

    public static final int containerPagination = 2131362094;

    public static final int containerPrice = 2131362095;

    public static final int containerRegisterHeader = 2131362096;

    public static final int containerRegisterPage1 = 2131362097;

    public static final int containerRegisterPage2 = 2131362098;

    public static final int containerRetryHeart = 2131362099;

    public static final int containerReviews = 2131362100;

    public static final int containerReviewsSpotlight = 2131362101;

    public static final int containerSearchBox = 2131362102;

    public static final int containerSpotlights = 2131362103;

    public static final int containerVideos = 2131362104;

    /**
     * containerX sorts last among the container names because 'X' is above the 'V' of
     * containerVideos. content, which differs at the fifth character ('e' above 'a'), follows at
     * 2131362106.
     */
    public static final int containerX = 2131362105;

    public static final int content = 2131362106;

    public static final int contentPanel = 2131362107;

    public static final int contentViewPage1 = 2131362108;

    public static final int contentViewPage2 = 2131362109;

    public static final int content_scroll = 2131362110;

    public static final int controllerProgress = 2131362111;

    public static final int conversation = 2131362112;

    public static final int coordinator = 2131362113;

    public static final int countdown = 2131362114;

    public static final int countdown_edit = 2131362115;

    public static final int couplesNames = 2131362116;

    public static final int coverImage = 2131362117;

    public static final int covid19Announcement = 2131362118;

    public static final int covid19AnnouncementAction = 2131362119;

    public static final int covid19AnnouncementClose = 2131362120;

    public static final int covid19AnnouncementIcon = 2131362121;

    public static final int covid19AnnouncementMessage = 2131362122;

    public static final int covid19AnnouncementTitle = 2131362123;

    public static final int create = 2131362124;

    public static final int cropImageView = 2131362125;

    public static final int crop_image_menu_crop = 2131362126;

    public static final int crop_image_menu_flip = 2131362127;

    public static final int crop_image_menu_flip_horizontally = 2131362128;

    public static final int crop_image_menu_flip_vertically = 2131362129;

    public static final int crop_image_menu_rotate_left = 2131362130;

    public static final int crop_image_menu_rotate_right = 2131362131;

    public static final int curved_view = 2131362132;

    public static final int custom = 2131362133;

    public static final int customPanel = 2131362134;

    public static final int cut = 2131362135;

    public static final int cvDealCheck = 2131362136;

    public static final int cvImageTextTitleCard = 2131362137;

    public static final int cv_check = 2131362138;

    public static final int cv_image = 2131362139;

    public static final int dark = 2131362140;

    public static final int darkView = 2131362141;

    public static final int dataBinding = 2131362142;

    public static final int date = 2131362143;

    public static final int dateIconContainer = 2131362144;

    public static final int date_picker_actions = 2131362145;

    public static final int datesLabel = 2131362146;

    /**
     * days and days_copy are adjacent (2131362147 and 2131362148) because a string sorts before
     * its own extensions. hours, minutes and seconds each pair with a _copy name in the same way,
     * for example seconds at 2131362812 and seconds_copy at 2131362813.
     */
    public static final int days = 2131362147;

    public static final int days_copy = 2131362148;

    public static final int decor_content_parent = 2131362149;

    public static final int decorated_disabled = 2131362150;

    public static final int defaultStrategy = 2131362151;

    public static final int defaultTopDivider = 2131362152;

    public static final int default_activity_button = 2131362153;

    public static final int defaults = 2131362154;

    public static final int delete = 2131362155;

    public static final int demote_common_words = 2131362156;

    public static final int demote_rfc822_hostnames = 2131362157;

    public static final int design_bottom_sheet = 2131362158;

    public static final int design_menu_item_action_area = 2131362159;

    public static final int design_menu_item_action_area_stub = 2131362160;

    public static final int design_menu_item_text = 2131362161;

    public static final int design_navigation_view = 2131362162;

    public static final int dhv_header = 2131362163;

    public static final int dialog_button = 2131362164;

    public static final int dimensions = 2131362165;

    public static final int direct = 2131362166;

    public static final int disableHome = 2131362167;

    public static final int discussion_type = 2131362168;

    public static final int discussion_types = 2131362169;

    public static final int dismiss = 2131362170;

    public static final int display_always = 2131362171;

    public static final int divider = 2131362172;

    public static final int domain_name = 2131362173;

    public static final int download = 2131362174;

    public static final int drop = 2131362175;

    public static final int dropdown_menu = 2131362176;

    public static final int edit = 2131362177;

    public static final int edit_budget = 2131362178;

    public static final int edit_query = 2131362179;

    public static final int editing_caption = 2131362180;

    public static final int email = 2131362181;

    public static final int empty_view = 2131362182;

    public static final int enable = 2131362183;

    public static final int end = 2131362184;

    public static final int endLine = 2131362185;

    public static final int endLineBottom = 2131362186;

    public static final int end_padder = 2131362187;

    public static final int enterAlways = 2131362188;

    public static final int enterAlwaysCollapsed = 2131362189;

    public static final int error = 2131362190;

    public static final int errorView = 2131362191;

    public static final int error_container_layout = 2131362192;

    public static final int etInput = 2131362193;

    public static final int etLoginFormEmail = 2131362194;

    public static final int etLoginFormPassword = 2131362195;

    public static final int etRecoverPasswordEmail = 2131362196;

    public static final int etRegisterFormCountry = 2131362197;

    public static final int etRegisterFormDate = 2131362198;

    public static final int etRegisterFormEmail = 2131362199;

    public static final int etRegisterFormName = 2131362200;

    public static final int etRegisterFormPassword = 2131362201;

    public static final int etRegisterFormRole = 2131362202;

    public static final int etRegisterFormTown = 2131362203;

    public static final int etReviewsStep2 = 2131362204;

    public static final int etSearcherInput = 2131362205;

    public static final int etStaticCounterInputCounter = 2131362206;

    public static final int etVendorSearch = 2131362207;

    public static final int etWhere = 2131362208;

    public static final int et_category_selector = 2131362209;

    public static final int et_estimated_cost = 2131362210;

    public static final int et_expense_description = 2131362211;

    public static final int et_filter = 2131362212;

    public static final int et_search_task_input = 2131362213;

    public static final int event = 2131362214;

    public static final int event_selector = 2131362215;

    public static final int exitUntilCollapsed = 2131362216;

    /**
     * The 21 names with the exo_ prefix run without a break from 2131362217 to 2131362237, ordered
     * by the text after the prefix.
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

    public static final int expanded = 2131362239;

    public static final int expanded_menu = 2131362240;

    public static final int extra_info = 2131362241;

    public static final int fab_arrow = 2131362242;

    public static final int fade = 2131362243;

    public static final int fast_scroller_bar = 2131362244;

    public static final int fast_scroller_bubble = 2131362245;

    public static final int fast_scroller_handle = 2131362246;

    public static final int file_name = 2131362247;

    public static final int fill = 2131362248;

    public static final int fill_horizontal = 2131362249;

    public static final int fill_vertical = 2131362250;

    public static final int filled = 2131362251;

    public static final int filter = 2131362252;

    public static final int filterGroupLabel = 2131362253;

    /**
     * filter (2131362252) is a prefix of filterGroupLabel and filterGroupName, so it comes first.
     * The two longer names then split on 'L' versus 'N'.
     */
    public static final int filterGroupName = 2131362254;

    public static final int first_card = 2131362255;

    public static final int fit = 2131362256;

    public static final int fitCenter = 2131362257;

    /**
     * fitCenter and fitToContents follow fit (2131362256) and split on 'C' (67) versus 'T' (84),
     * giving 2131362257 and 2131362258.
     */
    public static final int fitToContents = 2131362258;

    public static final int fixed = 2131362259;

    public static final int fixed_height = 2131362260;

    public static final int fixed_width = 2131362261;

    public static final int flBottomSnackBar = 2131362262;

    public static final int fl_guest_selector = 2131362263;

    public static final int fl_header = 2131362264;

    public static final int fl_main = 2131362265;

    public static final int floating = 2131362266;

    public static final int floatingActionButton = 2131362267;

    public static final int floatingCenterTextView = 2131362268;

    public static final int flv_view_holder_guest_information_age_range = 2131362269;

    public static final int flv_view_holder_guest_information_group = 2131362270;

    public static final int footer = 2131362271;

    public static final int forever = 2131362272;

    public static final int form = 2131362273;

    public static final int fragment_container = 2131362274;

    public static final int fragment_move_table = 2131362275;

    public static final int friday = 2131362276;

    public static final int front_view = 2131362277;

    public static final int fsv_invite_to_event_title = 2131362278;

    public static final int fsv_view_holder_guest_information_hotel = 2131362279;

    public static final int gdprRoot = 2131362280;

    public static final int ghost_view = 2131362281;

    public static final int ghost_view_holder = 2131362282;

    public static final int gifImageView = 2131362283;

    public static final int gl_popup_menu_grid = 2131362284;

    public static final int glide_custom_view_target_tag = 2131362285;

    public static final int gone = 2131362286;

    public static final int grid_menu = 2131362287;

    public static final int groupIndicator = 2131362288;

    public static final int group_divider = 2131362289;

    public static final int groups = 2131362290;

    public static final int guest_list_appbar = 2131362291;

    public static final int guest_list_collapsing = 2131362292;

    public static final int guestsIcon = 2131362293;

    public static final int guestsLabel = 2131362294;

    public static final int guideline = 2131362295;

    public static final int header = 2131362296;

    public static final int headerNoResults = 2131362297;

    public static final int headerSeparator = 2131362298;

    public static final int header_container = 2131362299;

    public static final int hidden = 2131362300;

    public static final int hideable = 2131362301;

    public static final int home = 2131362302;

    public static final int homeAsUp = 2131362303;

    public static final int horizontal = 2131362304;

    public static final int hours = 2131362305;

    public static final int hours_copy = 2131362306;

    public static final int htc_header = 2131362307;

    public static final int html = 2131362308;

    public static final int ib_delete_task = 2131362309;

    public static final int ib_edit_task = 2131362310;

    public static final int ib_search_button = 2131362311;

    public static final int icon = 2131362312;

    public static final int icon_container = 2131362313;

    public static final int icon_group = 2131362314;

    public static final int icon_only = 2131362315;

    public static final int icon_uri = 2131362316;

    public static final int ifRoom = 2131362317;

    public static final int il_accommodation_check_in = 2131362318;

    public static final int il_accommodation_check_out = 2131362319;

    public static final int il_accommodation_near = 2131362320;

    public static final int image = 2131362321;

    public static final int imageCard = 2131362322;

    public static final int imageContainer = 2131362323;

    /**
     * imageView (2131362324), imageView5 (2131362325) and image_background (2131362326) are
     * consecutive. After the shared prefix, the end of the string sorts first, then '5' (53), then
     * '_' (95).
     */
    public static final int imageView = 2131362324;

    public static final int imageView5 = 2131362325;

    public static final int image_background = 2131362326;

    public static final int image_container = 2131362327;

    public static final int img_card = 2131362328;

    public static final int img_dress = 2131362329;

    public static final int img_icon = 2131362330;

    public static final int img_item = 2131362331;

    public static final int img_logo_app = 2131362332;

    public static final int inc_guest_events_list = 2131362333;

    public static final int inc_message_guests_button = 2131362334;

    public static final int inc_related_expense = 2131362335;

    public static final int inc_related_vendor_hired = 2131362336;

    public static final int inc_vendor_only_category_selected = 2131362337;

    public static final int includeContainerRegisterPage1 = 2131362338;

    public static final int includeContainerRegisterPage2 = 2131362339;

    public static final int includeFloatingButtonsSection = 2131362340;

    public static final int includeMenuMore = 2131362341;

    public static final int includeViewLoginForm = 2131362342;

    public static final int includeViewRecoverPasswordForm = 2131362343;

    public static final int includeViewRecoverPasswordSuccess = 2131362344;

    public static final int includeViewRegisterForm = 2131362345;

    public static final int index_entity_types = 2131362346;

    public static final int info = 2131362347;

    public static final int inline = 2131362348;

    public static final int input = 2131362349;

    public static final int inputExtractAccessories = 2131362350;

    public static final int inputExtractAction = 2131362351;

    public static final int inputLayout = 2131362352;

    public static final int inputVendor = 2131362353;

    public static final int instant_message = 2131362354;

    public static final int instructions = 2131362355;

    public static final int intent_action = 2131362356;

    public static final int intent_activity = 2131362357;

    public static final int intent_data = 2131362358;

    public static final int intent_data_id = 2131362359;

    public static final int intent_extra_data = 2131362360;

    public static final int invisible = 2131362361;

    public static final int invitation_title = 2131362362;

    public static final int issue = 2131362363;

    public static final int italic = 2131362364;

    public static final int itemChild = 2131362365;

    public static final int itemDefault = 2131362366;

    public static final int itemDisposition = 2131362367;

    public static final int itemExpanded = 2131362368;

    public static final int itemFooter = 2131362369;

    public static final int itemHeader = 2131362370;

    public static final int itemSuggestButton = 2131362371;

    public static final int itemSuggestHeader = 2131362372;

    public static final int itemSuggestNearItem = 2131362373;

    public static final int itemSuggestNearTitle = 2131362374;

    public static final int item_checklist_child_task = 2131362375;

    public static final int item_checklist_child_task_legacy = 2131362376;

    public static final int item_filter_group_ic_arrow = 2131362377;

    public static final int item_filter_group_tv_name = 2131362378;

    public static final int item_filter_group_tv_sector = 2131362379;

    public static final int item_filter_ic_check = 2131362380;

    public static final int item_filter_tv_count = 2131362381;

    public static final int item_filter_tv_name = 2131362382;

    public static final int item_touch_helper_previous_elevation = 2131362383;

    public static final int item_vendor_iv_logo = 2131362384;

    public static final int item_vendor_iv_photo = 2131362385;

    public static final int item_vendor_tv_name = 2131362386;

    public static final int item_vendor_tv_town = 2131362387;

    public static final int ivArrow = 2131362388;

    public static final int ivAvatar = 2131362389;

    public static final int ivBackground = 2131362390;

    /**
     * ivCheck (2131362391) and iv_check (2131362435) are separate ids 44 apart. Every iv name
     * followed by a capital precedes every iv_ name, because uppercase letters sort below '_'.
     */
    public static final int ivCheck = 2131362391;

    public static final int ivCheckSelectAll = 2131362392;

    public static final int ivClose = 2131362393;

    public static final int ivCloseNearTo = 2131362394;

    public static final int ivDates = 2131362395;

    public static final int ivDealImage = 2131362396;

    public static final int ivDescriptionImage = 2131362397;

    public static final int ivEye = 2131362398;

    /**
     * ivFavourite (2131362399) and iv_favourite (2131362442) are 43 apart, for the same reason as
     * ivCheck and iv_check.
     */
    public static final int ivFavourite = 2131362399;

    public static final int ivGif = 2131362400;

    public static final int ivGroupIndicator = 2131362401;

    public static final int ivHeart = 2131362402;

    public static final int ivIcon = 2131362403;

    public static final int ivImage = 2131362404;

    public static final int ivImageTextAction = 2131362405;

    public static final int ivImageTextIcon = 2131362406;

    public static final int ivItem = 2131362407;

    public static final int ivLegalConditions = 2131362408;

    public static final int ivLegalTermsCheck = 2131362409;

    public static final int ivLogo = 2131362410;

    public static final int ivMarker = 2131362411;

    public static final int ivNewsLetterCheck = 2131362412;

    public static final int ivPencil = 2131362413;

    public static final int ivPhotoDisposition = 2131362414;

    public static final int ivPlaceholder = 2131362415;

    public static final int ivPlaceholderDisposition = 2131362416;

    public static final int ivPlay = 2131362417;

    public static final int ivPopupMenuTitle = 2131362418;

    public static final int ivRating = 2131362419;

    public static final int ivScreenshot = 2131362420;

    public static final int ivSearch = 2131362421;

    public static final int ivSearcherBack = 2131362422;

    public static final int ivSectionArrow = 2131362423;

    public static final int ivSectionPencil = 2131362424;

    public static final int ivSpotlight = 2131362425;

    public static final int ivStaticCounterInputLess = 2131362426;

    public static final int ivStaticCounterInputPlus = 2131362427;

    public static final int ivSuggestHeader = 2131362428;

    public static final int ivTabIcon = 2131362429;

    public static final int ivVendorPhoto = 2131362430;

    public static final int iv_add = 2131362431;

    public static final int iv_add_icon = 2131362432;

    public static final int iv_address = 2131362433;

    public static final int iv_article_image = 2131362434;

    public static final int iv_check = 2131362435;

    public static final int iv_close = 2131362436;

    public static final int iv_confirm = 2131362437;

    public static final int iv_description_image = 2131362438;

    public static final int iv_empty_tasks = 2131362439;

    public static final int iv_envelope = 2131362440;

    public static final int iv_event_icon = 2131362441;

    public static final int iv_favourite = 2131362442;

    public static final int iv_guest_icon = 2131362443;

    public static final int iv_head_close = 2131362444;

    public static final int iv_holder_generic_header_arrow = 2131362445;

    public static final int iv_holder_generic_icon = 2131362446;

    public static final int iv_holder_guest_event_icon = 2131362447;

    public static final int iv_holder_guest_head_selector_icon = 2131362448;

    public static final int iv_holder_selector_check = 2131362449;

    public static final int iv_holder_table_type_check = 2131362450;

    public static final int iv_holder_table_type_icon = 2131362451;

    public static final int iv_icon = 2131362452;

    public static final int iv_image = 2131362453;

    public static final int iv_input_x = 2131362454;

    public static final int iv_item = 2131362455;

    public static final int iv_logo = 2131362456;

    public static final int iv_manage_task_categories = 2131362457;

    public static final int iv_manage_task_date = 2131362458;

    public static final int iv_manage_task_description = 2131362459;

    public static final int iv_manage_task_title_icon = 2131362460;

    public static final int iv_mobile = 2131362461;

    public static final int iv_option_import_contact = 2131362462;

    public static final int iv_option_manually = 2131362463;

    public static final int iv_option_send_link = 2131362464;

    public static final int iv_phone = 2131362465;

    public static final int iv_placeholder = 2131362466;

    public static final int iv_reject = 2131362467;

    public static final int iv_related_vendor_close = 2131362468;

    public static final int iv_ribbon = 2131362469;

    public static final int iv_search_task_back = 2131362470;

    public static final int iv_send = 2131362471;

    public static final int iv_settings = 2131362472;

    public static final int iv_vendor_image = 2131362473;

    public static final int kv_invite_to_event_attendance = 2131362474;

    public static final int kv_invite_to_event_list = 2131362475;

    public static final int kv_invite_to_event_menu = 2131362476;

    public static final int kv_invite_to_event_table = 2131362477;

    public static final int labelChangeCategory = 2131362478;

    public static final int labelChangeRegion = 2131362479;

    public static final int labeled = 2131362480;

    public static final int large = 2131362481;

    public static final int largeLabel = 2131362482;

    public static final int large_icon_uri = 2131362483;

    public static final int layout_album = 2131362484;

    public static final int layout_attending = 2131362485;

    public static final int layout_background = 2131362486;

    public static final int layout_check_mark = 2131362487;

    public static final int layout_connectionError = 2131362488;

    public static final int layout_content = 2131362489;

    public static final int layout_created = 2131362490;

    public static final int layout_custom = 2131362491;

    public static final int layout_empty = 2131362492;

    public static final int layout_empty_state = 2131362493;

    public static final int layout_guests = 2131362494;

    public static final int layout_guests_container = 2131362495;

    public static final int layout_pending = 2131362496;

    public static final int layout_pending_container = 2131362497;

    public static final int layout_seated = 2131362498;

    public static final int layout_share = 2131362499;

    public static final int left = 2131362500;

    public static final int left_guideline = 2131362501;

    public static final int light = 2131362502;

    /**
     * line1 (2131362503) and line3 (2131362504) are consecutive. Values track only the names
     * actually declared, so the absence of a line2 leaves no hole in the numbers.
     */
    public static final int line1 = 2131362503;

    public static final int line3 = 2131362504;

    public static final int list = 2131362505;

    public static final int listMode = 2131362506;

    public static final int list_item = 2131362507;

    public static final int llContainer = 2131362508;

    public static final int llContent = 2131362509;

    public static final int llInnerContainerButtons = 2131362510;

    public static final int llItemContainer = 2131362511;

    public static final int llLegalConditions = 2131362512;

    public static final int llLegalTermsCheck = 2131362513;

    public static final int llNewsLetterCheck = 2131362514;

    public static final int llRegisterHeaderPage1 = 2131362515;

    public static final int llRegisterHeaderPage2 = 2131362516;

    public static final int llRemoveAction = 2131362517;

    public static final int llSearcher = 2131362518;

    public static final int ll_add_related_expense_content = 2131362519;

    public static final int ll_checklist_snackbar = 2131362520;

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

    public static final int ll_manage_task_categories = 2131362535;

    public static final int ll_manage_task_periods = 2131362536;

    public static final int ll_manage_tasks_description = 2131362537;

    public static final int ll_right_menu = 2131362538;

    public static final int ll_tasks_container = 2131362539;

    public static final int ll_vendor_rating_container = 2131362540;

    public static final int ll_zero_container = 2131362541;

    public static final int loader = 2131362542;

    public static final int loading = 2131362543;

    public static final int loadingView = 2131362544;

    public static final int loading_dots = 2131362545;

    public static final int location = 2131362546;

    public static final int loginButton = 2131362547;

    public static final int logo = 2131362548;

    public static final int ly_check_list_completed = 2131362549;

    public static final int markAsBooked = 2131362550;

    public static final int mark_as_unread = 2131362551;

    public static final int married_copy = 2131362552;

    public static final int masked = 2131362553;

    public static final int match_global_nicknames = 2131362554;

    public static final int match_parent = 2131362555;

    public static final int mb_add_guests = 2131362556;

    public static final int mc_box_container = 2131362557;

    public static final int mcvAttendingDot = 2131362558;

    public static final int mcvBannerGeneric = 2131362559;

    public static final int mcv_article_image = 2131362560;

    public static final int mcv_detail_header_card = 2131362561;

    public static final int mcv_group_attendance_progress = 2131362562;

    public static final int mcv_pager = 2131362563;

    public static final int mcv_related_vendor = 2131362564;

    public static final int mcv_vendor_category = 2131362565;

    public static final int mcv_vendor_image = 2131362566;

    public static final int media_actions = 2131362567;

    public static final int menuItems = 2131362568;

    public static final int menuLayout = 2131362569;

    public static final int message = 2131362570;

    public static final int messageGuestsIcon = 2131362571;

    public static final int messageInput = 2131362572;

    public static final int middle = 2131362573;

    public static final int mini = 2131362574;

    public static final int miniLens = 2131362575;

    public static final int minutes = 2131362576;

    public static final int minutes_copy = 2131362577;

    public static final int mirror = 2131362578;

    public static final int modalWebView = 2131362579;

    /**
     * The weekday names rise in alphabetical order, not calendar order. friday holds 2131362276,
     * monday 2131362580, saturday 2131362780, sunday 2131362893, thursday 2131362966, tuesday
     * 2131363009 and wednesday 2131363336. Comparing these values therefore does not compare days.
     */
    public static final int monday = 2131362580;

    public static final int month = 2131362581;

    public static final int month_grid = 2131362582;

    public static final int month_name = 2131362583;

    public static final int month_navigation_bar = 2131362584;

    public static final int month_navigation_fragment_toggle = 2131362585;

    public static final int month_navigation_next = 2131362586;

    public static final int month_navigation_previous = 2131362587;

    public static final int month_title = 2131362588;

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

    public static final int noScroll = 2131362617;

    public static final int nonExistent = 2131362618;

    public static final int none = 2131362619;

    public static final int normal = 2131362620;

    public static final int notAGoodFit = 2131362621;

    public static final int notAGoodFitIcon = 2131362622;

    public static final int notAGoodFitSeparator = 2131362623;

    public static final int notAGoodFitTitle = 2131362624;

    public static final int notActiveView = 2131362625;

    public static final int notInterested = 2131362626;

    public static final int notReady = 2131362627;

    public static final int notSelectedState = 2131362628;

    public static final int notification_background = 2131362629;

    public static final int notification_main_column = 2131362630;

    public static final int notification_main_column_container = 2131362631;

    public static final int numReviews = 2131362632;

    public static final int numReviewsSpotlight = 2131362633;

    public static final int observableWebView = 2131362634;

    public static final int off = 2131362635;

    public static final int offer_description = 2131362636;

    public static final int offer_title = 2131362637;

    public static final int omnibox_title_section = 2131362638;

    public static final int omnibox_url_section = 2131362639;

    public static final int on = 2131362640;

    public static final int onAttachStateChangeListener = 2131362641;

    public static final int onBoardingBackgroundImage = 2131362642;

    public static final int onDateChanged = 2131362643;

    public static final int onTouch = 2131362644;

    public static final int one = 2131362645;

    public static final int online = 2131362646;

    public static final int open_graph = 2131362647;

    public static final int opt_in_button = 2131362648;

    public static final int other_months = 2131362649;

    public static final int out_of_range = 2131362650;

    public static final int outline = 2131362651;

    public static final int oval = 2131362652;

    public static final int overviewsLayer = 2131362653;

    public static final int packed = 2131362654;

    public static final int page = 2131362655;

    public static final int pageIndicatorView = 2131362656;

    public static final int pagerContainer = 2131362657;

    public static final int paginationLoading = 2131362658;

    public static final int parallax = 2131362659;

    public static final int parent = 2131362660;

    public static final int parentPanel = 2131362661;

    public static final int parent_matrix = 2131362662;

    public static final int partnerName = 2131362663;

    public static final int partnerSpace = 2131362664;

    public static final int partner_image = 2131362665;

    public static final int partner_image_space = 2131362666;

    public static final int partner_name = 2131362667;

    public static final int password_toggle = 2131362668;

    public static final int path = 2131362669;

    public static final int pbLoading = 2131362670;

    public static final int pb_group_attendance_progress = 2131362671;

    public static final int pb_task_progress = 2131362672;

    public static final int pb_tasks_progress = 2131362673;

    public static final int pb_vendors_progress = 2131362674;

    public static final int peekHeight = 2131362675;

    public static final int pendingMessages = 2131362676;

    public static final int percent = 2131362677;

    public static final int pin = 2131362678;

    public static final int plain = 2131362679;

    public static final int playerView = 2131362680;

    public static final int pmv_guest_selector_menu = 2131362681;

    public static final int presets = 2131362682;

    public static final int previous = 2131362683;

    public static final int priceIcon = 2131362684;

    public static final int priceLabel = 2131362685;

    public static final int profile = 2131362686;

    public static final int profile_container = 2131362687;

    public static final int progress = 2131362688;

    /**
     * progressBar (2131362689) precedes progress_bar (2131362690), and progress_circular and
     * progress_horizontal follow the underscore form in letter order.
     */
    public static final int progressBar = 2131362689;

    public static final int progress_bar = 2131362690;

    public static final int progress_circular = 2131362691;

    public static final int progress_horizontal = 2131362692;

    public static final int pv_budget_estimated_cost = 2131362693;

    public static final int pv_budget_paid = 2131362694;

    public static final int radio = 2131362695;

    public static final int range = 2131362696;

    /**
     * ratingBar (2131362697), rating_bar (2131362699), rbRating (2131362700) and rb_rating
     * (2131362701) are four distinct ids. ratingBarSpotlight sits between the first two because a
     * string sorts before its extensions and 'S' sorts below '_'.
     */
    public static final int ratingBar = 2131362697;

    public static final int ratingBarSpotlight = 2131362698;

    public static final int rating_bar = 2131362699;

    public static final int rbRating = 2131362700;

    public static final int rb_rating = 2131362701;

    public static final int rear_left_main_view = 2131362702;

    public static final int rear_left_view = 2131362703;

    public static final int rear_right_main_view = 2131362704;

    public static final int rear_right_view = 2131362705;

    public static final int recommended = 2131362706;

    public static final int rectangle = 2131362707;

    /**
     * Blank final with no initializer; the static block below assigns it 2131362708. That is the
     * one value between rectangle (2131362707) and relatedTopDivider (2131362709), so the sequence
     * stays unbroken. Because it is not a constant variable, callers read it from this class at
     * run time, and that read triggers class initialization. It also cannot serve as a switch case
     * label or an annotation argument, since both require a constant expression.
     */
    public static final int recyclerView;

    public static final int relatedTopDivider = 2131362709;

    public static final int remove = 2131362710;

    public static final int remove_vendor_option = 2131362711;

    public static final int repeat = 2131362712;

    public static final int requestBudget = 2131362713;

    public static final int request_card = 2131362714;

    public static final int request_rsvp = 2131362715;

    public static final int reviews = 2131362716;

    public static final int rfc822 = 2131362717;

    public static final int right = 2131362718;

    public static final int right_guideline = 2131362719;

    public static final int right_icon = 2131362720;

    public static final int right_side = 2131362721;

    public static final int rlAvatar = 2131362722;

    public static final int rlClose = 2131362723;

    public static final int rlContainer = 2131362724;

    public static final int rlFloatingButtons = 2131362725;

    public static final int rlImageTextAction = 2131362726;

    public static final int rlLegalConditions = 2131362727;

    public static final int rlLegalTermsCancel = 2131362728;

    public static final int rlLegalTermsCheck = 2131362729;

    public static final int rlLegalTermsText = 2131362730;

    public static final int rlLegalTermsTitle = 2131362731;

    public static final int rlNewsLetterCheck = 2131362732;

    public static final int rlOnboardingRoot = 2131362733;

    public static final int rlRatingBar = 2131362734;

    public static final int rlRegisterFormPassword = 2131362735;

    public static final int root = 2131362736;

    public static final int rootCustomMediaController = 2131362737;

    public static final int rootLayout = 2131362738;

    public static final int rootPlanningToolsView = 2131362739;

    public static final int rootView = 2131362740;

    public static final int root_layout = 2131362741;

    public static final int rounded = 2131362742;

    public static final int roundedImageViewPusher = 2131362743;

    public static final int row_index_key = 2131362744;

    public static final int rsvp_separator = 2131362745;

    public static final int rvBottomSheetSelectorList = 2131362746;

    public static final int rvItems = 2131362747;

    public static final int rvList = 2131362748;

    public static final int rvSearcherList = 2131362749;

    public static final int rvSpotlights = 2131362750;

    public static final int rvTools = 2131362751;

    public static final int rvVendorCategories = 2131362752;

    public static final int rv_add_related_expense_list = 2131362753;

    public static final int rv_add_table_type_of_table = 2131362754;

    public static final int rv_articles = 2131362755;

    public static final int rv_cards = 2131362756;

    public static final int rv_categories = 2131362757;

    public static final int rv_contacts = 2131362758;

    public static final int rv_deal_list = 2131362759;

    public static final int rv_deals = 2131362760;

    public static final int rv_dresses = 2131362761;

    public static final int rv_filters = 2131362762;

    public static final int rv_fragment_move_table_list = 2131362763;

    public static final int rv_guest_events_list = 2131362764;

    public static final int rv_guest_selector_list = 2131362765;

    public static final int rv_guests = 2131362766;

    public static final int rv_holder_guest_list_selector = 2131362767;

    public static final int rv_items = 2131362768;

    public static final int rv_manage_guest_content = 2131362769;

    public static final int rv_recommended_vendors = 2131362770;

    public static final int rv_saved_vendors = 2131362771;

    public static final int rv_search_task_list = 2131362772;

    public static final int rv_section_data = 2131362773;

    public static final int rv_settings = 2131362774;

    public static final int rv_tasks = 2131362775;

    public static final int rv_vendor_browser = 2131362776;

    public static final int rv_vendor_list = 2131362777;

    public static final int sFormSwitcherSwitch = 2131362778;

    public static final int sad_face = 2131362779;

    public static final int saturday = 2131362780;

    public static final int save = 2131362781;

    public static final int save_non_transition_alpha = 2131362782;

    public static final int save_overlay_view = 2131362783;

    public static final int scale = 2131362784;

    public static final int sci_add_table_number_of_seats = 2131362785;

    public static final int screen = 2131362786;

    public static final int scroll = 2131362787;

    public static final int scrollIndicatorDown = 2131362788;

    public static final int scrollIndicatorUp = 2131362789;

    public static final int scrollView = 2131362790;

    public static final int scrollViewPage1 = 2131362791;

    public static final int scrollViewPage2 = 2131362792;

    public static final int scroll_edit_profile = 2131362793;

    public static final int scrollable = 2131362794;

    public static final int search = 2131362795;

    public static final int searchAction = 2131362796;

    public static final int searchActionBottom = 2131362797;

    public static final int searchBoxLoading = 2131362798;

    public static final int search_appBarLayout = 2131362799;

    public static final int search_badge = 2131362800;

    public static final int search_bar = 2131362801;

    public static final int search_button = 2131362802;

    public static final int search_close_btn = 2131362803;

    public static final int search_edit_frame = 2131362804;

    public static final int search_go_btn = 2131362805;

    public static final int search_mag_icon = 2131362806;

    public static final int search_plate = 2131362807;

    public static final int search_src_text = 2131362808;

    public static final int search_toolbar = 2131362809;

    public static final int search_voice_btn = 2131362810;

    public static final int secondCard = 2131362811;

    public static final int seconds = 2131362812;

    public static final int seconds_copy = 2131362813;

    public static final int seen = 2131362814;

    public static final int select_dates = 2131362815;

    public static final int select_dialog_listview = 2131362816;

    public static final int selected = 2131362817;

    public static final int selectedState = 2131362818;

    public static final int semicircle = 2131362819;

    public static final int semicircle_arrow = 2131362820;

    public static final int send = 2131362821;

    public static final int sendMessage = 2131362822;

    public static final int sendMessageIcon = 2131362823;

    public static final int sendMessageLoading = 2131362824;

    public static final int sendToYourGuests = 2131362825;

    public static final int separator = 2131362826;

    public static final int separator_bottom = 2131362827;

    public static final int shadow_background = 2131362828;

    public static final int share = 2131362829;

    public static final int shortcut = 2131362830;

    public static final int showBottomSheet = 2131362831;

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

    public static final int siv_add_table_longitude_size = 2131362844;

    public static final int siv_add_table_name = 2131362845;

    public static final int siv_event_name = 2131362846;

    public static final int siv_manage_task_description = 2131362847;

    public static final int siv_manage_task_name = 2131362848;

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

    public static final int skipCollapsed = 2131362859;

    public static final int slide = 2131362860;

    public static final int slidingUpPanelLayout = 2131362861;

    public static final int small = 2131362862;

    public static final int smallLabel = 2131362863;

    public static final int snackbar_action = 2131362864;

    public static final int snackbar_text = 2131362865;

    public static final int snap = 2131362866;

    public static final int snapMargins = 2131362867;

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

    public static final int state = 2131362879;

    public static final int stateHeader = 2131362880;

    public static final int stateIcon = 2131362881;

    public static final int status_bar_latest_event_content = 2131362882;

    public static final int stretch = 2131362883;

    /**
     * subdomain_api through subdomain_web (2131362884 to 2131362887) and tv_subdomain_api through
     * tv_subdomain_web (2131363208 to 2131363211) keep a constant offset of 324. That holds only
     * while no other name sorts inside either group.
     */
    public static final int subdomain_api = 2131362884;

    public static final int subdomain_api_bp = 2131362885;

    public static final int subdomain_mobile = 2131362886;

    public static final int subdomain_web = 2131362887;

    public static final int submenuarrow = 2131362888;

    public static final int submit_area = 2131362889;

    public static final int submit_container = 2131362890;

    public static final int subtitle = 2131362891;

    public static final int subtitleText = 2131362892;

    public static final int sunday = 2131362893;

    public static final int surface_view = 2131362894;

    public static final int sv_add_guests_tabs = 2131362895;

    public static final int sv_content = 2131362896;

    public static final int sv_event_tabs = 2131362897;

    public static final int sv_manage_task_scroll = 2131362898;

    public static final int sv_selected_guests = 2131362899;

    public static final int sv_tasks_filters = 2131362900;

    public static final int swap = 2131362901;

    public static final int swipeUpDetector = 2131362902;

    public static final int swipe_to_refresh = 2131362903;

    /**
     * The seven switch_native_ names (2131362904 to 2131362910) pair with the tv_native_ names at
     * an offset of 272. switch_reviews_layer and tv_reviews_layer are 292 apart, and
     * switch_track_analytics and tv_track_analytics are 305 apart. Matching names do not share one
     * fixed offset across groups.
     */
    public static final int switch_native_catalog_basic = 2131362904;

    public static final int switch_native_catalog_spotlights = 2131362905;

    public static final int switch_native_checklist = 2131362906;

    public static final int switch_native_guestlist = 2131362907;

    public static final int switch_native_guestlist_rsvp = 2131362908;

    public static final int switch_native_home_screen = 2131362909;

    public static final int switch_native_inbox_conversation = 2131362910;

    public static final int switch_reviews_layer = 2131362911;

    public static final int switch_setting = 2131362912;

    public static final int switch_track_analytics = 2131362913;

    public static final int switch_track_native = 2131362914;

    public static final int switcher = 2131362915;

    /**
     * Another blank final, set to 2131362916 in the static block, which is the slot between
     * switcher (2131362915) and tabMode (2131362917). Like recyclerView, it is not inlined into
     * callers and cannot be a switch case label.
     */
    public static final int tabLayout;

    public static final int tabMode = 2131362917;

    public static final int tabhost = 2131362918;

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

    public static final int templateDropdown = 2131362929;

    public static final int templateSave = 2131362930;

    public static final int templateSaved = 2131362931;

    public static final int templateSaving = 2131362932;

    public static final int templateTitle = 2131362933;

    public static final int test_checkbox_android_button_tint = 2131362934;

    public static final int test_checkbox_app_button_tint = 2131362935;

    /**
     * text (2131362936) is followed by text1 and text2, and then by textEnd, because digits sort
     * below uppercase letters.
     */
    public static final int text = 2131362936;

    public static final int text1 = 2131362937;

    public static final int text2 = 2131362938;

    public static final int textEnd = 2131362939;

    public static final int textSpacerNoButtons = 2131362940;

    public static final int textSpacerNoTitle = 2131362941;

    public static final int textStart = 2131362942;

    public static final int textView = 2131362943;

    /**
     * textWatcher is the last text name followed by a capital. text_addTitle follows at 2131362945
     * because '_' is above every uppercase letter, so the text_ names form their own block.
     */
    public static final int textWatcher = 2131362944;

    public static final int text_addTitle = 2131362945;

    public static final int text_highlighted = 2131362946;

    public static final int text_input_end_icon = 2131362947;

    public static final int text_input_start_icon = 2131362948;

    public static final int text_legend = 2131362949;

    public static final int text_legendTitle = 2131362950;

    public static final int text_resume = 2131362951;

    public static final int text_share_url = 2131362952;

    public static final int text_subtitle = 2131362953;

    public static final int text_title = 2131362954;

    /**
     * Blank final set in the static block to 2131362955, between text_title (2131362954) and
     * text_vendor (2131362956). A switch over ids can list text_title and text_vendor as cases,
     * but not this field.
     */
    public static final int text_unread_messages;

    public static final int text_vendor = 2131362956;

    public static final int textinput_counter = 2131362957;

    public static final int textinput_error = 2131362958;

    public static final int textinput_helper_text = 2131362959;

    public static final int textinput_placeholder = 2131362960;

    public static final int textinput_prefix_text = 2131362961;

    public static final int textinput_suffix_text = 2131362962;

    public static final int texture_view = 2131362963;

    public static final int thinWorm = 2131362964;

    public static final int thing_proto = 2131362965;

    public static final int thursday = 2131362966;

    /**
     * The tilX names (2131362967 to 2131362976) all precede til_category_selector (2131362977),
     * because a capital after the shared prefix sorts below '_'.
     */
    public static final int tilLoginFormEmail = 2131362967;

    public static final int tilLoginFormPassword = 2131362968;

    public static final int tilRecoverPasswordEmail = 2131362969;

    public static final int tilRegisterFormCountry = 2131362970;

    public static final int tilRegisterFormDate = 2131362971;

    public static final int tilRegisterFormEmail = 2131362972;

    public static final int tilRegisterFormName = 2131362973;

    public static final int tilRegisterFormPassword = 2131362974;

    public static final int tilRegisterFormRole = 2131362975;

    public static final int tilRegisterFormTown = 2131362976;

    public static final int til_category_selector = 2131362977;

    public static final int til_estimated_cost = 2131362978;

    public static final int til_expense_description = 2131362979;

    public static final int time = 2131362980;

    public static final int timestamp = 2131362981;

    public static final int title = 2131362982;

    public static final int titleDividerNoCustom = 2131362983;

    public static final int titleSeparator = 2131362984;

    public static final int titleText = 2131362985;

    public static final int titleView = 2131362986;

    public static final int title_container = 2131362987;

    public static final int title_template = 2131362988;

    public static final int tl_categories = 2131362989;

    public static final int toolbar = 2131362990;

    public static final int toolbar_subtitle = 2131362991;

    public static final int toolbar_title = 2131362992;

    public static final int toolbar_title_layout = 2131362993;

    public static final int toolsstatslist = 2131362994;

    public static final int top = 2131362995;

    public static final int topDivider = 2131362996;

    public static final int topGapBottom = 2131362997;

    public static final int topGuideline = 2131362998;

    public static final int topPanel = 2131362999;

    public static final int top_container = 2131363000;

    public static final int top_separator = 2131363001;

    public static final int touchImageView = 2131363002;

    public static final int touch_outside = 2131363003;

    public static final int transition_current_scene = 2131363004;

    public static final int transition_layout_save = 2131363005;

    public static final int transition_position = 2131363006;

    public static final int transition_scene_layoutid_cache = 2131363007;

    public static final int transition_transform = 2131363008;

    public static final int tuesday = 2131363009;

    /**
     * tvAction (2131363010) and tv_action (2131363108) are 98 apart. All tv names followed by a
     * capital come before the tv_ block.
     */
    public static final int tvAction = 2131363010;

    public static final int tvAddGuest = 2131363011;

    public static final int tvAvatarLetter = 2131363012;

    public static final int tvBannerGenericSubmit = 2131363013;

    public static final int tvBody = 2131363014;

    public static final int tvBottomSheetCancel = 2131363015;

    public static final int tvBottomSheetSave = 2131363016;

    public static final int tvBottomSheetSelectorCancel = 2131363017;

    public static final int tvBottomSheetSelectorTitle = 2131363018;

    public static final int tvBottomSheetTitle = 2131363019;

    public static final int tvCancelRecoverPassword = 2131363020;

    public static final int tvCancelRegister = 2131363021;

    public static final int tvConciergeSubtitle = 2131363022;

    public static final int tvConciergeTitle = 2131363023;

    public static final int tvConfirm = 2131363024;

    public static final int tvCount = 2131363025;

    public static final int tvCounter = 2131363026;

    public static final int tvDate = 2131363027;

    public static final int tvDates = 2131363028;

    public static final int tvDealDescription = 2131363029;

    public static final int tvDealFooter = 2131363030;

    public static final int tvDealTitle = 2131363031;

    public static final int tvDelete = 2131363032;

    public static final int tvDescription = 2131363033;

    public static final int tvDetail = 2131363034;

    public static final int tvDiscount = 2131363035;

    public static final int tvError = 2131363036;

    public static final int tvFormSwitcherValue = 2131363037;

    public static final int tvGuestName = 2131363038;

    public static final int tvGuests = 2131363039;

    public static final int tvHeader = 2131363040;

    public static final int tvHeaderSubtitle = 2131363041;

    public static final int tvHeaderTitle = 2131363042;

    public static final int tvHolderSearcherTitle = 2131363043;

    public static final int tvIfYouLikeWSRateIt = 2131363044;

    public static final int tvImageTextTitle = 2131363045;

    public static final int tvInputTitle = 2131363046;

    public static final int tvItemTitle = 2131363047;

    public static final int tvKey = 2131363048;

    public static final int tvLegalConditions = 2131363049;

    public static final int tvLegalTermsCheck = 2131363050;

    public static final int tvLetter = 2131363051;

    public static final int tvListTitle = 2131363052;

    public static final int tvLocation = 2131363053;

    public static final int tvLoginFormRegister = 2131363054;

    public static final int tvMainFormBottom = 2131363055;

    public static final int tvMainFormLogin = 2131363056;

    public static final int tvMatch = 2131363057;

    public static final int tvMessage = 2131363058;

    public static final int tvMyGuests = 2131363059;

    public static final int tvName = 2131363060;

    public static final int tvNameDisposition = 2131363061;

    public static final int tvNearTitle = 2131363062;

    public static final int tvNearValue = 2131363063;

    public static final int tvNewsLetterCheck = 2131363064;

    public static final int tvNoResults = 2131363065;

    public static final int tvNum = 2131363066;

    public static final int tvNumCompanies = 2131363067;

    public static final int tvNumPhotos = 2131363068;

    public static final int tvNumVideos = 2131363069;

    public static final int tvPrice = 2131363070;

    public static final int tvPromos = 2131363071;

    public static final int tvRateLater = 2131363072;

    public static final int tvRecoverPassword = 2131363073;

    public static final int tvRecoverPasswordTitle = 2131363074;

    public static final int tvRemindLater = 2131363075;

    public static final int tvRemoveActionMessage = 2131363076;

    public static final int tvRemoveActionTitle = 2131363077;

    public static final int tvRequestPricing = 2131363078;

    public static final int tvResult = 2131363079;

    public static final int tvReviewsStep1Title = 2131363080;

    public static final int tvReviewsStep2Title = 2131363081;

    public static final int tvRibbon = 2131363082;

    public static final int tvSectionSubtitle = 2131363083;

    public static final int tvSectionTitle = 2131363084;

    public static final int tvSectionToast = 2131363085;

    public static final int tvSectorLocation = 2131363086;

    public static final int tvSectorLocationDisposition = 2131363087;

    public static final int tvSelectAll = 2131363088;

    public static final int tvSend = 2131363089;

    public static final int tvShowHide = 2131363090;

    public static final int tvSnippetDisposition = 2131363091;

    public static final int tvStaticCounterInputTitle = 2131363092;

    public static final int tvSubject = 2131363093;

    public static final int tvSubtitle = 2131363094;

    public static final int tvSuggestHeader = 2131363095;

    public static final int tvTabTitle = 2131363096;

    public static final int tvTimeLeft = 2131363097;

    public static final int tvTimeRight = 2131363098;

    /**
     * tvTitle (2131363099) and tv_title (2131363217) are 118 apart. The same split holds for
     * tvName (2131363060) and tv_name (2131363175), and for tvDate (2131363027) and tv_date
     * (2131363141).
     */
    public static final int tvTitle = 2131363099;

    public static final int tvTown = 2131363100;

    public static final int tvUSALegalConditions = 2131363101;

    public static final int tvValue = 2131363102;

    public static final int tvVendor = 2131363103;

    public static final int tvVendorName = 2131363104;

    public static final int tvVendorSnippet = 2131363105;

    public static final int tvWhatsLooking = 2131363106;

    public static final int tv_accommodation_submit = 2131363107;

    public static final int tv_action = 2131363108;

    public static final int tv_add_table_cancel = 2131363109;

    public static final int tv_add_table_save = 2131363110;

    public static final int tv_add_table_title = 2131363111;

    public static final int tv_add_table_type_of_table = 2131363112;

    public static final int tv_app_version = 2131363113;

    public static final int tv_article_caption = 2131363114;

    public static final int tv_article_head = 2131363115;

    public static final int tv_article_title = 2131363116;

    public static final int tv_article_view_all = 2131363117;

    public static final int tv_attending_guest_count = 2131363118;

    public static final int tv_banner_action = 2131363119;

    public static final int tv_banner_generic_submit = 2131363120;

    public static final int tv_banner_title = 2131363121;

    public static final int tv_banner_website_submit = 2131363122;

    public static final int tv_bottom_sheet_cancel = 2131363123;

    public static final int tv_bottom_sheet_category_cancel = 2131363124;

    public static final int tv_bottom_sheet_category_title = 2131363125;

    public static final int tv_bottom_sheet_done = 2131363126;

    public static final int tv_bottom_sheet_save = 2131363127;

    public static final int tv_bottom_sheet_task_type_all = 2131363128;

    public static final int tv_bottom_sheet_task_type_cancel = 2131363129;

    public static final int tv_bottom_sheet_task_type_done = 2131363130;

    public static final int tv_bottom_sheet_task_type_title = 2131363131;

    public static final int tv_bottom_sheet_task_type_todo = 2131363132;

    public static final int tv_bottom_sheet_title = 2131363133;

    public static final int tv_browse_vendors = 2131363134;

    public static final int tv_button = 2131363135;

    public static final int tv_caption = 2131363136;

    public static final int tv_category_title = 2131363137;

    public static final int tv_check_text = 2131363138;

    public static final int tv_count = 2131363139;

    public static final int tv_counter = 2131363140;

    public static final int tv_date = 2131363141;

    public static final int tv_deal_view_all = 2131363142;

    public static final int tv_deals_head = 2131363143;

    public static final int tv_declined_guest_count = 2131363144;

    public static final int tv_description = 2131363145;

    public static final int tv_domain_name = 2131363146;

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

    public static final int tv_head_title = 2131363158;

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

    public static final int tv_mark_complete = 2131363173;

    public static final int tv_message = 2131363174;

    public static final int tv_name = 2131363175;

    public static final int tv_native_catalog_basic = 2131363176;

    public static final int tv_native_catalog_spotlights = 2131363177;

    public static final int tv_native_checklist = 2131363178;

    public static final int tv_native_guestlist = 2131363179;

    public static final int tv_native_guestlist_rsvp = 2131363180;

    public static final int tv_native_home_screen = 2131363181;

    public static final int tv_native_inbox_conversation = 2131363182;

    public static final int tv_next_to_do = 2131363183;

    public static final int tv_not_found = 2131363184;

    public static final int tv_old_title = 2131363185;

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

    public static final int tv_recommended_vendors_head = 2131363197;

    public static final int tv_recommended_vendors_subtitle = 2131363198;

    public static final int tv_related_expense_header_new_expense = 2131363199;

    public static final int tv_related_expense_header_subtitle = 2131363200;

    public static final int tv_related_expense_header_title = 2131363201;

    public static final int tv_reviews = 2131363202;

    public static final int tv_reviews_layer = 2131363203;

    public static final int tv_saved_vendor_title = 2131363204;

    public static final int tv_search_box = 2131363205;

    public static final int tv_section_title = 2131363206;

    public static final int tv_spinner_item_title = 2131363207;

    public static final int tv_subdomain_api = 2131363208;

    public static final int tv_subdomain_api_bp = 2131363209;

    public static final int tv_subdomain_mobile = 2131363210;

    public static final int tv_subdomain_web = 2131363211;

    public static final int tv_subtitle = 2131363212;

    public static final int tv_tag = 2131363213;

    public static final int tv_task_type_value = 2131363214;

    public static final int tv_tasks_chip_filters_title = 2131363215;

    public static final int tv_tasks_counter = 2131363216;

    public static final int tv_title = 2131363217;

    public static final int tv_track_analytics = 2131363218;

    public static final int tv_track_native = 2131363219;

    public static final int tv_value = 2131363220;

    public static final int tv_vendor_category_add = 2131363221;

    public static final int tv_vendor_category_title = 2131363222;

    public static final int tv_vendor_location = 2131363223;

    public static final int tv_vendor_name = 2131363224;

    public static final int tv_view_all = 2131363225;

    public static final int tv_view_holder_guest_information_name_error = 2131363226;

    public static final int tv_view_holder_guest_information_note = 2131363227;

    public static final int txt_all_button = 2131363228;

    public static final int txt_counter = 2131363229;

    public static final int txt_description = 2131363230;

    public static final int txt_value = 2131363231;

    /**
     * txt_valueRange comes right after txt_value (2131363231 and 2131363232) because a string
     * sorts before any longer string that starts with it.
     */
    public static final int txt_valueRange = 2131363232;

    public static final int txt_view_all = 2131363233;

    public static final int unchecked = 2131363234;

    public static final int uniform = 2131363235;

    public static final int unknown = 2131363236;

    public static final int unlabeled = 2131363237;

    public static final int unlink_expense = 2131363238;

    public static final int unlink_vendor = 2131363239;

    public static final int up = 2131363240;

    public static final int uploadPhoto = 2131363241;

    public static final int url = 2131363242;

    public static final int useLogo = 2131363243;

    public static final int userMessages = 2131363244;

    public static final int userName = 2131363245;

    public static final int userProfile = 2131363246;

    public static final int userRole = 2131363247;

    public static final int userSpace = 2131363248;

    public static final int user_image = 2131363249;

    public static final int user_image_space = 2131363250;

    public static final int user_name = 2131363251;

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

    public static final int v_bottom_sheet_todo_separator = 2131363263;

    public static final int v_check_container = 2131363264;

    public static final int v_fragment_move_table_separator = 2131363265;

    public static final int v_holder_guest_head_selector_line = 2131363266;

    public static final int v_invite_to_event_separator = 2131363267;

    public static final int v_option_attending_separator = 2131363268;

    public static final int v_option_declined_separator = 2131363269;

    public static final int v_option_manually_separator = 2131363270;

    public static final int v_option_pending_separator = 2131363271;

    public static final int v_option_request_rsvp_separator = 2131363272;

    public static final int v_recommended_vendors = 2131363273;

    public static final int v_related_articles = 2131363274;

    public static final int v_related_deals = 2131363275;

    public static final int v_related_deals_empty = 2131363276;

    public static final int v_saved_vendors = 2131363277;

    public static final int v_search_multilead_vendors = 2131363278;

    public static final int v_single_recommended_vendor = 2131363279;

    public static final int v_task_content = 2131363280;

    public static final int value = 2131363281;

    public static final int vendor = 2131363282;

    public static final int vendorBrowserLoading = 2131363283;

    public static final int vendorLoading = 2131363284;

    public static final int vendorNameSpotlight = 2131363285;

    public static final int vendorStateOptions = 2131363286;

    public static final int vendor_item_tv_snippet = 2131363287;

    public static final int vendor_profile = 2131363288;

    public static final int vendorsBrowserView = 2131363289;

    public static final int venueIconContainer = 2131363290;

    public static final int vertical = 2131363291;

    /**
     * vgRating (2131363292) and vg_rating (2131363294) are separate ids.
     * vg_keep_searching_container (2131363293) falls between them because 'k' sorts below 'r'.
     */
    public static final int vgRating = 2131363292;

    public static final int vg_keep_searching_container = 2131363293;

    public static final int vg_rating = 2131363294;

    public static final int view = 2131363295;

    public static final int viewContentLoginForm = 2131363296;

    public static final int viewContentLoginFormBg = 2131363297;

    public static final int viewContentRecoverPasswordForm = 2131363298;

    public static final int viewContentRecoverPasswordSuccess = 2131363299;

    public static final int viewKonfetti = 2131363300;

    public static final int viewLoading = 2131363301;

    public static final int viewLoginForm = 2131363302;

    /**
     * Blank final set in the static block to 2131363303, between viewLoginForm (2131363302) and
     * viewRecoverPasswordForm (2131363304), since 'L' < 'P' < 'R'. Like the other three deferred
     * fields, its value is read from this class when the caller runs rather than copied into the
     * caller.
     */
    public static final int viewPager;

    public static final int viewRecoverPasswordForm = 2131363304;

    public static final int viewRecoverPasswordSuccess = 2131363305;

    public static final int viewRegisterContent = 2131363306;

    public static final int viewRegisterForm = 2131363307;

    public static final int view_add_guest_options = 2131363308;

    public static final int view_animator = 2131363309;

    public static final int view_banner = 2131363310;

    public static final int view_banner_obvabex_tasks = 2131363311;

    public static final int view_checklist_empty_list = 2131363312;

    public static final int view_checklist_progress_bar = 2131363313;

    public static final int view_fullscreen = 2131363314;

    public static final int view_guest_list_pending_guests = 2131363315;

    public static final int view_guest_status_options = 2131363316;

    public static final int view_message_options = 2131363317;

    public static final int view_offset_helper = 2131363318;

    public static final int view_tasks_chip_filters = 2131363319;

    public static final int view_tasks_type_selector = 2131363320;

    public static final int visible = 2131363321;

    public static final int viv_related_vendor = 2131363322;

    public static final int viv_vendor = 2131363323;

    public static final int vwStatus = 2131363324;

    /**
     * webView (2131363325) and webview (2131363327) differ only in the case of one letter.
     * websiteContainer falls between them because 'V' (86) < 's' (115) < 'v' (118).
     */
    public static final int webView = 2131363325;

    public static final int websiteContainer = 2131363326;

    public static final int webview = 2131363327;

    public static final int weddingUrl = 2131363328;

    public static final int wedding_card = 2131363329;

    public static final int wedding_date = 2131363330;

    public static final int wedding_info = 2131363331;

    public static final int wedding_location = 2131363332;

    public static final int wedding_name = 2131363333;

    public static final int wedding_venue = 2131363334;

    public static final int wedding_website = 2131363335;

    public static final int wednesday = 2131363336;

    public static final int week = 2131363337;

    public static final int when_playing = 2131363338;

    public static final int whiteView = 2131363339;

    public static final int wide = 2131363340;

    public static final int withText = 2131363341;

    public static final int withinBounds = 2131363342;

    public static final int worm = 2131363343;

    public static final int wrap = 2131363344;

    /**
     * wrap (2131363344) precedes wrap_content (2131363345) because a string sorts before its own
     * extensions.
     */
    public static final int wrap_content = 2131363345;

    public static final int wvChat = 2131363346;

    public static final int wwSnackBarImage = 2131363347;

    public static final int wwSnackBarText = 2131363348;

    public static final int x = 2131363349;

    /**
     * This is the last and highest value, 2131363350, exactly 1558 above ALT. It lies 16120297
     * below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int zoom = 2131363350;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Java requires each blank static final to be assigned exactly once here, or compilation
        // fails. Each of the four assignments fills the gap its field leaves, so the full set
        // still covers 2131361792 to 2131363350 with no value missing or repeated.
        recyclerView = 2131362708;
        // None of these assignments reads another field, so their order inside the block does not
        // change any result.
        tabLayout = 2131362916;
        text_unread_messages = 2131362955;
        viewPager = 2131363303;
    }
}
