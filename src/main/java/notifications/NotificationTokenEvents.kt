package notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Where new push-notification tokens are announced: the messaging service publishes them and the
 * device registration collects them. A new collector first gets the latest token.
 */
object NotificationTokenEvents {
    val eventFlow = EventFlow()

    class EventFlow {
        val events = Events()
    }

    class Events {
        private val tokens = MutableStateFlow<String?>(null)

        val flow: Flow<String> = tokens.filterNotNull()

        fun emit(token: String) {
            tokens.value = token
        }
    }
}
