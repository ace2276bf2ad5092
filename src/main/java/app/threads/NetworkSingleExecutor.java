/*
 * Network executor built with a 15-second keep-alive, an unbounded queue and priority threads
 * named "network-single-executor".
 */
package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class NetworkSingleExecutor extends NetworkExecutorBase {
    public NetworkSingleExecutor(String str) {
        super(str, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory("network-single-executor"));
    }
}
