package drarofen

@gp.e_2(
    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePreScroll\$1",
    f = "OffsetOverscrollEffect.kt",
    l = [53],
    m = "invokeSuspend"
)
/**
 * Launched from pre-scroll when a scroll crosses zero; brings effect.offset to 0.
 */
@Suppress("UNCHECKED_CAST")
class AnimateOffsetToZero(
    val effect: OffsetOverscrollEffect,
    completion: ep.d_2<in AnimateOffsetToZero>?
) : gp.i(2, completion as ep.d_2<Any?>?), mp.p_2 {

    var label = 0

    /**
     * label 0 is the first run and 1 is after resuming. Any other value means resume was called
     * before invoke.
     */
    override fun m(o: Any?): Any? {
        val suspended = fp.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r.k_2.n(o)
        } else {
            r.k_2.n(o)
            val anim = effect.offset
            label = 1
            if (anim.d(0.0f, this) == suspended) {
                return suspended
            }
        }
        return ap.v_2.a
    }

    override fun y0(o: Any?, o2: Any?): Any? {
        return (c(o as zp.g0_2, o2 as ep.d_2<*>) as AnimateOffsetToZero).m(ap.v_2.a)
    }

    override fun c(value: Any?, completion: ep.d_2<*>): ep.d_2<ap.v_2> {
        return AnimateOffsetToZero(effect, completion as ep.d_2<in AnimateOffsetToZero>) as ep.d_2<ap.v_2>
    }
}
