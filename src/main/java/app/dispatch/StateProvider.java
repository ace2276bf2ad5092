package app.dispatch;

/** What the shared service holder keeps its state through; nothing in the SDK calls a member of it. */
public interface StateProvider {
}
