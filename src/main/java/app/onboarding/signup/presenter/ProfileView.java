/*
 * Declares a signup profile screen: title, subtitle, footer and hint text, per-field errors for
 * email, name, date, couple, password, town and phone, and dialogs for towns, options, dates and
 * loading. animateOut and animateIn take a shared AnimatorSet, like the recover view's animators.
 * Data comes from the ProfileDataListener set through setDataListener.
 */
package app.onboarding.signup.presenter;

import android.animation.AnimatorSet;
import android.content.Context;

import java.util.Calendar;

import town.search.TownListAdapter;

public interface ProfileView {

    void onClickContinue();

    void hideKeyboard();

    void clearFocus();

    void setTitle(String title);

    String getTitle();

    void setSubtitle(String subtitle);

    void setFooter(String footer);

    /**
     * Paired with getListener, which returns the listener stored here.
     */
    void setDataListener(ProfileDataListener profileDataListener);

    void setPasswordError(String error);

    void clearPasswordError();

    void setVisible(boolean visible);

    void animateOut(AnimatorSet set, boolean wait);

    void setEnabledFlag(boolean wait);

    /**
     * Adds its entry animation to the caller's set, with a delay in milliseconds given as a long.
     */
    void animateIn(AnimatorSet set, long delay);

    void refresh();

    ProfileDataListener getListener();

    void clearErrors();

    void showProgress();

    void hideDatePicker();

    void finishView();

    void hideContent();

    void showError(String error);

    boolean isDone();

    void dismiss();

    void reset();

    void setRequired(boolean required);

    void setHint(String hint);

    String getSummary();

    String getHint();

    void setEmailError(String emailError);

    void setNameError(String name);

    void setDateError(String name);

    void setCoupleError(String name);

    String getEmailValue();

    String getNameValue();

    void setGuestInfo(String guestInfo);

    void showTownDialog();

    void hideDialog();

    void showOptions(String[] options);

    /**
     * Takes an error string together with a tab index.
     */
    void showTab(String error, int position);

    void setAddress(String address);

    void showBack();

    void showNext();

    void showLocationError();

    void setCountry(String countryText);

    void hideLoading();

    Context getContext();

    void setTownError(String error);

    String getValue();

    void showPhoneError();

    String getPhoneError();

    boolean isPending();

    void setDate(Calendar selectedWeddingDate);

    void showLoading();

    String getCountry();

    /**
     * Returns a TownListAdapter even though the method is named getPresenter.
     */
    TownListAdapter getPresenter();

    String getTown();

    void clearAll();

    String getName();

    String getDate();
}
