/*
 * Accessor pairs for a city-agent display block: a show flag, a prompt text with its size and
 * colour, and a target URL.
 */
package io.realm;

public interface CityAgentRealmProxyInterface {
    public int realmGet$is_show();
    public void realmSet$is_show(int value);
    /**
     * city_agent_size is a float, so fractional sizes such as 14.5 are kept as given.
     */
    public float realmGet$city_agent_size();
    public void realmSet$city_agent_size(float value);
    public String realmGet$city_agent_color();
    public void realmSet$city_agent_color(String value);
    public String realmGet$city_agent_prompt();
    public void realmSet$city_agent_prompt(String value);
    public String realmGet$city_agent_url();
    public void realmSet$city_agent_url(String value);
}
