package reward

import kotlinx.serialization.Serializable

/**
 * The body of a reward claim (POST /rewards); it carries no fields of its own.
 */
@Serializable
class RewardRequest
