/*
 * Appends locations to a file as V1 comma-separated lines, one per call to record, through either
 * a buffered or a plain recorder chosen at construction; destroy must be called last to flush and
 * close the file.
 */
package com.talrazo.maptoollib.locRecorder;

import com.talrazo.maptoollib.assistants.io.BufferedRecorder;
import com.talrazo.maptoollib.assistants.io.Recorder;
import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.locRecorder.base.format.ILineScanFormatter;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterV1;

import java.io.File;
import java.io.IOException;

public class LocRecorder {
    /**
     * bufferEnable picks BufferedRecorder, which is held in the Recorder field, so record tests
     * the runtime type to decide the line ending.
     */
    public LocRecorder(File fileToWrite,boolean isAppend,boolean bufferEnable) throws IOException{
        if (bufferEnable){
            mRecorder = new BufferedRecorder(fileToWrite,isAppend);
        }else{
            mRecorder = new Recorder(fileToWrite,isAppend);
        }
    }

    public void record(MyLocation location) throws IOException {
        String data = mLocFormatter.format(location);
        // A V1 record is one line: the buffered recorder ends each entry, the plain one writes as given.
        mRecorder.write(mRecorder instanceof BufferedRecorder ? data : data + System.getProperty("line.separator"));
    }

    public void destroy() throws IOException {
        // Flushing before closing makes buffered entries reach the file.
        mRecorder.flush();
        mRecorder.close();
    }

    private Recorder mRecorder = null;
    private ILineScanFormatter mLocFormatter = new LocFormatterV1();
}
