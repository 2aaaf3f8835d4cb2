// Stand-in for Firebase's instance-id client (firebase-iid's FirebaseInstanceId, which asks Google's instance-id servers,
// which cannot be had): getInstanceId answers with the token the push service last handed to the app, from the store the
// client keeps its tokens in (shared preferences "com.google.android.gms.appid", "|T|<app name>|*"), and fails as the
// client does when no token can be had. Only this class stands in: the rest of the served firebase-iid (its registrar,
// which builds this class for each FirebaseApp, and what firebase-messaging uses) stays the library's.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private final FirebaseApp app;

    FirebaseInstanceId(FirebaseApp app, Subscriber subscriber, UserAgentPublisher userAgentPublisher,
                       HeartBeatInfo heartBeatInfo, FirebaseInstallationsApi installations) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return app.get(FirebaseInstanceId.class);
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences store = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        String token = store.getString("|T|" + app.getName() + "|*", null);
        if (token == null) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        String id = store.getString("|S|id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("|S|id", id).apply();
        }
        String instanceId = id;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return instanceId;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
