/*
 * Base for sources whose views receive ReadOnlyList values of T.
 */
package app.common

import app.report.ReportViewCapture

abstract class LambdaBase<T: Any?>: ReportViewCapture<ReadOnlyList<T>>()
