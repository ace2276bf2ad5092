package app.taldetec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.api.AppContext;
import app.api.SdkState;
import app.api.SdkStateManager;
import app.hangs.HangConfig;
import app.hangs.HangConfigImpl;
import hangmodel.FatalHang;
import hangregistry.ServiceRegistry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import threads.ErrorInfo;
import threads.ThreadSource;
import threads.ThreadsReport;
import user.SessionIdProvider;

/**
 * Watches the main thread for fatal hangs: every tick it adds the tick to the stall counter and
 * posts a reset to the main thread (StateResetter); a counter past the sensitivity is a hang,
 * handed to the callback once until the main thread runs again. Started while the SDK is still
 * being built (the features fetched during the build start it), it waits for the build to end;
 * it stops when interrupted or when the SDK is not enabled.
 */
public final class FetchThread extends Thread {
    public static final long TICK_MS = 100L;
    public final Function1 callback;
    public final Lazy counterProvider = LazyKt.lazy(AtomicLongFactory.INSTANCE);
    public final Lazy flagProvider = LazyKt.lazy(FlagProvider.INSTANCE);
    public final Lazy handlerProvider = LazyKt.lazy(new HandlerFactory(Looper.getMainLooper()));

    public FetchThread(Function1 callback) {
        super("Instabug fatal hang detector");
        this.callback = callback;
    }

    @Override
    public void run() {
        AtomicLong counter = (AtomicLong) counterProvider.getValue();
        AtomicBoolean reported = (AtomicBoolean) flagProvider.getValue();
        StateResetter reset = new StateResetter(this);
        while (!isInterrupted() && AppContext.getInstance() != null && SdkStateManager.getInstance().state == SdkState.BUILDING) {
            try {
                Thread.sleep(TICK_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
        while (!isInterrupted() && AppContext.isEnabled()) {
            ((Handler) handlerProvider.getValue()).post(reset::invoke);
            try {
                Thread.sleep(TICK_MS);
            } catch (InterruptedException e) {
                return;
            }
            long stalled = counter.addAndGet(TICK_MS);
            if (stalled >= sensitivity() && !reported.getAndSet(true)) {
                ThreadsReport report = new ThreadsReport(ThreadSource.INSTANCE,
                        new ErrorInfo("Fatal Hang", "The main thread did not respond for " + stalled + " ms."), null, 60);
                callback.invoke(new FatalHang(report.error.toString(), report.threads.toString(), stalled, SessionIdProvider.getUUID()));
            }
        }
    }

    static long sensitivity() {
        HangConfig config = ServiceRegistry.hangConfig.getValue();
        if (config instanceof HangConfigImpl) {
            return (Long) ((HangConfigImpl) config).fatalHangsSensitivityStore.getValue(config, HangConfigImpl.$$delegatedProperties[1]);
        }
        return (Long) md.PreferenceKeys.fatalHangsSensitivity.getSecond();
    }
}
