/*
 * Stand-in for DataStore's corruption handler (androidx.datastore.core.CorruptionHandler, which
 * the library keeps internal, so no class outside it can implement it): b is told of data that
 * could not be read and returns what to use instead, or throws.
 */
package q3;

import androidx.datastore.core.CorruptionException;

public interface a_2 {
    Object b(CorruptionException e);
}
