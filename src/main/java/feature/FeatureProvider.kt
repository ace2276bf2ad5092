package feature

/**
 * The feature the app starts with: BaseApplication builds it from the app's components and the
 * feature component, and reads the SDK switches, the session tracker, the bug report feature and
 * the deep link handler from it. Its constructor takes exactly the values BaseApplication passes.
 */
typealias FeatureProvider = app.norleria.FenrotixFeature
