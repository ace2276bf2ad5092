/*
 * Holds the integer codes MonitoredSingleExecutor records for task states. The same codes map to
 * names in Utils.stateName.
 */
package app.threads;

import app.util.ArrayUtils;

public abstract class TaskState {
    public static final int[] states;

    static {
        // 1 = dequeued, 2 = completed
        int[] values = new int[ArrayUtils.values(2).length];
        // Only indexes 0 and 1 are set.
        values[0] = 1;
        values[1] = 2;
        states = values;
    }
}
