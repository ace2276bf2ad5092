/*
 * Lifecycle handler that, on start, reads the OS process-exit records and sends one diagnostic
 * event per record to the registry's event listener. Records are read only when the app context is
 * non-null and the API level is 30 or higher. Each record is mapped first to its internalReason by
 * InternalReasonProperty, and then to an event by OsExitReasonEventFactory. On a features-fetched
 * event, setConfig passes the event value to the config handler. flush and stop are empty, and
 * attach and detach only check their argument for null.
 */
package diagnostics.setup;

import android.content.Context;
import android.os.Build;

import app.api.AppContext;
import app.events.AppLifecycleHandler;
import app.events.ExitInfoExtractor;
import encryption.EncryptionState;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import dd.ServiceRegistry;
import diagnostics.SdkEventListener;
import ed.SdkEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import zc.ConfigHandler;

import java.util.Iterator;

public final class CrashDiagnosticsModule implements AppLifecycleHandler {
    @Override
    public final void flush() {
    }

    @Override
    public final void setConfig(EncryptionState event) {
        // Only the features-fetched event carries config; its value goes unchanged to the
        // ConfigHandler held lazily by the registry.
        if (!Intrinsics.areEqual(event.type, "featuresFetched")) {
            return;
        }
        ((ConfigHandler) ServiceRegistry.configHandler.getValue()).handleConfig(event.value);
    }

    @Override
    public final void start() {
        Context context = AppContext.getContext();
        if (context != null) {
            Lazy lazyDependencies = ServiceRegistry.lazyDependencies;
            // Below API 30 the extractor is never called, so start emits no events.
            if (Build.VERSION.SDK_INT >= 30) {
                // Sequences are lazy, so each exit record is mapped and its event built only when
                // the loop below pulls it.
                Sequence mapped = SequencesKt.map(SequencesKt.map(CollectionsKt.asSequence(new ExitInfoExtractor(DiagnosticsKeys.osExitInfoTimeBaselineKey).extract(context).exitInfos), InternalReasonProperty.instance), OsExitReasonEventFactory.instance);
                SdkEventListener listener = ServiceRegistry.getEventListener();
                Iterator iterator = mapped.iterator();
                while (iterator.hasNext()) {
                    // Events reach the listener one at a time, in the order the extractor returned
                    // the records.
                    listener.onEvent((SdkEvent) iterator.next());
                }
            }
        }
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void detach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
