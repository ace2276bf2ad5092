package drarofen

@gp.e_2(
    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePreScroll\$2",
    f = "OffsetOverscrollEffect.kt",
    l = [56],
    m = "invokeSuspend"
)
/**
 * Launched when a pre-scroll runs against the offset without crossing zero. Moves the offset by
 * the x of delta.
 */
@Suppress("UNCHECKED_CAST")
class AnimateOffsetBy(
    val effect: OffsetOverscrollEffect,
    val delta: Long,
    completion: ep.d_2<in AnimateOffsetBy>?
) : gp.i(2, completion as ep.d_2<Any?>?), mp.p_2 {

    var label = 0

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
            val current = (anim.c() as Number).toFloat()
            // The current value is read when the job runs, not at launch, so queued jobs stack:
            // offset 30 then delta -10 gives 20.
            val target = v0.c_2.d(delta) + current
            label = 1
            if (anim.d(target, this) == suspended) {
                return suspended
            }
        }
        return ap.v_2.a
    }

    override fun y0(o: Any?, o1: Any?): Any? {
        return (c(o as zp.g0_2, o1 as ep.d_2<*>) as AnimateOffsetBy).m(ap.v_2.a)
    }

    override fun c(value: Any?, completion: ep.d_2<*>): ep.d_2<ap.v_2> {
        return AnimateOffsetBy(effect, delta, completion as ep.d_2<in AnimateOffsetBy>) as ep.d_2<ap.v_2>
    }
}
