/*
 * Stores one SDK-dismiss callback in three shared holders: ReportSettings, BugSettings and
 * SessionState. Writing the same reference into all three gives them a single callback, which may
 * be null.
 */
package app.lanvalin;

import app.api.SubmitCallback;

import capability.CapabilityProvider;

import bugsettings.BugSettings;

import logging.InstabugLog;

import reportconfig.ReportSettings;

import settings.SessionState;
import settings.ThemeManager;

import tasks.Task;

public final class SetDismissCallbackTask implements Task {
    public final SubmitCallback dismissCallback;

    public SetDismissCallbackTask(SubmitCallback onDismissCallback) {
        this.dismissCallback = onDismissCallback;
    }

    @Override
    public final void run() {
        InstabugLog.debug("IBG-BR", "Setting OnSdkDismissCallback");
        ReportSettings.getInstance().dismissCallback = this.dismissCallback;
        CapabilityProvider provider = CapabilityProvider.getInstance();
        SubmitCallback submitCallback = this.dismissCallback;
        provider.getClass();
        BugSettings settings = BugSettings.getInstance();
        // With no BugSettings instance, only this holder keeps its old callback.
        if (settings != null) {
            settings.onSdkDismissCallback = submitCallback;
        }
        ThemeManager.getInstance().getClass();
        SessionState.getInstance().dismissCallback = this.dismissCallback;
    }
}
