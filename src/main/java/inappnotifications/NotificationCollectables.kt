package inappnotifications

import app.common.BaseViewModel
import app.common.CoroutineDisposable
import app.common.Disposable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * A new id for a notification, unique among those shown.
 */
internal fun generateId(): String = UUID.randomUUID().toString()

/**
 * The flow as a view model: a view first gets [mapping]'s initial value, then every value the flow
 * emits while it stays subscribed.
 */
internal fun <T : Any> Flow<T>.toObjectCollectable(mapping: () -> T): BaseViewModel<T> {
    val flow = this
    return object : BaseViewModel<T>() {
        override fun createView(l: (T) -> Unit): Disposable {
            l(mapping())
            return CoroutineDisposable(l, CoroutineScope(Dispatchers.Main.immediate), flow)
        }
    }
}
