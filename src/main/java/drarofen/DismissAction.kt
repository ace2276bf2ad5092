/*
 * Zero-argument callback that calls a() on the given model and returns Unit.
 */
package drarofen

class DismissAction(val model: vt.a_2) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        model.a()
        return Unit
    }
}
