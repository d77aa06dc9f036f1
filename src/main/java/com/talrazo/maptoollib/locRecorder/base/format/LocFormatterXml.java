/*
 * Base SAX handler for batch formatters; subclasses collect locations while parsing and return
 * them from getParseResults.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

import com.talrazo.maptoollib.beans.MyLocation;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class LocFormatterXml extends DefaultHandler implements IBatchScanFormatter {


    @Override
    public ArrayList<MyLocation> getParseResults() {
        return null;
    }
}
