/*
 * Drives a staged sign-up form. It keeps the form's choices as public fields: role, country, town,
 * date strings, provider tag and names. It answers the form's listener queries from those fields
 * and runs the server calls. openDatePicker routes each submit: at stage 1 it validates step one
 * and checks the email with the server; at stage 2 it validates step two, server-validates the
 * form, then registers the user and stores cookies before navigating to main. Every RxJava call
 * subscribes on the io scheduler, is delivered on the Android main thread, and is added to
 * disposables. The static LoginFlags fields carry progress state between calls.
 */
package app.onboarding.signup.presenter;

import android.animation.AnimatorSet;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;

import br.com.casamentos.launcher.R;


import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.onboarding.di.LoginFlags;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingView;
import app.tracking.AnalyticsTracker;
import app.web.config.ConnectionStateMonitor;
import app.core.environment.DeviceInfo;
import app.share.WebViewUtils;
import app.cookies.CookieHelper;
import app.ui.util.KeyboardUtils;
import app.util.url.UrlConfig;
import analytics.DialogHelper;
import analytics.FeatureToggles;
import n.a.f.a.onboarding.CitiesService;
import n.a.f.a.onboarding.CountriesService;
import n.a.f.a.onboarding.RegisterUserService;
import n.a.f.a.onboarding.ValidateMailService;
import n.a.f.a.onboarding.ValidateRegisterFormService;
import app.styles.login.gdpr.LoginCallback;

import net.wellavik.datalegacy.api.responses.base.ErrorResponse;
import net.wellavik.datalegacy.api.responses.onboarding.CitiesResponse;
import net.wellavik.datalegacy.api.responses.onboarding.CountriesResponse;
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse;
import net.wellavik.datalegacy.api.responses.onboarding.ValidateMailResponse;
import net.wellavik.datalegacy.api.responses.onboarding.ValidateRegisterFormResponse;
import net.wellavik.datalegacy.entities.Cookies;
import net.wellavik.datalegacy.entities.Country;
import net.wellavik.datalegacy.entities.Town;
import net.wellavik.datalegacy.entities.UserType;

import okhttp3.RequestBody;

/**
 * Acts as the form's listener, its date-set callback and its login callback at once, so the form
 * view and this presenter call back and forth through the methods below.
 */
public class SignUpPresenter implements ProfileDataListener, DatePickerDialog.OnDateSetListener, LoginCallback {

	/**
	 * Taken from formView in the constructor; used for strings, dialogs, the device id and every
	 * service call.
	 */
	public Context context;
	public OnboardingView view;
	public final AnalyticsTracker tracker;
	public OnboardingController navigator;
	public ProfileView formView;

	/**
	 * Set only by setSelectedTab; isValid is true at 1 and isDateSet at 2, and openDatePicker
	 * branches on these through formView.getListener().
	 */
	public int stage = 0;
	/**
	 * roleId, countryId, townId and birthDate are read back by getCountryName, getTownName,
	 * getWeddingDate and getGuestCount respectively, and those getters feed signIn and
	 * validateRegisterForm.
	 */
	public String roleId = null;
	public String countryId = null;
	public String townId = null;
	public String birthDate = null;

	/**
	 * Null until setTowns runs; getTowns returns a new empty list instead of null.
	 */
	public List<Town> towns;
	/**
	 * Built once by resetForm; setGuestCountValue indexes into it, so resetForm must run before a
	 * non-null position is passed.
	 */
	public List<UserType> userTypes = null;
	/**
	 * countries and countryNames are null until onCountriesLoaded assigns both, and showError uses
	 * that null state to decide whether to load.
	 */
	public List<Country> countries = null;
	public String[] countryNames = null;

	/**
	 * Starts true and flips on each showTownPicker call; the new value goes to
	 * formView.setRequired.
	 */
	public boolean showPassword = true;
	/**
	 * Mirrors the last setLoading argument and is returned by isEditable.
	 */
	public boolean acceptedTerms = false;
	/**
	 * Empty by default; selectGoogle, onNext and onBack change it. getCoupleName returns it, and
	 * it picks the tracking scripts and the tag passed to trackRegistration and registerUser.
	 */
	public String socialProvider = "";
	public String alias = "";
	public String pendingName = "";
	public String lastName = "";

