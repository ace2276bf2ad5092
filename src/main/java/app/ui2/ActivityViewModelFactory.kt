/*
 * Returns the activity's default ViewModel factory, typed as Any?, each time it is called.
 */
package app.ui2

import androidx.activity.ComponentActivity

class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? = activity.defaultViewModelProviderFactory
}
