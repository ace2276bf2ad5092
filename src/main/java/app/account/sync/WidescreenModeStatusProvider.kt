package app.account.sync

/**
 * Whether clips play in widescreen mode, stored on the device: [ScopedSyncer] under the name its
 * implementation gives it.
 */
typealias WidescreenModeStatusProvider = ScopedSyncer
