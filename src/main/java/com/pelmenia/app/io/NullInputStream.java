/*
 * An input stream that is always at end of data: every single-byte read returns -1, and one shared
 * INSTANCE is provided.
 */
package com.pelmenia.app.io;

import java.io.InputStream;

public class NullInputStream extends InputStream {
    public static final NullInputStream INSTANCE = new NullInputStream();

    @Override
    public int read() {
        return -1;
    }
}
