/*
 * Builds each supported ViewModel by matching the requested class and passing in the dependencies
 * it needs from AppComponent. create compares Kotlin classes for exact equality, so subclasses
 * never match and any class not listed throws. PlaybackViewModel is the only branch that also
 * receives the stored context.
 */
package app.ui2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.library.ui.LibraryViewModel
import app.player.PlayerViewModel
import app.playback.PlaybackViewModel
import app.norleria.AppComponent
import app.prefs.DebugSettingsViewModel
import app.session.SessionViewModel
import app.settings.compose.SettingsViewModel
import drarofen.LorleDexViewModel
import login.LoginViewModel

class ViewModelFactory(
    private val applicationContext: Context,
    private val dependencies: AppComponent,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // The first equal class wins. Each class appears once, so the order of branches does not
        // change the result.
        val viewModel: ViewModel = when {
            c.kotlin == SessionViewModel::class ->
                SessionViewModel(dependencies.session)
            c.kotlin == LoginViewModel::class ->
                LoginViewModel(dependencies.splash)
            c.kotlin == LibraryViewModel::class ->
                LibraryViewModel(dependencies.clipsProvider)
            c.kotlin == LorleDexViewModel::class ->
                LorleDexViewModel(dependencies.clip)
            c.kotlin == SettingsViewModel::class ->
                SettingsViewModel(dependencies.settings)
            c.kotlin == DebugSettingsViewModel::class ->
                DebugSettingsViewModel(dependencies.settingsController)
            // The arguments are positional, so their order must match the PlaybackViewModel
            // constructor.
            c.kotlin == PlaybackViewModel::class ->
                PlaybackViewModel(
                    dependencies.session,
                    dependencies.analytics,
                    dependencies.notificationSource,
                    dependencies.notificationSaveLocation,
                    dependencies.downloads,
                    applicationContext
                )
            // The clip feature is released each time the lambda runs, not when the ViewModel is built.
            c.kotlin == PlayerViewModel::class ->
                PlayerViewModel({ dependencies.clip.release() })
            else ->
                throw RuntimeException("Unsupported ViewModel request from factory")
        }

        // The cast is unchecked. Each branch builds exactly the class it compared against, so the
        // result matches T at runtime.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
