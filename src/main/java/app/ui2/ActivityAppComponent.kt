/*
 * Supplies the ViewModel factory lazily. Each invoke casts the activity's application context to
 * Application and reads its component. The cast throws if the context is not an Application.
 */
package app.ui2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.render.component

class ActivityAppComponent(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (activity.applicationContext as Application).component
    }
}
