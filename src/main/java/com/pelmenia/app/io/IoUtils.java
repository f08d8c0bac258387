/*
 * Static stream helpers for closing quietly, reading a byte stream into a String, writing a String
 * as bytes and copying characters from a Reader to a Writer. The reading and copying paths all end
 * in copyLarge. A null encoding in any of them falls back to the platform default charset. None of
 * the methods close the streams passed to them.
 */
package com.pelmenia.app.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

public class IoUtils {
    public static final String LINE_SEPARATOR;
    public static final char DIR_SEPARATOR = File.separatorChar;

    static {
        // PrintWriter.println writes the system line separator, so capturing its output in a
        // StringBuilderWriter gives LINE_SEPARATOR the platform value.
        StringBuilderWriter buf = new StringBuilderWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        LINE_SEPARATOR = buf.toString();
        out.close();
    }

    public static void closeQuietly(OutputStream output) {
        closeQuietly((Closeable) output);
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored, and any IOException from close is swallowed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
        }
    }

    public static String toString(InputStream input) throws IOException {
        return toString(input, (String) null);
    }

    public static String toString(InputStream input, String encoding) throws IOException {
        StringBuilderWriter sw = new StringBuilderWriter();
        copy(input, sw, encoding);
        return sw.toString();
    }

    public static void write(String data, OutputStream output) throws IOException {
        if (data != null) {
            // Encodes with the platform default charset; null data writes nothing.
            output.write(data.getBytes());
        }
    }

    public static void write(String data, OutputStream output, String encoding) throws IOException {
        if (data != null) {
            if (encoding == null) {
                write(data, output);
            } else {
                output.write(data.getBytes(encoding));
            }
        }
    }

    public static void copy(InputStream input, Writer output) throws IOException {
        copy(new InputStreamReader(input), output);
    }

    public static void copy(InputStream input, Writer output, String encoding) throws IOException {
        if (encoding == null) {
            copy(input, output);
        } else {
            copy(new InputStreamReader(input, encoding), output);
        }
    }

    public static int copy(Reader input, Writer output) throws IOException {
        long count = copyLarge(input, output);
        // Counts above Integer.MAX_VALUE are reported as -1: copying 3,000,000,000 chars still
        // writes all of them but returns -1.
        return count > 2147483647L ? -1 : (int) count;
    }

    public static long copyLarge(Reader input, Writer output)
            throws IOException {
        // Reads in 4096-char chunks until read returns -1 and writes exactly n chars per chunk;
        // the long count does not overflow on large inputs.
        char[] buffer = new char[4096];
        long count = 0L;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
