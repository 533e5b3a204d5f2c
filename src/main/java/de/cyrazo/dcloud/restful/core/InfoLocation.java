/*
 * Base link type holding an href; getId returns the part after its last slash through
 * getIdFromHref.
 */
package de.cyrazo.dcloud.restful.core;

import java.io.Serializable;

public class InfoLocation implements Serializable {
    public String href;

    public String getId() {
        return getIdFromHref(href);
    }

    /**
     * "/x/42" gives "42"; a null href throws NullPointerException.
     */
    String getIdFromHref(String href) {
        return href.substring(href.lastIndexOf('/') + 1);
    }
}
