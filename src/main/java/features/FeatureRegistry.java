/*
 * Holds one lazily created registry of the events that invoke the SDK, with a started flag; new
 * event types refresh only while started, start and update always refresh, and a refresh logs the
 * non-NONE events and whether it listens.
 */
package features;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's invocation: which events invoke it, and whether it listens for them.
 */
public final class FeatureRegistry {
    private static FeatureRegistry instance;

    public final SdkConfigurator configurator = new SdkConfigurator();
    private FeatureType[] featureTypes = {FeatureType.SHAKE};
    /**
     * Volatile so isStarted and notifyChanged see start and release made on other threads without
     * the lock.
     */
    private volatile boolean started;
    private volatile int options;

    public static synchronized FeatureRegistry getInstance() {
        if (instance == null) {
            instance = new FeatureRegistry();
        }
        return instance;
    }

    public synchronized void setFeatureTypes(FeatureType[] types) {
        // Null becomes an empty array and others are cloned, so later writes to the caller's array
        // leave the registry unchanged.
        featureTypes = types == null ? new FeatureType[0] : types.clone();
        notifyChanged();
    }

    public synchronized FeatureType[] getFeatureTypes() {
        return featureTypes;
    }

    /** The invocation events that invoke the SDK (NONE left out). */
    public synchronized FeatureType[] getPrimary() {
        List<FeatureType> primary = new ArrayList<>();
        for (FeatureType type : featureTypes) {
            if (type != FeatureType.NONE) {
                primary.add(type);
            }
        }
        // Example: {SHAKE, NONE, SCREENSHOT} gives {SHAKE, SCREENSHOT}, and an array of only NONE
        // gives an empty one.
        return primary.toArray(new FeatureType[0]);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        refresh();
    }

    public void release() {
        started = false;
    }

    public void applyOptions(int options) {
        this.options = options;
    }

    public void update() {
        refresh();
    }

    public void notifyChanged() {
        if (started) {
            refresh();
        }
    }

    public void refresh() {
        logging.InstabugLog.v("IBG-Core", "invocation events: " + java.util.Arrays.toString(getPrimary()) + (started ? "" : " (not listening)"));
    }
}
