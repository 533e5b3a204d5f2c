/*
 * A link object that carries a name next to its href.
 */
package de.cyrazo.dcloud.restful.core;

public class NamedInfoLocation extends InfoLocation {
    public String name;
}
