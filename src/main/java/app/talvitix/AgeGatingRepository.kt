/*
 * Declares how to observe the stored age-gating model and update its above-14 flag.
 */
package app.talvitix

import app.models.AgeGatingModel
import kotlinx.coroutines.flow.Flow

interface AgeGatingRepository
{
	fun getAgeGating(): Flow<AgeGatingModel?>

	fun updateAgeGating(isAbove14: Boolean)
}
