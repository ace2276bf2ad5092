package com.instabug.library.internal.storage.cache.dbv2.migration;

/**
 * A data migration of the SDK that stopped before its end (app.tasks2.CoreEventReceiver's move of
 * the bug reports to the encrypted table).
 */
public class MigrationInterruptedException extends Exception {
    public MigrationInterruptedException(String message) {
        super(message);
    }
}
