/*
 * Holds two constants: the line separator that PrintWriter emits and the platform's file separator
 * character.
 */
package com.zalbefen.mobileguard.util;

import com.zalbefen.mobileguard.util.io.stream.StringBuilderWriter;

import java.io.File;
import java.io.PrintWriter;

public class IOUtils {
    /**
     * The system line separator string.
     */
    public static final String lineSeparator;

    static {
        // Printing an empty line into an in-memory writer captures exactly what println appends.
        StringBuilderWriter buf = new StringBuilderWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        lineSeparator = buf.toString();
        out.close();
    }

    /** 
     * The system file separator character.
     */
    public static final char fileSeparator;
    static {
        fileSeparator = File.separatorChar;
    }
}
