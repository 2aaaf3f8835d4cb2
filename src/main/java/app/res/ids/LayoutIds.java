package app.res.ids;

/**
 * The layouts of the app.binding bindings.
 */
public final class LayoutIds {
    public static final int view_message_attachment_bubble = R.layout.view_message_attachment_bubble;
    public static final int view_message_bubble = R.layout.view_message_bubble;
    public static final int view_message_neutral = R.layout.view_message_neutral;
    public static final int view_review_summary = R.layout.view_review_summary;
}
