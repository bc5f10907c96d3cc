/* Stand-in for libcryfile (the native file cryptor, loaded by the three NativeManager classes
 * (util, module.smsfilter, mobile.security.nativemanager), which declare no native method).
 * The library only has to load. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
