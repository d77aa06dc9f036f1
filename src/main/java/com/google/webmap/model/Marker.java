package com.google.webmap.model;

/**
 * A marker of the web map: its id, position, icon type (1 start, 2 end, 3 place, 4 my location),
 * info text and whether the map follows it back.
 */
public class Marker {
    private final String id;
    private LatLng2 position;
    private final int type;
    private final String info;
    private final boolean autoBack;

    public Marker(String id, LatLng2 position, int type, String info, boolean autoBack) {
        this.id = id;
        this.position = position;
        this.type = type;
        this.info = info;
        this.autoBack = autoBack;
    }

    public String getId() {
        return id;
    }

    public LatLng2 getPosition() {
        return position;
    }

    public void setPosition(LatLng2 position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public boolean isAutoBack() {
        return autoBack;
    }
}
