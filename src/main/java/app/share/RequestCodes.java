/*
 * Two boxed Integer request codes, 1001 and 1002, held as constants.
 */
package app.share;

public final class RequestCodes {

    public static final Integer requestCodeFirst = 1001;
    public static final Integer requestCodeSecond = 1002;

}
