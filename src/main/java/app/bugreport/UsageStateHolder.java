package app.bugreport;

import app.fenrotix.LazyValue;

public final class UsageStateHolder {
    /**
     * Built over UsageStateProvider, so it always yields BugReportUsageStore.INSTANCE.
     */
    public static final LazyValue state = new LazyValue<>(UsageStateProvider.INSTANCE);
}
