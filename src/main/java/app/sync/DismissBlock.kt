/*
 * Ignores its DatabaseProvider2 argument and returns Unit, so calling it has no effect.
 */
package app.sync

import app.clip2.DatabaseProvider2

private object DismissBlock: (DatabaseProvider2) -> Unit {
    override fun invoke(databaseProvider2: DatabaseProvider2) = Unit
}
