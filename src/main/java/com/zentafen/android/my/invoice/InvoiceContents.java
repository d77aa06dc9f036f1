package com.zentafen.android.my.invoice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The invoice contents a server answer lists ("result", an array of names); null when it can't be
 * read.
 */
class InvoiceContents {

    static ArrayList<String> parse(int rstCode, Object o) {
        JSONObject json = InvoiceResponses.envelope(rstCode, o);
        JSONArray array = json == null ? null : json.optJSONArray("result");
        if (array == null) {
            return null;
        }
        ArrayList<String> contents = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            contents.add(array.optString(i));
        }
        return contents;
    }
}
