/*
 * Detects between runs whether the app token, OS version or SDK version has changed, keeping the
 * last seen values in preferences and publishing an EncryptionState event with a matching changed
 * reason for each detected change. Each check sits behind a lazily built state object whose
 * ThemeManager must be non-null for that check to run. checkChanges handles the three values one
 * after another and independently; a missing PreferencesManager, prefs or editor makes reads fall
 * back to their defaults and writes do nothing.
 */
package app.state2;

import android.content.SharedPreferences;

import app.anr.EventPublisher;
import app.settings.PreferencesManager;
import settings.ThemeManager;
import prefs.SharedPreferences2;

import kotlin.Lazy;
import kotlin.LazyKt;

import encryption.EncryptionState;

import kotlin.jvm.internal.Intrinsics;

public final class VersionStateRegistry {
    /**
     * Created once per registry; the app-token and OS factories read this field when their lazy is
     * first resolved, so both states share it.
     */
    public final ThemeManager core = ThemeManager.create();

    /**
     * Kotlin's default lazy runs each factory at most once, synchronized, on the first getValue
     * call in checkChanges.
     */
    public final Lazy appToken = LazyKt.lazy(new AppTokenStateFactory(this));
    public final Lazy osVersion = LazyKt.lazy(new OsVersionStateFactory(this));
    public final Lazy sdkVersion = LazyKt.lazy(new SdkVersionStateFactory(this, 0));

    // Stores each value on first run; afterwards publishes a change event when the stored value differs.
    public final void checkChanges(int currentOsVersion) {
        AppTokenState currAppTokenState = (AppTokenState) appToken.getValue();
        ThemeManager core = currAppTokenState.core;
        if ((core != null)) {
            PreferencesManager preferencesManager = PreferencesManager.getInstance();
            String str = null;
            if (preferencesManager != null) {
                SharedPreferences2 prefs = PreferencesManager.getInstance().prefs;
                if (prefs != null) {
                    str = prefs.getString("ib_app_token", null);
                }
            }
            // A missing PreferencesManager or prefs leaves str null, so it is handled like an
            // absent or blank stored token: a new token is saved and no event is published.
            if ((str == null || kotlin.text.StringsKt.isBlank(str))) {
                String newToken = ThemeManager.generateAppToken();
                if (PreferencesManager.getInstance() != null) {
                    SharedPreferences.Editor editor = PreferencesManager.getInstance().editor;
                    if (editor != null) {
                        editor.putString("ib_app_token", newToken).apply();
                    }
                }
            } else {
                // Re-reads the stored token from scratch, with the same null fallbacks as the
                // first read.
                preferencesManager = PreferencesManager.getInstance();
                str = null;
                if (preferencesManager != null) {
                    SharedPreferences2 prefs = PreferencesManager.getInstance().prefs;
                    if (prefs != null) {
                        str = prefs.getString("ib_app_token", null);
                    }
                }
                String currentToken = ThemeManager.generateAppToken();
                // Example: stored token A and generated token B differ, so a token from another
                // generateAppToken call is saved and app_token_changed is published; the event
                // goes out even when no editor is available to save.
                if (!Intrinsics.areEqual(str, currentToken)) {
                    ThemeManager themeManager = currAppTokenState.core;
                    if ((themeManager != null)) {
                        String newToken = ThemeManager.generateAppToken();
                        if (PreferencesManager.getInstance() != null) {
                            SharedPreferences.Editor editor = PreferencesManager.getInstance().editor;
                            if (editor != null) {
                                editor.putString("ib_app_token", newToken).apply();
                            }
                        }
                    }
                    EventPublisher.publish(new EncryptionState("app_token",
                            "app_token_changed"));
                }
            }
        }
        OsVersionState currOsVersionState = (OsVersionState) osVersion.getValue();
        if (currOsVersionState.core != null) {
            PreferencesManager preferencesManager = PreferencesManager.getInstance();
            // -1 marks no stored OS version, whether the key is absent or preferences are
            // unavailable.
            int value = -1;
            if (preferencesManager != null) {
                SharedPreferences2 prefs = PreferencesManager.getInstance().prefs;
                if (prefs != null) {
                    value = prefs.getInt("os_version", -1);
                }
            }
            if ((value != -1)) {
                preferencesManager = PreferencesManager.getInstance();
                value = -1;
                if (preferencesManager != null) {
                    SharedPreferences2 prefs = PreferencesManager.getInstance().prefs;
                    if (prefs != null) {
                        value = prefs.getInt("os_version", -1);
                    }
                }
                // Example: stored 30 and current 33 save 33 and publish os_version_changed; stored
                // 33 with current 33 does nothing.
                if (value != currentOsVersion) {
                    if ((currOsVersionState.core != null)) {
                        PreferencesManager pm = PreferencesManager.getInstance();
                        if (pm != null) {
                            SharedPreferences.Editor editor =
                                    PreferencesManager.getInstance().editor;
                            if (editor != null) {
                                editor.putInt("os_version", currentOsVersion).apply();
                            }
                        }
                    }
                    EventPublisher.publish(new EncryptionState("os_version",
                            "os_version_changed"));
                }
            } else {
                // First run: the current version is saved without publishing.
                preferencesManager = PreferencesManager.getInstance();
                if (preferencesManager != null) {
                    SharedPreferences.Editor editor = PreferencesManager.getInstance().editor;
                    if (editor != null) {
                        editor.putInt("os_version", currentOsVersion).apply();
                    }
                }
            }
        }
        SdkVersionState currSdkVersionState = (SdkVersionState) sdkVersion.getValue();
        String targetVersion = "11.9.0";
        // A null SDK version from getSdkVersion publishes nothing; any other value that differs
        // from the literal publishes sdk_version_changed.
        if (currSdkVersionState.core != null) {
            if (ThemeManager.getSdkVersion() != null
                    && !Intrinsics.areEqual(ThemeManager.getSdkVersion(), targetVersion)) {
                EventPublisher.publish(new EncryptionState("sdk_version",
                        "sdk_version_changed"));
            }
            // Called after the comparison whenever this state's ThemeManager is non-null, whether
            // or not an event was published.
            ThemeManager.updateSdkVersion();
        }
    }
}
