/*
 * Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served): what an FFmpeg or FFprobe run
 * keeps: its arguments, state, times, logs and return code.
 */
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSession {

    private static final AtomicLong nextSessionId = new AtomicLong(1);

    private final long sessionId = nextSessionId.getAndIncrement();
    private final String[] arguments;
    private final List<Log> logs = new ArrayList<>();
    private SessionState state = SessionState.CREATED;
    private Date startTime;
    private Date endTime;
    private ReturnCode returnCode;
    private String failStackTrace;
    volatile boolean cancelled;

    protected AbstractSession(String[] arguments) {
        this.arguments = arguments;
        FFmpegKitConfig.register(this);
    }

    public long getSessionId() { return sessionId; }

    public String[] getArguments() { return arguments; }

    public SessionState getState() { return state; }

    public void setState(SessionState state) { this.state = state; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public Date getEndTime() { return endTime; }

    public void setEndTime(Date endTime) { this.endTime = endTime; }

    public ReturnCode getReturnCode() { return returnCode; }

    public void setReturnCode(ReturnCode returnCode) { this.returnCode = returnCode; }

    public String getFailStackTrace() { return failStackTrace; }

    public void setFailStackTrace(String failStackTrace) { this.failStackTrace = failStackTrace; }

    synchronized void addLog(Log log) { logs.add(log); }

    public synchronized List<Log> getLogs() { return new ArrayList<>(logs); }

    /**
     * Joins the stored logs at once, unlike FFmpegKit, whose getAllLogsAsString first waits, up to
     * a timeout, for log messages still in transmission.
     */
    public synchronized String getAllLogsAsString() {
        StringBuilder text = new StringBuilder();
        for (Log log : logs) text.append(log.getMessage());
        return text.toString();
    }

    /**
     * Logs are handed on while the process runs, so nothing is left to wait for.
     */
    public void waitForAsynchronousMessagesInTransmission() {
    }
}
