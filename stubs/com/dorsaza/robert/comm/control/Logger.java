// Plain stand-in for the Dorsaza audio-jack link log (device library, not on Maven Central): keeps the lines in memory, writes no file.
package com.dorsaza.robert.comm.control;

import java.util.ArrayList;
import java.util.List;

/**
 * The link's log. Each line is kept as "file: text" in {@link #lines} instead of being written to a file.
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    public final List<String> lines = new ArrayList<>();

    public static Logger shareInstance() {
        return INSTANCE;
    }

    public synchronized void writeLog(String fileName, String text) {
        lines.add(fileName + ": " + text);
    }
}
