/*
 * Takes a DatabaseProvider2 but never touches it; each call just returns Unit.
 */
package app.sync

import app.clip2.DatabaseProvider2

object CloseSessionBlock: (DatabaseProvider2) -> Unit {
    override fun invoke(databaseProvider2: DatabaseProvider2) = Unit
}
