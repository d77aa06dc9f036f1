/*
 * Serializable set of URLs, cookie key names and client credentials for one test environment, kept
 * in public mutable fields. Every string defaults to empty and ID defaults to -1. equals and
 * hashCode cover the fifteen string fields and ignore ID, while toString prints all of them plus
 * ID.
 */
package com.zentafen.android.urltestutils.bean;

public class TestURLBean extends BaseBeanLib {

    /**
     * A fixed serialVersionUID keeps existing serialized instances readable; changing it makes
     * them fail to deserialize.
     */
    private static final long serialVersionUID = 3808001058605619690L;

    /**
     * Alias
     */
    public String ALIAS = "";

    /**
     * Base URL
     */
    public String BASE_URL = "";

    /**
     * Base version URL
     */
    public String BASE_VERSION_URL = "";

    /**
     * Barcode Url
     */
    public String BARCODE_URL = "";

    /**
     * html cookie key
     */
    public String HTML_COOKIE_DOMAIN_NAME = "";

    /**
     * html token key
     */
    public String HTML_COOKIE_TOKEN_KEY = "";

    /**
     * html user agent key
     */
    public String HTML_COOKIE_USER_AGENT_KEY = "";


    /**
     * device token key
     */
    public String DEVICE_COOKIE_TOKEN_KEY = "";

    /**
     * Register Advertism URL
     */
    public String REGISTER_ADVERTISM_URL = "";

    public String REGISTER_FOURTH_ADVERTISM_URL = "";

    public String CREDIT_ACTIVE = "";
    public String CREDIT_BIND_URL = "";
    public String CREDIT_BIND_URL_COOKIE = "";
    public String CLIENT_ID ="";
    public String CLIENT_SECRET="";

