package app.trace;

import java.util.List;

/** The SDK's stored traces: each a name, when it started and how long it took. */
public interface TraceStore {
    void insertTrace(String name, long startTime, long duration, boolean inBackground);

    void deleteByNames(String[] names);

    void deleteTraces(List traces);

    void clearAll();

    List getAllTraces();

    void close();
}
