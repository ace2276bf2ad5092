/*
 * Logs an error when the received list has entries. A null or empty list logs nothing.
 */
package app.drametec;

import java.util.List;

import callbacks.Callback;

public final class VisualStepsCleanupConsumer implements Callback {
    @Override
    public final void accept(Object o) {
        List deletedFiles = (List) o;
        if (deletedFiles != null && !deletedFiles.isEmpty()) {
            String message = "Can't clean internal visual user steps directory";
            logging.InstabugLog.e("IBG-Core", message);

        }
    }
}
