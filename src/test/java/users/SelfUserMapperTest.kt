/*
 * Checks that SelfUserMapper gives a UserModel of the signed-in account's id and name only when
 * the asked-for id matches, and null for another id or when signed out.
 */
package users

import app.auth.AuthState2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SelfUserMapperTest {
    private val signedIn = AuthState2.Authenticated("acc-1", "Ana", "access", "refresh", 0L)

    @Test
    fun signedInAccountBecomesItsUserAndOthersNone() {
        val mapper = SelfUserMapper()
        assertEquals(UserModel(id = "acc-1", displayName = "Ana"), mapper(signedIn, "acc-1"))
        assertNull(mapper(signedIn, "acc-2"))
        assertNull(mapper(AuthState2.Unauthenticated, "acc-1"))
    }
}
