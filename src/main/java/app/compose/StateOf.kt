package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.report.ReportViewCapture

/**
 * Compose state that starts at [initial] and then holds each value of [source], until this view
 * model is cleared.
 */
fun <T> ViewModel.stateOf(source: ReportViewCapture<T>, initial: T): MutableState<T> {
    val state = mutableStateOf(initial)
    val view = source.createView { state.value = it }
    addCloseable { view.dispose() }
    return state
}

/**
 * Like [stateOf], holding null until [source] gives its first value.
 */
fun <T> ViewModel.nullableStateOf(source: ReportViewCapture<T>): MutableState<T?> {
    val state = mutableStateOf<T?>(null)
    val view = source.createView { state.value = it }
    addCloseable { view.dispose() }
    return state
}
