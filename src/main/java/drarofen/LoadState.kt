/*
 * Three loading stages, declared in the order not started, started, finished.
 */
package drarofen

enum class LoadState {
    NOT_STARTED,
    STARTED,
    FINISHED
}
