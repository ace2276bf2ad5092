/*
 * Maps each connect event constant to the text of the message's type field, built from a numeric
 * code 1 to 7 through eventName.
 */
package app.connect;

public enum ConnectEventNames {
    API_ERROR(1),
    CONNECT(2),
    CONNECT_FAILED(3),
    HEARTBEAT_NEGOTIATION(4),
    INTERNAL_ERROR(5),
    NOTIFICATION(6),
    RECEIPT(7);

    /**
     * The value of the message's "type" field.
     */
    public final String eventName;

    ConnectEventNames(int type) {
        this.eventName = eventName(type);
    }

    /**
     * Each code from 1 to 7 has its own string, e.g. 3 gives core.connect.v1.connect-failed; any
     * other code reaches throw null, which raises NullPointerException.
     */
    public static String eventName(int type) {
        if (type == 1) {
            return "core.connect.v1.api_error";
        }
        if (type == 2) {
            return "core.connect.v1.connected";
        }
        if (type == 3) {
            return "core.connect.v1.connect-failed";
        }
        if (type == 4) {
            return "core.connect.v1.heartbeat-negotiation";
        }
        if (type == 5) {
            return "core.connect.v1.internal-error";
        }
        if (type == 6) {
            return "core.connect.v1.notification";
        }
        if (type != 7) {
            throw null;
        }
        return "core.connect.v1.receipt";
    }
}
