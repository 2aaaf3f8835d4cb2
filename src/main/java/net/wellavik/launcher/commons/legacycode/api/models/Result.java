/*
 * Generic envelope for service replies: mResult holds the payload of type T and mError holds the
 * error details, and both are null after construction.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * Result data wrapper class.
 */
public class Result<T> {

    public T mResult;
    /**
     * Its type is the inner Result.Error declared below, not java.lang.Error.
     */
    public Error mError;

    public Result() {
        mResult = null;
        mError = null;
    }

    public Error getError() {
        return mError;
    }

    public void setError(Error mError) {
        this.mError = mError;
    }

    public T getResult() {
        return mResult;
    }

    public void setResult(T mResult) {
        this.mResult = mResult;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing Result.
     */
    public class Error {

        public int mCode;
        public String mMessage;

        public int getCode() {
            return mCode;
        }

        public void setCode(int mCode) {
            this.mCode = mCode;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String mMessage) {
            this.mMessage = mMessage;
        }
    }
}
