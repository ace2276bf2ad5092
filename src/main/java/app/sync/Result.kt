/*
 * Three-state outcome for a request T: Success holds a result R, Pending holds a nullable progress
 * and Failure holds a Throwable, and every state keeps the request.
 */
package app.sync

sealed class Result<T, R> {
    data class Success<T, R>(val request: T, val result: R): Result<T, R>()
    data class Pending<T, R>(val request: T, val progress: Float?): Result<T, R>()
    data class Failure<T, R>(val request: T, val reason: Throwable): Result<T, R>()
}
