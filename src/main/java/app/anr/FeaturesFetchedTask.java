/*
 * Does the background work for AnrManager's featuresFetched event. It pushes the event's value
 * into the core config, then starts the detector if ANR is enabled, or interrupts and clears the
 * current one if not.
 */
package app.anr;

import encryption.EncryptionState;

import kotlin.jvm.internal.Intrinsics;

import config.CoreConfig;

import flags.FeatureFlags;

public final class FeaturesFetchedTask implements Runnable {
    public final EncryptionState event;
    public final AnrManager manager;

    public FeaturesFetchedTask(AnrManager manager, EncryptionState eventVar) {
        this.manager = manager;
        this.event = eventVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnrManager manager = this.manager;
        EncryptionState eventVar = this.event;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(eventVar, "$sdkCoreEvent");
        ((CoreConfig) manager.coreLazy.getValue()).setConfig(eventVar.value);
        if (((FeatureFlags) manager.featureFlagsLazy.getValue()).isAnrEnabled()) {
            manager.startDetector();
            return;
        }
        AnrDetectorThread anrDetectorThread = manager.detectorThread;
        if (anrDetectorThread != null) {
            anrDetectorThread.interrupt();
        }
        manager.detectorThread = null;
    }
}
