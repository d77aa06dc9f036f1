/*
 * Parses a whole XML file in one SAX pass, with a LocFormatterXml acting as the handler that
 * builds the location list. The file is reopened on each readAll and closed before it returns, so
 * destroy has nothing to release.
 */
package com.talrazo.maptoollib.locRecorder.base;

import com.talrazo.maptoollib.beans.MyLocation;
import com.talrazo.maptoollib.locRecorder.base.Interfaces.ILocReader;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterKml;
import com.talrazo.maptoollib.locRecorder.base.format.LocFormatterXml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XmlLocReader implements ILocReader {

    public XmlLocReader(File file, LocFormatterXml parser) throws IOException{
        // A null handler falls back to the KML handler.
        if (parser == null){
            mFormatter = new LocFormatterKml();
        }else{
            mFormatter = parser;
        }
        mXmlFile = file;
    }

    public XmlLocReader(InputStream in, LocFormatterXml parser) throws IOException{
        throw new IOException("not supported now");
    }

    @Override
    public List<MyLocation> readAll() throws IOException {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        try{
            // Turning off external entities keeps the parser from loading files or URLs that a
            // document references.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }catch (Exception e){
            // parser does not support these features, keep its defaults
        }
        FileInputStream in = new FileInputStream(mXmlFile);
        try{
            SAXParser saxParser = spf.newSAXParser();
            saxParser.parse(in,mFormatter);
            in.close();
            // Results are read from the handler only after parse has seen the whole document.
            return mFormatter.getParseResults();
        }catch (Exception e){
            // Any parser or handler failure is rethrown as an IOException that carries only the
            // original message.
            throw new IOException("SAX exception:"+ e.getMessage());
        }finally {
            in.close();
        }

    }

    @Override
    public void destroy() throws IOException {

    }

    private File mXmlFile = null;
    private LocFormatterXml mFormatter = null;
}
