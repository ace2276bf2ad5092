/*
 * Hands out one shared ExperimentStore, keyed by the interface's class name and held through a
 * WeakReference. A new SharedPrefsExperimentStore is built on first use and again whenever the
 * previous one has been garbage collected.
 */
package app.registry;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import experiment.ExperimentStore;
import experiment.SharedPrefsExperimentStore;

public abstract class InstanceCache {

    public static final HashMap instances = new HashMap();

    public static synchronized ExperimentStore getInstance() {
        String name = ExperimentStore.class.getName();
        Object instance = null;
        if (instances.containsKey(name)) {
            instance = ((WeakReference) instances.get(name)).get();
        }
        if (instance == null) {
            instance = new SharedPrefsExperimentStore();
            instances.put(name, new WeakReference(instance));
        }

        return (ExperimentStore) instance;
    }

}
