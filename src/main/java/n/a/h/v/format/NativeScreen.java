/*
 * Enumerates seven screen kinds, one core screen plus several native ones.
 */
package n.a.h.v.format;

public enum NativeScreen {

    CORE,
    PUSHER,
    NATIVE_ONBOARDING,
    NATIVE_CHAT,
    NATIVE_VENDORS,
    NATIVE_VENDORS_EXPANDED,
    NATIVE_HOME
}
