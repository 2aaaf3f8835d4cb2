package net.wellavik.launcher.commons.legacycode.api.models;

import f.h.c.v.c_2;

/**
 * Cookies
 */

public class Cookies {

    /**
     * Each field is tagged with its cookie name, which differs from the Java name; for example,
     * USER_TIPO holds userType. Renaming a field leaves its tag unchanged.
     */
    @c_2("PHPSESSID")
    public String phpSessionId;
    @c_2("UC")
    public String uC;
    @c_2("USER_TIPO")
    public String userType;
    @c_2("USER_ID")
    public String userId;

    /**
     * @return The phpSessionId
     */
    public String getPhpSessionId() {
        return phpSessionId;
    }

    /**
     * @param phpSessionId The PHPSESSID
     */
    public void setPhpSessionId(String phpSessionId) {
        this.phpSessionId = phpSessionId;
    }

    /**
     * @return The uC
     */
    public String getuC() {
        return uC;
    }

    /**
     * @param uC The UC
     */
    public void setuC(String uC) {
        this.uC = uC;
    }

    /**
     * @return The userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType The USER_TIPO
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The USER_ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
