package disposable;

/** A resource that a DisposableGroup releases; the same handle as app.common.Disposable. */
public interface Disposable extends app.common.Disposable {
}
