/*
 * Installs a process-wide Coil image loader at startup in which images fade in over a 100
 * millisecond crossfade; it declares no dependencies, so startup may order it freely.
 */
package com.ralviza.fenrotix.application.initializer

import android.content.Context
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader
import coil.transition.CrossfadeTransition

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val builder = ImageLoader.Builder(context)
        val transition = CrossfadeTransition.Factory(100)
        builder.transitionFactory(transition)
        Coil.setImageLoader(builder.build())
    }

    override fun dependencies() = ArrayList<Class<out Initializer<*>>>()
}
