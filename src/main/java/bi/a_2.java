package bi;

/**
 * A codec of the SDK's stored values (see codec2.CsvListCodec): a turns stored bytes back into
 * the value, b turns the value into the bytes to store.
 */
public interface a_2 {
    Object a(Object bytes);

    Object b(Object value);
}
