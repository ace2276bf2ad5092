/*
 * Storage contract for sessions and session states; the methods that read and parse JSON declare
 * JSONException.
 */
package session

import model.SessionState
import org.json.JSONException

interface SessionStore {

    fun store(state: SessionState, other: SessionState, keys: List<String>)

    @Throws(JSONException::class)
    fun getSession(): Session?

    fun setLabel(id: Long, label: String?)

    fun findByKeys(vararg keys: SessionState): List<Pair<String, SessionState>>

    /**
     * The page number may be null.
     */
    @Throws(JSONException::class)
    fun fetchPage(page: Int?,): List<SessionState>

    fun insert(session: Session): Long

    fun remove(keys: List<String?>)

}
