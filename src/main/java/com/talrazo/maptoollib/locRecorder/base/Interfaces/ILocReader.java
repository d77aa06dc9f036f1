/*
 * Reader contract: readAll returns every location parsed from the source, and destroy releases the
 * source.
 */
package com.talrazo.maptoollib.locRecorder.base.Interfaces;

import com.talrazo.maptoollib.beans.MyLocation;

import java.io.IOException;
import java.util.List;

public interface ILocReader {
    List<MyLocation> readAll() throws IOException;
    void destroy() throws IOException;
}
