package session

import java.util.UUID

/**
 * A usage session of the app.
 */
interface Session {
    /**
     * A session's state, as the session flow reports it.
     */
    interface State
}

/**
 * A new random session id.
 */
fun newSessionId(): String = UUID.randomUUID().toString()
