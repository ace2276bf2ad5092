package app.lanvalin;

import app.api.SubmitCallback;

import app.ui3.OnDismissCallback;

import bugmanager.CapabilityProvider;

import bugsettings.BugSettings;

import logging.InstabugLog;

import reportconfig.ReportSettings;

import sdkstate.SessionState;
import sdkstate.ThemeManager;

import tasks.Task;

public final class SetDismissCallbackTask implements Task {
    public final SubmitCallback dismissCallback;

    public SetDismissCallbackTask(OnDismissCallback onDismissCallback) {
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
        if (settings != null) {
            settings.onSdkDismissCallback = submitCallback;
        }
        ThemeManager.getInstance().getClass();
        SessionState.getInstance().dismissCallback = this.dismissCallback;
    }
}
