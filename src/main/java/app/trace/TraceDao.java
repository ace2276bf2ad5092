/*
 * Storage operations for trace rows; TraceRepository treats -1 from insertTrace or getTraceId as
 * meaning no row.
 */
package app.trace;

import java.util.ArrayList;

import model.Trace;

public interface TraceDao {
    void clearAll();

    void deleteByNames(ArrayList names);

    void deleteTrace(int limit);

    void deleteTraces(ArrayList traceIds);

    ArrayList getAllTraces();

    long getTraceId(Trace trace);

    long insertTrace(Trace trace);

    void close();
}
