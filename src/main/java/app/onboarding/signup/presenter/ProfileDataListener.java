/*
 * Declares what a signup profile form exposes: towns and countries, wedding date, guest count,
 * phone, couple name, location, loading and enabled state, plus the date, town and country
 * pickers. ProfileView receives an implementation through setDataListener and returns it from
 * getListener.
 */
package app.onboarding.signup.presenter;

import android.app.DatePickerDialog;

import java.util.List;

import net.wellavik.datalegacy.entities.Country;
import net.wellavik.datalegacy.entities.Town;

public interface ProfileDataListener {
    boolean isEditable();

    boolean isValid();

    void setLoading(boolean enabled);

    void setTowns(List<Town> towns);

    boolean isDateSet();

    int getProgress();

    /**
     * Supplies the callback given to a DatePickerDialog when the wedding date is chosen.
     */
    DatePickerDialog.OnDateSetListener getDateListener();

    void setSelectedTab(int tab);

    List<Town> getTowns();

    List<Country> getCountries();

    void resetForm();

    void clearFields();

    void setEnabled(boolean enabled);

    String getWeddingDateText();

    String getWeddingDate();

    void showDatePicker();

    String getGuestCount();

    /**
     * Takes a boxed Integer, so a caller can pass null.
     */
    void setGuestCount(Integer count);

    String getPhone();

    void setPhone(String phone);

    String[] getOptions();

    void showTownPicker();

    void showError();

    /**
     * Takes email, phone and date as separate strings.
     */
    void saveLocation(String email, String phone, String date);

    String getCoupleName();

    void setCoupleName(String couple);

    String getTownName();

    void onNext();

    void selectGoogle();

    void openDatePicker();

    void onBack();

    void setTownName(String name);

    void setLocation(String autocomplete);

    String getCountryName();

    void openCountryList();

    void setGuestCountValue(Integer valueOf);

    String getLocation();

    void showLoading();

    void dismissDialogs();
}