	/**
	 * Holds every subscription made here so clearFields can cancel them together.
	 */
	public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

	public SignUpPresenter(final OnboardingView view, final OnboardingController navigator,
		final ProfileView formView, AnalyticsTracker analyticsTracker) {
		this.view = view;
		this.navigator = navigator;
		this.formView = formView;
		this.tracker = analyticsTracker;
		this.context = formView.getContext();
	}

	@Override
	public DatePickerDialog.OnDateSetListener getDateListener() {
		return this;
	}

	@Override
	public boolean isValid() {
		// True only at stage 1, the step validated by validateStepOne.
		return stage == 1;
	}

	@Override
	public void saveLocation(final String id, final String phone, final String date) {
		townId = id;
		birthDate = date;
		formView.setHint(phone);
		formView.clearErrors();
	}

	@Override
	public void setGuestCount(final Integer index) {
		if (index == null) {
			countryId = null;
			formView.showTab("", -1);
			formView.showProgress();
		} else if (index >= 0 && index < countries.size()) {
			Country country = countries.get(index);
			countryId = country.getIdCountry();
			saveLocation(null, null, null);
			formView.showProgress();
			formView.showTab(country.getDescCountry(), index);
			formView.hideLoading();
		}
	}

	@Override
	public void showDatePicker() {
		// A town can only be picked after a country; without countryId the error is shown and no
		// date listener is attached.
		if (countryId == null) {
			formView.setEmailError(context.getString(R.string.onboarding_error_town_no_country));
		} else {
			formView.setDataListener(this);
		}
	}

	@Override
	public boolean isDateSet() {
		return stage == 2;
	}

	@Override
	public void setCoupleName(final String coupleName) {
		pendingName = coupleName;
	}

	@Override
	public List<Town> getTowns() {
		// The empty list is a new object on each call, so anything added to it is not kept.
		return towns == null ? new ArrayList<>() : towns;
	}

	@Override
	public void showTownPicker() {
		showPassword = !showPassword;
		formView.setRequired(showPassword);
	}

	@Override
	public String getCountryName() {
		return roleId;
	}

	@Override
	public String getTownName() {
		return countryId;
	}

	@Override
	public List<Country> getCountries() {
		return countries;
	}

	@Override
	public void setTownName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public void setTowns(final List<Town> townsList) {
		towns = townsList;
		if (formView != null && formView.getPresenter() != null) {
			formView.getPresenter().refresh();
		}
	}

	@Override
	public void setLoading(final boolean loading) {
		acceptedTerms = loading;
	}

	@Override
	public void selectGoogle() {
		socialProvider = "google";
	}

	@Override
	public String getWeddingDate() {
		return townId;
	}

	@Override
	public void setGuestCountValue(final Integer position) {
		if (position == null) {
			roleId = null;
			formView.setFooter("");
			formView.hideDatePicker();
		} else if (position >= 0 && position < userTypes.size()) {
			UserType userType = userTypes.get(position);
			roleId = userType.getId();
			formView.hideDatePicker();
			formView.setFooter(userType.getDescription());
		}
	}

	@Override
	public String getGuestCount() {
		return birthDate;
	}

	@Override
	public void setSelectedTab(final int position) {
		stage = position;
	}

	@Override
	public void onNext() {
		socialProvider = "facebook";
	}

	@Override
	public void onBack() {
		socialProvider = "";
	}

	@Override
	public void openCountryList() {
		trackStepOne();
		KeyboardUtils.hideKeyboard(view.getContext());
		setLoading(true);
		AnimatorSet set = new AnimatorSet();
		view.getSessionManager().animateOut(set, true);
		formView.animateIn(set, 300L);
		set.start();
	}

