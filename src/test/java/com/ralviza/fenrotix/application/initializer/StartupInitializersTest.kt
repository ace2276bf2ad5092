/*
 * Sets up androidx.startup's InitializationProvider under the app's provider authority, which
 * makes it run the initializers the manifest lists. It then checks that AppInitializer counts
 * LogInitializer and CoilInitializer as eagerly initialized, and that ErrorReporter's logger was
 * created with the name fenrotix.
 */
package com.ralviza.fenrotix.application.initializer

import android.app.Application
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import logging.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {
    @Test
    fun startupProviderRunsTheInitializersTheManifestLists() {
        // A device creates the manifest's providers when the process starts; Robolectric leaves
        // that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralviza.fenrotix.androidx-startup")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val initializer = AppInitializer.getInstance(app)

        assertTrue(initializer.isEagerlyInitialized(LogInitializer::class.java))
        assertTrue(initializer.isEagerlyInitialized(CoilInitializer::class.java))
        assertEquals("fenrotix", ErrorReporter.logger?.name)
    }
}
