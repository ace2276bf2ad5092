package app.action

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.Feature
import app.api.SdkBuildTask
import app.api.UserAttributeSetter
import app.threads.BackgroundExecutor
import commands.StateRegistry
import database.DatabaseProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class MigrateAnonymousAttributesTest {
    @After
    fun stop() = forgetTheSdk()

    @Test
    fun theAttributesSetBeforeTheUserWasIdentifiedMoveToTheIdentifiedUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
        DatabaseProvider.getInstance().openDatabase().delete(null, "user_attributes_table", null) // an earlier test's rows
        StateRegistry.execute(UserAttributeSetter("account-1"), "Instabug.setUserAttribute")
        val core = BackgroundExecutor.getCoreExecutor() as ExecutorService
        core.submit {}.get(5, TimeUnit.SECONDS)

        val queue = ActionQueue(core)
        queue.enqueue(MigrateAnonymousAttributesAction("identified-uuid"))
        queue.dispatch()
        core.submit {}.get(5, TimeUnit.SECONDS)

        DatabaseProvider.getInstance().openDatabase()
            .query("user_attributes_table", arrayOf("key", "value", "uuid", "is_anonymous"), null, null).use { rows ->
                assertEquals(1, rows.count)
                rows.moveToFirst()
                assertEquals(listOf("id", "account-1", "identified-uuid", "0"), (0..3).map { rows.getString(it) })
            }
    }
}
