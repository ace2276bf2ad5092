/*
 * Callable that returns the result of the static TerminationMigrator.lookup for the name given at
 * construction, so the lookup can run on an executor.
 */
package app.drametec;

import java.util.concurrent.Callable;

public final class StringLookupTask implements Callable {

    public final TerminationMigrator migrator;
    public final String cachedName;

    public StringLookupTask(TerminationMigrator migrator, String cachedName) {
        this.migrator = migrator;
        this.cachedName = cachedName;
    }

    @Override
    public final Object call() {
        String cachedName = this.cachedName;
        return TerminationMigrator.lookup(cachedName);
    }
}
