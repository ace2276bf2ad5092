package drarofen

/**
 * Sets the flag to false for the [d5.c_2.b_2.a_2] and [d5.c_2.b_2.d_2] states and to true for
 * the [d5.c_2.b_2.c_3] and [d5.c_2.b_2.b_3] states.
 */
class DismissStateToBoolean(val flag: g0.r1_2<Boolean>) : Function1<d5.c_2.b_2, Unit> {
    override fun invoke(it: d5.c_2.b_2) {
        // With no else branch, these four cases must cover every subtype, so adding a subtype
        // stops this from compiling.
        flag.setValue(
            when (it) {
                is d5.c_2.b_2.a_2, is d5.c_2.b_2.d_2 -> false
                is d5.c_2.b_2.c_3, is d5.c_2.b_2.b_3 -> true
            },
        )
    }
}
