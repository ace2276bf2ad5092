package drarofen

/**
 * Run an additional action then set the state to true.
 */
class RunThenSetTrue(val flag: androidx.compose.runtime.MutableState<Boolean>, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The action runs first, so it still sees the earlier flag; if it throws, the flag stays
        // unset.
        action()
        flag.value = true
    }
}
