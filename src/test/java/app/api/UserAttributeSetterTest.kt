/*
 * Checks that two calls setting the user attribute through the state registry leave one row under
 * key id for the current user's UUID, holding the later value. An empty task is submitted to the
 * core background executor and awaited for up to 5 seconds before the database is queried.
 */
package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.threads.BackgroundExecutor
import commands.StateRegistry
import database.DatabaseProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.SessionIdProvider
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class UserAttributeSetterTest {
    @After
    fun stop() = forgetTheSdk()

    @Test
    fun theAppsAccountIdIsStoredAsTheCurrentUsersIdAttribute() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Builds the SDK directly with the ENABLED state rather than through the shared host rule,
        // so the registry calls below act on a built SDK.
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()

        // This value has spaces around it; only the second call's value is asserted, and the row
        // count of 1 shows the second call replaced the first rather than adding a row.
        StateRegistry.execute(UserAttributeSetter(" account-1 "), "Instabug.setUserAttribute")
        StateRegistry.execute(UserAttributeSetter("account-2"), "Instabug.setUserAttribute")
        BackgroundExecutor.getCoreExecutor().let { it as java.util.concurrent.ExecutorService }
            .submit {}.get(5, TimeUnit.SECONDS)

        DatabaseProvider.getInstance().openDatabase()
            .query("user_attributes_table", arrayOf("value"), "key = ? AND uuid = ?", arrayOf("id", SessionIdProvider.getUserUuid())).use { rows ->
                assertEquals(1, rows.count)
                rows.moveToFirst()
                assertEquals("account-2", rows.getString(0))
            }
    }
}
