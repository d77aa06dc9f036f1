package com.zentafen.eganalyticssdk;

/**
 * Kind of a tracked message: its track_type on the wire, and whether it is an event or a profile
 * update.
 */
enum EventType {
    TRACK("track", true, false),
    TRACK_VIEW("track_view", true, false),
    TRACK_SIGNUP("track_signup", true, false);

    EventType(String eventType, boolean isTrack, boolean isProfile) {
        this.eventType = eventType;
        this.track = isTrack;
        this.profile = isProfile;
    }

    public String getEventType() {
        return eventType;
    }

    public boolean isTrack() {
        return track;
    }

    public boolean isProfile() {
        return profile;
    }

    private final String eventType;
    private final boolean track;
    private final boolean profile;
}
