package zf;

/**
 * A stored event of an SDK session, as app.storage.EventDao and SessionRepository save and list it.
 * Nothing reads its fields yet, so it has none.
 */
public class EventEntity {
}
