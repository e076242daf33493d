/*
 * Stand-in for the app's native library "native-lib" behind io.hrms.ixnodor.utilities.Keys.
 * It holds no key of its own: each Keys function returns the system property
 * "hrms.keys.<function name>" (for example hrms.keys.apiKeyDevelopment, the API base URL),
 * or "" where the property is not set. The start and the tests set these properties.
 */
#include <jni.h>

static jstring key(JNIEnv *env, const char *name) {
    char prop[128] = "hrms.keys.";
    int i = 10, j = 0;
    while (name[j] && i < (int)sizeof(prop) - 1) prop[i++] = name[j++];
    prop[i] = 0;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring)(*env)->CallStaticObjectMethod(env, system, get,
                                                   (*env)->NewStringUTF(env, prop),
                                                   (*env)->NewStringUTF(env, ""));
}

#define KEY(fn) \
    JNIEXPORT jstring JNICALL Java_io_hrms_ixnodor_utilities_Keys_##fn(JNIEnv *env, jobject thiz) { \
        return key(env, #fn); \
    }

KEY(googleMapKeyProduction)
KEY(googleMapKeyDevelopment)
KEY(amplitudeKeyProduction)
KEY(amplitudeKeyStageDev)
KEY(globalAuthKey)
KEY(imageApiKeyProduction)
KEY(imageApiKeyDevelopment)
KEY(apiKeyProduction)
KEY(apiKeyDevelopment)
