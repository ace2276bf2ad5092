package drarofen

import s.h2_2
import t.`k1_2$c`

/**
 * Shifts content horizontally by an animated offset. Drags push it at 40% strength, and a fling
 * springs it back to zero.
 */
class OffsetOverscrollEffect(
    val scope: zp.g0_2,
    val maxOffset: Int,
    val reverseDirection: Boolean
) : h2_2 {

    val offset: r.b_2<Float, r.m_2> = unnamed.j_2.a(0.0f)
    val enabledState: g0.v1_2 = eq.s_2.j(true)

    // Shifts the content horizontally by the current offset, clamped to maxOffset.
    val effectModifier: r0.h_2 = unnamed.d_2.c(r0.h_2.a_2.e, object : np.n_2(1), mp.l_2 {
        override fun N(o: Any?): Any? {
            // Rounded to an Int and clamped to plus or minus maxOffset; with maxOffset 40, -55.3
            // gives -40. The y component is always 0.
            var clamped = pp.b_2.b((offset.c() as Number).toFloat())
            var limit = maxOffset
            if (clamped >= 0) {
                if (clamped > limit) {
                    clamped = limit
                }
            } else {
                limit = -limit
                if (clamped < limit) {
                    clamped = limit
                }
            }
            val packed = e.f_2.a(clamped, 0)
            return f2.g_2(packed)
        }
    })

    /**
     * Pre-fling always consumes zero velocity.
     */
    override fun a(velocity: Long): f2.l_2 {
        val zero = f2.l_2.b
        return f2.l_2(zero)
    }

    override fun b(velocity: Long, continuation: `k1_2$c`?): Any? {
        var adjusted = velocity
        // Reversing flips both axes before any use.
        if (reverseDirection) {
            val sign = -1f
            adjusted = cv.g_2.Y3(f2.l_2.b(adjusted) * sign, f2.l_2.c(adjusted) * sign)
        }
        // Settles the offset to 0 starting from the horizontal velocity. When disabled, the
        // velocity is ignored.
        if (isEnabled()) {
            val anim = offset
            val initialVelocity = f2.l_2.b(adjusted)
            val spec = r.k_2.m(0.0f, null, 7)
            val result = r.b_2.b(anim, 0.0f, spec, initialVelocity, null, continuation, 8)
            if (result == fp.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return ap.v_2.a
        }
        return ap.v_2.a
    }

    override fun c(consumed: Long, available: Long, position: v0.c_2?, source: Int) {
        var adjusted = available
        if (reverseDirection) {
            val sign = -1f
            adjusted = unnamed.f_2.f(v0.c_2.d(adjusted) * sign, v0.c_2.e(adjusted) * sign)
        }
        // Only source 1 moves the offset; any other source leaves it untouched.
        if (isEnabled() && source == 1) {
            // Horizontal moves under 0.5 do not push. With reverseDirection they reset the offset
            // to zero instead.
            if (Math.abs(v0.c_2.d(adjusted)) >= 0.5) {
                val delta = adjusted

                @gp.e_2(
                    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePostScroll\$1",
                    f = "OffsetOverscrollEffect.kt",
                    l = [80],
                    m = "invokeSuspend"
                )
                class PushOffsetJob(completion: ep.d_2<Any?>?) : gp.i(2, completion), mp.p_2 {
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
                            val anim = offset
                            val current = (anim.c() as Number).toFloat()
                            // 40% resistance: a delta of 50 from offset 10 targets 30.
                            val target = v0.c_2.d(delta) * 0.4f + current
                            label = 1
                            if (anim.d(target, this) == suspended) {
                                return suspended
                            }
                        }
                        return ap.v_2.a
                    }

                    override fun y0(o: Any?, o1: Any?): Any? {
                        return (c(o as zp.g0_2, o1 as ep.d_2<*>) as PushOffsetJob).m(ap.v_2.a)
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun c(value: Any?, completion: ep.d_2<*>): ep.d_2<ap.v_2> {
                        return PushOffsetJob(completion as ep.d_2<Any?>) as ep.d_2<ap.v_2>
                    }
                }
                // Every qualifying scroll launches a new coroutine.
                e.a_2.l(scope, null, 0, PushOffsetJob(null), 3)
            } else if (reverseDirection) {
                @gp.e_2(
                    c = "fenrotix.lorledex.OffsetOverscrollEffect\$consumePostScroll\$2",
                    f = "OffsetOverscrollEffect.kt",
                    l = [86],
                    m = "invokeSuspend"
                )
                class ResetOffsetJob(completion: ep.d_2<Any?>?) : gp.i(2, completion), mp.p_2 {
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
                            val anim = offset
                            label = 1
                            if (r.b_2.b(anim, 0.0f, null, null, null, this, 14) == suspended) {
                                return suspended
                            }
                        }
                        return ap.v_2.a
                    }

                    override fun y0(o: Any?, o1: Any?): Any? {
                        return (c(o as zp.g0_2, o1 as ep.d_2<*>) as ResetOffsetJob).m(ap.v_2.a)
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun c(value: Any?, completion: ep.d_2<*>): ep.d_2<ap.v_2> {
                        return ResetOffsetJob(completion as ep.d_2<Any?>) as ep.d_2<ap.v_2>
                    }
                }
                e.a_2.l(scope, null, 0, ResetOffsetJob(null), 3)
            }
        }
    }

    override fun d(): r0.h_2 {
        return effectModifier
    }

    /**
     * When the offset is past 0.5 and the scroll runs against it, the scroll first pulls the
     * offset back.
     */
    override fun e(delta: Long, position: v0.c_2?): Long {
        var adjusted = delta
        if (reverseDirection) {
            val sign = -1f
            adjusted = unnamed.f_2.f(v0.c_2.d(adjusted) * sign, v0.c_2.e(adjusted) * sign)
        }
        // Zero delta or zero offset has signum 0 and counts as the same direction only as each
        // other.
        val sameDirection = Math.signum(v0.c_2.d(adjusted)) == Math.signum((offset.c() as Number).toFloat())
        val consumed: Long
        if (Math.abs((offset.c() as Number).toFloat()) > 0.5 && !sameDirection && isEnabled()) {
            val current = (offset.c() as Number).toFloat()
            val currentAgain = (offset.c() as Number).toFloat()
            val next = v0.c_2.d(adjusted) + currentAgain
            // Example: offset 20, delta -30 gives next -10. The offset animates to 0 and the
            // returned x is -10.
            if (Math.signum(current) != Math.signum(next)) {
                // The scroll crosses zero: reset the offset and hand back the rest.
                e.a_2.l(scope, null, 0, AnimateOffsetToZero(this, null), 3)
                consumed = unnamed.f_2.f(v0.c_2.d(adjusted) + current, 0.0f)
            } else {
                e.a_2.l(scope, null, 0, AnimateOffsetBy(this, adjusted, null), 3)
                consumed = v0.c_2.a(adjusted, 1)
            }
        } else {
            consumed = v0.c_2.b
        }
        return consumed
    }

    /**
     * True while offset.d is set or the offset is not exactly zero.
     */
    override fun f(): Boolean {
        return (offset.d.value as Boolean) || (offset.c() as Number).toFloat() != 0.0f
    }

    override fun isEnabled(): Boolean {
        return enabledState.value as Boolean
    }

    override fun setEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }
}
