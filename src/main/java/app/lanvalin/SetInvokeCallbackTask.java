package app.lanvalin;

import app.ui3.Month;

import logging.InstabugLog;

import sdkstate.SessionState;
import sdkstate.ThemeManager;

import tasks.Task;

public final class SetInvokeCallbackTask implements Task {
    public final Month callback;

    public SetInvokeCallbackTask(Month ibgOnInvokeCallback) {
        this.callback = ibgOnInvokeCallback;
    }

    @Override
    public final void run() {
        InstabugLog.debug("IBG-BR", "Setting invoke callback");
        ThemeManager.getInstance().getClass();
        SessionState.getInstance().invokeCallback = this.callback;
    }
}
