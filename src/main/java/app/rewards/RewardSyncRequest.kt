package app.rewards

/**
 * A reward claim for a shared clip.
 */
data class RewardSyncRequest(val rewardId: String)
