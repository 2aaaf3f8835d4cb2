package app.pusher;

import android.content.Context;
import android.text.TextUtils;

import i.b.n_2;

import java.util.HashMap;

import app.pusher.event.PusherEvent;
import app.web.config.BasicAuthHeader;
import net.wellavik.planner.cpp.KaluesProvider;

import v.a.a;

/**
 * Process-wide holder of one Pusher client and the one channel it follows. All state lives in the
 * fields of the shared instance.
 */
public class PusherManager {
    // lastAnonymousUserId is needed to do not lose id of last anonymous user subscribed event though a user signed-in.
    public static String lastAnonymousUserId = null;
    /**
     * Created eagerly when the class loads. getInstance always returns this object.
     */
    public static PusherManager instance = new PusherManager();
    public f.m.a.c_2 pusher = null;
    public String userId = null;
    public String channelName = null;

    public PusherManager() {

    }

    public static PusherManager getInstance() {
        return instance;
    }

    /**
     * Does nothing until createPusher has built a client. It also returns early while the
     * connection reports CONNECTED, so a repeat call does not attach a second listener.
     */
    public void connect() {

        if (pusher != null) {
            if ((pusher.d() != null) && (pusher.d().getState() != null) && f.m.a.f.c_2.CONNECTED.equals(pusher.d().getState())) {
                a.g("PUSHER_USERS").a("CONNECTING -> Already connected");
                return;
            }
            pusher.b(new f.m.a.f.b() {
                @Override
                public void a(f.m.a.f.d_2 event) {
                    a.g("PUSHER_USERS").a("CONNECTING -> state: " + event.b() + " ---> " + event.a());

                    // Restart pusher
                    if (f.m.a.f.c_2.DISCONNECTED.equals(event.a()) && getPusher(PusherManager.this) != null) {
                        // Reads the client through getPusher when the event arrives. After stop()
                        // clears the field, the restart is skipped.
                        getPusher(PusherManager.this).a();
                    }
                }

                @Override
                public void b(String message, String code, Exception e) {
                    a.g("PUSHER_USERS").a("CONNECTING -> ERROR: message = %s", message);
                    a.g("PUSHER_USERS").a("CONNECTING -> ERROR: code = %s", code);
                }
            });
        }
    }

    /**
     * Any exception while building the endpoint or the client is logged and swallowed, and pusher
     * is left as it was.
     */
    public void start(Context ctx, String webViewBaseUrl) {
        a.g("PUSHER_USERS").a("---------------------------------------");
        a.g("PUSHER_USERS").a("*** Init Pusher...");
        a.g("PUSHER_USERS").a("---------------------------------------");

        try {
            // init just once and holding a static instance.
            String endPoint = webViewBaseUrl + KaluesProvider.instance.pusherEndPoint();
            createPusher(ctx, endPoint);

        } catch (Exception e) {
            a.g("PUSHER_USERS").a("startPusher -> ERROR: %s", e.getLocalizedMessage());
        }
    }

    /**
     * Only the first call builds a client. Later calls keep the existing one, even with another
     * URL or context, until stop() clears it.
     */
    public final void createPusher(Context ctx, String postToAuthURL) {
        if (pusher == null) {
            a.g("PUSHER_USERS").a("INIT -> endPoint: %s", postToAuthURL);
            f.m.a.g.c_2 authorizer = new f.m.a.g.c_2(postToAuthURL);
            HashMap<String, String> hashMap = new HashMap<>();

            // add Authorization header.
            hashMap.put("Authorization", BasicAuthHeader.INSTANCE.buildBasicAuthHeader());

            authorizer.c(hashMap);

            f.m.a.d_2 options = new f.m.a.d_2();
            options.k(true); // Enable encryption
            // With a null context the cluster is the empty string.
            options.j(this.getCluster(ctx));

            options.i(authorizer);

            // Max reconnexion = 1
            options.l(1);

            // Assigned last, so a failure in any earlier step leaves pusher null and a later call
            // can try again.
            this.pusher = new f.m.a.c_2(getPusherKey(ctx), options);
        }
    }

