/*
 * Exposes the inbox module's layout resource ids as public static fields, each copied from
 * R.layout under the same name, so these seven layouts can be referenced through LayoutIds.
 */
package app.inbox.res;

import app.inbox.R;

/**
 * The layouts of the inbox bindings.
 */
public final class LayoutIds {
    public static final int bottom_sheet_change_vendor_state = R.layout.bottom_sheet_change_vendor_state;
    public static final int fragment_inbox_conversation = R.layout.fragment_inbox_conversation;
    public static final int view_inbox_conversation_attachment_upload = R.layout.view_inbox_conversation_attachment_upload;
    public static final int view_inbox_conversation_state = R.layout.view_inbox_conversation_state;
    public static final int view_message_input = R.layout.view_message_input;
    public static final int view_message_input_presets = R.layout.view_message_input_presets;
    public static final int view_vendor_not_active = R.layout.view_vendor_not_active;
}
