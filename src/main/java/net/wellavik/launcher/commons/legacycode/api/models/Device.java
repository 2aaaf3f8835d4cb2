/*
 * Plain data holder for the device record that DataService returns inside Result for registration,
 * binding, unbinding and session tracking. Every field is public and also has a getter and setter
 * that pass the value straight through, so both access paths read and write the same state.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * Device
 */

public class Device {

    /**
     * Numeric fields stay 0 until set, and string fields stay null.
     */
    public int mId;
    public int mIdApp;
    /**
     * Held as a String, like the id_custom_user form field that registerDevice sends.
     */
    public String mIdCustomUser;
    public String mDeviceToken;
    public String mVersion;
    public int mIdItem;
    /**
     * Dates are kept as the strings received; this class neither parses them nor checks their
     * format.
     */
    public String mDateAdded;
    public String mDateUpdate;
    /**
     * Stored as an int rather than a boolean, so any integer value is accepted.
     */
    public int mActive;
    public String mDateDeactivated;
    public String mDateLastMessageSent;
    public int mNumMessagesSent;
    public String mDateLastLaunched;
    public int mLaunchCount;

    public int getId() {
        return mId;
    }

    /**
     * Setters overwrite without validation, so values such as negative counts are stored as given.
     */
    public void setId(int mId) {
        this.mId = mId;
    }

    public int getIdApp() {
        return mIdApp;
    }

    public void setIdApp(int mIdApp) {
        this.mIdApp = mIdApp;
    }

    public String getIdCustomUser() {
        return mIdCustomUser;
    }

    public void setIdCustomUser(String mIdCustomUser) {
        this.mIdCustomUser = mIdCustomUser;
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    public void setDeviceToken(String mDeviceToken) {
        this.mDeviceToken = mDeviceToken;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public int getIdItem() {
        return mIdItem;
    }

    public void setIdItem(int mIdItem) {
        this.mIdItem = mIdItem;
    }

    public String getDateAdded() {
        return mDateAdded;
    }

    public void setDateAdded(String mDateAdded) {
        this.mDateAdded = mDateAdded;
    }

    public String getDateUpdate() {
        return mDateUpdate;
    }

    public void setDateUpdate(String mDateUpdate) {
        this.mDateUpdate = mDateUpdate;
    }

    public int getActive() {
        return mActive;
    }

    public void setActive(int mActive) {
        this.mActive = mActive;
    }

    public String getDateDeactivated() {
        return mDateDeactivated;
    }

    public void setDateDeactivated(String mDateDeactivated) {
        this.mDateDeactivated = mDateDeactivated;
    }

    public String getDateLastMessageSent() {
        return mDateLastMessageSent;
    }

    public void setDateLastMessageSent(String mDateLastMessageSent) {
        this.mDateLastMessageSent = mDateLastMessageSent;
    }

    public int getNumMessagesSent() {
        return mNumMessagesSent;
    }

    public void setNumMessagesSent(int mNumMessagesSent) {
        this.mNumMessagesSent = mNumMessagesSent;
    }

    public String getDateLastLaunched() {
        return mDateLastLaunched;
    }

    public void setDateLastLaunched(String mDateLastLaunched) {
        this.mDateLastLaunched = mDateLastLaunched;
    }

    public int getLaunchCount() {
        return mLaunchCount;
    }

    public void setLaunchCount(int mLaunchCount) {
        this.mLaunchCount = mLaunchCount;
    }
}
