/*
 * Keeps each feature's state in an in-memory map behind a lazily created singleton, where a
 * missing entry reads as ENABLED. init copies states saved in the "instabug" preferences into that
 * map, and persist writes the map back. Getters and setters lock on the instance. The encryption
 * state is a separate static field that defaults to DISABLED.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.Map;

/**
 * The state of each {@link Feature}. A feature is ENABLED until it is set otherwise; the states
 * are saved to and read back from the "instabug" preferences.
 */
public final class FeatureFlags {
    private static FeatureFlags instance;
    /**
     * Holds only features that were explicitly set, so persist never saves a feature that was left
     * at its default.
     */
    private final Map<Feature, Feature.FeatureState> states = new EnumMap<>(Feature.class);

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    /** Reads the saved states back. */
    public void init(Context context) {
        SharedPreferences prefs = prefs(context);
        for (Feature feature : Feature.values()) {
            // The key for CHATS is "feature_state_CHATS". A saved "DISABLED" there sets CHATS to
            // DISABLED and overrides any state already in memory. A stored string that is not a
            // FeatureState name makes valueOf throw IllegalArgumentException.
            String saved = prefs.getString(key(feature), null);
            if (saved != null) {
                setFeatureState(feature, Feature.FeatureState.valueOf(saved));
            }
        }
    }

    public synchronized void setFeatureState(Feature feature, Feature.FeatureState state) {
        states.put(feature, state);
    }

    public void setState(Feature feature, Feature.FeatureState state) {
        setFeatureState(feature, state);
    }

    public synchronized Feature.FeatureState getFeatureState(Feature feature) {
        Feature.FeatureState state = states.get(feature);
        return state == null ? Feature.FeatureState.ENABLED : state;
    }

    public Feature.FeatureState getState(Feature feature) {
        return getFeatureState(feature);
    }

    /** The state of encrypting the SDK's stored data; off unless set. */
    public static Feature.FeatureState getEncryptionState() {
        return encryption == null ? Feature.FeatureState.DISABLED : encryption;
    }

    public static volatile Feature.FeatureState encryption;

    public synchronized void persist(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // The loop runs under the instance lock, so a concurrent setFeatureState waits until every
        // entry has been queued.
        for (Map.Entry<Feature, Feature.FeatureState> entry : states.entrySet()) {
            editor.putString(key(entry.getKey()), entry.getValue().name());
        }
        // apply commits the edit to the preferences asynchronously and reports no failure.
        editor.apply();
    }

    public void saveFeaturesToSharedPreferences(Context context) {
        persist(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    private static String key(Feature feature) {
        return "feature_state_" + feature.name();
    }
}
