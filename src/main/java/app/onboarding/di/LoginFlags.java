/*
 * Process-wide static flags for an ongoing sign-in or sign-up; reset clears both together.
 */
package app.onboarding.di;

public class LoginFlags {

    public static boolean signInInProgress = false;
    public static boolean signUpInProgress = false;

    public static void reset() {
        signUpInProgress = false;
        signInInProgress = false;
    }
}