	@Override
	public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		Date date = calendar.getTime();
		String formattedDate = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date);
		formView.setDate(calendar);
		formView.hideContent();
		formView.setSubtitle(formattedDate);
	}

	@Override
	public void clearFields() {
		// After dispose, CompositeDisposable disposes anything added later at once, so requests
		// started after this call are cancelled as soon as they subscribe.
		disposables.dispose();
	}

	@Override
	public void showError() {
		if (countries == null || countryNames == null) {
			if (LoginFlags.signUpInProgress) {
				view.openTerms();
			}
			loadCountries();
		} else {
			if (LoginFlags.signUpInProgress) {
				formView.showLoading();
			}
		}
	}

	@Override
	public void setLocation(final String country) {
		if (!TextUtils.isEmpty(country)) {
			formView.reset();
			loadCities(country);
		} else {
			List<Town> emptyList = new ArrayList<>();
			setTowns(emptyList);
			formView.showPhoneError();
		}
	}

	@Override
	public void dismissDialogs() {

	}

	@Override
	public void openDatePicker() {
		if (formView.getListener().isValid() && !validateStepOne()) {
			formView.showBack();
			LoginFlags.signInInProgress = false;
		} else if (formView.getListener().isValid()) {
			validateEmail();
		} else if (formView.getListener().isDateSet() && validateStepTwo()) {
			// The registration is submitted when the legal check is off, the form reports done, or
			// the US flag is set. Otherwise the dialog is hidden and nothing is sent.
			if (!UrlConfig.isLegalCheckEnabled() || formView.isDone() || FeatureToggles.isFlagUS()) {
				submitRegister();
			} else {
				formView.hideDialog();
				LoginFlags.signInInProgress = false;
			}
		} else if (formView.getListener().isDateSet() && validateBirthDate() && validateCountry() && !validateTown()) {
			formView.clearAll();
			LoginFlags.signInInProgress = false;
		} else {
			LoginFlags.signInInProgress = false;
		}
	}

	@Override
	public String[] getOptions() {
		return countryNames;
	}

	@Override
	public void setPhone(final String name) {
		alias = name;
	}

	@Override
	public String getWeddingDateText() {
		return alias;
	}

	@Override
	public int getProgress() {
		return stage;
	}

	@Override
	public String getLocation() {
		return lastName;
	}

	@Override
	public String getPhone() {
		return pendingName;
	}

	@Override
	public String getCoupleName() {
		return socialProvider;
	}

	@Override
	public boolean isEditable() {
		return acceptedTerms;
	}

	@Override
	public void resetForm() {
		if (userTypes == null) {
			userTypes = new ArrayList<UserType>() {
				{
					if (FeatureToggles.isFlagUS()) {
						add(new UserType("1", formView.getTitle()));
						add(new UserType("2", formView.getEmailValue()));
						add(new UserType("4", formView.getDate()));
						add(new UserType("8", formView.getPhoneError()));
					} else {
						add(new UserType("1", formView.getTitle()));
						add(new UserType("2", formView.getEmailValue()));
						add(new UserType("3", formView.getHint()));
						add(new UserType("4", formView.getDate()));
						add(new UserType("5", formView.getSummary()));
						add(new UserType("6", formView.getTown()));
					}
				}
			};
		}
		String[] types = new String[userTypes.size()];
		for (int i = 0; i < userTypes.size(); i++) {
			types[i] = userTypes.get(i).getDescription();
		}
		formView.showOptions(types);
	}

	@Override
	public void onLoginSucceeded(final Cookies cookies) {
		view.hideProgress();
		if (TextUtils.equals(getCoupleName(), "facebook")) {
			tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-run', 'd-mobile_app_native+s-onboarding_fb', 0, 1);");
		} else {
			tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-run', 'd-mobile_app_native+s-onboarding', 0, 1);");
		}
		tracker.trackRegistration(view.getContext(), getCoupleName());
		if (view != null) {
			navigator.saveCookies(view.getPreferences());
		}
		saveCookies(cookies);
	}

	@Override
	public void onLoginFailed(final Throwable throwable, final ErrorResponse error) {
		formView.setVisible(false);
		view.hideProgress();
		navigator.logError(throwable);
		if (error == null || error.getCode() == null) {
			DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_default);
		} else {
			int code = error.getCode();
			if (code == 20592) {
				DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_login_already_exists);
			} else if (code == 20590) {
				DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_register);
			} else {
				DialogHelper.showAlert(view.getContext(), R.string.onboarding_error_default);
			}
		}
	}

	@Override
	public void setEnabled(final boolean formOnly) {
		setLoading(false);
		formView.showLocationError();
		KeyboardUtils.hideKeyboard(context);
		if (formOnly) {
			view.hideVideo();
		}
		AnimatorSet set = new AnimatorSet();
		formView.animateOut(set, false);
		set.start();
	}

	/**
	 * countries and countryNames are assigned together on the main thread once the block
	 * completes, so the two arrays keep the same length and order. restoreCountry runs only after
	 * that, and a failure goes to onGenericError.
	 */
	public void onCountriesLoaded(final List<Country> result) {
		// names is written on the io thread, and observeOn delivers onComplete on the main thread
		// only after the action ends, so the array is full when it is assigned.
		final String[] names = new String[result.size()];
		io.reactivex.Completable.fromAction(() -> {
			for (int i = 0; i < result.size(); i++) {
				names[i] = result.get(i).getDescCountry();
			}
		}).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.CompletableObserver() {

			@Override
			public void onComplete() {
				countries = result;
				countryNames = names;
				restoreCountry();
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
				disposables.add(disposable);
			}

			@Override
			public void onError(final Throwable e) {
				onGenericError(e);
			}

		});
	}

	/**
	 * The ErrorResponse is ignored; only the throwable is logged and handled.
	 */
	public void onCountriesError(final Throwable t, final ErrorResponse e) {
		onGenericError(t);
	}

	/**
	 * Cookies are stored before navigation to main starts.
	 */
	public final void saveCookies(final Cookies cookies) {
		CookieHelper.INSTANCE.setStoredCookies(cookies);
		navigator.getNavigator().navigateToMain();
	}

	/**
	 * The 2 or 3 only fills the error message (2 with the US or CA flag, 3 otherwise); the check
	 * itself is WebViewUtils.isValidName.
	 */
	public final boolean validateName() {
		if (!WebViewUtils.isValidName(formView.getName())) {
			int nameSize = FeatureToggles.isFlagUS() || FeatureToggles.isFlagCA() ? 2 : 3;
			formView.setNameError(context.getString(R.string.onboarding_error_name, nameSize));
			return false;
		}
		formView.showNext();
		return true;
	}

	public final boolean validateEmailField() {
		if (!WebViewUtils.isValidEmail(formView.getValue())) {
			formView.showError(context.getString(R.string.onboarding_error_email));
			return false;
		} else {
			formView.clearFocus();
			return true;
		}
	}

	public final boolean validateCountry() {
		if (TextUtils.isEmpty(countryId)) {
			formView.setCountry(context.getString(R.string.onboarding_error_country));
			return false;
		} else {
			formView.showProgress();
			return true;
		}
	}

	public final boolean validatePassword() {
		if (!WebViewUtils.isValidPassword(formView.getNameValue())) {
			formView.setPasswordError(context.getString(R.string.onboarding_error_password));
			return false;
		}
		formView.clearPasswordError();
		return true;
	}

	/**
	 * With isFlagUS the role must be one of 1, 2, 4 or 8. Otherwise it is parsed as an integer and
	 * must lie in 1 to 6, so "3" passes and "7" fails. A non-numeric id would throw
	 * NumberFormatException instead of returning false.
	 */
	public final boolean validateRole() {
		final String userType = roleId;
		if (FeatureToggles.isFlagUS() && (TextUtils.isEmpty(userType)
			|| !"1".equals(userType) && !"2".equals(userType) && !"4".equals(userType) && !"8".equals(
			userType))) {
			formView.setAddress(context.getString(R.string.onboarding_error_role));
			return false;
		} else if (!FeatureToggles.isFlagUS() && (TextUtils.isEmpty(userType) || Integer.valueOf(
			userType) < Integer.valueOf("1") || Integer.valueOf(userType) > Integer.valueOf("6"))) {
			formView.setAddress(context.getString(R.string.onboarding_error_role));
			return false;
		} else {
			formView.hideDatePicker();
			return true;
		}
	}

	/**
	 * Checks that the form's getCountry value is non-empty; the birthDate field is not read here.
	 */
	public final boolean validateBirthDate() {
		if (TextUtils.isEmpty(formView.getCountry())) {
			formView.setDateError(context.getString(R.string.onboarding_error_date));
			return false;
		} else {
			return true;
		}
	}

	public final boolean validateTown() {
		if (TextUtils.isEmpty(townId)) {
			formView.setEmailError(context.getString(R.string.onboarding_error_town));
			return false;
		}
		formView.hideLoading();
		return true;
	}

	/**
	 * && stops at the first failing validator, so only that field's error is updated and later
	 * fields are not checked.
	 */
	public final boolean validateStepOne() {
		return validateName() && validateEmailField() && validatePassword() && validateRole();
	}

	/**
	 * Same short-circuit as validateStepOne, in order date, country, town.
	 */
	public final boolean validateStepTwo() {
		return validateBirthDate() && validateCountry() && validateTown();
	}

	/**
	 * Sends two scripts for the default tag and for the tag set by onNext, and one for the tag set
	 * by selectGoogle.
	 */
	public final void trackStepOne() {
		if (TextUtils.equals(socialProvider, "facebook")) {
			tracker.runScript("ga_trackPageviewAll('app-onboardingSignupFbFull.php', '', '/mobile_app/groups/user_singup/fb');");
			tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-step1', 'd-mobile_app_native+s-onboarding_fb', 0, 1);");
		} else if (TextUtils.equals(socialProvider, "google")) {
			tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-step1', 'd-mobile_app_native+s-onboarding_google', 0, 1);");
		} else {
			tracker.runScript("ga_trackPageviewAll('app-onboardingSignupFull.php', '', '/mobile_app/groups/user_singup');");
			tracker.runScript("ga_trackEventAll('SignUpTracking', 'a-step1', 'd-mobile_app_native+s-onboarding', 0, 1);");
		}
	}

	/**
	 * Reads the form values and the listener getters, which map back to this presenter's fields. A
	 * null device id is sent as an empty string. A response that carries an error goes to
	 * onLoginFailed with a new exception, as does a transport failure with a null error.
	 */
	public final void signIn() {
		formView.showTownDialog();
		String deviceId = DeviceInfo.getAndroidId(context);
		RegisterUserService.INSTANCE
			.registerUser(context, formView.getName(), formView.getValue(),
				formView.getNameValue(), formView.getCountry(), formView.getListener().getTownName(),
				formView.getListener().getWeddingDate(), formView.getListener().getGuestCount(),
				formView.getListener().getCountryName(), formView.getListener().getWeddingDateText(),
				formView.isPending(), WebViewUtils.getUserAgent(context),
				deviceId == null ? "" : deviceId, formView.getListener().getPhone(),
				formView.getListener().getLocation(),
				formView.getListener().getCoupleName()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new io.reactivex.SingleObserver<SignResponse>() {
				@Override
				public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
					disposables.add(disposable);
				}

				@Override
				public void onSuccess(final SignResponse signResponse) {
					if (signResponse.getError() == null) {
						onLoginSucceeded(signResponse.getCookies());
					} else {
						onLoginFailed(new Exception("Backend login error"), signResponse.getError());
					}
				}

				@Override
				public void onError(final Throwable e) {
					onLoginFailed(e, null);
				}
			});
	}

	/**
	 * Checks connectivity before any request; when offline it shows the connectivity dialog and
	 * clears signInInProgress instead.
	 */
	public final void validateEmail() {
		if (ConnectionStateMonitor.INSTANCE.isConnected()) {
			formView.showTownDialog();
			view.openTerms();
			ValidateMailService.INSTANCE
				.validateMail(context, formView.getValue())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.SingleObserver<ValidateMailResponse>() {
					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

						disposables.add(disposable);
					}

					@Override
					public void onSuccess(final ValidateMailResponse signResponse) {
						if (signResponse.getError() == null) {
							onValidateMailSuccess();
						} else {
							onValidateMailError(new Exception("Backend validateMail error"),
								signResponse.getError());
						}
					}

					@Override
					public void onError(final Throwable e) {
						onValidateMailError(e, null);
					}
				});
		} else {
			DialogHelper.showConnectivityError(context);
			LoginFlags.signInInProgress = false;
		}
	}

	/**
	 * Sends the same values as signIn except the device id, the phone, the location and the
	 * provider tag.
	 */
	public final void validateRegisterForm() {
		formView.showTownDialog();
		final Map<String, RequestBody> body = ValidateRegisterFormService.INSTANCE
			.buildValidationQuery(formView.getName(), formView.getValue(), formView.getNameValue(),
				formView.getCountry(), formView.getListener().getTownName(),
				formView.getListener().getWeddingDate(), formView.getListener().getGuestCount(),
				formView.getListener().getCountryName(), formView.getListener().getWeddingDateText(),
				formView.isPending(), WebViewUtils.getUserAgent(context));
		ValidateRegisterFormService.INSTANCE
			.validateRegisterForm(context, body)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new io.reactivex.SingleObserver<ValidateRegisterFormResponse>() {
				@Override
				public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
					disposables.add(disposable);
				}

				@Override
				public void onSuccess(final ValidateRegisterFormResponse signResponse) {
					if (signResponse.getError() == null) {
						onRegisterFormSuccess();
					} else {
						onRegisterFormError(new Exception("Backend validate register form error"),
							signResponse.getError());
					}
				}

				@Override
				public void onError(final Throwable e) {
					onRegisterFormError(e, null);
				}
			});
	}

	/**
	 * 20591 and 20593 put the invalid-email message on the email field; 20592 opens the dialog
	 * that offers login, and 20590 shows the register alert. Any other code shows the default
	 * alert.
	 */
	public final void handleErrorCode(final int code) {
		switch (code) {
			case 20590:
				DialogHelper.showAlert(context, R.string.onboarding_error_register);
				break;
			case 20592:
				showLoginExistsDialog();
				break;
			case 20591:
			case 20593:
				formView.showError(context.getString(R.string.onboarding_error_email_invalid));
				break;
			default:
				DialogHelper.showAlert(context, R.string.onboarding_error_default);
		}
	}

	/**
	 * Checks stage 1 and step one again before finishing; signInInProgress is not reset on this
	 * path.
	 */
	public void onValidateMailSuccess() {
		formView.setVisible(true);
		view.hideProgress();
		if (formView.getListener().isValid() && validateStepOne()) {
			formView.finishView();
		}
	}

	public void onValidateMailError(final Throwable t, final ErrorResponse e) {
		formView.setVisible(true);
		view.hideProgress();
		if (e == null || e.getCode() == null) {
			DialogHelper.showAlert(context, R.string.onboarding_error_default);
		} else {
			handleErrorCode(e.getCode());
		}
		LoginFlags.signInInProgress = false;
	}

	/**
	 * The positive button opens login with the email typed in this form; the negative button only
	 * dismisses.
	 */
	public final void showLoginExistsDialog() {
		final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
		builder.setNegativeButton(R.string.alert_message_ok, (dialog, which) -> dialog.dismiss());
		builder.setPositiveButton(R.string.onboarding_btn_login,
			(dialog, which) -> view.getSessionManager().getPresenter().openLogin(formView.getValue()));
		builder.setTitle(null);
		builder.setMessage(R.string.onboarding_error_login_already_exists);
		builder.show();
	}

	/**
	 * Start of the registration chain: validateRegisterForm, then onRegisterFormSuccess, signUp,
	 * signIn, and finally onLoginSucceeded or onLoginFailed.
	 */
	public final void submitRegister() {
		if (ConnectionStateMonitor.INSTANCE.isConnected()) {
			view.openTerms();
			validateRegisterForm();
		} else {
			DialogHelper.showConnectivityError(context);
			LoginFlags.signInInProgress = false;
		}
	}

	/**
	 * A response whose result is null counts as an error, like one carrying an ErrorResponse.
	 */
	public final void loadCountries() {
		CountriesService.INSTANCE
			.getCountries(context)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new io.reactivex.SingleObserver<CountriesResponse>() {
				@Override
				public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
					disposables.add(disposable);
				}

				@Override
				public void onSuccess(CountriesResponse signResponse) {
					if (signResponse.getError() == null && signResponse.getResult() != null) {
						onCountriesLoaded(signResponse.getResult());
					} else {
						onCountriesError(new Exception("Backend getCountries error"),
							signResponse.getError());
					}
				}

				@Override
				public void onError(Throwable e) {
					onCountriesError(e, null);
				}
			});
	}

	public void onCitiesLoaded(final List<Town> result) {
		setTowns(result);
		formView.showPhoneError();
	}

	/**
	 * Only logs; no dialog is shown for a failed town search.
	 */
	public void onCitiesError(final Throwable t, final ErrorResponse e) {
		navigator.logError(t);
	}

	/**
	 * Sends the query together with the current countryId, so results follow the country chosen at
	 * the time of the call.
	 */
	public final void loadCities(final String query) {
		CitiesService.INSTANCE
			.getCities(context, query, countryId)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new io.reactivex.SingleObserver<CitiesResponse>() {
				@Override
				public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
					disposables.add(disposable);
				}

				@Override
				public void onSuccess(final CitiesResponse signResponse) {
					if (signResponse.getError() == null && signResponse.getResult() != null) {
						onCitiesLoaded(signResponse.getResult());
					} else {
						onCitiesError(new Exception("Backend getCities error"), signResponse.getError());
					}
				}

				@Override
				public void onError(final Throwable e) {
					onCitiesError(e, null);
				}
			});
	}

	/**
	 * The first call sets signUpInProgress and preselects the country whose id equals the
	 * configured country_id string, then stops at the first match. An empty id or no match leaves
	 * the country unset. Later calls only show loading.
	 */
	public final void restoreCountry() {
		view.hideProgress();
		if (!LoginFlags.signUpInProgress) {
			LoginFlags.signUpInProgress = true;
			// Preselect the country configured for this build
			String id = context.getString(R.string.country_id);
			if (!TextUtils.isEmpty(id)) {
				for (int i = 0; i < countries.size(); i++) {
					Country countryObj = countries.get(i);
					String countryId = countryObj.getIdCountry();
					if (countryId != null && countryId.equals(id)) {
						setGuestCount(i);
						formView.showTab(countryObj.getDescCountry(), i);
						break;
					}
				}
			}
		} else {
			formView.showLoading();
		}
	}

	/**
	 * signInInProgress is cleared right after signUp starts, while the registration request may
	 * still be running.
	 */
	public void onRegisterFormSuccess() {
		view.hideProgress();
		signUp();
		LoginFlags.signInInProgress = false;
	}

	public void onRegisterFormError(final Throwable t, final ErrorResponse e) {
		formView.setVisible(false);
		view.hideProgress();
		if (e == null || e.getCode() == null) {
			DialogHelper.showAlert(context, R.string.onboarding_error_default);
		} else {
			handleErrorCode(e.getCode());
		}
		LoginFlags.signInInProgress = false;
	}

	public void signUp() {
		if (ConnectionStateMonitor.INSTANCE.isConnected()) {
			view.openTerms();
			signIn();
		} else {
			formView.setVisible(false);
			DialogHelper.showConnectivityError(context);
			LoginFlags.signInInProgress = false;
		}
	}

	/**
	 * The alert is shown only when signUpInProgress is already true, and the flag is then set. A
	 * first failed country load therefore shows no alert, and restoreCountry will skip
	 * preselection later.
	 */
	public final void onGenericError(Throwable t) {
		view.hideProgress();
		navigator.logError(t);
		if (LoginFlags.signUpInProgress) {
			DialogHelper.showAlert(context, R.string.onboarding_error_default);
		}
		LoginFlags.signUpInProgress = true;
	}

	@Override
	public void showLoading() {
		trackStepOne();
		view.hideProgressDialog();
		setLoading(true);
		AnimatorSet set = new AnimatorSet();
		formView.animateIn(set, 0L);
		set.start();
	}
}
