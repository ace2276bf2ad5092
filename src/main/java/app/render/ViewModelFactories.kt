package app.render

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.ralviza.fenrotix.application.BaseApplication

/**
 * The app's view-model factory, which the Application builds at start.
 */
fun Application.createViewModelFactory(): ViewModelProvider.Factory = (this as BaseApplication).appStateManager

/** The same factory, as ActivityAppComponent reads it. */
val Application.component: ViewModelProvider.Factory get() = createViewModelFactory()
