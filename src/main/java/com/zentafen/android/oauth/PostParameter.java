package com.zentafen.android.oauth;

/**
 * One name/value pair of an OAuth signature; pairs sort by name, then by value.
 */
public class PostParameter implements Comparable<PostParameter> {

    private final String name;
    private final String value;

    public PostParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(PostParameter other) {
        int result = name.compareTo(other.name);
        return result != 0 ? result : value.compareTo(other.value);
    }
}
