package base;

/**
 * The base of the SDK's shared holders of one kind of value (see encryption.EncryptionStateHolder).
 */
public abstract class BaseHolder<T> {
}
