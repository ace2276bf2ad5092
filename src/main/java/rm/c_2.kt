package rm

import sn.e_2

class c_2(private val r_3: a_2) {

    suspend operator fun invoke(session: e_2) {
        // Only non-null results reach session.e; a wrongly typed e throws.
        r_3.a((session.e as um.e_2), session.c())?.let { session.e(it) }
    }

}
