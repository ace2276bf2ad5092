/*
 * Kotlin one-argument function reference standing for a module host's scheduled-executor lookup.
 * Invoking it with a thread name builds a new single-thread scheduled executor whose thread comes
 * from a priority thread factory given that name.
 */
package app.termination.migration;

import app.component.AppComponent;
import app.host.ModuleHost;
import app.threads.PriorityThreadFactory;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulerFactoryReference extends FunctionReferenceImpl implements Function1 {
    public SchedulerFactoryReference(ModuleHost moduleHost) {
        super(1, moduleHost, ModuleHost.class, "getScheduledExecutor", "getScheduledExecutor(Ljava/lang/String;)Ljava/util/concurrent/ScheduledExecutorService;", 0);
    }

    @Override
    public final ScheduledExecutorService invoke(Object name) {
        String threadName = (String) name;
        Intrinsics.checkNotNullParameter(threadName, "p0");
        ((ModuleHost) this.receiver).getClass();
        // The host receiver and the component instance are dereferenced only so that a null one
        // fails here; neither supplies the executor.
        AppComponent appComponent = AppComponent.instance;
        appComponent.getClass();
        // Each invocation makes a fresh executor instead of reusing one, so two calls give two
        // separate threads; a null name already failed the check above.
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new PriorityThreadFactory(threadName));
        Intrinsics.checkNotNullExpressionValue(newSingleThreadScheduledExecutor, "PriorityThreadFactory(na…cutor(tFactory)\n        }");
        return newSingleThreadScheduledExecutor;
    }
}
