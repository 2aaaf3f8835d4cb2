/*
 * Holds one shared Pusher client and the private channel of the current user, and exposes that
 * channel's events as an RxJava Observable. start() builds the client once with an HTTP
 * authorizer, and connect() opens the socket and reconnects it when it drops. subscribeAnonymous
 * and subscribeSigned derive the channel name and then call subscribe. start must run first: while
 * the client is null, connect does nothing and the Observable from subscribe emits nothing. stop()
 * disconnects and discards the client so a later start builds a new one, and like unsubscribe it
 * clears the stored user id and channel name.
 */
package app.pusher;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.util.HashMap;

import app.pusher.event.PusherEvent;
import app.web.config.BasicAuthHeader;
import br.com.casamentos.launcher.R;
import net.wellavik.planner.cpp.KaluesProvider;

import timber.log.Timber;
public class PusherManager {
    // lastAnonymousUserId is needed to do not lose id of last anonymous user subscribed event though a user signed-in.
    public static String lastAnonymousUserId = null;
    public static PusherManager instance = new PusherManager();
    /**
     * Null until createPusher succeeds and again after stop(); the methods that call into it check
     * for null first.
     */
    public Pusher pusher = null;
    public String userId = null;
    /**
     * Name of the channel last requested by subscribeAnonymous or subscribeSigned. unsubscribe
     * leaves this channel, and it does nothing while the name is null or empty.
     */
    public String channelName = null;

    public PusherManager() {

    }

    public static PusherManager getInstance() {
        return instance;
    }

    public void connect() {

        if (pusher != null) {
            if ((pusher.getConnection() != null) && (pusher.getConnection().getState() != null) && ConnectionState.CONNECTED.equals(pusher.getConnection().getState())) {
                Timber.tag("PUSHER_USERS").d("CONNECTING -> Already connected");
                return;
            }
            pusher.connect(new ConnectionEventListener() {
                @Override
                public void onConnectionStateChange(ConnectionStateChange event) {
                    Timber.tag("PUSHER_USERS").d("CONNECTING -> state: " + event.getPreviousState() + " ---> " + event.getCurrentState());

                    // Restart pusher
                    if (ConnectionState.DISCONNECTED.equals(event.getCurrentState()) && getPusher(PusherManager.this) != null) {
                        // The field is read when the callback fires rather than captured. Once
                        // stop() has set it to null, the null check above prevents a reconnect.
                        getPusher(PusherManager.this).connect();
                    }
                }

                @Override
                public void onError(String message, String code, Exception e) {
                    Timber.tag("PUSHER_USERS").d("CONNECTING -> ERROR: message = %s", message);
                    Timber.tag("PUSHER_USERS").d("CONNECTING -> ERROR: code = %s", code);
                }
            });
        }
    }

    public void start(Context ctx, String webViewBaseUrl) {
        Timber.tag("PUSHER_USERS").d("---------------------------------------");
        Timber.tag("PUSHER_USERS").d("*** Init Pusher...");
        Timber.tag("PUSHER_USERS").d("---------------------------------------");

        // Exceptions from building the URL or the client are logged and swallowed, leaving pusher
        // as it was.
        try {
            // init just once and holding a static instance.
            String endPoint = webViewBaseUrl + KaluesProvider.INSTANCE.pusherEndPoint();
            createPusher(ctx, endPoint);

        } catch (Exception e) {
            Timber.tag("PUSHER_USERS").d("startPusher -> ERROR: %s", e.getLocalizedMessage());
        }
    }

    /**
     * Builds the client only while pusher is null, so repeated start calls keep the first client
     * and its auth URL; stop must run before a new endpoint can take effect.
     */
    public final void createPusher(Context ctx, String postToAuthURL) {
        if (pusher == null) {
            Timber.tag("PUSHER_USERS").d("INIT -> endPoint: %s", postToAuthURL);
            // Private channels need a signature from the server: the client posts the channel name
            // to postToAuthURL with these headers and joins using the reply.
            HttpAuthorizer authorizer = new HttpAuthorizer(postToAuthURL);
            HashMap<String, String> hashMap = new HashMap<>();

            // add Authorization header.
            hashMap.put("Authorization", BasicAuthHeader.INSTANCE.buildBasicAuthHeader());

            // The Authorization value is computed once here, so credentials that change later are
            // not sent until the client is recreated.
            authorizer.setHeaders(hashMap);

            PusherOptions options = new PusherOptions();
            options.setEncrypted(true); // Enable encryption
            options.setCluster(this.getCluster(ctx));

            options.setAuthorizer(authorizer);

            // Max reconnexion = 1
            options.setMaxReconnectionAttempts(1);

            this.pusher = new Pusher(getPusherKey(ctx), options);
        }
    }

