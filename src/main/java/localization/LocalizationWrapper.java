package localization;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import disposable.Disposable;
import subscription.SubscriptionGroup;

/**
 * A locale's string table with the subscriptions made on it; disposing the group
 * (ui.viewhierarchy.ThreadTaskRunnable mode 1) releases them.
 */
public final class LocalizationWrapper implements SubscriptionGroup {
    public final Object strings;
    public final Collection<Disposable> disposables = new CopyOnWriteArrayList<>();

    public LocalizationWrapper(Object strings) {
        this.strings = strings;
    }

    @Override
    public Collection<Disposable> getDisposables() {
        return disposables;
    }
}
