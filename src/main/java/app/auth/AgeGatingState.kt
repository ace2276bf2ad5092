/*
 * Pairs an enabled flag flow with the age gating repository.
 */
package app.auth

import app.talvitix.AgeGatingRepository
import kotlinx.coroutines.flow.Flow

class AgeGatingState(
    val enabledFlow: Flow<Boolean>,
    val ageGatingDatabaseTable: AgeGatingRepository,
)
