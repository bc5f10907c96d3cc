/* Stand-in for libencryptionanddecryption (the native decoder of the SMS filter's encoded keyword
 * data, loaded by com.zalbefen.mobileguard.module.smsfilter.NativeSms; nothing calls its
 * decodingDataFromJNI, and the encoded data gets no decoder).
 * The library only has to load. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
