package app.util.url

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import net.wellavik.planner.cpp.KaluesProvider

/**
 * What the sign-in screens take from the application component: the Google sign-in client, asking for the
 * account's e-mail, id token and server auth code (loginWithGoogle sends all three).
 */
class AppDependencies(context: Context) {
    val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(KaluesProvider.googleSigningRequestIdToken())
            .requestServerAuthCode(KaluesProvider.googleSigningRequestIdToken())
            .build()
    )
}
