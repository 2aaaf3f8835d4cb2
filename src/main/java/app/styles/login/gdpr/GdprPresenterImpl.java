/*
 * Holds consent state for the consent sheet and runs registration once consent is given. The view
 * forwards taps here: check and uncheck update the flag and redraw the box, and onContinue either
 * registers or asks the view for the confirmation dialog. The registration fields are public and
 * have to be filled by the host before continue, since login sends them as they are. Results go to
 * loginCallback, which setOnGdprListener fills when the listener also implements LoginCallback.
 */
package app.styles.login.gdpr;

import android.content.Context;


import n.a.f.a.onboarding.RegisterUserService;

import app.core.environment.DeviceInfo;
import app.share.WebViewUtils;
import app.web.config.ConnectionStateMonitor;

import net.wellavik.datalegacy.api.responses.onboarding.SignResponse;

public class GdprPresenterImpl implements GdprPresenter {
  public GdprView view;
  public GdprListener gdprListener;


  /**
   * Starts false, so continue shows the confirmation dialog unless the box was ticked first.
   */
  public boolean checked = false;
  public boolean acceptsNewsletter = true;
  //Register data
  public String name;
  public String email;
  public String password;
  public String date;
  public String idCountry;
  public String idTown;
  public String idRegion;
  public String role;
  public String facebookId;
  public String facebookToken;
  public String googleToken;
  public String type;
  public LoginCallback loginCallback;
  /**
   * Holds the registration subscription; detach disposes it, and after that any subscription added
   * here is disposed at once, so no result is delivered.
   */
  public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  public Context context;


  public GdprPresenterImpl(GdprView view) {
    this.view = view;
    // The context is taken from the view, which is GdprLayout's own context.
    context = view.getContext();
  }

  @Override
  public void detach() {
    disposables.dispose();
  }

  @Override
  public void uncheck() {
    checked = false;
    view.showUnchecked();
  }

  @Override
  public void check() {
    checked = true;
    view.showChecked();
  }

  @Override
  public void toggleCheck() {
    if (checked) {
      uncheck();
    } else {
      check();
    }
  }

  @Override
  public void onContinue() {
    if (isChecked()) {
      login();
    } else {
      view.showLegalDialog();
    }
  }

  public void login() {
    // Offline, nothing is sent; the listener gets onConsentMissing instead.
    if (ConnectionStateMonitor.INSTANCE.isConnected()) {
      if (gdprListener != null) {
        gdprListener.onSignInStarted();
      }
      // A null Android id is sent as an empty string.
      String deviceId = DeviceInfo.getAndroidId(context);
      // The request runs on the io scheduler and its result arrives on the main thread, so the
      // callbacks may touch views.
      RegisterUserService.INSTANCE.registerUser(context,
          name, email, password, date, idCountry, idTown, idRegion, role,
          facebookId, acceptsNewsletter, WebViewUtils.getUserAgent(context),
          deviceId != null ? deviceId : "", facebookToken, googleToken, type)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new io.reactivex.SingleObserver<SignResponse>() {
            @Override
            public void onSuccess(SignResponse response) {
              if (loginCallback != null) {
                // A response carrying an error object counts as a failure: onLoginFailed gets a
                // generic exception plus that error, while failures reaching onError pass the
                // throwable and a null error.
                if (response.getError() == null) {
                  loginCallback.onLoginSucceeded(response.getCookies());
                } else {
                  loginCallback.onLoginFailed(new Exception("Backend login error"), response.getError());
                }
              }
            }

            @Override
            public void onError(Throwable throwable) {
              if (loginCallback != null) {
                loginCallback.onLoginFailed(throwable, null);
              }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
              // Registered so that detach cancels the request.
              disposables.add(disposable);
            }
          });
    } else {
      if (gdprListener != null) {
        gdprListener.onConsentMissing();
      }
    }
  }

  public boolean isChecked() {
    return checked;
  }

  @Override
  public void setOnGdprListener(GdprListener gdprListener) {
    this.gdprListener = gdprListener;
    // The host that listens to the sheet also takes the registration's result.
    if (gdprListener instanceof LoginCallback) {
      this.loginCallback = (LoginCallback) gdprListener;
    }
  }
}