    /**
     * ID plays no part in equality, so two beans that differ only in ID are equal and share a
     * hash.
     */
    public int ID = -1;

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object) We need to implement equal method here.
     */
    @Override
    public boolean equals(Object o) {

        // Two beans are equal when both are exactly TestURLBean and every string field matches,
        // with null matching only null. The getClass check rejects subclasses.
        boolean result = false;

        if (this == o) {
            result = true;
        } else {

            // A null argument or a different runtime class gives false without reading any fields.
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {

                TestURLBean bean = (TestURLBean) o;

                // The first fourteen fields are chained with &&, so evaluation stops at the first
                // mismatch and result stays false. Once they all match, CLIENT_SECRET alone sets
                // result.
                if(	(ALIAS != null ? ALIAS.equals(bean.ALIAS) : bean.ALIAS == null)
                        && 	(BASE_URL != null ? BASE_URL.equals(bean.BASE_URL) : bean.BASE_URL == null)
                        && 	(BASE_VERSION_URL != null ? BASE_VERSION_URL.equals(bean.BASE_VERSION_URL) : bean.BASE_VERSION_URL == null)
                        && 	(BARCODE_URL != null ? BARCODE_URL.equals(bean.BARCODE_URL) : bean.BARCODE_URL == null)
                        && 	(HTML_COOKIE_DOMAIN_NAME != null ? HTML_COOKIE_DOMAIN_NAME.equals(bean.HTML_COOKIE_DOMAIN_NAME) : bean.HTML_COOKIE_DOMAIN_NAME == null)
                        && 	(HTML_COOKIE_TOKEN_KEY != null ? HTML_COOKIE_TOKEN_KEY.equals(bean.HTML_COOKIE_TOKEN_KEY) : bean.HTML_COOKIE_TOKEN_KEY == null)
                        && 	(HTML_COOKIE_USER_AGENT_KEY != null ? HTML_COOKIE_USER_AGENT_KEY.equals(bean.HTML_COOKIE_USER_AGENT_KEY) : bean.HTML_COOKIE_USER_AGENT_KEY == null)
                        && 	(DEVICE_COOKIE_TOKEN_KEY != null ? DEVICE_COOKIE_TOKEN_KEY.equals(bean.DEVICE_COOKIE_TOKEN_KEY) : bean.DEVICE_COOKIE_TOKEN_KEY == null)
                        && 	(REGISTER_ADVERTISM_URL != null ? REGISTER_ADVERTISM_URL.equals(bean.REGISTER_ADVERTISM_URL) : bean.REGISTER_ADVERTISM_URL == null)
                        &&  (REGISTER_FOURTH_ADVERTISM_URL != null ? REGISTER_FOURTH_ADVERTISM_URL.equals(bean.REGISTER_FOURTH_ADVERTISM_URL) : bean.REGISTER_FOURTH_ADVERTISM_URL == null)
                        &&  (CREDIT_ACTIVE != null ? CREDIT_ACTIVE.equals(bean.CREDIT_ACTIVE) : bean.CREDIT_ACTIVE == null)
                        &&  (CREDIT_BIND_URL != null ? CREDIT_BIND_URL.equals(bean.CREDIT_BIND_URL) : bean.CREDIT_BIND_URL == null)
                        &&  (CREDIT_BIND_URL_COOKIE != null ? CREDIT_BIND_URL_COOKIE.equals(bean.CREDIT_BIND_URL_COOKIE) : bean.CREDIT_BIND_URL_COOKIE == null)
                        &&  (CLIENT_ID != null ? CLIENT_ID.equals(bean.CLIENT_ID) : bean.CLIENT_ID == null)
                        ) result = (CLIENT_SECRET!= null ? CLIENT_SECRET.equals(bean.CLIENT_SECRET) : bean.CLIENT_SECRET==null);
            }

        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same fifteen fields in the same order as equals, multiplying by 31 at each
        // step and counting null as 0, so equal beans always hash alike. With all defaults every
        // field is the empty string, whose hash is 0, so the result is 0.
        int result = ALIAS != null ? ALIAS.hashCode() : 0;
        // Intermediate products may overflow int, which only wraps around and still yields a
        // usable hash.
        result = 31 * result + (BASE_URL != null ? BASE_URL.hashCode() : 0);
        result = 31 * result + (BASE_VERSION_URL != null ? BASE_VERSION_URL.hashCode() : 0);
        result = 31 * result + (BARCODE_URL != null ? BARCODE_URL.hashCode() : 0);
        result = 31 * result + (HTML_COOKIE_DOMAIN_NAME != null ? HTML_COOKIE_DOMAIN_NAME.hashCode() : 0);
        result = 31 * result + (HTML_COOKIE_TOKEN_KEY != null ? HTML_COOKIE_TOKEN_KEY.hashCode() : 0);
        result = 31 * result + (HTML_COOKIE_USER_AGENT_KEY != null ? HTML_COOKIE_USER_AGENT_KEY.hashCode() : 0);
        result = 31 * result + (DEVICE_COOKIE_TOKEN_KEY != null ? DEVICE_COOKIE_TOKEN_KEY.hashCode() : 0);
        result = 31 * result + (REGISTER_ADVERTISM_URL != null ? REGISTER_ADVERTISM_URL.hashCode() : 0);
        result = 31 * result + (REGISTER_FOURTH_ADVERTISM_URL != null ? REGISTER_FOURTH_ADVERTISM_URL.hashCode() : 0);
        result = 31 * result + (CREDIT_ACTIVE != null ? CREDIT_ACTIVE.hashCode() : 0);
        result = 31 * result + (CREDIT_BIND_URL != null ? CREDIT_BIND_URL.hashCode() : 0);
        result = 31 * result + (CREDIT_BIND_URL_COOKIE != null ? CREDIT_BIND_URL_COOKIE.hashCode() : 0);
        result = 31 * result + (CLIENT_ID != null ? CLIENT_ID.hashCode() : 0);
        // The hash depends on public mutable fields. A bean must not be changed while it is a key
        // in a hash-based collection, or lookups will miss it.
        result = 31 * result + (CLIENT_SECRET != null ? CLIENT_SECRET.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field including ID, with each string wrapped in single quotes, for example
        // ALIAS='' for the default.
        return "TestURLBean{" +
                "ALIAS='" + ALIAS + '\'' +
                ", BASE_URL='" + BASE_URL + '\'' +
                ", BASE_VERSION_URL='" + BASE_VERSION_URL + '\'' +
                ", BARCODE_URL='" + BARCODE_URL + '\'' +
                ", HTML_COOKIE_DOMAIN_NAME='" + HTML_COOKIE_DOMAIN_NAME + '\'' +
                ", HTML_COOKIE_TOKEN_KEY='" + HTML_COOKIE_TOKEN_KEY + '\'' +
                ", HTML_COOKIE_USER_AGENT_KEY='" + HTML_COOKIE_USER_AGENT_KEY + '\'' +
                ", DEVICE_COOKIE_TOKEN_KEY='" + DEVICE_COOKIE_TOKEN_KEY + '\'' +
                ", REGISTER_ADVERTISM_URL='" + REGISTER_ADVERTISM_URL + '\'' +
                ", REGISTER_FOURTH_ADVERTISM_URL='" + REGISTER_FOURTH_ADVERTISM_URL + '\'' +
                ", CREDIT_ACTIVE='" + CREDIT_ACTIVE + '\'' +
                ", CREDIT_BIND_URL='" + CREDIT_BIND_URL + '\'' +
                ", CREDIT_BIND_URL_COOKIE='" + CREDIT_BIND_URL_COOKIE + '\'' +
                ", CLIENT_ID='" + CLIENT_ID + '\'' +
                ", CLIENT_SECRET='" + CLIENT_SECRET + '\'' +
                ", ID=" + ID +
                '}';
    }
}
