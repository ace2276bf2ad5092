package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.ReportViewCapture
import app.ui.modifier.collectableToState
import kotlinx.coroutines.launch

/**
 * A Compose state that starts at [initial] and takes each value of [source] for as long as the view
 * model lives.
 */
fun <T> ViewModel.collectAsMutableState(source: ReportViewCapture<T>, initial: T): MutableState<T> {
    val state = mutableStateOf(initial)
    @Suppress("UNCHECKED_CAST")
    viewModelScope.launch { source.collectableToState(state as MutableState<Any?>) }
    return state
}
