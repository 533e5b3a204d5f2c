/*
 * A link whose items are each a named link: an href plus a name.
 */
package de.cyrazo.dcloud.restful.core;

import java.util.List;

public class LocationItems extends InfoLocation {
    public List<NamedInfoLocation> items;
}
