/*
 * Widget view of a multi-level sensor whose reading is a humidity bar zone.
 */
package de.cyrazo.homecontrol.v2.elements;

public interface ElementBarZone extends MultiLevelSensorFI {
}
