/*
 * No-argument function used by the lazy holder; each invocation returns the same
 * BugReportUsageStore singleton rather than building a new one.
 */
package app.bugreport;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UsageStateProvider extends Lambda implements Function0 {
    public static final UsageStateProvider INSTANCE = new UsageStateProvider();

    public UsageStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BugReportUsageStore.INSTANCE;
    }
}
