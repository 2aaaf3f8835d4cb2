/*
 * Opens the legal terms or privacy policy page in ExternalActivity, building each URL from the API
 * web base URL and a path string resource.
 */
package app.styles.login.gdpr;

import android.content.Context;
import android.content.Intent;

import br.com.casamentos.launcher.R;

import app.core.environment.ApiEnvironment;

import net.wellavik.launcher.views.activities.ExternalActivity;

public class LegalLinks {
  // Navigate to the web view with legal terms
  public static void openLegalTerms(Context context) {
    // The URL is the web base URL with the path resource appended as is.
    String legalTermsUrl = ApiEnvironment.getWebBaseUrl() + context.getString((R.string.legal_terms_path));
    Intent webViewScreen = new Intent(context, ExternalActivity.class);
    // The same extra key WebDialogController uses when opening ExternalActivity.
    webViewScreen.putExtra("ExternalActivity$Url", legalTermsUrl);
    context.startActivity(webViewScreen);
  }


  // Navigate to the web view with privacy policy
  public static void openPrivacyPolicy(Context context) {
    String privacyPolicyUrl = ApiEnvironment.getWebBaseUrl() + context.getString((R.string.legal_privacy_path));
    Intent webViewScreen = new Intent(context, ExternalActivity.class);
    webViewScreen.putExtra("ExternalActivity$Url", privacyPolicyUrl);
    context.startActivity(webViewScreen);
  }

}
