/*
 * Drives fatal-hang detection from app lifecycle events. HangConfig and CacheStore come lazily
 * from ServiceRegistry. start may begin a FetchThread, stop interrupts it, and setConfig reacts to
 * typed events by updating the cache, refreshing, or flushing pending work. refreshFeatures either
 * keeps the FetchThread path or drops it and starts the hang detector instead. Every FetchThread
 * is built with fatalHangCallback, which records a hang and calls flushPendingWork.
 */
package app.taldetec;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.events.AppLifecycleHandler;
import app.hangs.HangConfig;
import app.threads.BackgroundExecutor;
import app.ui.text.AppStateChecker;
import encryption.EncryptionState;
import featurecache.CacheStore;
import hangregistry.ServiceRegistry;
import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Reflection;
import pendingwork.PendingWork;
import pendingwork.PendingWorkImpl;

public final class FeatureFetcher implements AppLifecycleHandler {
    public final Lazy cacheProvider;
    public final Lazy featureProvider;
    public final FatalHangCallback fatalHangCallback;
    /**
     * At most one thread is held here; it is null when none was started or after stop or
     * refreshFeatures dropped it.
     */
    public FetchThread fetchThread;

    public FeatureFetcher() {
        FeatureCacheFactory featureCacheFactory = FeatureCacheFactory.INSTANCE;
        this.cacheProvider = LazyKt.lazy(featureCacheFactory);
        FeatureRepositoryFactory featureRepositoryFactory = FeatureRepositoryFactory.INSTANCE;
        this.featureProvider = LazyKt.lazy(featureRepositoryFactory);
        this.fatalHangCallback = new FatalHangCallback(this);
    }

    @Override
    public final void attach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void detach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ((CacheStore) this.cacheProvider.getValue()).clear();
    }

    @Override
    public final void flush() {
    }

    public final void flushPendingWork() {
        PendingWork pendingWork;
        // The outer lock on the class name string covers both the lookup and process. The inner
        // lock on ServiceRegistry covers only the lookup and insert, so the registry is not held
        // while work is processed.
        synchronized (FeatureFetcher.class.getName()) {
            synchronized (ServiceRegistry.INSTANCE) {
                String name = Reflection.getOrCreateKotlinClass(PendingWork.class).toString();
                Object obj = ServiceRegistry.get(name);
                // If the registry has nothing under the PendingWork class name, a new
                // PendingWorkImpl is made and stored in instances as a WeakReference before use.
                if (obj == null) {
                    obj = new PendingWorkImpl();
                    ServiceRegistry.instances.put(name, new WeakReference(obj));
                }
                pendingWork = (PendingWork) obj;
            }
            pendingWork.process();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void setConfig(EncryptionState encryptionState) {
        String str = encryptionState.type;
        if (str != null) {
            // Switch on the event type via its hash code.
            int hashCode = str.hashCode();
            // Only three types act. features refreshes. network with value activated, when fatal
            // hangs are available, flushes pending work on the background executor, or skips it if
            // no executor is set. featuresFetched stores the value in the cache first, then
            // refreshes.
            if (hashCode != -296668708) {
                if (hashCode == -290659267) {
                    if (str.equals("features")) {
                        refreshFeatures();
                        return;
                    }
                    return;
                } else if (hashCode == 1843485230 && str.equals("network") && kotlin.jvm.internal.Intrinsics.areEqual(encryptionState.value, "activated") && ((HangConfig) this.featureProvider.getValue()).isFatalHangsAvailable2()) {
                    ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
                    ThreadPoolExecutor threadPoolExecutor = BackgroundExecutor.getInstance().executor;
                    if (threadPoolExecutor != null) {
                        threadPoolExecutor.execute(this::flushPendingWork);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            if (str.equals("featuresFetched")) {
                ((CacheStore) this.cacheProvider.getValue()).update(encryptionState.value);
                refreshFeatures();
            }
        }
    }

    @Override
    public final void start() {
        startFetchThreadIfEnabled();
    }

    @Override
    public final void stop() {
        FetchThread fetchThread = this.fetchThread;
        if (fetchThread != null) {
            fetchThread.interrupt();
        }
        // Clearing the field lets a later start or refresh create a fresh thread.
        this.fetchThread = null;
    }

    public final void refreshFeatures() {
        if (((HangConfig) this.featureProvider.getValue()).isFatalHangsAvailable2()) {
            // When fatal hangs are available, an existing FetchThread is kept, and a new one
            // starts only if startFetchThreadIfEnabled's checks pass.
            startFetchThreadIfEnabled();
            return;
        }
        // Otherwise the thread is interrupted and dropped, and the hang detector is started on the
        // background executor with the app context. With no executor this start is skipped.
        FetchThread fetchThread = this.fetchThread;
        if (fetchThread != null) {
            fetchThread.interrupt();
        }
        this.fetchThread = null;
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        ThreadPoolExecutor threadPoolExecutor = BackgroundExecutor.getInstance().executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.execute(() -> ServiceRegistry.getHangDetector().start(app.api.AppContext.getContext()));
        }
    }

    public final void startFetchThreadIfEnabled() {
        // All three must hold: fatal hangs available, no thread held, and a pending count above 0.
        // For example, a count of 0 starts nothing even with the feature on.
        if (((HangConfig) this.featureProvider.getValue()).isFatalHangsAvailable2() && this.fetchThread == null && AppStateChecker.getPendingCount() > 0) {
            ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
            FatalHangCallback fatalHangCallback = this.fatalHangCallback;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fatalHangCallback, "callback");
            FetchThread fetchThread = new FetchThread(fatalHangCallback);
            fetchThread.start();
            this.fetchThread = fetchThread;
        }
    }
}
