/*
 * Maps a FORMAT value to a ready ILocReader over a file or a stream. KML goes to the SAX-based
 * XmlLocReader with a KML handler, and every other value goes to LineScanLocReader paired with its
 * own line formatter. Both factory methods build a fresh formatter on each call, so readers never
 * share parser state.
 */
package com.talrazo.maptoollib.locRecorder;

import com.talrazo.maptoollib.locRecorder.base.Interfaces.ILocReader;
import com.talrazo.maptoollib.locRecorder.base.LineScanLocReader;
import com.talrazo.maptoollib.locRecorder.base.XmlLocReader;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterErp;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterJson;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterKml;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterV1;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterYcUser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LocReader {
    /**
     * Each value selects both a reader class and a formatter in both getInstance overloads, so a
     * new value needs a case in each.
     */
    public enum FORMAT{
        V1, //Line scan formatter
        JSON, //Line scan formatter, Plain text format, using JSON
        ERP, //Line scan formatter
        KML,  //Log batch formatter
        YC_USER,  //Line scan formatter
    }

    public static ILocReader getInstance(FORMAT format, File file) throws IOException {
        // A null format yields null instead of a reader, and so does any value without a case;
        // callers must check the result before use.
        if (format == null) return null;
        switch (format){
            case V1:
                return new LineScanLocReader(file,new LocFormatterV1());
            case JSON:
                return new LineScanLocReader(file,new LocFormatterJson());
            case KML:
                return new XmlLocReader(file,new LocFormatterKml());
            case ERP:
                return new LineScanLocReader(file,new LocFormatterErp());
            case YC_USER:
                return new LineScanLocReader(file,new LocFormatterYcUser());
        }
        // Reached only by a value with no case above; Java still needs this return because the
        // switch statement is not exhaustive.
        return null;
    }

    public static ILocReader getInstance(FORMAT format, InputStream in) throws IOException{
        if (format == null) return null;
        switch (format){
            case V1:
                return new LineScanLocReader(in,new LocFormatterV1());
            case JSON:
                return new LineScanLocReader(in,new LocFormatterJson());
            case KML:
                return new XmlLocReader(in,new LocFormatterKml());
            case ERP:
                return new LineScanLocReader(in,new LocFormatterErp());
            case YC_USER:
                return new LineScanLocReader(in,new LocFormatterYcUser());
        }
        return null;
    }
}
