package state

/**
 * A shared node that holds no handlers, only whether it is active (DutchLocalizedStrings' sealed
 * and unsealed nodes).
 */
class LibraryFeatureImpl(val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
