/*
 * Pairs a player state with a callback that receives player commands. updateStatus only forwards a
 * command to that callback, so how a command changes the state is up to whoever supplies it.
 * PlayerState lists the states a player can be in, each carrying the accessibility or error text
 * it needs, and isPlayable marks Idle, Paused and Stopped as playable and Loading and Error as
 * not. PlayerCommand lists the commands sent through the callback.
 */
package app.norleria

class VideoPlayer (
    val state: PlayerState,
    val statusHandler: (PlayerCommand) -> Unit
) {
    fun updateStatus(status: PlayerCommand) {
        statusHandler(status)
    }

    override fun toString(): String {
        return "VideoPlayer(state=$state, videoPlayerStatusHandler=$statusHandler)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayer) return false

        if (state != other.state) return false
        // Handlers are compared with their own equals, so two players with equal states are still
        // unequal when their handler values do not compare equal.
        if (statusHandler != other.statusHandler) return false

        return true
    }

    override fun hashCode(): Int {
        val result = state.hashCode() * 31
        return result + statusHandler.hashCode()
    }

    sealed class PlayerState {
        object Idle : PlayerState()

        /**
         * Loading, Stopped and Error compare by their single text, so two instances with the same
         * text are equal and share a hash.
         */
        class Loading(val loadingBarAccessibilityText: String) : PlayerState() {
            override fun toString(): String {
                return "Loading(loadingBarAccessibilityText=$loadingBarAccessibilityText)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Loading) return false

                if (loadingBarAccessibilityText != other.loadingBarAccessibilityText) return false

                return true
            }

            override fun hashCode(): Int {
                return loadingBarAccessibilityText.hashCode()
            }
        }

        class Stopped(val buttonAccessibilityText: String) : PlayerState() {
            override fun toString(): String {
                return "Stopped(buttonAccessibilityText=$buttonAccessibilityText)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Stopped) return false

                if (buttonAccessibilityText != other.buttonAccessibilityText) return false

                return true
            }

            override fun hashCode(): Int {
                return buttonAccessibilityText.hashCode()
            }
        }

        class Error(val title: String) : PlayerState() {
            override fun toString(): String {
                return "Error(title=$title)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (title != other.title) return false

                return true
            }

            override fun hashCode(): Int {
                return title.hashCode()
            }
        }

        class Paused : PlayerState() {
            /**
             * Always false, so every Paused state equals every other and hashes to 0.
             */
            val isPaused: Boolean = false

            override fun toString(): String {
                return "Paused(isPaused=$isPaused)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Paused) return false

                return isPaused == other.isPaused
            }

            override fun hashCode(): Int {
                return if (isPaused) 1 else 0
            }
        }

        /**
         * The when lists every subclass with no else branch, so adding a PlayerState subclass
         * fails to compile here until it is classified.
         */
        fun isPlayable(): Boolean {
            return when (this) {
                is Idle -> true
                is Paused -> true
                is Stopped -> true
                is Loading -> false
                is Error -> false
            }
        }
    }

    sealed class PlayerCommand {
        /**
         * Start, Reset and Stop are singletons compared by identity.
         */
        object Start : PlayerCommand()
        object Reset : PlayerCommand()

        /**
         * Has no fields; all instances are equal with hash 0, and toString prints the same text as
         * the state's Paused.
         */
        class Paused : PlayerCommand() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Paused) return false

                return true
            }

            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                return "Paused(isPaused=false)"
            }
        }

        object Stop : PlayerCommand()
    }
}