    /**
     * Clears the channel fields, disconnects unless the state is already DISCONNECTED, then drops
     * the client so the next createPusher builds a new one.
     */
    public void stop() {
        a.g("PUSHER_USERS").a("---------------------------------------");
        a.g("PUSHER_USERS").a("*** Stop Pusher...");
        a.g("PUSHER_USERS").a("---------------------------------------");

        userId = null;
        channelName = null;
        if (pusher != null) {
            if ((pusher.d() != null) && !f.m.a.f.c_2.DISCONNECTED.equals(pusher.d().getState())) {
                pusher.c();
            }
            pusher = null;
        }
    }

    public static f.m.a.c_2 getPusher(PusherManager manager) {
        return manager.pusher;
    }

    /**
     * Returns the empty string for a null context.
     */
    public final String getPusherKey(Context ctx) {
        if (ctx != null) {
            if (isProduction(ctx)) {
                return KaluesProvider.instance.getPusherPrdKey();

            } else {
                return KaluesProvider.instance.getPusherPreKey();
            }

        } else {
            return "";
        }
    }

    public final boolean isProduction(Context ctx) {
        if (ctx != null) {
            return TextUtils.equals("www", "www");

        } else {
            return true;
        }
    }

    public final String getCluster(Context ctx) {
        if (ctx != null) {
            return ctx.getString(StringIds.pusher_cluster);

        } else {
            return "";
        }
    }

    /**
     * A null id reuses lastAnonymousUserId. A non-null id also becomes the new
     * lastAnonymousUserId. If both are null, string concatenation makes the channel name end in
     * "null".
     */
    public n_2<PusherEvent> subscribeAnonymous(String userId) {
        a.g("PUSHER_USERS").a("---------------------------------------");
        a.g("PUSHER_USERS").a("*** Subscribe Anonymous User...");
        a.g("PUSHER_USERS").a("---------------------------------------");

        if (userId == null) {
            this.userId = lastAnonymousUserId;

        } else {
            this.userId = userId;
            lastAnonymousUserId = userId;
        }
        this.channelName = KaluesProvider.instance.pusherChannelAnonymousPrefix() + this.userId;

        return subscribe(this.userId, this.channelName);
    }

    /**
     * Leaves lastAnonymousUserId untouched, so a later subscribeAnonymous(null) returns to the
     * previous anonymous channel.
     */
    public n_2<PusherEvent> subscribeSigned(String userId) {
        a.g("PUSHER_USERS").a("---------------------------------------");
        a.g("PUSHER_USERS").a("*** Subscribe Signed User...");
        a.g("PUSHER_USERS").a("---------------------------------------");

        this.userId = userId;
        this.channelName = KaluesProvider.instance.pusherChannelSignedPrefix() + this.userId;

        return subscribe(this.userId, this.channelName);
    }

    /**
     * The channel work happens inside the lambda given to n_2.k. Nothing is emitted or signalled
     * when there is no client or the channel is already subscribed.
     */
    public final n_2<PusherEvent> subscribe(String userId, String channelId) {
        return n_2.k(emitter -> {
            if (pusher != null) {
                a.g("PUSHER_USERS").a("INIT -> channelId: %s", channelId);

                f.m.a.e.a channelSignedUser = pusher.e(channelId);
                if (channelSignedUser != null && channelSignedUser.e()) {
                    a.g("PUSHER_USERS").a("SUBSCRIBING -> Already subscribed");
                    return;
                }

                // Unsubscribes the name first, the same call unsubscribe() uses, so a stale
                // channel is dropped before a new listener binds "appLeadEvent" and "message".
                pusher.h(channelId);
                pusher.f(
                        channelId,
                        new PusherChannelListener(this, emitter, userId),
                        "appLeadEvent",
                        "message");
            }
        });
    }

    /**
     * Does nothing without a client or a current channel, so a second call is a no-op.
     */
    public void unsubscribe() {
        if (pusher != null && !TextUtils.isEmpty(channelName)) {
            a.g("PUSHER_USERS").a("---------------------------------------");
            a.g("PUSHER_USERS").a("*** Unsubscribe User...");
            a.g("PUSHER_USERS").a("---------------------------------------");

            pusher.h(channelName);
            userId = null;
            channelName = null;
        }
    }
}
