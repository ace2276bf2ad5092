package app.render

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.ralviza.fenrotix.application.BaseApplication

/**
 * The app's view-model factory, which BaseApplication builds in onCreate.
 */
val Application.component: ViewModelProvider.Factory
    get() = (this as BaseApplication).appStateManager
