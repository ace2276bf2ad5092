package zf;

/**
 * A stored SDK session, as app.storage.SessionDao and SessionRepository save and list it. Nothing
 * reads its fields yet, so it has none.
 */
public class SessionEntity {
}
