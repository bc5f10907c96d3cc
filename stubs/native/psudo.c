/* Stand-in for libpsudo (the native pseudo-app (virus) engine, loaded by
 * com.zalbefen.mobileguard.pseudo.PsudoBaseDetect; nothing calls its verdict (isLegal), so it
 * holds none).
 * The library only has to load. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
