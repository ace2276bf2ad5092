package storage

/**
 * Single-method callback for the chosen save location, usable as a lambda.
 */
fun interface SaveLocationListener {
    fun onLocationSelected(location: SaveLocation)
}
