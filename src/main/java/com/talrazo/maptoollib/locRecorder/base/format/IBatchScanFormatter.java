/*
 * Formatter that hands back all locations together after a whole-document parse.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import java.util.ArrayList;

public interface IBatchScanFormatter {
    ArrayList<MyLocation> getParseResults();
}
