package app.res.ids;

import br.com.casamentos.launcher.R;

/**
 * Layout ids of the shared views' bindings (app.binding).
 */
public final class LayoutIds {

    public static final int view_deal_card = R.layout.view_deal_card;
    public static final int state_error = R.layout.state_error;
    public static final int state_loading_corporate = R.layout.state_loading_corporate;
    public static final int view_form_label = R.layout.view_form_label;
    public static final int view_holder_check_list_item = R.layout.view_holder_check_list_item;
    public static final int view_simple_image_text = R.layout.view_simple_image_text;
    public static final int view_static_input = R.layout.view_static_input;
    public static final int view_recommended_vendor = R.layout.view_recommended_vendor;
    public static final int view_message_attachment_bubble = R.layout.view_message_attachment_bubble;
    public static final int view_message_bubble = R.layout.view_message_bubble;
    public static final int view_message_neutral = R.layout.view_message_neutral;
    public static final int view_review_summary = R.layout.view_review_summary;
}
