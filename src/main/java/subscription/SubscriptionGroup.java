package subscription;

import disposable.DisposableGroup;

/** The subscriptions one owner holds, disposed as a group (app.action.DisposeTargetsAction). */
public interface SubscriptionGroup extends DisposableGroup {
}
