/*
 * Callbacks for the outcome of a login attempt. LoginPresenterImpl implements them and also
 * invokes them itself while handling the server reply.
 */
package n.a.h.onboarding.login;

import net.wellavik.datalegacy.api.responses.base.ErrorResponse;
import net.wellavik.datalegacy.entities.Cookies;

public interface LoginListener {

    void onCancel();

    void onError(Throwable error, ErrorResponse errorResponse);

    void onSuccess(Cookies cookies);

    void onCredentialsEntered(String topUserName, String title, String townError);

    void onRegistrationRequired(String brideName, String groomName, String coupleError, String guestInfo);
}
