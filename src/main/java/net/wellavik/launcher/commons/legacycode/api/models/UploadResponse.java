/*
 * Reply to WebService.appUploader: an error code, a message and a callback string, each with a
 * plain getter and setter.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * Upload response.
 */
public class UploadResponse {

    /**
     * Stays 0 when the value is never set.
     */
    public int mErrorCode;
    public String mMessage;
    public String mCallback;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getCallback() {
        return mCallback;
    }

    public void setCallback(String mCallback) {
        this.mCallback = mCallback;
    }
}
