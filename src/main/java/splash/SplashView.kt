/*
 * Declares the splash view's calls to show a login URL or title, retry, and expose state.
 */
package splash

import app.common.ValueSource
import app.norleria.Stoppable

/** Splash view layer */
interface SplashView: Stoppable{
    fun showLoginUrl(loginUrl: String)
    fun showTitle(title: String)
    fun retry()
    val navigation: ValueSource<SplashState>?
}
