package app.localization

import app.common.BaseViewModel
import app.common.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The flow as a view model: a view first gets [initial], then every value the flow emits,
 * collected on the main thread until the view is disposed.
 */
fun <T> Flow<T>.collectableOf(initial: T): BaseViewModel<T> {
    val flow = this
    return object : BaseViewModel<T>() {
        override fun createView(l: (T) -> Unit): Disposable {
            l(initial)
            val job = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch { flow.collect { l(it) } }
            return object : Disposable {
                override fun dispose() = job.cancel()
            }
        }
    }
}
