/*
 * Typed boolean wrapper for the reward clip shared flag; equality compares isEnabled.
 */
package app.clientconfig

data class RewardClipSharedEnabled(
    val isEnabled : Boolean
)
