/*
 * Stand-in for the Electra player's native libraries (libElectraNative, libelectraplayer), which are
 * a video decoder and renderer that can't be had here. It keeps the state the Java side of
 * com.evrivel.electraplayersdk.ElectraPlayer asks for: open reads the media's duration and video size
 * with Debian's ffprobe, play/pause/seek/range/looping move a play position that advances with the
 * rendering ticks, and the media events go to the delegate on the next tick. No frame is decoded or
 * drawn. stubs/main/native/build.sh builds it into target/native.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { CLOSED = 0, ERROR = 1, PAUSED = 2, PLAYING = 3, PREPARING = 4, STOPPED = 5 };
#define MAX_EVENTS 8

typedef struct {
    int state, opened, playRequested, looping, loopCount, width, height, bitrate;
    double duration, position, rangeStart, rangeEnd, volume, frameRate;
    jlong lastFrame;
    jobject delegate;
    const char *events[MAX_EVENTS];
    int eventCount;
} Player;

#define P ((Player *) (intptr_t) obj)

static void queue(Player *p, const char *event) {
    if (p->eventCount < MAX_EVENTS) p->events[p->eventCount++] = event;
}

static void shellQuote(char *out, size_t size, const char *in) {
    size_t n = 0;
    out[n++] = '\'';
    for (; *in && n + 5 < size; in++) {
        if (*in == '\'') { memcpy(out + n, "'\\''", 4); n += 4; } else out[n++] = *in;
    }
    out[n++] = '\'';
    out[n] = 0;
}

/* Reads duration, size, bit rate and frame rate of the first video stream; false when ffprobe fails. */
static int probe(Player *p, const char *url) {
    char quoted[8192], cmd[8400], line[256];
    const char *path = strncmp(url, "file://", 7) == 0 ? url + 7 : url;
    shellQuote(quoted, sizeof quoted, path);
    snprintf(cmd, sizeof cmd, "ffprobe -v error -select_streams v:0 -show_entries "
             "format=duration:stream=width,height,bit_rate,r_frame_rate -of default=nw=1 %s 2>/dev/null", quoted);
    FILE *f = popen(cmd, "r");
    if (!f) return 0;
    int found = 0, num = 0, den = 1;
    while (fgets(line, sizeof line, f)) {
        if (sscanf(line, "duration=%lf", &p->duration) == 1) found = 1;
        sscanf(line, "width=%d", &p->width);
        sscanf(line, "height=%d", &p->height);
        sscanf(line, "bit_rate=%d", &p->bitrate);
        if (sscanf(line, "r_frame_rate=%d/%d", &num, &den) == 2 && den) p->frameRate = (double) num / den;
    }
    return pclose(f) == 0 && found;
}

static double endOf(Player *p) {
    return p->rangeEnd > 0 && p->rangeEnd < p->duration ? p->rangeEnd : p->duration;
}

static double startOf(Player *p) { return p->rangeStart > 0 ? p->rangeStart : 0.0; }

static void clampPosition(Player *p) {
    if (p->position < startOf(p)) p->position = startOf(p);
    if (p->position > endOf(p)) p->position = endOf(p);
}

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_evrivel_electraplayersdk_ElectraPlayer_##name

FN(jlong, createObject)(JNIEnv *env, jobject self, jobject surface) {
    Player *p = calloc(1, sizeof(Player));
    p->volume = 1.0;
    p->rangeStart = p->rangeEnd = -1.0;
    return (jlong) (intptr_t) p;
}

FN(void, destroyObject)(JNIEnv *env, jobject self, jlong obj) {
    if (!obj) return;
    if (P->delegate) (*env)->DeleteGlobalRef(env, P->delegate);
    free(P);
}

FN(jboolean, nativeClose)(JNIEnv *env, jobject self, jlong obj) {
    P->state = CLOSED;
    P->opened = 0;
    P->eventCount = 0;
    return JNI_TRUE;
}

FN(void, nativeSetDelegate)(JNIEnv *env, jobject self, jlong obj, jobject delegate) {
    if (P->delegate) (*env)->DeleteGlobalRef(env, P->delegate);
    P->delegate = delegate ? (*env)->NewGlobalRef(env, delegate) : NULL;
}

FN(void, nativeUpdateSurface)(JNIEnv *env, jobject self, jlong obj, jobject surface) {}

FN(void, nativeMarkSurfaceAsWrong)(JNIEnv *env, jobject self, jlong obj) {}

FN(jboolean, nativeOpen)(JNIEnv *env, jobject self, jlong obj, jstring url) {
    const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
    P->opened = probe(P, chars);
    (*env)->ReleaseStringUTFChars(env, url, chars);
    P->state = PREPARING;
    P->position = 0.0;
    P->loopCount = 0;
    P->lastFrame = 0;
    return JNI_TRUE;
}

FN(jboolean, nativePlay)(JNIEnv *env, jobject self, jlong obj) {
    if (P->state == PREPARING) {
        P->playRequested = 1;
    } else if (P->state == PAUSED || P->state == STOPPED) {
        if (P->state == STOPPED) P->position = startOf(P);
        P->state = PLAYING;
        queue(P, "PlaybackResumed");
    }
    return P->state != ERROR && P->state != CLOSED;
}

FN(jboolean, nativePause)(JNIEnv *env, jobject self, jlong obj, jboolean pause) {
    if (pause && P->state == PLAYING) {
        P->state = PAUSED;
        P->lastFrame = 0;
        queue(P, "PlaybackSuspended");
    } else if (!pause && P->state == PAUSED) {
        P->state = PLAYING;
        queue(P, "PlaybackResumed");
    } else if (P->state == PREPARING) {
        P->playRequested = !pause;
    }
    return P->state != ERROR && P->state != CLOSED;
}

