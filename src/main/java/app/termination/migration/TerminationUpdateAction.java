/*
 * Deferred action that stores an encryption state's value in the module settings store, then runs
 * the termination service's state-change handler.
 */
package app.termination.migration;

import kotlin.Unit;
import app.host.ModuleHost;
import app.settings.SettingsStore;
import encryption.EncryptionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TerminationUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final EncryptionState settings;
    public final TerminationService service;
    public TerminationUpdateAction(EncryptionState encryptionState, TerminationService terminationService) {
        super(0);
        this.settings = encryptionState;
        this.service = terminationService;
    }

    @Override
    public final Unit invoke() {
        // The host instance is dereferenced only so that a null one fails before anything is
        // saved.
        ModuleHost.instance.getClass();
        ((SettingsStore) ModuleHost.store.getValue()).save(this.settings.value);
        // The handler runs only after the save, so it runs with the new value already stored.
        TerminationService.handleTerminationStateChanged(this.service);
        return Unit.INSTANCE;
    }
}
