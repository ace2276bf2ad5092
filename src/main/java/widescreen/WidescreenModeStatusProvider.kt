package widescreen

/**
 * The widescreen mode setting, under the name the settings feature imports.
 */
typealias WidescreenModeStatusProvider = app.account.sync.ScopedSyncer
