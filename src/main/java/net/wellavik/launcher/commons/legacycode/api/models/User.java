/*
 * Holds the app user's session data: login flag, session cookie values, device token, identifiers
 * and user agent. A new User starts with id "0" and not logged in. resetCookiesInLogout returns
 * the UC, type, id and guid fields to that starting state.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * User
 */

public class User {

    /**
     * String constants for user types; mUserType is a free string and is not checked against them.
     */
    public static final String TYPE_ANONYMOUS = "anonymous";
    public static final String TYPE_USER = "user";
    public String mUserAgent;
    /**
     * Boxed, so setIsLogged(null) is accepted, and unboxing that null value throws
     * NullPointerException.
     */
    public Boolean mIsLogged;
    public String mPhpSessionId;
    public String mDeviceToken;
    public String mIdCustomUser;
    public String mUc;
    public String mUserType;
    public String mUserId;
    public String mGuid;

    /**
     * Uses "0" rather than null as the id for no user, and resetCookiesInLogout restores the same
     * value.
     */
    public User() {
        mUserId = "0";
        mIsLogged = false;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public void setUserAgent(String mUserAgent) {
        this.mUserAgent = mUserAgent;
    }

    public Boolean getIsLogged() {
        return mIsLogged;
    }

    public void setIsLogged(Boolean mIsLogged) {
        this.mIsLogged = mIsLogged;
    }

    public String getPhpSessionId() {
        return mPhpSessionId;
    }

    public void setPhpSessionId(String mPhpSessionId) {
        this.mPhpSessionId = mPhpSessionId;
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    public void setDeviceToken(String mDeviceToken) {
        this.mDeviceToken = mDeviceToken;
    }

    public String getIdCustomUser() {
        return mIdCustomUser;
    }

    public void setIdCustomUser(String mIdCustomUser) {
        this.mIdCustomUser = mIdCustomUser;
    }

    public String getUc() {
        return mUc;
    }

    public void setUc(String mUc) {
        this.mUc = mUc;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String mUserType) {
        this.mUserType = mUserType;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    /**
     * Leaves mIsLogged, mPhpSessionId, mDeviceToken, mIdCustomUser and mUserAgent unchanged, so
     * the login flag keeps whatever value it had.
     */
    public void resetCookiesInLogout(){
        this.mUc = null;
        this.mUserType = null;
        this.mUserId = "0";
        this.mGuid = null;
    }
}
