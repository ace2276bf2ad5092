package app.ui2

/**
 * On or off; ModeIndices maps each value by its ordinal.
 */
enum class LightingMode {
    ON,
    OFF,
}
