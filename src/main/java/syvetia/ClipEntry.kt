package syvetia

/**
 * The actions a clip offers in the library: share it, or save all of it to the device.
 */
enum class ClipEntry {
    SHARE,
    SAVE_ALL,
}
