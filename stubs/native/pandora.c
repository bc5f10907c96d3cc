/* Stand-in for libpandora (the native SMS keyword matcher, not available), loaded by
 * com.zalbefen.mobileguard.pseudo.SmsKeyWordMatcher. A plain stand-in: no message matches
 * (0 would mean a match). */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_com_zalbefen_mobileguard_pseudo_SmsKeyWordMatcher_ParseSms(JNIEnv *env, jclass cls,
        jobject assetManager, jobject context, jstring base, jstring text, jint flag)
{
    return 1;
}
