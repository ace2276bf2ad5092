/*
 * Disposable SimpleQueue of Objects that also reports its current size.
 */
package app.queues;

public interface CountedQueue<T> extends io.reactivex.disposables.Disposable, SimpleQueue<Object> {
    int size();
}
