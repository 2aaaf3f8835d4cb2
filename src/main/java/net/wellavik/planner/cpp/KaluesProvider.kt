/*
 * Exposes string values produced by functions in the native library "native-lib". The library is
 * loaded when the object is first accessed. Several functions take a key argument with a default
 * value.
 */
package net.wellavik.planner.cpp

// Configuration values are read from the native library.
object KaluesProvider {
	/**
	 * Runs once, before any external function is called; a missing library makes this throw
	 * UnsatisfiedLinkError.
	 */
	init {
		System.loadLibrary("native-lib")
	}

	external fun apiPartner(): String
	external fun apiAuthUser(): String
	external fun apiAuthPwd(): String
	/**
	 * Gives Java callers an overload without key that uses the default.
	 */
	@JvmOverloads
	external fun appsflyerGcmProjectNumber(key: String = "bR"): String
	external fun firebaseProjectApiKey(key: String = "bR"): String
	external fun firebaseProjectAppId(key: String = "bR"): String
	@JvmOverloads
	external fun googleSigningRequestIdToken(key: String = "bR"): String

	external fun pusherChannelAnonymousPrefix(): String
	external fun pusherChannelSignedPrefix(): String
	external fun pusherEndPoint(): String
	@JvmOverloads
	external fun pusherPrdKey(key: String = "bR"): String
	@JvmOverloads
	external fun pusherPreKey(key: String = "bR"): String
}
