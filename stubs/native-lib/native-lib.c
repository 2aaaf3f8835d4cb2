/*
 * Stand-in for the app's native library "native-lib" (not in the repository), which KaluesProvider
 * loads. It holds no keys: each function returns the JVM system property of its own name (for
 * example -DpusherEndPoint=/pusher/auth), or "" where none is set. The key argument some functions
 * take is ignored. Built by the Maven build with gcc for this machine (see pom.xml).
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

#define VALUE(name) \
    JNIEXPORT jstring JNICALL Java_net_wellavik_planner_cpp_KaluesProvider_##name( \
            JNIEnv *env, jobject self) { return property(env, #name); }
#define KEYED_VALUE(name) \
    JNIEXPORT jstring JNICALL Java_net_wellavik_planner_cpp_KaluesProvider_##name( \
            JNIEnv *env, jobject self, jstring key) { return property(env, #name); }

VALUE(apiPartner)
VALUE(apiAuthUser)
VALUE(apiAuthPwd)
KEYED_VALUE(appsflyerGcmProjectNumber)
KEYED_VALUE(firebaseProjectApiKey)
KEYED_VALUE(firebaseProjectAppId)
KEYED_VALUE(googleSigningRequestIdToken)
VALUE(pusherChannelAnonymousPrefix)
VALUE(pusherChannelSignedPrefix)
VALUE(pusherEndPoint)
KEYED_VALUE(pusherPrdKey)
KEYED_VALUE(pusherPreKey)
