/*
 * Holds a screen's current TrackingInfo and reports it: sendTrackingInfo passes it to
 * AnalyticsTracker.trackPage, and trackEvent sends a chat status tagged with its URL through the
 * ChatStatusSender singleton. Until setTrackingInfo runs, trackPage receives null and the URL is
 * null.
 */
package app.ui.base2;

import app.chat.status.ChatStatusSender;
import app.chat.status.ChatTracker;
import app.tracking.AnalyticsTracker;
import chat.concierge.timers.ConciergeChatManager;
import net.wellavik.data.base.TrackingInfo;
import net.wellavik.launcher.MainApplication;

public class TrackingHelper {

    public final AnalyticsTracker tracker;

    public TrackingHelper(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }


    public TrackingInfo trackingInfo;

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void sendTrackingInfo() {
        tracker.trackPage(trackingInfo);

    }

    /**
     * Returns null rather than throwing when no TrackingInfo has been set.
     */
    public final String getTrackingUrl() {
        return trackingInfo != null ? trackingInfo.getUrl() : null;
    }

    public void trackEvent(ChatTracker chatTracker) {
        ChatStatusSender.getInstance().sendChatStatus(MainApplication.getAppContext(), getTrackingUrl(), ConciergeChatManager.INSTANCE, chatTracker);
    }

}
