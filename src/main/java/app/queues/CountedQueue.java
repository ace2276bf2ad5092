package app.queues;

/**
 * The element type is Object, not T, so offer accepts any value.
 */
public interface CountedQueue<T> extends fo.a_2, SimpleQueue<Object> {
    int size();
}
