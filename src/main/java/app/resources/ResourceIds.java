package app.resources;

/**
 * Class containing resource IDs.
 */
public final class ResourceIds {

    /**
     * Static field for the resource with ID {@code BOTTOM_END}.
     *
     * @value 2131361793
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * Static field for the resource with ID {@code BOTTOM_START}.
     *
     * @value 2131361794
     */
    public static final int BOTTOM_START = 2131361794;

    /**
     * Static field for the resource with ID {@code TOP_END}.
     *
     * @value 2131361807
     */
    public static final int TOP_END = 2131361807;

    /**
     * Static field for the resource with ID {@code TOP_START}.
     *
     * @value 2131361808
     */
    public static final int TOP_START = 2131361808;

    /**
     * Static field for the resource with ID {@code accessibility_action_clickable_span}.
     *
     * @value 2131361810
     */
    public static final int accessibility_action_clickable_span = 2131361810;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_0}.
     *
     * @value 2131361811
     */
    public static final int accessibility_custom_action_0 = 2131361811;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_1}.
     *
     * @value 2131361812
     */
    public static final int accessibility_custom_action_1 = 2131361812;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_10}.
     *
     * @value 2131361813
     */
    public static final int accessibility_custom_action_10 = 2131361813;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_11}.
     *
     * @value 2131361814
     */
    public static final int accessibility_custom_action_11 = 2131361814;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_12}.
     *
     * @value 2131361815
     */
    public static final int accessibility_custom_action_12 = 2131361815;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_13}.
     *
     * @value 2131361816
     */
    public static final int accessibility_custom_action_13 = 2131361816;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_14}.
     *
     * @value 2131361817
     */
    public static final int accessibility_custom_action_14 = 2131361817;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_15}.
     *
     * @value 2131361818
     */
    public static final int accessibility_custom_action_15 = 2131361818;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_16}.
     *
     * @value 2131361819
     */
    public static final int accessibility_custom_action_16 = 2131361819;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_17}.
     *
     * @value 2131361820
     */
    public static final int accessibility_custom_action_17 = 2131361820;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_18}.
     *
     * @value 2131361821
     */
    public static final int accessibility_custom_action_18 = 2131361821;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_19}.
     *
     * @value 2131361822
     */
    public static final int accessibility_custom_action_19 = 2131361822;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_2}.
     *
     * @value 2131361823
     */
    public static final int accessibility_custom_action_2 = 2131361823;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_20}.
     *
     * @value 2131361824
     */
    public static final int accessibility_custom_action_20 = 2131361824;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_21}.
     *
     * @value 2131361825
     */
    public static final int accessibility_custom_action_21 = 2131361825;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_22}.
     *
     * @value 2131361826
     */
    public static final int accessibility_custom_action_22 = 2131361826;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_23}.
     *
     * @value 2131361827
     */
    public static final int accessibility_custom_action_23 = 2131361827;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_24}.
     *
     * @value 2131361828
     */
    public static final int accessibility_custom_action_24 = 2131361828;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_25}.
     *
     * @value 2131361829
     */
    public static final int accessibility_custom_action_25 = 2131361829;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_26}.
     *
     * @value 2131361830
     */
    public static final int accessibility_custom_action_26 = 2131361830;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_27}.
     *
     * @value 2131361831
     */
    public static final int accessibility_custom_action_27 = 2131361831;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_28}.
     *
     * @value 2131361832
     */
    public static final int accessibility_custom_action_28 = 2131361832;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_29}.
     *
     * @value 2131361833
     */
    public static final int accessibility_custom_action_29 = 2131361833;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_3}.
     *
     * @value 2131361834
     */
    public static final int accessibility_custom_action_3 = 2131361834;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_30}.
     *
     * @value 2131361835
     */
    public static final int accessibility_custom_action_30 = 2131361835;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_31}.
     *
     * @value 2131361836
     */
    public static final int accessibility_custom_action_31 = 2131361836;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_4}.
     *
     * @value 2131361837
     */
    public static final int accessibility_custom_action_4 = 2131361837;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_5}.
     *
     * @value 2131361838
     */
    public static final int accessibility_custom_action_5 = 2131361838;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_6}.
     *
     * @value 2131361839
     */
    public static final int accessibility_custom_action_6 = 2131361839;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_7}.
     *
     * @value 2131361840
     */
    public static final int accessibility_custom_action_7 = 2131361840;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_8}.
     *
     * @value 2131361841
     */
    public static final int accessibility_custom_action_8 = 2131361841;

    /**
     * Static field for the resource with ID {@code accessibility_custom_action_9}.
     *
     * @value 2131361842
     */
    public static final int accessibility_custom_action_9 = 2131361842;

    /**
     * Static field for the resource with ID {@code action0}.
     *
     * @value 2131361844
     */
    public static final int action0 = 2131361844;

    /**
     * Static field for the resource with ID {@code action_bar}.
     *
     * @value 2131361845
     */
    public static final int action_bar = 2131361845;

    /**
     * Static field for the resource with ID {@code action_bar_activity_content}.
     *
     * @value 2131361846
     */
    public static final int action_bar_activity_content = 2131361846;

    /**
     * Static field for the resource with ID {@code action_bar_container}.
     *
     * @value 2131361847
     */
    public static final int action_bar_container = 2131361847;

    /**
     * Static field for the resource with ID {@code action_bar_root}.
     *
     * @value 2131361848
     */
    public static final int action_bar_root = 2131361848;

    /**
     * Static field for the resource with ID {@code action_bar_spinner}.
     *
     * @value 2131361849
     */
    public static final int action_bar_spinner = 2131361849;

    /**
     * Static field for the resource with ID {@code action_bar_subtitle}.
     *
     * @value 2131361850
     */
    public static final int action_bar_subtitle = 2131361850;

    /**
     * Static field for the resource with ID {@code action_bar_title}.
     *
     * @value 2131361851
     */
    public static final int action_bar_title = 2131361851;

    /**
     * Static field for the resource with ID {@code action_container}.
     *
     * @value 2131361852
     */
    public static final int action_container = 2131361852;

    /**
     * Static field for the resource with ID {@code action_context_bar}.
     *
     * @value 2131361853
     */
    public static final int action_context_bar = 2131361853;

    /**
     * Static field for the resource with ID {@code action_divider}.
     *
     * @value 2131361854
     */
    public static final int action_divider = 2131361854;

    /**
     * Static field for the resource with ID {@code action_image}.
     *
     * @value 2131361855
     */
    public static final int action_image = 2131361855;

    /**
     * Static field for the resource with ID {@code action_menu_divider}.
     *
     * @value 2131361856
     */
    public static final int action_menu_divider = 2131361856;

    /**
     * Static field for the resource with ID {@code action_menu_presenter}.
     *
     * @value 2131361857
     */
    public static final int action_menu_presenter = 2131361857;

    /**
     * Static field for the resource with ID {@code action_mode_bar}.
     *
     * @value 2131361858
     */
    public static final int action_mode_bar = 2131361858;

    /**
     * Static field for the resource with ID {@code action_mode_bar_stub}.
     *
     * @value 2131361859
     */
    public static final int action_mode_bar_stub = 2131361859;

    /**
     * Static field for the resource with ID {@code action_mode_close_button}.
     *
     * @value 2131361860
     */
    public static final int action_mode_close_button = 2131361860;

    /**
     * Static field for the resource with ID {@code action_text}.
     *
     * @value 2131361861
     */
    public static final int action_text = 2131361861;

    /**
     * Static field for the resource with ID {@code actions}.
     *
     * @value 2131361862
     */
    public static final int actions = 2131361862;

    /**
     * Static field for the resource with ID {@code activity_chooser_view_content}.
     *
     * @value 2131361863
     */
    public static final int activity_chooser_view_content = 2131361863;

    /**
     * Static field for the resource with ID {@code add}.
     *
     * @value 2131361869
     */
    public static final int add = 2131361869;

    /**
     * Static field for the resource with ID {@code adjacent}.
     *
     * @value 2131361870
     */
    public static final int adjacent = 2131361870;

    /**
     * Static field for the resource with ID {@code adjust_height}.
     *
     * @value 2131361871
     */
    public static final int adjust_height = 2131361871;

    /**
     * Static field for the resource with ID {@code adjust_width}.
     *
     * @value 2131361872
     */
    public static final int adjust_width = 2131361872;

    /**
     * Static field for the resource with ID {@code alertTitle}.
     *
     * @value 2131361874
     */
    public static final int alertTitle = 2131361874;

    /**
     * Static field for the resource with ID {@code all}.
     *
     * @value 2131361875
     */
    public static final int all = 2131361875;

    /**
     * Static field for the resource with ID {@code always}.
     *
     * @value 2131361876
     */
    public static final int always = 2131361876;

    /**
     * Static field for the resource with ID {@code async}.
     *
     * @value 2131361887
     */
    public static final int async = 2131361887;

    /**
     * Static field for the resource with ID {@code auto}.
     *
     * @value 2131361890
     */
    public static final int auto = 2131361890;

    /**
     * Static field for the resource with ID {@code automatic}.
     *
     * @value 2131361894
     */
    public static final int automatic = 2131361894;

    /**
     * Static field for the resource with ID {@code avatar}.
     *
     * @value 2131361895
     */
    public static final int avatar = 2131361895;

    /**
     * Static field for the resource with ID {@code backImage}.
     *
     * @value 2131361903
     */
    public static final int backImage = 2131361903;

    /**
     * Static field for the resource with ID {@code banner}.
     *
     * @value 2131361909
     */
    public static final int banner = 2131361909;

    /**
     * Static field for the resource with ID {@code beginning}.
     *
     * @value 2131361911
     */
    public static final int beginning = 2131361911;

    /**
     * Static field for the resource with ID {@code blocking}.
     *
     * @value 2131361913
     */
    public static final int blocking = 2131361913;

    /**
     * Static field for the resource with ID {@code bottom}.
     *
     * @value 2131361921
     */
    public static final int bottom = 2131361921;

    /**
     * Static field for the resource with ID {@code bottomSeparator}.
     *
     * @value 2131361926
     */
    public static final int bottomSeparator = 2131361926;

    /**
     * Static field for the resource with ID {@code box_count}.
     *
     * @value 2131361932
     */
    public static final int box_count = 2131361932;

    /**
     * Static field for the resource with ID {@code browser_actions_header_text}.
     *
     * @value 2131361933
     */
    public static final int browser_actions_header_text = 2131361933;

    /**
     * Static field for the resource with ID {@code browser_actions_menu_item_icon}.
     *
     * @value 2131361934
     */
    public static final int browser_actions_menu_item_icon = 2131361934;

    /**
     * Static field for the resource with ID {@code browser_actions_menu_item_text}.
     *
     * @value 2131361935
     */
    public static final int browser_actions_menu_item_text = 2131361935;

    /**
     * Static field for the resource with ID {@code browser_actions_menu_items}.
     *
     * @value 2131361936
     */
    public static final int browser_actions_menu_items = 2131361936;

    /**
     * Static field for the resource with ID {@code browser_actions_menu_view}.
     *
     * @value 2131361937
     */
    public static final int browser_actions_menu_view = 2131361937;

    /**
     * Static field for the resource with ID {@code btnRetry}.
     *
     * @value 2131361966
     */
    public static final int btnRetry = 2131361966;

    /**
     * Static field for the resource with ID {@code btn_add}.
     *
     * @value 2131361974
     */
    public static final int btn_add = 2131361974;

    /**
     * Static field for the resource with ID {@code btn_add_new}.
     *
     * @value 2131361975
     */
    public static final int btn_add_new = 2131361975;

    /**
     * Static field for the resource with ID {@code btn_search}.
     *
     * @value 2131361981
     */
    public static final int btn_search = 2131361981;

    /**
     * Static field for the resource with ID {@code bubble}.
     *
     * @value 2131361983
     */
    public static final int bubble = 2131361983;

    /**
     * Static field for the resource with ID {@code button}.
     *
     * @value 2131361986
     */
    public static final int button = 2131361986;

    /**
     * Static field for the resource with ID {@code buttonPanel}.
     *
     * @value 2131361987
     */
    public static final int buttonPanel = 2131361987;

    /**
     * Static field for the resource with ID {@code cancel}.
     *
     * @value 2131361994
     */
    public static final int cancel = 2131361994;

    /**
     * Static field for the resource with ID {@code cancel_action}.
     *
     * @value 2131361995
     */
    public static final int cancel_action = 2131361995;

    /**
     * Static field for the resource with ID {@code cancel_button}.
     *
     * @value 2131361996
     */
    public static final int cancel_button = 2131361996;

    /**
     * Static field for the resource with ID {@code ceError}.
     *
     * @value 2131362001
     */
    public static final int ceError = 2131362001;

    /**
     * Static field for the resource with ID {@code center}.
     *
     * @value 2131362004
     */
    public static final int center = 2131362004;

    /**
     * Static field for the resource with ID {@code check_icon}.
     *
     * @value 2131362023
     */
    public static final int check_icon = 2131362023;

    /**
     * Static field for the resource with ID {@code checkbox}.
     *
     * @value 2131362024
     */
    public static final int checkbox = 2131362024;

    /**
     * Static field for the resource with ID {@code checked}.
     *
     * @value 2131362025
     */
    public static final int checked = 2131362025;

    /**
     * Static field for the resource with ID {@code chip}.
     *
     * @value 2131362026
     */
    public static final int chip = 2131362026;

    /**
     * Static field for the resource with ID {@code chip1}.
     *
     * @value 2131362027
     */
    public static final int chip1 = 2131362027;

    /**
     * Static field for the resource with ID {@code chip2}.
     *
     * @value 2131362028
     */
    public static final int chip2 = 2131362028;

    /**
     * Static field for the resource with ID {@code chip3}.
     *
     * @value 2131362029
     */
    public static final int chip3 = 2131362029;

    /**
     * Static field for the resource with ID {@code chipAllCategoryFilter}.
     *
     * @value 2131362030
     */
    public static final int chipAllCategoryFilter = 2131362030;

    /**
     * Static field for the resource with ID {@code chip_group}.
     *
     * @value 2131362031
     */
    public static final int chip_group = 2131362031;

    /**
     * Static field for the resource with ID {@code chronometer}.
     *
     * @value 2131362033
     */
    public static final int chronometer = 2131362033;

    /**
     * Static field for the resource with ID {@code clHired}.
     *
     * @value 2131362036
     */
    public static final int clHired = 2131362036;

    /**
     * Static field for the resource with ID {@code clLoading}.
     *
     * @value 2131362037
     */
    public static final int clLoading = 2131362037;

    /**
     * Static field for the resource with ID {@code clStillLookingSection}.
     *
     * @value 2131362039
     */
    public static final int clStillLookingSection = 2131362039;

    /**
     * Static field for the resource with ID {@code clear_text}.
     *
     * @value 2131362055
     */
    public static final int clear_text = 2131362055;

    /**
     * Static field for the resource with ID {@code close}.
     *
     * @value 2131362058
     */
    public static final int close = 2131362058;

    /**
     * Static field for the resource with ID {@code collapseActionView}.
     *
     * @value 2131362060
     */
    public static final int collapseActionView = 2131362060;

    /**
     * Static field for the resource with ID {@code com_facebook_body_frame}.
     *
     * @value 2131362063
     */
    public static final int com_facebook_body_frame = 2131362063;

    /**
     * Static field for the resource with ID {@code com_facebook_button_xout}.
     *
     * @value 2131362064
     */
    public static final int com_facebook_button_xout = 2131362064;

    /**
     * Static field for the resource with ID {@code com_facebook_device_auth_instructions}.
     *
     * @value 2131362065
     */
    public static final int com_facebook_device_auth_instructions = 2131362065;

    /**
     * Static field for the resource with ID {@code com_facebook_fragment_container}.
     *
     * @value 2131362066
     */
    public static final int com_facebook_fragment_container = 2131362066;

    /**
     * Static field for the resource with ID {@code com_facebook_login_fragment_progress_bar}.
     *
     * @value 2131362067
     */
    public static final int com_facebook_login_fragment_progress_bar = 2131362067;

    /**
     * Static field for the resource with ID {@code com_facebook_smart_instructions_0}.
     *
     * @value 2131362068
     */
    public static final int com_facebook_smart_instructions_0 = 2131362068;

    /**
     * Static field for the resource with ID {@code com_facebook_smart_instructions_or}.
     *
     * @value 2131362069
     */
    public static final int com_facebook_smart_instructions_or = 2131362069;

    /**
     * Static field for the resource with ID {@code com_facebook_tooltip_bubble_view_bottom_pointer}.
     *
     * @value 2131362070
     */
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362070;

    /**
     * Static field for the resource with ID {@code com_facebook_tooltip_bubble_view_text_body}.
     *
     * @value 2131362071
     */
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362071;

    /**
     * Static field for the resource with ID {@code com_facebook_tooltip_bubble_view_top_pointer}.
     *
     * @value 2131362072
     */
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362072;

    /**
     * Static field for the resource with ID {@code confirm_button}.
     *
     * @value 2131362074
     */
    public static final int confirm_button = 2131362074;

    /**
     * Static field for the resource with ID {@code confirmation_code}.
     *
     * @value 2131362075
     */
    public static final int confirmation_code = 2131362075;

    /**
     * Static field for the resource with ID {@code contact}.
     *
     * @value 2131362077
     */
    public static final int contact = 2131362077;

    /**
     * Static field for the resource with ID {@code container}.
     *
     * @value 2131362078
     */
    public static final int container = 2131362078;

    /**
     * Static field for the resource with ID {@code containerFooter}.
     *
     * @value 2131362084
     */
    public static final int containerFooter = 2131362084;

    /**
     * Static field for the resource with ID {@code containerRetryHeart}.
     *
     * @value 2131362099
     */
    public static final int containerRetryHeart = 2131362099;

    /**
     * Static field for the resource with ID {@code content}.
     *
     * @value 2131362106
     */
    public static final int content = 2131362106;

    /**
     * Static field for the resource with ID {@code contentPanel}.
     *
     * @value 2131362107
     */
    public static final int contentPanel = 2131362107;

    /**
     * Static field for the resource with ID {@code coordinator}.
     *
     * @value 2131362113
     */
    public static final int coordinator = 2131362113;

    /**
     * Static field for the resource with ID {@code custom}.
     *
     * @value 2131362133
     */
    public static final int custom = 2131362133;

    /**
     * Static field for the resource with ID {@code customPanel}.
     *
     * @value 2131362134
     */
    public static final int customPanel = 2131362134;

    /**
     * Static field for the resource with ID {@code cut}.
     *
     * @value 2131362135
     */
    public static final int cut = 2131362135;

    /**
     * Static field for the resource with ID {@code cvDealCheck}.
     *
     * @value 2131362136
     */
    public static final int cvDealCheck = 2131362136;

    /**
     * Static field for the resource with ID {@code cvImageTextTitleCard}.
     *
     * @value 2131362137
     */
    public static final int cvImageTextTitleCard = 2131362137;

    /**
     * Static field for the resource with ID {@code cv_check}.
     *
     * @value 2131362138
     */
    public static final int cv_check = 2131362138;

    /**
     * Static field for the resource with ID {@code dark}.
     *
     * @value 2131362140
     */
    public static final int dark = 2131362140;

    /**
     * Static field for the resource with ID {@code date}.
     *
     * @value 2131362143
     */
    public static final int date = 2131362143;

    /**
     * Static field for the resource with ID {@code date_picker_actions}.
     *
     * @value 2131362145
     */
    public static final int date_picker_actions = 2131362145;

    /**
     * Static field for the resource with ID {@code decor_content_parent}.
     *
     * @value 2131362149
     */
    public static final int decor_content_parent = 2131362149;

    /**
     * Static field for the resource with ID {@code defaultStrategy}.
     *
     * @value 2131362151
     */
    public static final int defaultStrategy = 2131362151;

    /**
     * Static field for the resource with ID {@code default_activity_button}.
     *
     * @value 2131362153
     */
    public static final int default_activity_button = 2131362153;

    /**
     * Static field for the resource with ID {@code demote_common_words}.
     *
     * @value 2131362156
     */
    public static final int demote_common_words = 2131362156;

    /**
     * Static field for the resource with ID {@code demote_rfc822_hostnames}.
     *
     * @value 2131362157
     */
    public static final int demote_rfc822_hostnames = 2131362157;

    /**
     * Static field for the resource with ID {@code design_bottom_sheet}.
     *
     * @value 2131362158
     */
    public static final int design_bottom_sheet = 2131362158;

    /**
     * Static field for the resource with ID {@code design_menu_item_action_area}.
     *
     * @value 2131362159
     */
    public static final int design_menu_item_action_area = 2131362159;

    /**
     * Static field for the resource with ID {@code design_menu_item_action_area_stub}.
     *
     * @value 2131362160
     */
    public static final int design_menu_item_action_area_stub = 2131362160;

    /**
     * Static field for the resource with ID {@code design_menu_item_text}.
     *
     * @value 2131362161
     */
    public static final int design_menu_item_text = 2131362161;

    /**
     * Static field for the resource with ID {@code design_navigation_view}.
     *
     * @value 2131362162
     */
    public static final int design_navigation_view = 2131362162;

    /**
     * Static field for the resource with ID {@code dialog_button}.
     *
     * @value 2131362164
     */
    public static final int dialog_button = 2131362164;

    /**
     * Static field for the resource with ID {@code disableHome}.
     *
     * @value 2131362167
     */
    public static final int disableHome = 2131362167;

    /**
     * Static field for the resource with ID {@code display_always}.
     *
     * @value 2131362171
     */
    public static final int display_always = 2131362171;

    /**
     * Static field for the resource with ID {@code dropdown_menu}.
     *
     * @value 2131362176
     */
    public static final int dropdown_menu = 2131362176;

    /**
     * Static field for the resource with ID {@code edit_query}.
     *
     * @value 2131362179
     */
    public static final int edit_query = 2131362179;

    /**
     * Static field for the resource with ID {@code email}.
     *
     * @value 2131362181
     */
    public static final int email = 2131362181;

    /**
     * Static field for the resource with ID {@code end}.
     *
     * @value 2131362184
     */
    public static final int end = 2131362184;

    /**
     * Static field for the resource with ID {@code end_padder}.
     *
     * @value 2131362187
     */
    public static final int end_padder = 2131362187;

    /**
     * Static field for the resource with ID {@code errorView}.
     *
     * @value 2131362191
     */
    public static final int errorView = 2131362191;

    /**
     * Static field for the resource with ID {@code etInput}.
     *
     * @value 2131362193
     */
    public static final int etInput = 2131362193;

    /**
     * Static field for the resource with ID {@code etSearcherInput}.
     *
     * @value 2131362205
     */
    public static final int etSearcherInput = 2131362205;

    /**
     * Static field for the resource with ID {@code etStaticCounterInputCounter}.
     *
     * @value 2131362206
     */
    public static final int etStaticCounterInputCounter = 2131362206;

    /**
     * Static field for the resource with ID {@code etVendorSearch}.
     *
     * @value 2131362207
     */
    public static final int etVendorSearch = 2131362207;

    /**
     * Static field for the resource with ID {@code expand_activities_button}.
     *
     * @value 2131362238
     */
    public static final int expand_activities_button = 2131362238;

    /**
     * Static field for the resource with ID {@code expanded_menu}.
     *
     * @value 2131362240
     */
    public static final int expanded_menu = 2131362240;

    /**
     * Static field for the resource with ID {@code extra_info}.
     *
     * @value 2131362241
     */
    public static final int extra_info = 2131362241;

    /**
     * Static field for the resource with ID {@code fade}.
     *
     * @value 2131362243
     */
    public static final int fade = 2131362243;

    /**
     * Static field for the resource with ID {@code fast_scroller_bar}.
     *
     * @value 2131362244
     */
    public static final int fast_scroller_bar = 2131362244;

    /**
     * Static field for the resource with ID {@code fast_scroller_bubble}.
     *
     * @value 2131362245
     */
    public static final int fast_scroller_bubble = 2131362245;

    /**
     * Static field for the resource with ID {@code fast_scroller_handle}.
     *
     * @value 2131362246
     */
    public static final int fast_scroller_handle = 2131362246;

    /**
     * Static field for the resource with ID {@code file_name}.
     *
     * @value 2131362247
     */
    public static final int file_name = 2131362247;

    /**
     * Static field for the resource with ID {@code fill}.
     *
     * @value 2131362248
     */
    public static final int fill = 2131362248;

    /**
     * Static field for the resource with ID {@code filled}.
     *
     * @value 2131362251
     */
    public static final int filled = 2131362251;

    /**
     * Static field for the resource with ID {@code fixed}.
     *
     * @value 2131362259
     */
    public static final int fixed = 2131362259;

    /**
     * Static field for the resource with ID {@code floating}.
     *
     * @value 2131362266
     */
    public static final int floating = 2131362266;

    /**
     * Static field for the resource with ID {@code footer}.
     *
     * @value 2131362271
     */
    public static final int footer = 2131362271;

    /**
     * Static field for the resource with ID {@code forever}.
     *
     * @value 2131362272
     */
    public static final int forever = 2131362272;

    /**
     * Static field for the resource with ID {@code ghost_view}.
     *
     * @value 2131362281
     */
    public static final int ghost_view = 2131362281;

    /**
     * Static field for the resource with ID {@code ghost_view_holder}.
     *
     * @value 2131362282
     */
    public static final int ghost_view_holder = 2131362282;

    /**
     * Static field for the resource with ID {@code gl_popup_menu_grid}.
     *
     * @value 2131362284
     */
    public static final int gl_popup_menu_grid = 2131362284;

    /**
     * Static field for the resource with ID {@code glide_custom_view_target_tag}.
     *
     * @value 2131362285
     */
    public static final int glide_custom_view_target_tag = 2131362285;

    /**
     * Static field for the resource with ID {@code gone}.
     *
     * @value 2131362286
     */
    public static final int gone = 2131362286;

    /**
     * Static field for the resource with ID {@code group_divider}.
     *
     * @value 2131362289
     */
    public static final int group_divider = 2131362289;

    /**
     * Static field for the resource with ID {@code home}.
     *
     * @value 2131362302
     */
    public static final int home = 2131362302;

    /**
     * Static field for the resource with ID {@code homeAsUp}.
     *
     * @value 2131362303
     */
    public static final int homeAsUp = 2131362303;

    /**
     * Static field for the resource with ID {@code html}.
     *
     * @value 2131362308
     */
    public static final int html = 2131362308;

    /**
     * Static field for the resource with ID {@code icon}.
     *
     * @value 2131362312
     */
    public static final int icon = 2131362312;

    /**
     * Static field for the resource with ID {@code icon_container}.
     *
     * @value 2131362313
     */
    public static final int icon_container = 2131362313;

    /**
     * Static field for the resource with ID {@code icon_group}.
     *
     * @value 2131362314
     */
    public static final int icon_group = 2131362314;

    /**
     * Static field for the resource with ID {@code icon_only}.
     *
     * @value 2131362315
     */
    public static final int icon_only = 2131362315;

    /**
     * Static field for the resource with ID {@code icon_uri}.
     *
     * @value 2131362316
     */
    public static final int icon_uri = 2131362316;

    /**
     * Static field for the resource with ID {@code ifRoom}.
     *
     * @value 2131362317
     */
    public static final int ifRoom = 2131362317;

    /**
     * Static field for the resource with ID {@code image}.
     *
     * @value 2131362321
     */
    public static final int image = 2131362321;

    /**
     * Static field for the resource with ID {@code imageCard}.
     *
     * @value 2131362322
     */
    public static final int imageCard = 2131362322;

    /**
     * Static field for the resource with ID {@code index_entity_types}.
     *
     * @value 2131362346
     */
    public static final int index_entity_types = 2131362346;

    /**
     * Static field for the resource with ID {@code info}.
     *
     * @value 2131362347
     */
    public static final int info = 2131362347;

    /**
     * Static field for the resource with ID {@code inline}.
     *
     * @value 2131362348
     */
    public static final int inline = 2131362348;

    /**
     * Static field for the resource with ID {@code inputExtractAccessories}.
     *
     * @value 2131362350
     */
    public static final int inputExtractAccessories = 2131362350;

    /**
     * Static field for the resource with ID {@code inputExtractAction}.
     *
     * @value 2131362351
     */
    public static final int inputExtractAction = 2131362351;

    /**
     * Static field for the resource with ID {@code instant_message}.
     *
     * @value 2131362354
     */
    public static final int instant_message = 2131362354;

    /**
     * Static field for the resource with ID {@code intent_action}.
     *
     * @value 2131362356
     */
    public static final int intent_action = 2131362356;

    /**
     * Static field for the resource with ID {@code intent_activity}.
     *
     * @value 2131362357
     */
    public static final int intent_activity = 2131362357;

    /**
     * Static field for the resource with ID {@code intent_data}.
     *
     * @value 2131362358
     */
    public static final int intent_data = 2131362358;

    /**
     * Static field for the resource with ID {@code intent_data_id}.
     *
     * @value 2131362359
     */
    public static final int intent_data_id = 2131362359;

    /**
     * Static field for the resource with ID {@code intent_extra_data}.
     *
     * @value 2131362360
     */
    public static final int intent_extra_data = 2131362360;

    /**
     * Static field for the resource with ID {@code invisible}.
     *
     * @value 2131362361
     */
    public static final int invisible = 2131362361;

    /**
     * Static field for the resource with ID {@code italic}.
     *
     * @value 2131362364
     */
    public static final int italic = 2131362364;

    /**
     * Static field for the resource with ID {@code item_touch_helper_previous_elevation}.
     *
     * @value 2131362383
     */
    public static final int item_touch_helper_previous_elevation = 2131362383;

    /**
     * Static field for the resource with ID {@code ivArrow}.
     *
     * @value 2131362388
     */
    public static final int ivArrow = 2131362388;

    /**
     * Static field for the resource with ID {@code ivCheck}.
     *
     * @value 2131362391
     */
    public static final int ivCheck = 2131362391;

    /**
     * Static field for the resource with ID {@code ivClose}.
     *
     * @value 2131362393
     */
    public static final int ivClose = 2131362393;

    /**
     * Static field for the resource with ID {@code ivDealImage}.
     *
     * @value 2131362396
     */
    public static final int ivDealImage = 2131362396;

    /**
     * Static field for the resource with ID {@code ivDescriptionImage}.
     *
     * @value 2131362397
     */
    public static final int ivDescriptionImage = 2131362397;

    /**
     * Static field for the resource with ID {@code ivFavourite}.
     *
     * @value 2131362399
     */
    public static final int ivFavourite = 2131362399;

    /**
     * Static field for the resource with ID {@code ivGif}.
     *
     * @value 2131362400
     */
    public static final int ivGif = 2131362400;

    /**
     * Static field for the resource with ID {@code ivHeart}.
     *
     * @value 2131362402
     */
    public static final int ivHeart = 2131362402;

    /**
     * Static field for the resource with ID {@code ivIcon}.
     *
     * @value 2131362403
     */
    public static final int ivIcon = 2131362403;

    /**
     * Static field for the resource with ID {@code ivImage}.
     *
     * @value 2131362404
     */
    public static final int ivImage = 2131362404;

    /**
     * Static field for the resource with ID {@code ivImageTextAction}.
     *
     * @value 2131362405
     */
    public static final int ivImageTextAction = 2131362405;

    /**
     * Static field for the resource with ID {@code ivImageTextIcon}.
     *
     * @value 2131362406
     */
    public static final int ivImageTextIcon = 2131362406;

    /**
     * Static field for the resource with ID {@code ivItem}.
     *
     * @value 2131362407
     */
    public static final int ivItem = 2131362407;

    /**
     * Static field for the resource with ID {@code ivPopupMenuTitle}.
     *
     * @value 2131362418
     */
    public static final int ivPopupMenuTitle = 2131362418;

    /**
     * Static field for the resource with ID {@code ivSearcherBack}.
     *
     * @value 2131362422
     */
    public static final int ivSearcherBack = 2131362422;

    /**
     * Static field for the resource with ID {@code ivStaticCounterInputLess}.
     *
     * @value 2131362426
     */
    public static final int ivStaticCounterInputLess = 2131362426;

    /**
     * Static field for the resource with ID {@code ivStaticCounterInputPlus}.
     *
     * @value 2131362427
     */
    public static final int ivStaticCounterInputPlus = 2131362427;

    /**
     * Static field for the resource with ID {@code iv_description_image}.
     *
     * @value 2131362438
     */
    public static final int iv_description_image = 2131362438;

    /**
     * Static field for the resource with ID {@code iv_holder_generic_header_arrow}.
     *
     * @value 2131362445
     */
    public static final int iv_holder_generic_header_arrow = 2131362445;

    /**
     * Static field for the resource with ID {@code iv_holder_generic_icon}.
     *
     * @value 2131362446
     */
    public static final int iv_holder_generic_icon = 2131362446;

    /**
     * Static field for the resource with ID {@code iv_holder_selector_check}.
     *
     * @value 2131362449
     */
    public static final int iv_holder_selector_check = 2131362449;

    /**
     * Static field for the resource with ID {@code iv_input_x}.
     *
     * @value 2131362454
     */
    public static final int iv_input_x = 2131362454;

    /**
     * Static field for the resource with ID {@code iv_ribbon}.
     *
     * @value 2131362469
     */
    public static final int iv_ribbon = 2131362469;

    /**
     * Static field for the resource with ID {@code labeled}.
     *
     * @value 2131362480
     */
    public static final int labeled = 2131362480;

    /**
     * Static field for the resource with ID {@code large}.
     *
     * @value 2131362481
     */
    public static final int large = 2131362481;

    /**
     * Static field for the resource with ID {@code largeLabel}.
     *
     * @value 2131362482
     */
    public static final int largeLabel = 2131362482;

    /**
     * Static field for the resource with ID {@code large_icon_uri}.
     *
     * @value 2131362483
     */
    public static final int large_icon_uri = 2131362483;

    /**
     * Static field for the resource with ID {@code left}.
     *
     * @value 2131362500
     */
    public static final int left = 2131362500;

    /**
     * Static field for the resource with ID {@code light}.
     *
     * @value 2131362502
     */
    public static final int light = 2131362502;

    /**
     * Static field for the resource with ID {@code line1}.
     *
     * @value 2131362503
     */
    public static final int line1 = 2131362503;

    /**
     * Static field for the resource with ID {@code line3}.
     *
     * @value 2131362504
     */
    public static final int line3 = 2131362504;

    /**
     * Static field for the resource with ID {@code list}.
     *
     * @value 2131362505
     */
    public static final int list = 2131362505;

    /**
     * Static field for the resource with ID {@code listMode}.
     *
     * @value 2131362506
     */
    public static final int listMode = 2131362506;

    /**
     * Static field for the resource with ID {@code list_item}.
     *
     * @value 2131362507
     */
    public static final int list_item = 2131362507;

    /**
     * Static field for the resource with ID {@code llContent}.
     *
     * @value 2131362509
     */
    public static final int llContent = 2131362509;

    /**
     * Static field for the resource with ID {@code llRemoveAction}.
     *
     * @value 2131362517
     */
    public static final int llRemoveAction = 2131362517;

    /**
     * Static field for the resource with ID {@code llSearcher}.
     *
     * @value 2131362518
     */
    public static final int llSearcher = 2131362518;

    /**
     * Static field for the resource with ID {@code loader}.
     *
     * @value 2131362542
     */
    public static final int loader = 2131362542;

    /**
     * Static field for the resource with ID {@code loadingView}.
     *
     * @value 2131362544
     */
    public static final int loadingView = 2131362544;

    /**
     * Static field for the resource with ID {@code loading_dots}.
     *
     * @value 2131362545
     */
    public static final int loading_dots = 2131362545;

    /**
     * Static field for the resource with ID {@code masked}.
     *
     * @value 2131362553
     */
    public static final int masked = 2131362553;

    /**
     * Static field for the resource with ID {@code match_global_nicknames}.
     *
     * @value 2131362554
     */
    public static final int match_global_nicknames = 2131362554;

    /**
     * Static field for the resource with ID {@code mcvBannerGeneric}.
     *
     * @value 2131362559
     */
    public static final int mcvBannerGeneric = 2131362559;

    /**
     * Static field for the resource with ID {@code media_actions}.
     *
     * @value 2131362567
     */
    public static final int media_actions = 2131362567;

    /**
     * Static field for the resource with ID {@code message}.
     *
     * @value 2131362570
     */
    public static final int message = 2131362570;

    /**
     * Static field for the resource with ID {@code middle}.
     *
     * @value 2131362573
     */
    public static final int middle = 2131362573;

    /**
     * Static field for the resource with ID {@code mini}.
     *
     * @value 2131362574
     */
    public static final int mini = 2131362574;

    /**
     * Static field for the resource with ID {@code miniLens}.
     *
     * @value 2131362575
     */
    public static final int miniLens = 2131362575;

    /**
     * Static field for the resource with ID {@code modalWebView}.
     *
     * @value 2131362579
     */
    public static final int modalWebView = 2131362579;

    /**
     * Static field for the resource with ID {@code month_grid}.
     *
     * @value 2131362582
     */
    public static final int month_grid = 2131362582;

    /**
     * Static field for the resource with ID {@code month_navigation_bar}.
     *
     * @value 2131362584
     */
    public static final int month_navigation_bar = 2131362584;

    /**
     * Static field for the resource with ID {@code month_navigation_fragment_toggle}.
     *
     * @value 2131362585
     */
    public static final int month_navigation_fragment_toggle = 2131362585;

    /**
     * Static field for the resource with ID {@code month_navigation_next}.
     *
     * @value 2131362586
     */
    public static final int month_navigation_next = 2131362586;

    /**
     * Static field for the resource with ID {@code month_navigation_previous}.
     *
     * @value 2131362587
     */
    public static final int month_navigation_previous = 2131362587;

    /**
     * Static field for the resource with ID {@code month_title}.
     *
     * @value 2131362588
     */
    public static final int month_title = 2131362588;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_day_selector_frame}.
     *
     * @value 2131362589
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362589;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_days_of_week}.
     *
     * @value 2131362590
     */
    public static final int mtrl_calendar_days_of_week = 2131362590;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_frame}.
     *
     * @value 2131362591
     */
    public static final int mtrl_calendar_frame = 2131362591;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_main_pane}.
     *
     * @value 2131362592
     */
    public static final int mtrl_calendar_main_pane = 2131362592;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_months}.
     *
     * @value 2131362593
     */
    public static final int mtrl_calendar_months = 2131362593;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_selection_frame}.
     *
     * @value 2131362594
     */
    public static final int mtrl_calendar_selection_frame = 2131362594;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_text_input_frame}.
     *
     * @value 2131362595
     */
    public static final int mtrl_calendar_text_input_frame = 2131362595;

    /**
     * Static field for the resource with ID {@code mtrl_calendar_year_selector_frame}.
     *
     * @value 2131362596
     */
    public static final int mtrl_calendar_year_selector_frame = 2131362596;

    /**
     * Static field for the resource with ID {@code mtrl_card_checked_layer_id}.
     *
     * @value 2131362597
     */
    public static final int mtrl_card_checked_layer_id = 2131362597;

    /**
     * Static field for the resource with ID {@code mtrl_child_content_container}.
     *
     * @value 2131362598
     */
    public static final int mtrl_child_content_container = 2131362598;

    /**
     * Static field for the resource with ID {@code mtrl_internal_children_alpha_tag}.
     *
     * @value 2131362599
     */
    public static final int mtrl_internal_children_alpha_tag = 2131362599;

    /**
     * Static field for the resource with ID {@code mtrl_picker_fullscreen}.
     *
     * @value 2131362600
     */
    public static final int mtrl_picker_fullscreen = 2131362600;

    /**
     * Static field for the resource with ID {@code mtrl_picker_header}.
     *
     * @value 2131362601
     */
    public static final int mtrl_picker_header = 2131362601;

    /**
     * Static field for the resource with ID {@code mtrl_picker_header_selection_text}.
     *
     * @value 2131362602
     */
    public static final int mtrl_picker_header_selection_text = 2131362602;

    /**
     * Static field for the resource with ID {@code mtrl_picker_header_title_and_selection}.
     *
     * @value 2131362603
     */
    public static final int mtrl_picker_header_title_and_selection = 2131362603;

    /**
     * Static field for the resource with ID {@code mtrl_picker_header_toggle}.
     *
     * @value 2131362604
     */
    public static final int mtrl_picker_header_toggle = 2131362604;

    /**
     * Static field for the resource with ID {@code mtrl_picker_text_input_date}.
     *
     * @value 2131362605
     */
    public static final int mtrl_picker_text_input_date = 2131362605;

    /**
     * Static field for the resource with ID {@code mtrl_picker_text_input_range_end}.
     *
     * @value 2131362606
     */
    public static final int mtrl_picker_text_input_range_end = 2131362606;

    /**
     * Static field for the resource with ID {@code mtrl_picker_text_input_range_start}.
     *
     * @value 2131362607
     */
    public static final int mtrl_picker_text_input_range_start = 2131362607;

    /**
     * Static field for the resource with ID {@code mtrl_picker_title_text}.
     *
     * @value 2131362608
     */
    public static final int mtrl_picker_title_text = 2131362608;

    /**
     * Static field for the resource with ID {@code multiply}.
     *
     * @value 2131362610
     */
    public static final int multiply = 2131362610;

    /**
     * Static field for the resource with ID {@code navigation_header_container}.
     *
     * @value 2131362611
     */
    public static final int navigation_header_container = 2131362611;

    /**
     * Static field for the resource with ID {@code never}.
     *
     * @value 2131362613
     */
    public static final int never = 2131362613;

    /**
     * Static field for the resource with ID {@code never_display}.
     *
     * @value 2131362614
     */
    public static final int never_display = 2131362614;

    /**
     * Static field for the resource with ID {@code nonExistent}.
     *
     * @value 2131362618
     */
    public static final int nonExistent = 2131362618;

    /**
     * Static field for the resource with ID {@code none}.
     *
     * @value 2131362619
     */
    public static final int none = 2131362619;

    /**
     * Static field for the resource with ID {@code normal}.
     *
     * @value 2131362620
     */
    public static final int normal = 2131362620;

    /**
     * Static field for the resource with ID {@code notification_background}.
     *
     * @value 2131362629
     */
    public static final int notification_background = 2131362629;

    /**
     * Static field for the resource with ID {@code notification_main_column}.
     *
     * @value 2131362630
     */
    public static final int notification_main_column = 2131362630;

    /**
     * Static field for the resource with ID {@code notification_main_column_container}.
     *
     * @value 2131362631
     */
    public static final int notification_main_column_container = 2131362631;

    /**
     * Static field for the resource with ID {@code off}.
     *
     * @value 2131362635
     */
    public static final int off = 2131362635;

    /**
     * Static field for the resource with ID {@code omnibox_title_section}.
     *
     * @value 2131362638
     */
    public static final int omnibox_title_section = 2131362638;

    /**
     * Static field for the resource with ID {@code omnibox_url_section}.
     *
     * @value 2131362639
     */
    public static final int omnibox_url_section = 2131362639;

    /**
     * Static field for the resource with ID {@code on}.
     *
     * @value 2131362640
     */
    public static final int on = 2131362640;

    /**
     * Static field for the resource with ID {@code online}.
     *
     * @value 2131362646
     */
    public static final int online = 2131362646;

    /**
     * Static field for the resource with ID {@code open_graph}.
     *
     * @value 2131362647
     */
    public static final int open_graph = 2131362647;

    /**
     * Static field for the resource with ID {@code outline}.
     *
     * @value 2131362651
     */
    public static final int outline = 2131362651;

    /**
     * Static field for the resource with ID {@code packed}.
     *
     * @value 2131362654
     */
    public static final int packed = 2131362654;

    /**
     * Static field for the resource with ID {@code page}.
     *
     * @value 2131362655
     */
    public static final int page = 2131362655;

    /**
     * Static field for the resource with ID {@code parallax}.
     *
     * @value 2131362659
     */
    public static final int parallax = 2131362659;

    /**
     * Static field for the resource with ID {@code parent}.
     *
     * @value 2131362660
     */
    public static final int parent = 2131362660;

    /**
     * Static field for the resource with ID {@code parentPanel}.
     *
     * @value 2131362661
     */
    public static final int parentPanel = 2131362661;

    /**
     * Static field for the resource with ID {@code parent_matrix}.
     *
     * @value 2131362662
     */
    public static final int parent_matrix = 2131362662;

    /**
     * Static field for the resource with ID {@code password_toggle}.
     *
     * @value 2131362668
     */
    public static final int password_toggle = 2131362668;

    /**
     * Static field for the resource with ID {@code percent}.
     *
     * @value 2131362677
     */
    public static final int percent = 2131362677;

    /**
     * Static field for the resource with ID {@code pin}.
     *
     * @value 2131362678
     */
    public static final int pin = 2131362678;

    /**
     * Static field for the resource with ID {@code plain}.
     *
     * @value 2131362679
     */
    public static final int plain = 2131362679;

    /**
     * Static field for the resource with ID {@code progressBar}.
     *
     * @value 2131362689
     */
    public static final int progressBar = 2131362689;

    /**
     * Static field for the resource with ID {@code progress_bar}.
     *
     * @value 2131362690
     */
    public static final int progress_bar = 2131362690;

    /**
     * Static field for the resource with ID {@code progress_circular}.
     *
     * @value 2131362691
     */
    public static final int progress_circular = 2131362691;

    /**
     * Static field for the resource with ID {@code progress_horizontal}.
     *
     * @value 2131362692
     */
    public static final int progress_horizontal = 2131362692;

    /**
     * Static field for the resource with ID {@code radio}.
     *
     * @value 2131362695
     */
    public static final int radio = 2131362695;

    /**
     * Static field for the resource with ID {@code rating_bar}.
     *
     * @value 2131362699
     */
    public static final int rating_bar = 2131362699;

    /**
     * Static field for the resource with ID {@code rbRating}.
     *
     * @value 2131362700
     */
    public static final int rbRating = 2131362700;

    /**
     * Static field for the resource with ID {@code reviews}.
     *
     * @value 2131362716
     */
    public static final int reviews = 2131362716;

    /**
     * Static field for the resource with ID {@code rfc822}.
     *
     * @value 2131362717
     */
    public static final int rfc822 = 2131362717;

    /**
     * Static field for the resource with ID {@code right}.
     *
     * @value 2131362718
     */
    public static final int right = 2131362718;

    /**
     * Static field for the resource with ID {@code right_icon}.
     *
     * @value 2131362720
     */
    public static final int right_icon = 2131362720;

    /**
     * Static field for the resource with ID {@code right_side}.
     *
     * @value 2131362721
     */
    public static final int right_side = 2131362721;

    /**
     * Static field for the resource with ID {@code rlImageTextAction}.
     *
     * @value 2131362726
     */
    public static final int rlImageTextAction = 2131362726;

    /**
     * Static field for the resource with ID {@code rootLayout}.
     *
     * @value 2131362738
     */
    public static final int rootLayout = 2131362738;

    /**
     * Static field for the resource with ID {@code root_layout}.
     *
     * @value 2131362741
     */
    public static final int root_layout = 2131362741;

    /**
     * Static field for the resource with ID {@code rounded}.
     *
     * @value 2131362742
     */
    public static final int rounded = 2131362742;

    /**
     * Static field for the resource with ID {@code row_index_key}.
     *
     * @value 2131362744
     */
    public static final int row_index_key = 2131362744;

    /**
     * Static field for the resource with ID {@code rvBottomSheetSelectorList}.
     *
     * @value 2131362746
     */
    public static final int rvBottomSheetSelectorList = 2131362746;

    /**
     * Static field for the resource with ID {@code rvItems}.
     *
     * @value 2131362747
     */
    public static final int rvItems = 2131362747;

    /**
     * Static field for the resource with ID {@code rvSearcherList}.
     *
     * @value 2131362749
     */
    public static final int rvSearcherList = 2131362749;

    /**
     * Static field for the resource with ID {@code rvVendorCategories}.
     *
     * @value 2131362752
     */
    public static final int rvVendorCategories = 2131362752;

    /**
     * Static field for the resource with ID {@code sFormSwitcherSwitch}.
     *
     * @value 2131362778
     */
    public static final int sFormSwitcherSwitch = 2131362778;

    /**
     * Static field for the resource with ID {@code save_non_transition_alpha}.
     *
     * @value 2131362782
     */
    public static final int save_non_transition_alpha = 2131362782;

    /**
     * Static field for the resource with ID {@code save_overlay_view}.
     *
     * @value 2131362783
     */
    public static final int save_overlay_view = 2131362783;

    /**
     * Static field for the resource with ID {@code scale}.
     *
     * @value 2131362784
     */
    public static final int scale = 2131362784;

    /**
     * Static field for the resource with ID {@code screen}.
     *
     * @value 2131362786
     */
    public static final int screen = 2131362786;

    /**
     * Static field for the resource with ID {@code scrollIndicatorDown}.
     *
     * @value 2131362788
     */
    public static final int scrollIndicatorDown = 2131362788;

    /**
     * Static field for the resource with ID {@code scrollIndicatorUp}.
     *
     * @value 2131362789
     */
    public static final int scrollIndicatorUp = 2131362789;

    /**
     * Static field for the resource with ID {@code scrollView}.
     *
     * @value 2131362790
     */
    public static final int scrollView = 2131362790;

    /**
     * Static field for the resource with ID {@code scrollable}.
     *
     * @value 2131362794
     */
    public static final int scrollable = 2131362794;

    /**
     * Static field for the resource with ID {@code search_badge}.
     *
     * @value 2131362800
     */
    public static final int search_badge = 2131362800;

    /**
     * Static field for the resource with ID {@code search_bar}.
     *
     * @value 2131362801
     */
    public static final int search_bar = 2131362801;

    /**
     * Static field for the resource with ID {@code search_button}.
     *
     * @value 2131362802
     */
    public static final int search_button = 2131362802;

    /**
     * Static field for the resource with ID {@code search_close_btn}.
     *
     * @value 2131362803
     */
    public static final int search_close_btn = 2131362803;

    /**
     * Static field for the resource with ID {@code search_edit_frame}.
     *
     * @value 2131362804
     */
    public static final int search_edit_frame = 2131362804;

    /**
     * Static field for the resource with ID {@code search_go_btn}.
     *
     * @value 2131362805
     */
    public static final int search_go_btn = 2131362805;

    /**
     * Static field for the resource with ID {@code search_mag_icon}.
     *
     * @value 2131362806
     */
    public static final int search_mag_icon = 2131362806;

    /**
     * Static field for the resource with ID {@code search_plate}.
     *
     * @value 2131362807
     */
    public static final int search_plate = 2131362807;

    /**
     * Static field for the resource with ID {@code search_src_text}.
     *
     * @value 2131362808
     */
    public static final int search_src_text = 2131362808;

    /**
     * Static field for the resource with ID {@code search_voice_btn}.
     *
     * @value 2131362810
     */
    public static final int search_voice_btn = 2131362810;

    /**
     * Static field for the resource with ID {@code seen}.
     *
     * @value 2131362814
     */
    public static final int seen = 2131362814;

    /**
     * Static field for the resource with ID {@code select_dialog_listview}.
     *
     * @value 2131362816
     */
    public static final int select_dialog_listview = 2131362816;

    /**
     * Static field for the resource with ID {@code selected}.
     *
     * @value 2131362817
     */
    public static final int selected = 2131362817;

    /**
     * Static field for the resource with ID {@code separator}.
     *
     * @value 2131362826
     */
    public static final int separator = 2131362826;

    /**
     * Static field for the resource with ID {@code shortcut}.
     *
     * @value 2131362830
     */
    public static final int shortcut = 2131362830;

    /**
     * Static field for the resource with ID {@code showCustom}.
     *
     * @value 2131362832
     */
    public static final int showCustom = 2131362832;

    /**
     * Static field for the resource with ID {@code showHome}.
     *
     * @value 2131362833
     */
    public static final int showHome = 2131362833;

    /**
     * Static field for the resource with ID {@code showTitle}.
     *
     * @value 2131362834
     */
    public static final int showTitle = 2131362834;

    /**
     * Static field for the resource with ID {@code sivEntityNameInput}.
     *
     * @value 2131362843
     */
    public static final int sivEntityNameInput = 2131362843;

    /**
     * Static field for the resource with ID {@code slide}.
     *
     * @value 2131362860
     */
    public static final int slide = 2131362860;

    /**
     * Static field for the resource with ID {@code small}.
     *
     * @value 2131362862
     */
    public static final int small = 2131362862;

    /**
     * Static field for the resource with ID {@code smallLabel}.
     *
     * @value 2131362863
     */
    public static final int smallLabel = 2131362863;

    /**
     * Static field for the resource with ID {@code snackbar_action}.
     *
     * @value 2131362864
     */
    public static final int snackbar_action = 2131362864;

    /**
     * Static field for the resource with ID {@code snackbar_text}.
     *
     * @value 2131362865
     */
    public static final int snackbar_text = 2131362865;

    /**
     * Static field for the resource with ID {@code spSelector}.
     *
     * @value 2131362868
     */
    public static final int spSelector = 2131362868;

    /**
     * Static field for the resource with ID {@code spacer}.
     *
     * @value 2131362869
     */
    public static final int spacer = 2131362869;

    /**
     * Static field for the resource with ID {@code split_action_bar}.
     *
     * @value 2131362871
     */
    public static final int split_action_bar = 2131362871;

    /**
     * Static field for the resource with ID {@code spread}.
     *
     * @value 2131362872
     */
    public static final int spread = 2131362872;

    /**
     * Static field for the resource with ID {@code spread_inside}.
     *
     * @value 2131362873
     */
    public static final int spread_inside = 2131362873;

    /**
     * Static field for the resource with ID {@code src_atop}.
     *
     * @value 2131362874
     */
    public static final int src_atop = 2131362874;

    /**
     * Static field for the resource with ID {@code src_in}.
     *
     * @value 2131362875
     */
    public static final int src_in = 2131362875;

    /**
     * Static field for the resource with ID {@code src_over}.
     *
     * @value 2131362876
     */
    public static final int src_over = 2131362876;

    /**
     * Static field for the resource with ID {@code standard}.
     *
     * @value 2131362877
     */
    public static final int standard = 2131362877;

    /**
     * Static field for the resource with ID {@code start}.
     *
     * @value 2131362878
     */
    public static final int start = 2131362878;

    /**
     * Static field for the resource with ID {@code status_bar_latest_event_content}.
     *
     * @value 2131362882
     */
    public static final int status_bar_latest_event_content = 2131362882;

    /**
     * Static field for the resource with ID {@code stretch}.
     *
     * @value 2131362883
     */
    public static final int stretch = 2131362883;

    /**
     * Static field for the resource with ID {@code submenuarrow}.
     *
     * @value 2131362888
     */
    public static final int submenuarrow = 2131362888;

    /**
     * Static field for the resource with ID {@code submit_area}.
     *
     * @value 2131362889
     */
    public static final int submit_area = 2131362889;

    /**
     * Static field for the resource with ID {@code subtitle}.
     *
     * @value 2131362891
     */
    public static final int subtitle = 2131362891;

    /**
     * Static field for the resource with ID {@code subtitleText}.
     *
     * @value 2131362892
     */
    public static final int subtitleText = 2131362892;

    /**
     * Static field for the resource with ID {@code switcher}.
     *
     * @value 2131362915
     */
    public static final int switcher = 2131362915;

    /**
     * Static field for the resource with ID {@code tabMode}.
     *
     * @value 2131362917
     */
    public static final int tabMode = 2131362917;

    /**
     * Static field for the resource with ID {@code tag_accessibility_actions}.
     *
     * @value 2131362919
     */
    public static final int tag_accessibility_actions = 2131362919;

    /**
     * Static field for the resource with ID {@code tag_accessibility_clickable_spans}.
     *
     * @value 2131362920
     */
    public static final int tag_accessibility_clickable_spans = 2131362920;

    /**
     * Static field for the resource with ID {@code tag_accessibility_heading}.
     *
     * @value 2131362921
     */
    public static final int tag_accessibility_heading = 2131362921;

    /**
     * Static field for the resource with ID {@code tag_accessibility_pane_title}.
     *
     * @value 2131362922
     */
    public static final int tag_accessibility_pane_title = 2131362922;

    /**
     * Static field for the resource with ID {@code tag_screen_reader_focusable}.
     *
     * @value 2131362923
     */
    public static final int tag_screen_reader_focusable = 2131362923;

    /**
     * Static field for the resource with ID {@code tag_transition_group}.
     *
     * @value 2131362924
     */
    public static final int tag_transition_group = 2131362924;

    /**
     * Static field for the resource with ID {@code tag_unhandled_key_event_manager}.
     *
     * @value 2131362925
     */
    public static final int tag_unhandled_key_event_manager = 2131362925;

    /**
     * Static field for the resource with ID {@code tag_unhandled_key_listeners}.
     *
     * @value 2131362926
     */
    public static final int tag_unhandled_key_listeners = 2131362926;

    /**
     * Static field for the resource with ID {@code test_checkbox_android_button_tint}.
     *
     * @value 2131362934
     */
    public static final int test_checkbox_android_button_tint = 2131362934;

    /**
     * Static field for the resource with ID {@code test_checkbox_app_button_tint}.
     *
     * @value 2131362935
     */
    public static final int test_checkbox_app_button_tint = 2131362935;

    /**
     * Static field for the resource with ID {@code text}.
     *
     * @value 2131362936
     */
    public static final int text = 2131362936;

    /**
     * Static field for the resource with ID {@code text1}.
     *
     * @value 2131362937
     */
    public static final int text1 = 2131362937;

    /**
     * Static field for the resource with ID {@code text2}.
     *
     * @value 2131362938
     */
    public static final int text2 = 2131362938;

    /**
     * Static field for the resource with ID {@code textSpacerNoButtons}.
     *
     * @value 2131362940
     */
    public static final int textSpacerNoButtons = 2131362940;

    /**
     * Static field for the resource with ID {@code textSpacerNoTitle}.
     *
     * @value 2131362941
     */
    public static final int textSpacerNoTitle = 2131362941;

    /**
     * Static field for the resource with ID {@code text_input_end_icon}.
     *
     * @value 2131362947
     */
    public static final int text_input_end_icon = 2131362947;

    /**
     * Static field for the resource with ID {@code text_input_start_icon}.
     *
     * @value 2131362948
     */
    public static final int text_input_start_icon = 2131362948;

    /**
     * Static field for the resource with ID {@code textinput_counter}.
     *
     * @value 2131362957
     */
    public static final int textinput_counter = 2131362957;

    /**
     * Static field for the resource with ID {@code textinput_error}.
     *
     * @value 2131362958
     */
    public static final int textinput_error = 2131362958;

    /**
     * Static field for the resource with ID {@code textinput_helper_text}.
     *
     * @value 2131362959
     */
    public static final int textinput_helper_text = 2131362959;

    /**
     * Static field for the resource with ID {@code textinput_placeholder}.
     *
     * @value 2131362960
     */
    public static final int textinput_placeholder = 2131362960;

    /**
     * Static field for the resource with ID {@code textinput_prefix_text}.
     *
     * @value 2131362961
     */
    public static final int textinput_prefix_text = 2131362961;

    /**
     * Static field for the resource with ID {@code textinput_suffix_text}.
     *
     * @value 2131362962
     */
    public static final int textinput_suffix_text = 2131362962;

    /**
     * Static field for the resource with ID {@code thing_proto}.
     *
     * @value 2131362965
     */
    public static final int thing_proto = 2131362965;

    /**
     * Static field for the resource with ID {@code time}.
     *
     * @value 2131362980
     */
    public static final int time = 2131362980;

    /**
     * Static field for the resource with ID {@code timestamp}.
     *
     * @value 2131362981
     */
    public static final int timestamp = 2131362981;

    /**
     * Static field for the resource with ID {@code title}.
     *
     * @value 2131362982
     */
    public static final int title = 2131362982;

    /**
     * Static field for the resource with ID {@code titleDividerNoCustom}.
     *
     * @value 2131362983
     */
    public static final int titleDividerNoCustom = 2131362983;

    /**
     * Static field for the resource with ID {@code titleText}.
     *
     * @value 2131362985
     */
    public static final int titleText = 2131362985;

    /**
     * Static field for the resource with ID {@code titleView}.
     *
     * @value 2131362986
     */
    public static final int titleView = 2131362986;

    /**
     * Static field for the resource with ID {@code title_template}.
     *
     * @value 2131362988
     */
    public static final int title_template = 2131362988;

    /**
     * Static field for the resource with ID {@code top}.
     *
     * @value 2131362995
     */
    public static final int top = 2131362995;

    /**
     * Static field for the resource with ID {@code topPanel}.
     *
     * @value 2131362999
     */
    public static final int topPanel = 2131362999;

    /**
     * Static field for the resource with ID {@code top_container}.
     *
     * @value 2131363000
     */
    public static final int top_container = 2131363000;

    /**
     * Static field for the resource with ID {@code touch_outside}.
     *
     * @value 2131363003
     */
    public static final int touch_outside = 2131363003;

    /**
     * Static field for the resource with ID {@code transition_current_scene}.
     *
     * @value 2131363004
     */
    public static final int transition_current_scene = 2131363004;

    /**
     * Static field for the resource with ID {@code transition_layout_save}.
     *
     * @value 2131363005
     */
    public static final int transition_layout_save = 2131363005;

    /**
     * Static field for the resource with ID {@code transition_position}.
     *
     * @value 2131363006
     */
    public static final int transition_position = 2131363006;

    /**
     * Static field for the resource with ID {@code transition_scene_layoutid_cache}.
     *
     * @value 2131363007
     */
    public static final int transition_scene_layoutid_cache = 2131363007;

    /**
     * Static field for the resource with ID {@code transition_transform}.
     *
     * @value 2131363008
     */
    public static final int transition_transform = 2131363008;

    /**
     * Static field for the resource with ID {@code tvBannerGenericSubmit}.
     *
     * @value 2131363013
     */
    public static final int tvBannerGenericSubmit = 2131363013;

    /**
     * Static field for the resource with ID {@code tvBody}.
     *
     * @value 2131363014
     */
    public static final int tvBody = 2131363014;

    /**
     * Static field for the resource with ID {@code tvBottomSheetCancel}.
     *
     * @value 2131363015
     */
    public static final int tvBottomSheetCancel = 2131363015;

    /**
     * Static field for the resource with ID {@code tvBottomSheetSave}.
     *
     * @value 2131363016
     */
    public static final int tvBottomSheetSave = 2131363016;

    /**
     * Static field for the resource with ID {@code tvBottomSheetSelectorCancel}.
     *
     * @value 2131363017
     */
    public static final int tvBottomSheetSelectorCancel = 2131363017;

    /**
     * Static field for the resource with ID {@code tvBottomSheetSelectorTitle}.
     *
     * @value 2131363018
     */
    public static final int tvBottomSheetSelectorTitle = 2131363018;

    /**
     * Static field for the resource with ID {@code tvBottomSheetTitle}.
     *
     * @value 2131363019
     */
    public static final int tvBottomSheetTitle = 2131363019;

    /**
     * Static field for the resource with ID {@code tvConciergeSubtitle}.
     *
     * @value 2131363022
     */
    public static final int tvConciergeSubtitle = 2131363022;

    /**
     * Static field for the resource with ID {@code tvCounter}.
     *
     * @value 2131363026
     */
    public static final int tvCounter = 2131363026;

    /**
     * Static field for the resource with ID {@code tvDealDescription}.
     *
     * @value 2131363029
     */
    public static final int tvDealDescription = 2131363029;

    /**
     * Static field for the resource with ID {@code tvDealFooter}.
     *
     * @value 2131363030
     */
    public static final int tvDealFooter = 2131363030;

    /**
     * Static field for the resource with ID {@code tvDealTitle}.
     *
     * @value 2131363031
     */
    public static final int tvDealTitle = 2131363031;

    /**
     * Static field for the resource with ID {@code tvDescription}.
     *
     * @value 2131363033
     */
    public static final int tvDescription = 2131363033;

    /**
     * Static field for the resource with ID {@code tvError}.
     *
     * @value 2131363036
     */
    public static final int tvError = 2131363036;

    /**
     * Static field for the resource with ID {@code tvFormSwitcherValue}.
     *
     * @value 2131363037
     */
    public static final int tvFormSwitcherValue = 2131363037;

    /**
     * Static field for the resource with ID {@code tvHolderSearcherTitle}.
     *
     * @value 2131363043
     */
    public static final int tvHolderSearcherTitle = 2131363043;

    /**
     * Static field for the resource with ID {@code tvImageTextTitle}.
     *
     * @value 2131363045
     */
    public static final int tvImageTextTitle = 2131363045;

    /**
     * Static field for the resource with ID {@code tvItemTitle}.
     *
     * @value 2131363047
     */
    public static final int tvItemTitle = 2131363047;

    /**
     * Static field for the resource with ID {@code tvKey}.
     *
     * @value 2131363048
     */
    public static final int tvKey = 2131363048;

    /**
     * Static field for the resource with ID {@code tvLetter}.
     *
     * @value 2131363051
     */
    public static final int tvLetter = 2131363051;

    /**
     * Static field for the resource with ID {@code tvListTitle}.
     *
     * @value 2131363052
     */
    public static final int tvListTitle = 2131363052;

    /**
     * Static field for the resource with ID {@code tvLocation}.
     *
     * @value 2131363053
     */
    public static final int tvLocation = 2131363053;

    /**
     * Static field for the resource with ID {@code tvMatch}.
     *
     * @value 2131363057
     */
    public static final int tvMatch = 2131363057;

    /**
     * Static field for the resource with ID {@code tvMessage}.
     *
     * @value 2131363058
     */
    public static final int tvMessage = 2131363058;

    /**
     * Static field for the resource with ID {@code tvName}.
     *
     * @value 2131363060
     */
    public static final int tvName = 2131363060;

    /**
     * Static field for the resource with ID {@code tvRemoveActionMessage}.
     *
     * @value 2131363076
     */
    public static final int tvRemoveActionMessage = 2131363076;

    /**
     * Static field for the resource with ID {@code tvRemoveActionTitle}.
     *
     * @value 2131363077
     */
    public static final int tvRemoveActionTitle = 2131363077;

    /**
     * Static field for the resource with ID {@code tvStaticCounterInputTitle}.
     *
     * @value 2131363092
     */
    public static final int tvStaticCounterInputTitle = 2131363092;

    /**
     * Static field for the resource with ID {@code tvSubtitle}.
     *
     * @value 2131363094
     */
    public static final int tvSubtitle = 2131363094;

    /**
     * Static field for the resource with ID {@code tvTitle}.
     *
     * @value 2131363099
     */
    public static final int tvTitle = 2131363099;

    /**
     * Static field for the resource with ID {@code tvTown}.
     *
     * @value 2131363100
     */
    public static final int tvTown = 2131363100;

    /**
     * Static field for the resource with ID {@code tvValue}.
     *
     * @value 2131363102
     */
    public static final int tvValue = 2131363102;

    /**
     * Static field for the resource with ID {@code tv_banner_generic_submit}.
     *
     * @value 2131363120
     */
    public static final int tv_banner_generic_submit = 2131363120;

    /**
     * Static field for the resource with ID {@code tv_check_text}.
     *
     * @value 2131363138
     */
    public static final int tv_check_text = 2131363138;

    /**
     * Static field for the resource with ID {@code tv_description}.
     *
     * @value 2131363145
     */
    public static final int tv_description = 2131363145;

    /**
     * Static field for the resource with ID {@code tv_header}.
     *
     * @value 2131363159
     */
    public static final int tv_header = 2131363159;

    /**
     * Static field for the resource with ID {@code tv_holder_generic_header_title}.
     *
     * @value 2131363161
     */
    public static final int tv_holder_generic_header_title = 2131363161;

    /**
     * Static field for the resource with ID {@code tv_holder_selector_header_title}.
     *
     * @value 2131363167
     */
    public static final int tv_holder_selector_header_title = 2131363167;

    /**
     * Static field for the resource with ID {@code tv_holder_selector_title}.
     *
     * @value 2131363168
     */
    public static final int tv_holder_selector_title = 2131363168;

    /**
     * Static field for the resource with ID {@code tv_not_found}.
     *
     * @value 2131363184
     */
    public static final int tv_not_found = 2131363184;

    /**
     * Static field for the resource with ID {@code tv_obvabex}.
     *
     * @value 2131363194
     */
    public static final int tv_obvabex = 2131363194;

    /**
     * Static field for the resource with ID {@code tv_question}.
     *
     * @value 2131363195
     */
    public static final int tv_question = 2131363195;

    /**
     * Static field for the resource with ID {@code tv_question_subtitle}.
     *
     * @value 2131363196
     */
    public static final int tv_question_subtitle = 2131363196;

    /**
     * Static field for the resource with ID {@code tv_spinner_item_title}.
     *
     * @value 2131363207
     */
    public static final int tv_spinner_item_title = 2131363207;

    /**
     * Static field for the resource with ID {@code tv_subtitle}.
     *
     * @value 2131363212
     */
    public static final int tv_subtitle = 2131363212;

    /**
     * Static field for the resource with ID {@code tv_title}.
     *
     * @value 2131363217
     */
    public static final int tv_title = 2131363217;

    /**
     * Static field for the resource with ID {@code unchecked}.
     *
     * @value 2131363234
     */
    public static final int unchecked = 2131363234;

    /**
     * Static field for the resource with ID {@code uniform}.
     *
     * @value 2131363235
     */
    public static final int uniform = 2131363235;

    /**
     * Static field for the resource with ID {@code unknown}.
     *
     * @value 2131363236
     */
    public static final int unknown = 2131363236;

    /**
     * Static field for the resource with ID {@code unlabeled}.
     *
     * @value 2131363237
     */
    public static final int unlabeled = 2131363237;

    /**
     * Static field for the resource with ID {@code up}.
     *
     * @value 2131363240
     */
    public static final int up = 2131363240;

    /**
     * Static field for the resource with ID {@code url}.
     *
     * @value 2131363242
     */
    public static final int url = 2131363242;

    /**
     * Static field for the resource with ID {@code useLogo}.
     *
     * @value 2131363243
     */
    public static final int useLogo = 2131363243;

    /**
     * Static field for the resource with ID {@code vBottomSheetSelectorTitleSeparator}.
     *
     * @value 2131363252
     */
    public static final int vBottomSheetSelectorTitleSeparator = 2131363252;

    /**
     * Static field for the resource with ID {@code vBottomSheetTitleSeparator}.
     *
     * @value 2131363253
     */
    public static final int vBottomSheetTitleSeparator = 2131363253;

    /**
     * Static field for the resource with ID {@code vCenterHorizontal}.
     *
     * @value 2131363254
     */
    public static final int vCenterHorizontal = 2131363254;

    /**
     * Static field for the resource with ID {@code vDealAction}.
     *
     * @value 2131363255
     */
    public static final int vDealAction = 2131363255;

    /**
     * Static field for the resource with ID {@code vDealImageContainer}.
     *
     * @value 2131363256
     */
    public static final int vDealImageContainer = 2131363256;

    /**
     * Static field for the resource with ID {@code vFormSwitcherSeparator}.
     *
     * @value 2131363257
     */
    public static final int vFormSwitcherSeparator = 2131363257;

    /**
     * Static field for the resource with ID {@code vSeparator}.
     *
     * @value 2131363258
     */
    public static final int vSeparator = 2131363258;

    /**
     * Static field for the resource with ID {@code v_check_container}.
     *
     * @value 2131363264
     */
    public static final int v_check_container = 2131363264;

    /**
     * Static field for the resource with ID {@code vendorLoading}.
     *
     * @value 2131363284
     */
    public static final int vendorLoading = 2131363284;

    /**
     * Static field for the resource with ID {@code vgRating}.
     *
     * @value 2131363292
     */
    public static final int vgRating = 2131363292;

    /**
     * Static field for the resource with ID {@code viewLoading}.
     *
     * @value 2131363301
     */
    public static final int viewLoading = 2131363301;

    /**
     * Static field for the resource with ID {@code view_fullscreen}.
     *
     * @value 2131363314
     */
    public static final int view_fullscreen = 2131363314;

    /**
     * Static field for the resource with ID {@code view_offset_helper}.
     *
     * @value 2131363318
     */
    public static final int view_offset_helper = 2131363318;

    /**
     * Static field for the resource with ID {@code visible}.
     *
     * @value 2131363321
     */
    public static final int visible = 2131363321;

    /**
     * Static field for the resource with ID {@code wide}.
     *
     * @value 2131363340
     */
    public static final int wide = 2131363340;

    /**
     * Static field for the resource with ID {@code withText}.
     *
     * @value 2131363341
     */
    public static final int withText = 2131363341;

    /**
     * Static field for the resource with ID {@code withinBounds}.
     *
     * @value 2131363342
     */
    public static final int withinBounds = 2131363342;

    /**
     * Static field for the resource with ID {@code wrap}.
     *
     * @value 2131363344
     */
    public static final int wrap = 2131363344;

    /**
     * Static field for the resource with ID {@code wrap_content}.
     *
     * @value 2131363345
     */
    public static final int wrap_content = 2131363345;

    /**
     * Static field for the resource with ID {@code x}.
     *
     * @value 2131363349
     */
    public static final int x = 2131363349;
}