FN(jboolean, nativeSeek)(JNIEnv *env, jobject self, jlong obj, jdouble time) {
    if (P->state == ERROR || P->state == CLOSED) return JNI_FALSE;
    P->position = time;
    clampPosition(P);
    queue(P, "SeekCompleted");
    return JNI_TRUE;
}

FN(jboolean, nativeSeek2)(JNIEnv *env, jobject self, jlong obj, jdouble time, jdouble tolerance, jint mode, jint direction) {
    return Java_com_evrivel_electraplayersdk_ElectraPlayer_nativeSeek(env, self, obj, time);
}

FN(jint, nativeGetState)(JNIEnv *env, jobject self, jlong obj) { return P->state; }

FN(void, nativeSetPlaybackRange)(JNIEnv *env, jobject self, jlong obj, jdouble start, jdouble end) {
    P->rangeStart = start;
    P->rangeEnd = end;
    if (P->opened) clampPosition(P);
}

FN(jobject, nativeGetPlaybackRange)(JNIEnv *env, jobject self, jlong obj) {
    jclass cls = (*env)->FindClass(env, "com/evrivel/electraplayersdk/ElectraPlayer$FPlaybackRange");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(DD)V");
    return (*env)->NewObject(env, cls, init, P->rangeStart, P->rangeEnd);
}

FN(void, nativeSetLooping)(JNIEnv *env, jobject self, jlong obj, jboolean looping) { P->looping = looping; }

FN(jint, nativeGetLoopCount)(JNIEnv *env, jobject self, jlong obj) { return P->loopCount; }

FN(jdouble, nativeGetPlayPosition)(JNIEnv *env, jobject self, jlong obj) { return P->position; }

FN(jdouble, nativeGetDuration)(JNIEnv *env, jobject self, jlong obj) { return P->duration; }

FN(jdouble, nativeGetVideoAspectRatio)(JNIEnv *env, jobject self, jlong obj) {
    return P->height > 0 ? (double) P->width / P->height : 0.0;
}

FN(void, nativeSetVolume)(JNIEnv *env, jobject self, jlong obj, jdouble volume) { P->volume = volume; }

FN(jdouble, nativeGetVolume)(JNIEnv *env, jobject self, jlong obj) { return P->volume; }

/* Bandwidth, cache and decoder settings only matter to a real streaming decoder. */
FN(void, nativeForceNewVideoDecoderWhenForegrounding)(JNIEnv *env, jobject self, jlong obj) {}
FN(void, nativeSetHTTPCacheByteSize)(JNIEnv *env, jobject self, jlong obj, jint size) {}
FN(void, nativeSetInitialStreamingBandwidth)(JNIEnv *env, jobject self, jlong obj, jint bps) {}
FN(void, nativeSetSeekStartStreamingBandwidth)(JNIEnv *env, jobject self, jlong obj, jint bps) {}

FN(void, nativeTriggerCrash)(JNIEnv *env, jobject self, jlong obj, jint which) {
    char message[64];
    snprintf(message, sizeof message, "ElectraPlayer crash %d triggered", which);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
}

static void send(JNIEnv *env, Player *p, const char *event) {
    if (!p->delegate) return;
    jclass cls = (*env)->GetObjectClass(env, p->delegate);
    jmethodID report = (*env)->GetMethodID(env, cls, "electraPlayerReportMediaEvent", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, p->delegate, report, (*env)->NewStringUTF(env, event));
}

/* Moves the play position by the time since the last frame and hands the queued events on. */
FN(void, nativeRenderingTick)(JNIEnv *env, jobject self, jlong obj, jlong frameTimeNanos) {
    Player *p = P;
    if (p->state == PREPARING) {
        if (p->opened) {
            p->position = startOf(p);
            p->state = p->playRequested ? PLAYING : PAUSED;
            queue(p, p->playRequested ? "PlaybackResumed" : "PlaybackSuspended");
        } else {
            p->state = ERROR;
            queue(p, "MediaOpenFailed");
        }
    } else if (p->state == PLAYING) {
        if (p->lastFrame) p->position += (frameTimeNanos - p->lastFrame) / 1e9;
        if (p->position >= endOf(p)) {
            if (p->looping) {
                p->position = startOf(p);
                p->loopCount++;
                queue(p, "PlaybackSequenceChanged");
            } else {
                p->position = endOf(p);
                p->state = STOPPED;
                queue(p, "PlaybackEndReached");
            }
        }
    }
    p->lastFrame = p->state == PLAYING ? frameTimeNanos : 0;
    int count = p->eventCount;
    const char *events[MAX_EVENTS];
    memcpy(events, p->events, sizeof events);
    p->eventCount = 0;
    for (int i = 0; i < count && !(*env)->ExceptionCheck(env); i++) send(env, p, events[i]);
}

/* Analytics are neither collected nor uploaded by the stand-in. */
FN(jboolean, electraNativeStartup)(JNIEnv *env, jclass cls, jobject logDelegate) { return JNI_TRUE; }
FN(jboolean, electraNativeShutdown)(JNIEnv *env, jclass cls) { return JNI_TRUE; }
FN(void, electraNativeApplicationEntersBackground)(JNIEnv *env, jclass cls) {}
FN(void, electraNativeApplicationEnteredForeground)(JNIEnv *env, jclass cls) {}
FN(void, electraNativeSetAnalyticsConfiguration)(JNIEnv *env, jclass cls, jstring app, jstring device, jstring platform, jstring endpoint) {}
FN(void, electraNativeSetAnalyticsEnableUpload)(JNIEnv *env, jclass cls, jboolean enable) {}
FN(void, electraNativeSetAnalyticsInfo)(JNIEnv *env, jclass cls, jstring ints, jstring strings) {}
