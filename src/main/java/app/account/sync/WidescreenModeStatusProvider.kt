package app.account.sync

/**
 * The name the settings screen and [WidescreenModeStatusProviderImpl] use for [ScopedSyncer]: the
 * stored widescreen mode and its setter.
 */
typealias WidescreenModeStatusProvider = ScopedSyncer
