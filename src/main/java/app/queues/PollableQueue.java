/*
 * SimpleQueue subtype that only redeclares poll, returning its element type.
 */
package app.queues;

public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
