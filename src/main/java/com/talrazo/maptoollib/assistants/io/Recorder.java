/*
 * Thin wrapper over a FileWriter that creates the target's parent directories before opening it.
 * It then forwards write, flush and close directly.
 */
package com.talrazo.maptoollib.assistants.io;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件写入
 *
 */
public class Recorder {

    private FileWriter mWriter = null;
    private boolean isAppend = false;

    /**
     * The file must have a parent path, since getParentFile returns null for a bare name. This
     * constructor truncates any existing file.
     */
    public Recorder(File file) throws IOException{
        //noinspection ResultOfMethodCallIgnored
        file.getParentFile().mkdirs();
        mWriter = new FileWriter(file);
    }

    public Recorder(File file, boolean append) throws IOException{
        //noinspection ResultOfMethodCallIgnored
        file.getParentFile().mkdirs();
        mWriter = new FileWriter(file, append);
        // Only this constructor records the flag; the other leaves it false.
        isAppend = append;
    }

    public void write(String string) throws IOException{
        mWriter.write(string);
    }

    public void flush() throws IOException{
        mWriter.flush();
    }

    public void close() throws IOException {
        mWriter.close();
    }

    public boolean isAppend() {
        return isAppend;
    }
}
