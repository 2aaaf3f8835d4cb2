// Stand-in for Google sign-in (play-services-auth; sign-in service, not rebuilt): the client that starts the sign-in activity.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("config", options);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
