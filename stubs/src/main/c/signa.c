/*
 * Stand-in for the JNI library signa (signa.dll, Windows only): lt.meltelix.signa.jni.Native.mapiSendMail.
 * Instead of handing the message to the MAPI mail client, it writes it into the outbox folder named by the
 * system property mapi.outbox: one new folder per message holding message.txt (To, Subject, a blank line, the
 * text) and a copy of each attached file (paths separated by ';'). Returns MAPI's codes: SUCCESS_SUCCESS,
 * MAPI_E_FAILURE, MAPI_E_ATTACHMENT_NOT_FOUND, MAPI_E_ATTACHMENT_OPEN_FAILURE.
 * Built by the stubs module with gcc into stubs/target/native/libsigna.so (-Djava.library.path=that folder).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define SUCCESS_SUCCESS 0
#define MAPI_E_FAILURE 2
#define MAPI_E_ATTACHMENT_NOT_FOUND 11
#define MAPI_E_ATTACHMENT_OPEN_FAILURE 12

/* A Java string as a malloc'd UTF-8 C string ("" for null); the caller frees it. */
static char *utf(JNIEnv *env, jstring s) {
    const char *chars;
    char *copy;
    if (s == NULL) {
        return strdup("");
    }
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

static char *systemProperty(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
    return value == NULL ? NULL : utf(env, value);
}

static int copyFile(const char *from, const char *folder);

/* Checks the attachments (paths separated by ';') or, with a folder, copies them into it. */
static int attach(const char *filePaths, const char *folder) {
    char *paths = strdup(filePaths), *path, *rest;
    int result = SUCCESS_SUCCESS;
    for (path = strtok_r(paths, ";", &rest); path != NULL && result == SUCCESS_SUCCESS; path = strtok_r(NULL, ";", &rest)) {
        if (access(path, F_OK) != 0) {
            result = MAPI_E_ATTACHMENT_NOT_FOUND;
        } else if (access(path, R_OK) != 0) {
            result = MAPI_E_ATTACHMENT_OPEN_FAILURE;
        } else if (folder != NULL) {
            result = copyFile(path, folder);
        }
    }
    free(paths);
    return result;
}

static int copyFile(const char *from, const char *folder) {
    const char *name = strrchr(from, '/');
    char to[8200];
    char buffer[8192];
    size_t n;
    FILE *in, *out;
    in = fopen(from, "rb");
    if (in == NULL) {
        return MAPI_E_ATTACHMENT_OPEN_FAILURE;
    }
    snprintf(to, sizeof to, "%s/%s", folder, name == NULL ? from : name + 1);
    out = fopen(to, "wb");
    if (out == NULL) {
        fclose(in);
        return MAPI_E_FAILURE;
    }
    while ((n = fread(buffer, 1, sizeof buffer, in)) > 0) {
        fwrite(buffer, 1, n, out);
    }
    fclose(in);
    return fclose(out) == 0 ? SUCCESS_SUCCESS : MAPI_E_FAILURE;
}

JNIEXPORT jint JNICALL Java_lt_meltelix_signa_jni_Native_mapiSendMail(JNIEnv *env, jclass cls, jint owner,
        jstring to, jstring subject, jstring text, jstring filePaths) {
    char *outbox = systemProperty(env, "mapi.outbox");
    char *cTo = utf(env, to), *cSubject = utf(env, subject), *cText = utf(env, text), *cPaths = utf(env, filePaths);
    char folder[4096];
    FILE *message;
    int result;

    snprintf(folder, sizeof folder, "%s/mail-XXXXXX", outbox == NULL ? "" : outbox);
    result = attach(cPaths, NULL);
    if (result == SUCCESS_SUCCESS && (outbox == NULL || mkdtemp(folder) == NULL)) {
        result = MAPI_E_FAILURE;
    } else if (result == SUCCESS_SUCCESS) {
        result = attach(cPaths, folder);
        if (result == SUCCESS_SUCCESS) {
            char name[4200];
            snprintf(name, sizeof name, "%s/message.txt", folder);
            message = fopen(name, "w");
            if (message == NULL) {
                result = MAPI_E_FAILURE;
            } else {
                fprintf(message, "To: %s\nSubject: %s\n\n%s\n", cTo, cSubject, cText);
                result = fclose(message) == 0 ? SUCCESS_SUCCESS : MAPI_E_FAILURE;
            }
        }
    }
    free(outbox);
    free(cTo);
    free(cSubject);
    free(cText);
    free(cPaths);
    return result;
}
