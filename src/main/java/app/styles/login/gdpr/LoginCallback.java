/*
 * Registration outcome from GdprPresenterImpl: cookies on success, otherwise the throwable and any
 * backend error.
 */
package app.styles.login.gdpr;

import net.wellavik.datalegacy.api.responses.base.ErrorResponse;
import net.wellavik.datalegacy.entities.Cookies;

public interface LoginCallback {
  void onLoginSucceeded(Cookies cookie);
  void onLoginFailed(Throwable error, ErrorResponse errorResponse);
}
