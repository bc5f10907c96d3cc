/* Stand-in for libpsudo-init (the native pseudo-app engine's set-up, loaded by
 * com.zalbefen.mobileguard.pseudo.PsudoBaseInit, which declares no native method).
 * The library only has to load. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
