package app.report

import app.common.Disposable

/**
 * A source of values that a view subscribes to: createView hands each value to the listener until
 * the returned handle is disposed.
 */
abstract class ReportViewCapture<T> {
    abstract fun createView(l: (T) -> Unit): Disposable
}
