package app.di

import app.models.AgeGatingQueries
import app.models.StaticContentManifestQueries

/**
 * The app-wide database's query groups: age gating (b) and the static content manifest (c).
 */
interface AppComponent {
    val b: AgeGatingQueries
    val c: StaticContentManifestQueries
}
