package app.state

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.common.ValueSource

/**
 * Compose state that starts at [initial] and then holds each value of [source], until
 * [viewModel] is cleared.
 */
fun <T : Any> flowAsState(viewModel: ViewModel, source: ValueSource<T>, initial: T): State<T> {
    val state = mutableStateOf(initial)
    val view = source.createView { state.value = it }
    viewModel.addCloseable { view.dispose() }
    return state
}
