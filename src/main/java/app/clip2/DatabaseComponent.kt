/*
 * Builds two query objects from the AppComponent's c and b members once, at construction, and
 * serves clipQueries as the DatabaseProvider2 database.
 */
package app.clip2

import app.talvitix.AgeGatingRepositoryImpl
import app.talvitix.StaticContentManifestStoreImpl
import app.di.AppComponent

class DatabaseComponent(
    private val component: AppComponent,
) : DatabaseProvider2 {
    val sessionQueries: StaticContentManifestStoreImpl = StaticContentManifestStoreImpl(component.c)
    val clipQueries: AgeGatingRepositoryImpl = AgeGatingRepositoryImpl(component.b)

    override val database: AgeGatingRepositoryImpl
        get() = clipQueries

}
