/*
 * Disposes every disposable held by one or more groups when run as an action. The groups are fixed
 * at construction, deduplicated, and their disposables are gathered into one list before any is
 * disposed.
 */
package app.action;

import disposable.Disposable;
import disposable.DisposableGroup;
import subscription.SubscriptionGroup;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Iterate through the given {@link DisposableGroup} targets and dispose all of their disposables
 */
public final class DisposeTargetsAction implements Action {

  public final Collection<DisposableGroup> targets;

  public DisposeTargetsAction(SubscriptionGroup target, DisposableGroup... moreTargets) {
    if (moreTargets.length == 0) {
      // With no extra targets, a one-element immutable set is enough; for example, new
      // DisposeTargetsAction(g) holds just g.
      targets = Collections.singleton(target);
    } else {
      targets = new LinkedList<>();
      targets.add(target);
      targets.addAll(Arrays.asList(moreTargets));
    }
  }

  /**
   * Collect the disposables of all distinct target groups and dispose them
   */
  @Override
  public final void run() {
    // A group passed twice, as in (g, g), is kept once here, so its disposables are collected and
    // disposed only once.
    final Set<DisposableGroup> disposables = new HashSet<>();

    for (DisposableGroup subscriptionGroup : targets) {
      disposables.add(subscriptionGroup);
    }

    LinkedList<Disposable> disposablesToClose = new LinkedList<>();
    for (DisposableGroup subscriptionGroup : disposables) {
      disposablesToClose.addAll(subscriptionGroup.getDisposables());
    }

    Iterator<Disposable> iterator = disposablesToClose.iterator();
    while (iterator.hasNext()) {
      iterator.next().dispose();
    }
  }
}
