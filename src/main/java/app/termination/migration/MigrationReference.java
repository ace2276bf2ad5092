/*
 * Kotlin function reference to the service's migrateAndSync, used as a no-argument task; invoking
 * it runs the migration, drops its result and returns Unit.
 */
package app.termination.migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class MigrationReference extends AdaptedFunctionReference implements Function0 {
    public MigrationReference(TerminationService terminationService) {
        super(0, terminationService, TerminationService.class, "migrateAndSync", "migrateAndSync()Lcom/instabug/terminations/MigrationResult;", 8);
    }

    @Override
    public final Unit invoke() {
        ((TerminationService) this.receiver).migrateAndSync();
        return Unit.INSTANCE;
    }
}
