package lorledex

import app.rewards.RewardSyncRequest
import reward.RewardSyncManagerImpl

/**
 * The viewer's feature under the name the share and content flows use: the view model plays its
 * role.
 */
typealias LorleDexFeatureImpl = LorleDexViewModel

/**
 * Sends a shared clip's reward claim through the reward sync; the claim's body (reward.RewardRequest)
 * carries no fields, so the request only starts it.
 */
internal fun RewardSyncManagerImpl.sync(request: RewardSyncRequest) = requestSync(Unit)
