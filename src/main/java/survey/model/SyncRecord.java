/*
 * Holds sync bookkeeping: status, last error, attempts and a 10000-millisecond default timeout.
 */
package survey.model;

import java.io.Serializable;

public final class SyncRecord implements Serializable {

    public int status;

    public String lastError;

    public int attempts = 0;

    public int timeoutMillis = 10000;
}
