/*
 * Callback that logs the first string of the array given at construction: at error level when it
 * receives false and at debug level when it receives true.
 */
package app.drametec;

import callbacks.Callback;

public final class LogConsumer implements Callback {

    public final Object disposables;

    public LogConsumer(Object o) {
        disposables = o;
    }

    @Override
    public final void accept(Object o) {
        String[] content = (String[]) this.disposables;
        if (!(Boolean) o) {
            logging.InstabugLog.e("IBG-Core", content[0]);
        } else {
            logging.InstabugLog.d("IBG-Core", content[0]);
        }
    }
}
