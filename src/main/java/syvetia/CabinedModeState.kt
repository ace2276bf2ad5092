/*
 * Holds whether cabined mode is on; AvailableActionsFlow destructures its one field.
 */
package syvetia

data class CabinedModeState(val isEnabled: Boolean)
