package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.report.ReportViewCapture

/**
 * Holds the latest value of [source] in Compose state, starting at [initial], until the view
 * model is cleared.
 */
fun <T> ViewModel.collectAsMutableState(source: ReportViewCapture<T>, initial: T): MutableState<T> {
    val state = mutableStateOf(initial)
    val view = source.createView { state.value = it }
    addCloseable { view.dispose() }
    return state
}
