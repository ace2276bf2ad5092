package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.report.ReportViewCapture

/**
 * Compose state that holds null until [source] gives its first value, then each value, until this
 * view model is cleared.
 */
fun <T> ViewModel.nullableStateOf(source: ReportViewCapture<T>): MutableState<T?> {
    val state = mutableStateOf<T?>(null)
    val view = source.createView { state.value = it }
    addCloseable { view.dispose() }
    return state
}
