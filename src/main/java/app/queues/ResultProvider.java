/*
 * Single-method interface whose produce call yields an f_2 of T.
 */
package app.queues;

import do_.f_2;

public interface ResultProvider<T> {
    f_2<T> produce();
}
