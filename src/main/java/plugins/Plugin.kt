package plugins

import app.ui3.Prerequisites

/**
 * A third-party service that the app switches on and off at run time (see
 * app.render.ViewUtils.applyState): set up once its dependency is enabled, torn down when disabled.
 */
interface Plugin {
    val tag: String

    fun setup(prerequisites: Prerequisites)

    fun teardown()
}
