package io.realm;

/**
 * Accessors through which a managed ROPCurrentDistance reads and writes its stored fields.
 */
public interface ROPCurrentDistanceRealmProxyInterface {
    public long realmGet$poi_current_distance();
    public void realmSet$poi_current_distance(long value);
    public String realmGet$poi_current_distance_txt();
    public void realmSet$poi_current_distance_txt(String value);
}
