/*
 * Reads a text source line by line and hands each line to a line formatter, collecting the
 * locations it returns. The source is opened in the constructor and held until destroy closes it.
 */
package com.talrazo.maptoollib.locRecorder.base;

import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.locRecorder.base.Interfaces.ILocReader;
import com.talrazo.maptoollib.locRecorder.base.format.ILineScanFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LineScanLocReader implements ILocReader{

    public LineScanLocReader(File file,ILineScanFormatter formatter) throws IOException {
        // FileReader decodes with the platform default charset.
        mReader = new BufferedReader(new FileReader(file));
        mFormatter = formatter;
    }

    public LineScanLocReader(InputStream in,ILineScanFormatter formatter) throws IOException{
        mReader = new BufferedReader(new InputStreamReader(in));
        mFormatter = formatter;
    }

    @Override
    public List<MyLocation> readAll() throws IOException {
        List<MyLocation> result = new ArrayList<>();
        String line;
        // The reader is consumed to end of stream, so a second readAll returns an empty list.
        while ((line = mReader.readLine()) != null) {
            MyLocation location = mFormatter.parse(line);
            // Lines the formatter rejects, such as blanks or malformed records, come back as null
            // and are skipped.
            if (location == null) continue;
            result.add(location);
        }
        return result;
    }

    @Override
    public void destroy() throws IOException {
        if (mReader != null){
            mReader.close();
        }
    }

    private BufferedReader mReader = null;
    private ILineScanFormatter mFormatter = null;
}
