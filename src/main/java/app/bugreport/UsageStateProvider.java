package app.bugreport;

import callback.Callback;

import builder.BaseDialogBuilder;

public final class UsageStateProvider extends BaseDialogBuilder implements Callback {
    public static final UsageStateProvider INSTANCE = new UsageStateProvider();

    public UsageStateProvider() {
        super(0);
    }

    /**
     * Always returns the same BugReportUsageStore singleton, so every lookup through this provider
     * shares one store.
     */
    @Override
    public final Object provide() {
        return BugReportUsageStore.INSTANCE;
    }
}
