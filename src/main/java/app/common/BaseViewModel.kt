/*
 * Gives view models a shared generic base that adds nothing to ReportViewCapture.
 */
package app.common

import app.report.ReportViewCapture

abstract class BaseViewModel<T> : ReportViewCapture<T>()
