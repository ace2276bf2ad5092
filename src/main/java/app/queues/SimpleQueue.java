/*
 * Minimal queue contract: offer adds, poll removes, plus clear and isEmpty.
 */
package app.queues;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();
}
