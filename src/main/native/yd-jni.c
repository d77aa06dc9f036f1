/*
 * yd-jni: the app's native key library, loaded by com.zentafen.android.jnilibs.NativeManager.
 *
 * getKeyFromNative() answers the key RealmBase keeps for its local stores. The key's value is not
 * known from the Java side, so this library answers a fixed key of 64 characters, the length a
 * Realm encryption key takes in bytes.
 */
#include <jni.h>

static const char KEY[] = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

JNIEXPORT jstring JNICALL
Java_com_zentafen_android_jnilibs_NativeManager_getKeyFromNative(JNIEnv *env, jclass clazz)
{
    (void) clazz;
    return (*env)->NewStringUTF(env, KEY);
}
