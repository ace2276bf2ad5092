package app.sync

import app.clip2.ClipQueryProvider

object RewardRef2 : (ClipQueryProvider) -> Unit {
    /**
     * Leaves the provider untouched. It is the state block for rewardSync.
     */
    override operator fun invoke(obj: ClipQueryProvider) {
    }
}
