/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): hands each session to Debian's
 * ffmpeg or ffprobe process. Android's hardware codec (mediacodec) is not there on this machine, so
 * the stand-in drops the mediacodec decoding flags and encodes h264_mediacodec with libx264 instead.
 * Progress comes from ffmpeg's -progress output.
 */
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKitConfig {

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile LogCallback logCallback;
    private static final Map<Long, AbstractSession> sessions = new ConcurrentHashMap<>();
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /**
     * Messages are handed on while the process runs, so none are left once it has ended.
     */
    public static int messagesInTransmit(long sessionId) {
        return 0;
    }

    /**
     * Stops the process of the session, or of every session for id 0.
     */
    public static void nativeFFmpegCancel(long sessionId) {
        for (Map.Entry<Long, Process> entry : running.entrySet()) {
            if (sessionId == 0 || entry.getKey() == sessionId) {
                sessions.get(entry.getKey()).cancelled = true;
                entry.getValue().destroy();
            }
        }
    }

    /**
     * Runs ffprobe with the arguments of the registered session and returns its exit code.
     */
    public static int nativeFFprobeExecute(long sessionId, String[] arguments) throws IOException, InterruptedException {
        return exec("ffprobe", sessions.get(sessionId), arguments);
    }

    public static String argumentsToString(String[] arguments) {
        return arguments == null ? "null" : String.join(" ", arguments);
    }

    static void register(AbstractSession session) {
        sessions.put(session.getSessionId(), session);
    }

    /**
     * Runs the session's ffmpeg command and waits until it ends.
     */
    public static void ffmpegExecute(FFmpegSession session) {
        run("ffmpeg", session);
    }

    static void run(String program, FFmpegSession session) {
        session.setState(SessionState.RUNNING);
        try {
            session.setReturnCode(new ReturnCode(exec(program, session, session.getArguments())));
            session.setState(SessionState.COMPLETED);
        } catch (Exception e) {
            session.setFailStackTrace(e.toString());
            session.setState(SessionState.FAILED);
        }
    }

    private static int exec(String program, AbstractSession session, String[] arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(program);
        boolean ffmpeg = program.equals("ffmpeg");
        if (ffmpeg) {
            command.addAll(Arrays.asList("-nostdin", "-nostats", "-progress", "pipe:1"));
        }
        for (int i = 0; i < arguments.length; i++) {
            String argument = arguments[i];
            if ((argument.equals("-hwaccel") || argument.equals("-hwaccel_output_format") || argument.equals("-ndk_codec"))
                    && i + 1 < arguments.length) {
                i++;
            } else {
                command.add(argument.equals("h264_mediacodec") ? "libx264" : argument);
            }
        }
        Process process = new ProcessBuilder(command).start();
        running.put(session.getSessionId(), process);
        Thread errors = new Thread(() -> read(process.getErrorStream(), session, Level.AV_LOG_INFO, false));
        errors.start();
        read(process.getInputStream(), session, Level.AV_LOG_STDERR, ffmpeg);
        int code = process.waitFor();
        errors.join();
        running.remove(session.getSessionId());
        return session.cancelled ? ReturnCode.CANCEL : code;
    }

    /**
     * Keeps each line as a log of the session; with progress, ffmpeg's key=value blocks become
     * Statistics for the statistics callback.
     */
    private static void read(InputStream stream, AbstractSession session, Level level, boolean progress) {
        long frame = 0;
        double time = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (progress) {
                    if (line.startsWith("frame=")) {
                        frame = Long.parseLong(line.substring(6).trim());
                    } else if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        time = Long.parseLong(line.substring(12).trim()) / 1000.0;
                    } else if (line.startsWith("progress=")) {
                        Statistics statistics = new Statistics(session.getSessionId(), frame, time);
                        ((FFmpegSession) session).addStatistics(statistics);
                        StatisticsCallback callback = statisticsCallback;
                        if (callback != null) callback.apply(statistics);
                    }
                    continue;
                }
                Log log = new Log(session.getSessionId(), level, line + "\n");
                session.addLog(log);
                LogCallback callback = logCallback;
                if (callback != null) callback.apply(log);
            }
        } catch (IOException ignored) {
            // The process was stopped.
        }
    }

    /**
     * Splits on spaces outside single or double quotes and drops the quotes.
     */
    static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inWord = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                inWord = true;
            } else if (c == ' ') {
                if (inWord) arguments.add(current.toString());
                current.setLength(0);
                inWord = false;
            } else {
                current.append(c);
                inWord = true;
            }
        }
        if (inWord) arguments.add(current.toString());
        return arguments.toArray(new String[0]);
    }
}
