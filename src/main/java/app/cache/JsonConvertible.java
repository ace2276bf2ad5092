package app.cache;

/**
 * A model that writes itself to JSON text and reads its fields back from it.
 */
public interface JsonConvertible {
    String toJson();

    void fromJson(String json);
}
