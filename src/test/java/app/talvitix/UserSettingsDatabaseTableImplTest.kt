/*
 * Checks that the user settings table, over the database DatabaseFactory2 opens for "acct", emits
 * null for an account with no saved row and emits the saved values once saveSettings has run.
 */
package app.talvitix

import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.clip2.UserSettingsModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSettingsDatabaseTableImplTest {
    @Test
    fun anAccountReadsNoSettingsUntilTheyAreSaved() = runBlocking {
        val repository = UserSettingsDatabaseTableImpl(
            DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct").userSettingsQueries
        )

        // first() takes only the flow's first emission, so this reads what is stored now rather
        // than waiting for a later change.
        assertNull(repository.getForUser("acct").first())
        repository.saveSettings(UserSettingsModel("acct", true, null, false))
        assertEquals(true, repository.getForUser("acct").first()?.muteNewClipNotifications)
    }
}
