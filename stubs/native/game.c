/* Stand-in for the game's native library (the C++ side of cocos2d-x): each native* callback logs
 * what it received through android.util.Log, tag "MyGame". */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, line));
}

static void logInt(JNIEnv *env, const char *name, jint value) {
    char line[64];
    snprintf(line, sizeof line, "%s %d", name, value);
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdsManager_nativeInterstitialCallback(JNIEnv *env, jclass c, jint type) {
    logInt(env, "nativeInterstitialCallback", type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdsManager_nativeVideoCallback(JNIEnv *env, jclass c, jint type) {
    logInt(env, "nativeVideoCallback", type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdsManager_nativeUpdateBanner(JNIEnv *env, jclass c) {
    logLine(env, "nativeUpdateBanner");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdsManager_nativeUpdateNative(JNIEnv *env, jclass c) {
    logLine(env, "nativeUpdateNative");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_RemoteManager_nativeFetchCallback(JNIEnv *env, jclass c, jstring key, jstring data) {
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    const char *d = (*env)->GetStringUTFChars(env, data, NULL);
    char line[1024];
    snprintf(line, sizeof line, "nativeFetchCallback %s %s", k, d);
    (*env)->ReleaseStringUTFChars(env, key, k);
    (*env)->ReleaseStringUTFChars(env, data, d);
    logLine(env, line);
}
