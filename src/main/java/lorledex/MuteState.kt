/*
 * Carries whether playback is muted as a single flag.
 */
package lorledex

data class MuteState(val isMuted: Boolean)
