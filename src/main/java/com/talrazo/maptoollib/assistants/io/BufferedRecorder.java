/*
 * Batches text lines before passing them to the underlying Recorder file writer. Each non-null
 * write is queued under a lock on the queue. Once more than the buffer size are pending, all of
 * them are joined with the platform line separator and written at once. flush drains whatever
 * remains, and close flushes before closing, so queued lines reach the file only through those
 * calls.
 */
package com.talrazo.maptoollib.assistants.io;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 批量写入文件工具
 *
 */
public class BufferedRecorder extends Recorder{

    private static final int DEFAULT_BUFFER_SIZE = 10;

    private int mBufferSize = DEFAULT_BUFFER_SIZE;
    private Queue<String> mMessageQueue = new LinkedList<>();
    private int mQueueSize = 0;
    private String mLineSeprator = null;

    public BufferedRecorder(File file) throws IOException {
        super(file);
        // Unlike the base Recorder, every queued entry is terminated with this separator.
        mLineSeprator = System.getProperty("line.separator");
    }

    public BufferedRecorder(File file, boolean append) throws IOException {
        super(file, append);
        mLineSeprator = System.getProperty("line.separator");
    }

    @Override
    public void write(String string) throws IOException {

        if(string != null){
            synchronized (mMessageQueue){
                mMessageQueue.add(string);
                mQueueSize++;
                // With the default size of 10, the 11th pending write triggers the drain, so
                // batches hold 11 lines.
                if (mQueueSize > mBufferSize) {
                    StringBuilder sb = new StringBuilder();
                    String elem;
                    while ((elem = mMessageQueue.poll()) != null){
                        sb.append(elem).append(mLineSeprator);
                    }
                    super.write(sb.toString());
                    mQueueSize = 0;
                }
            }
        }
    }

    @Override
    public void flush() throws IOException {
        synchronized (mMessageQueue){
            // Skipping an empty queue avoids writing an empty string, but the underlying writer is
            // still flushed below.
            if (mQueueSize > 0){
                StringBuilder sb = new StringBuilder();
                String elem;
                while ((elem = mMessageQueue.poll()) != null){
                    sb.append(elem).append(mLineSeprator);
                }
                super.write(sb.toString());
                mQueueSize = 0;
            }
        }
        super.flush();
    }

    @Override
    public void close() throws IOException {
        // Calls the overridden flush so queued lines are written; the finally closes the file even
        // if that write fails.
        try {
            flush();
        } finally {
            super.close();
        }
    }
}
