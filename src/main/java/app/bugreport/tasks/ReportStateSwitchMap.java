/*
 * Maps state ordinals to the case numbers used by StateDispatchTask's switch. The array length
 * comes from ArrayUtils.values(4), and index 0 stays 0, which falls to default.
 */
package app.bugreport.tasks;

import app.util.ArrayUtils;

public abstract class ReportStateSwitchMap {
    public static final int[] switchMap = new int[ArrayUtils.values(4).length];

    static {
        try {
            ReportStateSwitchMap.switchMap[1] = 1;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ReportStateSwitchMap.switchMap[2] = 2;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ReportStateSwitchMap.switchMap[3] = 3;
        }
        catch(NoSuchFieldError e) {
        }
    }
}
