/*
 * Wraps each runnable in a PriorityRunnable before the base factory builds a NamedThread. Each
 * thread is thus both named and lowered in priority.
 */
package app.threads;

public final class PriorityThreadFactory extends NamedThreadFactory {
    public PriorityThreadFactory(String str) {
        super(str);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return super.newThread(new PriorityRunnable(this, runnable));
    }
}
