/*
 * Thread that names itself from its factory when it starts running. The factory's counter hands
 * out a sequence number per started thread.
 */
package app.threads;

public final class NamedThread extends Thread {
    public final NamedThreadFactory factory;

    public NamedThread(Runnable runnable, NamedThreadFactory namedThreadFactory) {
        super(runnable);
        this.factory = namedThreadFactory;
    }

    @Override
    public final void interrupt() {
        super.interrupt();
    }

    @Override
    public final void run() {
        NamedThreadFactory namedThreadFactory = this.factory;
        String str = namedThreadFactory.name;
        int count;
        // The read and increment happen under the factory's lock, so threads starting at once
        // never get the same number. The first thread gets 0, giving e.g. "IBG-worker-0".
        synchronized (namedThreadFactory) {
            count = namedThreadFactory.count;
            namedThreadFactory.count++;
        }
        // The name is set when run begins, so before that the thread carries the default Thread
        // name.
        setName("IBG-" + str + "-" + count);
        super.run();
    }
}
