/*
 * Acts as one of several callbacks, picked by kind. Kind 1 reacts to a load error while a video
 * state has status 1. Kind 2 handles the attribute-sync reply: it stores the sync time, the
 * If-Match hash and the TTL, parses the attributes and reports them or the error to the target
 * FeatureSet. Kind 3, from the two-string constructor, logs two uuids, refreshes the session id
 * and disables ThemeManager on success, and re-enables it on error. accept hands on a loaded
 * bitmap using target and data, whatever the kind.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;

import com.instabug.library.networkv2.RequestResponse;

import app.attributes.AttributeSyncer;
import app.callbacks.BitmapCallback;
import app.prefs2.PrefsStore;

import core.model.CachedAttributes;
import core.model.UserAttribute;

import functional.Callback;

import loader.BitmapLoader.BitmapListener;

import logging.SdkLogger;

import network.HttpRequest.FeatureSet;

import storage.SharedPreferencesFactory;

import session.SessionIdProvider;

import preferences.SharedPreferences2;
import prefs.SharedPreferencesEditor;

import theme.ThemeManager;

import unnamed.BuilderHelpers;

import video.RecordingSession;
import video.VideoState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public final class ResultDispatcher implements Callback, BitmapListener, FeatureSet {
    // Selects which of the callback roles this instance serves.
    public final int kind;
    /**
     * Per kind, this is the VideoState, the sync listener, or the old uuid.
     */
    public final Object target;
    /**
     * Per kind, this is the RecordingSession, the AttributeSyncer, or the md5 uuid.
     */
    public final Object data;

    @Override
    public final void onLoadError(Throwable t) {
        switch (kind) {
            case 1:
                final VideoState state = (VideoState) target;
                // Acts only when the state's status is 1 and the controller has a recorder.
                if (state.status == 1) {
                    final com.instabug.library.internal.video.d_2 videoRecorder =
                            ((RecordingSession) data).controller.recorder;
                    if (videoRecorder != null) {
                        videoRecorder
                                .c();
                    }
                }
                return;
            // Passes the sync failure to the listener; RatingAccessibilityProvider logs it.
            case 2:
                ((FeatureSet) target)
                        .onError(t);
                return;
            default:
                // Kind 3 and any other kind re-enable ThemeManager, which undoes the disable done
                // in onSuccess.
                ThemeManager.getInstance().getClass();
                ThemeManager.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onComplete() {
        // No-op
    }

    @Override
    public final void accept(Object item) {
        // Order matters: the callback, if any, gets the bitmap first, then the load task is told
        // of the delivery and finished.
        final Bitmap bitmap = (Bitmap) item;
        final BitmapCallback safeBuilder = (BitmapCallback) target;
        if (safeBuilder != null) {
            safeBuilder.onBitmapLoaded(
                    bitmap);
        }
        BitmapLoadTask.handleDelivered(
                (BitmapLoadTask) data,
                (BitmapCallback) target);
        ((BitmapLoadTask) data).finish();
    }

    @Override
    public final void onProgress(long progress) {
        // No-op
    }

    @Override
    public final void onError(Object data) {
        // Both branches go through onLoadError, which picks the action by kind.
        switch (kind) {
            case 2:
                onLoadError((Throwable) data);
                return;
            default:
                onLoadError((Throwable) data);
                return;
        }
    }

    @Override
    public final void onSuccess(Object item) {
        switch (kind) {
            case 2:
                final RequestResponse response = (RequestResponse) item;
                // A null reply or a code of 400 or more is dropped without telling the listener. A
                // 304 still records the sync time, which restarts the TTL window in
                // AttributeSyncTask, but leaves the hash, TTL and attributes alone.
                if (response != null
                        && response.getResponseCode()
                                < 400) {
                    final AttributeSyncer attributeProvider =
                            (AttributeSyncer) data;
                    final long currentTimestamp =
                            com.instabug.library.util.TimeUtils
                                    .currentTimeMillis();
                    // Takes the value first and the key second.
                    attributeProvider.prefsStore.writeLong(
                            currentTimestamp,
                            "key_user_attrs_last_sync");
                    final int responseCode =
                            response.getResponseCode();
                    if (responseCode == 200) {
                        final Map serializer =
                                response.getHeaders();
                        // The hash is read from the reply's If-Match header; if the header is
                        // missing, null is what gets written.
                        final String hash = (String)
                                serializer.get(
                                        "If-Match");
                        final PrefsStore prefsProvider =
                                ((AttributeSyncer) data)
                                        .prefsStore;
                        final
                                Context context = prefsProvider.context;
                        final String prefsName = prefsProvider.prefsName;
                        // Opens the same preferences that PrefsStore uses; the hash is not written
                        // if they are unavailable.
                        final SharedPreferences2 prefs =
                                SharedPreferencesFactory.getSharedPreferences(
                                        context, prefsName);
                        if (prefs != null) {
                            final SharedPreferencesEditor editor =
                                    (SharedPreferencesEditor)
                                            prefs.edit();
                            editor.putString(
                                    "key_user_attrs_hash", hash);
                            editor.apply();
                        }
                        // A missing body is parsed as an empty JSON object.
                        String body = "{}";
                        if (response.getResponseBody() != null) {
                            body = (String) response.getResponseBody();
                        }
                        CachedAttributes model = null;
                        // On a parse failure the listener gets the exception and the model is set
                        // to null. That skips the TTL write and the success call, though the sync
                        // time has already been written.
                        try {
                            model = new CachedAttributes();
                            model.parse(body);
                        } catch (JSONException e) {
                            model = null;
                            ((FeatureSet) target)
                                    .onError(e);
                        }
                        if (model != null) {
                            // The TTL arrives in seconds and is stored in milliseconds to match
                            // the elapsed time in AttributeSyncTask; 3600 becomes 3600000.
                            final long ttl =
                                    java.util.concurrent.TimeUnit.SECONDS
                                            .toMillis(
                                                    model.ttl);
                            ((AttributeSyncer) data)
                                    .prefsStore.writeLong(
                                            ttl, "key_user_attrs_ttl");
                            final Map values = model.values;
                            // With no values map the listener gets an empty list, which clears the
                            // user's stored synced attributes.
                            if (values != null) {
                                final List attrs = new ArrayList();
                                for (final Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                                    final String key = (String) entry.getKey();
                                    final String value = (String) entry.getValue();
                                    // Built with a null uuid and type 0; the listener copies each
                                    // one with the user's uuid and type 1.
                                    attrs.add(
                                            new UserAttribute(
                                                    key, value, null, false, 0));
                                }
                                ((FeatureSet) target)
                                        .onSuccess(attrs);
                            } else {
                                ((FeatureSet) target)
                                        .onSuccess(
                                                new ArrayList<>());
                            }
                        }
                    }
                }
                return;
            default:
                // Kind 3: logs target as the old uuid and data as the md5 uuid, then refreshes the
                // session id and disables ThemeManager.
                final String newPush = (String) item;
                SdkLogger.debug(
                        "IBG-Core",
                        BuilderHelpers.newBuilderWith(
                                        "old uuid ")
                                .append(
                                        (String) target)
                                .toString());
                SdkLogger.debug(
                        "IBG-Core",
                        "md5uuid "
                                + ((String) data));
                SessionIdProvider.refresh();
                ThemeManager.getInstance().getClass();
                ThemeManager.setEnabled(false);
                return;
        }
    }

    /**
     * Kind-3 constructor: the first string becomes target (the old uuid) and the second becomes
     * data.
     */
    public ResultDispatcher(String keyA, String keyB) {
        kind = 3;
        target = keyA;
        data = keyB;
    }

    /**
     * The second argument goes to data and the third to target. AttributeSyncTask passes the
     * syncer and then the listener.
     */
    public ResultDispatcher(int arg0, Object arg1, Object arg2) {
        kind = arg0;
        data = arg1;
        target = arg2;
    }
}
