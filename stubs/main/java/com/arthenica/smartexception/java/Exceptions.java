/*
 * Stand-in for smart-exception (com.arthenica:smart-exception-java, not served), which FFmpegKit's
 * callers use to print a stack trace.
 */
package com.arthenica.smartexception.java;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Exceptions {

    public static String getStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
