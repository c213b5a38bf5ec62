/*
 * Stand-in for the native library "api-jni" (libapi-jni.so, not available): the five native
 * getters of data/network/api/AppApiHelper. The real library's strings are hidden and are not
 * recovered here; this one returns values taken from settings, in the form Utils.decodeBase64
 * reads (Base64 of the URL-encoded text).
 *
 * Settings: the environment variable, else the Java system property of the same meaning:
 *   stringWeather   WEATHER_STUB_BASE_URL     weather.stub.base_url     weather base URL, ends with '/'
 *   stringIpFind    WEATHER_STUB_IP_URL       weather.stub.ip_url       full IP-lookup URL
 *   stringGeocoder  WEATHER_STUB_GEOCODE_URL  weather.stub.geocode_url  reverse-geocode URL, query begun
 *   stringEncrypt,
 *   stringDecrypt   WEATHER_STUB_KEY          weather.stub.key          16-byte response key
 * An unset setting gives null. stubs.server.StubServer.publish() sets the properties.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/* URL-encodes like java.net.URLEncoder, then Base64-encodes; the caller frees the result. */
static char *encode(const char *in) {
    size_t n = strlen(in), m = 0, i;
    unsigned char *url = malloc(n * 3 + 1);
    char *out;
    if (!url) return NULL;
    for (i = 0; i < n; i++) {
        unsigned char c = (unsigned char) in[i];
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                || c == '.' || c == '-' || c == '*' || c == '_') {
            url[m++] = c;
        } else if (c == ' ') {
            url[m++] = '+';
        } else {
            url[m++] = '%';
            url[m++] = "0123456789ABCDEF"[c >> 4];
            url[m++] = "0123456789ABCDEF"[c & 15];
        }
    }
    out = malloc((m + 2) / 3 * 4 + 1);
    if (out) {
        char *p = out;
        for (i = 0; i < m; i += 3) {
            unsigned v = url[i] << 16 | (i + 1 < m ? url[i + 1] << 8 : 0) | (i + 2 < m ? url[i + 2] : 0);
            *p++ = B64[v >> 18 & 63];
            *p++ = B64[v >> 12 & 63];
            *p++ = i + 1 < m ? B64[v >> 6 & 63] : '=';
            *p++ = i + 2 < m ? B64[v & 63] : '=';
        }
        *p = 0;
    }
    free(url);
    return out;
}

static jstring setting(JNIEnv *env, const char *envName, const char *propName) {
    const char *value = getenv(envName);
    jstring prop = NULL, result = NULL;
    char *encoded;
    if (value == NULL || *value == 0) {
        jclass system = (*env)->FindClass(env, "java/lang/System");
        jmethodID get = system ? (*env)->GetStaticMethodID(env, system, "getProperty",
                "(Ljava/lang/String;)Ljava/lang/String;") : NULL;
        if (get == NULL) return NULL;
        prop = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, propName));
        if ((*env)->ExceptionCheck(env) || prop == NULL) return NULL;
        value = (*env)->GetStringUTFChars(env, prop, NULL);
        if (value == NULL) return NULL;
    }
    encoded = encode(value);
    if (prop) (*env)->ReleaseStringUTFChars(env, prop, value);
    if (encoded) {
        result = (*env)->NewStringUTF(env, encoded);
        free(encoded);
    }
    return result;
}

#define GETTER(name, envName, propName) \
    JNIEXPORT jstring JNICALL \
    Java_com_valdebex_weatheraccurate_forecast_data_network_api_AppApiHelper_##name(JNIEnv *env, jobject self) { \
        return setting(env, envName, propName); \
    }

GETTER(stringWeather, "WEATHER_STUB_BASE_URL", "weather.stub.base_url")
GETTER(stringIpFind, "WEATHER_STUB_IP_URL", "weather.stub.ip_url")
GETTER(stringGeocoder, "WEATHER_STUB_GEOCODE_URL", "weather.stub.geocode_url")
GETTER(stringEncrypt, "WEATHER_STUB_KEY", "weather.stub.key")
GETTER(stringDecrypt, "WEATHER_STUB_KEY", "weather.stub.key")
