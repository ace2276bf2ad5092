/*
 * Builds a JSON description of an error and of the process's threads, all within the constructor.
 * The error object takes the failing thread's stack. The threads array then takes entries from the
 * source's map, in its iteration order, until it holds limit of them. stack turns a frame array
 * into the text that both parts share.
 */
package threads;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error (with the stack of the failing thread, the main thread when none is given) and the
 * other threads' stacks, at most limit of them, as JSON.
 */
public final class ThreadsReport {
    public final JSONObject error = new JSONObject();
    public final JSONArray threads = new JSONArray();

    public ThreadsReport(ThreadSource source, ErrorInfo info, Thread thread, int limit) {
        Thread failing = thread != null ? thread : source.mainThread();
        try {
            error.put("name", info.name).put("exception", info.name + ": " + info.message)
                    .put("message", info.message).put("stackTrace", stack(failing.getStackTrace()));
            for (Map.Entry<Thread, StackTraceElement[]> entry : source.allThreads().entrySet()) {
                // With a limit of 0 or below the array stays empty; with a limit of 3 and ten
                // threads, only the first three entries the map yields are kept.
                if (threads.length() >= limit) {
                    break;
                }
                Thread other = entry.getKey();
                threads.put(new JSONObject().put("threadName", other.getName()).put("threadId", other.getId())
                        .put("threadState", other.getState().name()).put("isMain", other == source.mainThread())
                        .put("stackTrace", stack(entry.getValue())));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String stack(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            sb.append("\tat ").append(element).append('\n');
        }
        return sb.toString();
    }
}
