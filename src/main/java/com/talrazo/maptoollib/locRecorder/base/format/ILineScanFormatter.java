/*
 * Converts one text line to a location, or a location to a line.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

public interface ILineScanFormatter {
    MyLocation parse(String line);
    String format(MyLocation location);
}
