package quatenor.utils

// State that is either active with its data or inactive
sealed class ActiveState<T> {

    // Active state holding its data
    internal data class Active<T>(val data: T) : ActiveState<T>()

    // Inactive state without data
    internal class Inactive<T> : ActiveState<T>()
}
