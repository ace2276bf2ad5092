/*
 * A Callable whose call method is redeclared without a throws clause.
 */
package app.queues;

import java.util.concurrent.Callable;

public interface CallableSource<V> extends Callable<V> {
    @Override // java.util.concurrent.Callable
    V call();
}
