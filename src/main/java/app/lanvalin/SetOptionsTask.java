/*
 * Applies bug-report option codes, in array order, to the shared BugSettings. Code 2 makes a field
 * optional, 4 makes it required, 8 makes an extra field required, and 16 turns off the thanks
 * dialog. Codes 2, 4 and 8 also turn off default fields. Any other code is logged and ignored.
 */
package app.lanvalin;

import capability.CapabilityProvider;

import bugsettings.BugSettings;

import logging.InstabugLog;

import tasks.Task;

public final class SetOptionsTask implements Task {
    public final int[] options;

    public SetOptionsTask(int[] options) {
        this.options = options;
    }

    @Override
    public final void run() {
        // The options are applied one by one, so later codes override earlier ones. Example: {4,
        // 2} leaves fieldRequired false, and {2, 4} leaves it true. An empty array changes
        // nothing.
        for (int i : this.options) {
            InstabugLog.debug("IBG-BR", "setOptions: " + i);
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            // Unknown codes skip the defaultFields step below.
                            continue;
                        } else {
                            CapabilityProvider provider = CapabilityProvider.getInstance();
                            provider.getClass();
                            BugSettings settings = BugSettings.getInstance();
                            if (settings != null) {
                                settings.thanksDialogEnabled = false;
                            }
                            // Code 16 also skips the defaultFields step, so {16} alone leaves
                            // defaultFields as it was.
                            continue;
                        }
                    } else {
                        CapabilityProvider provider = CapabilityProvider.getInstance();
                        provider.getClass();
                        BugSettings settings = BugSettings.getInstance();
                        if (settings != null) {
                            settings.extraFieldRequired = true;
                        }
                    }
                } else {
                    CapabilityProvider provider = CapabilityProvider.getInstance();
                    provider.getClass();
                    BugSettings settings = BugSettings.getInstance();
                    if (settings != null) {
                        settings.fieldRequired = true;
                    }
                }
            } else {
                CapabilityProvider provider = CapabilityProvider.getInstance();
                provider.getClass();
                BugSettings settings = BugSettings.getInstance();
                if (settings != null) {
                    settings.fieldRequired = false;
                }
            }
            // Reached only for codes 2, 4 and 8. A missing BugSettings instance turns each write
            // into a no-op.
            CapabilityProvider provider = CapabilityProvider.getInstance();
            provider.getClass();
            BugSettings settings = BugSettings.getInstance();
            if (settings != null) {
                settings.defaultFields = false;
            }
        }
    }
}
