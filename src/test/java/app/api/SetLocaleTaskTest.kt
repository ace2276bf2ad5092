/*
 * Builds the SDK, registers a FeaturePlugin in PluginRegistry and sets Japanese twice through
 * SetLocaleTask. The SDK's locale must become Japanese, and the plugin must hear of exactly one
 * change, from the locale read beforehand. stop() sets the locale to null and forgets the SDK
 * before later tests.
 */
package app.api

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import plugins.SdkPlugin
import settings.ThemeManager
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class SetLocaleTaskTest {
    /** A feature's plugin as the SDK loads it; it keeps the locale changes it is told of. */
    class FeaturePlugin : SdkPlugin() {
        val changes = mutableListOf<Pair<Locale, Locale>>()
        override fun onLocaleChanged(oldLocale: Locale, newLocale: Locale) {
            changes += oldLocale to newLocale
        }
    }

    private val plugin = FeaturePlugin()

    @After
    fun stop() {
        ThemeManager.setLocale(null)
        forgetTheSdk()
    }

    @Test
    fun aNewLocaleBecomesTheSdksAndEveryPluginHearsOfIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
        PluginRegistry.plugins.add(plugin)
        // Read before the change, so the expected old locale is whatever was in effect at that
        // point.
        val before = ThemeManager.getLocale(app as Context)

        SetLocaleTask(Locale.JAPANESE).run()
        // The second call sets the locale that is already in effect, so plugins must not be
        // notified again.
        SetLocaleTask(Locale.JAPANESE).run()

        assertEquals(Locale.JAPANESE, ThemeManager.getLocale(app))
        assertEquals(listOf(before to Locale.JAPANESE), plugin.changes)
    }
}
