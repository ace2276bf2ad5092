package app.ui2

import android.app.Application
import androidx.activity.ComponentActivity
import app.render.createViewModelFactory

class ActivityAppComponent(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the application context is not an Application.
        return (activity.applicationContext as Application).createViewModelFactory()
    }
}
