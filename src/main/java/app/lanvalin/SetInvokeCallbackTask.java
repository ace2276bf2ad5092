/*
 * Stores the given invoke callback, which may be null, in the shared SessionState and logs the
 * change.
 */
package app.lanvalin;

import app.ui3.InvokeCallback;

import logging.InstabugLog;

import settings.SessionState;
import settings.ThemeManager;

import tasks.Task;

public final class SetInvokeCallbackTask implements Task {
    public final InvokeCallback callback;

    public SetInvokeCallbackTask(InvokeCallback ibgOnInvokeCallback) {
        this.callback = ibgOnInvokeCallback;
    }

    @Override
    public final void run() {
        InstabugLog.debug("IBG-BR", "Setting invoke callback");
        ThemeManager.getInstance().getClass();
        SessionState.getInstance().invokeCallback = this.callback;
    }
}
