package storage

/**
 * Current available save location types.
 */
enum class SaveLocation {
    /**
     * The only constant, so an exhaustive when over SaveLocation needs one branch.
     */
    ExternalStorageForSaveToDevice,
}