    public void stop() {
        Timber.tag("PUSHER_USERS").d("---------------------------------------");
        Timber.tag("PUSHER_USERS").d("*** Stop Pusher...");
        Timber.tag("PUSHER_USERS").d("---------------------------------------");

        userId = null;
        channelName = null;
        if (pusher != null) {
            // disconnect is skipped when the client is already DISCONNECTED. In either case the
            // client is dropped, so the next start builds a new one.
            if ((pusher.getConnection() != null) && !ConnectionState.DISCONNECTED.equals(pusher.getConnection().getState())) {
                pusher.disconnect();
            }
            pusher = null;
        }
    }

    public static Pusher getPusher(PusherManager manager) {
        return manager.pusher;
    }

    public final String getPusherKey(Context ctx) {
        if (ctx != null) {
            if (isProduction(ctx)) {
                return KaluesProvider.INSTANCE.pusherPrdKey();

            } else {
                return KaluesProvider.INSTANCE.pusherPreKey();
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
            return ctx.getString(R.string.pusher_cluster);

        } else {
            return "";
        }
    }

    /**
     * With a null id it reuses the last anonymous id. For example, subscribeAnonymous("42")
     * followed by subscribeAnonymous(null) targets the anonymous prefix plus "42" both times. If
     * no id was ever given, string concatenation yields the prefix plus "null".
     */
    public Observable<PusherEvent> subscribeAnonymous(String userId) {
        Timber.tag("PUSHER_USERS").d("---------------------------------------");
        Timber.tag("PUSHER_USERS").d("*** Subscribe Anonymous User...");
        Timber.tag("PUSHER_USERS").d("---------------------------------------");

        if (userId == null) {
            this.userId = lastAnonymousUserId;

        } else {
            this.userId = userId;
            lastAnonymousUserId = userId;
        }
        this.channelName = KaluesProvider.INSTANCE.pusherChannelAnonymousPrefix() + this.userId;

        return subscribe(this.userId, this.channelName);
    }

    public Observable<PusherEvent> subscribeSigned(String userId) {
        Timber.tag("PUSHER_USERS").d("---------------------------------------");
        Timber.tag("PUSHER_USERS").d("*** Subscribe Signed User...");
        Timber.tag("PUSHER_USERS").d("---------------------------------------");

        // Overwrites the stored id and channel name without leaving the previous channel, so that
        // channel stays subscribed unless unsubscribe runs first.
        this.userId = userId;
        this.channelName = KaluesProvider.INSTANCE.pusherChannelSignedPrefix() + this.userId;

        return subscribe(this.userId, this.channelName);
    }

    /**
     * Returns a cold Observable: nothing happens until an observer subscribes, and each observer
     * repeats the work below. It never completes on its own and ends only through onError on
     * authentication failure.
     */
    public final Observable<PusherEvent> subscribe(String userId, String channelId) {
        return Observable.create(emitter -> {
            if (pusher != null) {
                Timber.tag("PUSHER_USERS").d("INIT -> channelId: %s", channelId);

                PrivateChannel channelSignedUser = pusher.getPrivateChannel(channelId);
                // For an already subscribed channel it returns without attaching a listener, so
                // this observer receives no events; they keep going to the earlier subscription's
                // emitter.
                if (channelSignedUser != null && channelSignedUser.isSubscribed()) {
                    Timber.tag("PUSHER_USERS").d("SUBSCRIBING -> Already subscribed");
                    return;
                }

                // Drops any earlier registration of this name that is not subscribed, such as a
                // pending or failed one, before registering a fresh listener.
                pusher.unsubscribe(channelId);
                pusher.subscribePrivate(
                        channelId,
                        new PusherChannelListener(this, emitter, userId),
                        "appLeadEvent",
                        "message");
            }
        });
    }

    /**
     * Leaves only the stored channel. lastAnonymousUserId survives, so a later
     * subscribeAnonymous(null) can return to it.
     */
    public void unsubscribe() {
        if (pusher != null && !TextUtils.isEmpty(channelName)) {
            Timber.tag("PUSHER_USERS").d("---------------------------------------");
            Timber.tag("PUSHER_USERS").d("*** Unsubscribe User...");
            Timber.tag("PUSHER_USERS").d("---------------------------------------");

            pusher.unsubscribe(channelName);
            userId = null;
            channelName = null;
        }
    }
}
