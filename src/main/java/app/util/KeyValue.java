/*
 * Holds a mutable string key and value as public fields.
 */
package app.util;

public final class KeyValue
{
    public String key;
    public String value;

    public KeyValue(String key, String value)
    {
        this.key   = key;
        this.value = value;
    }
}
