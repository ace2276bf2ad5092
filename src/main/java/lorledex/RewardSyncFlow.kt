/*
 * Waits for the first value of the reward setting, then checks the model, the clip view and the
 * clip id in turn. A null at any step ends the call without syncing.
 */
package lorledex

import app.rewards.RewardSyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Requests a reward sync for the shown clip once sharing succeeded, if shared-clip rewards are enabled. */
class RewardSyncFlow constructor(private val feature: LorleDexFeatureImpl) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val isRewardEnabled = feature.lorleDexDataSource.enableRewardClipSharedFlow.first().isEnabled
    // The model is read after the setting arrives, so it reflects the state at that moment.
    val lorleDexModel = feature.lorleDexModelFlow.value
    val rewardSyncManager = feature.rewardSyncManager
    if (isRewardEnabled && lorleDexModel != null) {
      val clip = lorleDexModel.lorleDexView
      if (clip != null) {
        val rewardId: String? = clip.clipId
        if (rewardId != null) {
          rewardSyncManager.sync(RewardSyncRequest(rewardId))
        }
      }
    }
  }
}
