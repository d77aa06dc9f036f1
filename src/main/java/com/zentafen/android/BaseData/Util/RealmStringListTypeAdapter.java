package com.zentafen.android.BaseData.Util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Reads a JSON array of strings into a RealmList of RealmString wrappers, one per string, and
 * writes such a list back as an array of strings. JSON null reads as null.
 */
public class RealmStringListTypeAdapter extends TypeAdapter<RealmList<RealmString>> {

    public static final RealmStringListTypeAdapter INSTANCE = new RealmStringListTypeAdapter();

    @Override
    public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (RealmString realmString : value) {
            out.value(realmString.getVal());
        }
        out.endArray();
    }

    @Override
    public RealmList<RealmString> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        RealmList<RealmString> list = new RealmList<RealmString>();
        in.beginArray();
        while (in.hasNext()) {
            RealmString realmString = new RealmString();
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                realmString.setVal(in.nextString());
            }
            list.add(realmString);
        }
        in.endArray();
        return list;
    }
}
