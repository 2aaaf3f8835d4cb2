/*
 * Gives the shared views' code the layout resource ids of the app's R class under the same names,
 * one static int per layout, for calls that take a layout id such as LayoutInflater.inflate.
 */
package app.res.ids;

import br.com.casamentos.launcher.R;

/**
 * Layout ids of the shared views' bindings (app.binding).
 */
public final class LayoutIds {

    /**
     * Each value is read from R.layout when this class is initialised; the numbers are generated
     * per build, so compare them only with R.layout or these constants and never store them across
     * builds.
     */
    public static final int view_deal_card = R.layout.view_deal_card;
    public static final int view_static_counter_input = R.layout.view_static_counter_input;
    public static final int fragment_searcher = R.layout.fragment_searcher;
    public static final int view_popup_menu_bottom_sheet_item = R.layout.view_popup_menu_bottom_sheet_item;
    public static final int state_error = R.layout.state_error;
    public static final int state_loading_corporate = R.layout.state_loading_corporate;
    public static final int view_form_label = R.layout.view_form_label;
    public static final int view_form_switcher = R.layout.view_form_switcher;
    public static final int view_key_value_horizontal = R.layout.view_key_value_horizontal;
    public static final int view_holder_check_list_item = R.layout.view_holder_check_list_item;
    public static final int view_recommended_vendor = R.layout.view_recommended_vendor;
    public static final int view_simple_image_text = R.layout.view_simple_image_text;
    public static final int view_static_input = R.layout.view_static_input;
    public static final int view_message_attachment_bubble = R.layout.view_message_attachment_bubble;
    public static final int view_message_bubble = R.layout.view_message_bubble;
    public static final int view_message_neutral = R.layout.view_message_neutral;
    public static final int view_review_summary = R.layout.view_review_summary;
    public static final int view_check_card = R.layout.view_check_card;
    public static final int view_switch_card = R.layout.view_switch_card;
    public static final int view_website_caption = R.layout.view_website_caption;
    public static final int view_holder_contact_agenda_item = R.layout.view_holder_contact_agenda_item;
    public static final int view_holder_contact_agenda_letter = R.layout.view_holder_contact_agenda_letter;
    public static final int bottom_sheet_basic_input_form = R.layout.bottom_sheet_basic_input_form;
    public static final int fragment_selector_bottom_sheet = R.layout.fragment_selector_bottom_sheet;
    public static final int view_holder_selector_bottom_sheet_header = R.layout.view_holder_selector_bottom_sheet_header;
    public static final int view_holder_selector_bottom_sheet_item = R.layout.view_holder_selector_bottom_sheet_item;
    public static final int view_holder_searcher_item = R.layout.view_holder_searcher_item;
    public static final int fragment_modal_webview = R.layout.fragment_modal_webview;
    /**
     * A layout is reachable through this class only once it has its own constant here.
     */
    public static final int view_banner_generic = R.layout.view_banner_generic;
}
