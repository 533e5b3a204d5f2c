package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Extract of a service's property metadata.
 * 
 * <pre>
 * {
 *   "name": "prop1.string",
 *   "description": "Property with element string type",
 *   "type": "java.lang.String",
 *   "readable": true,
 *   "writable": false,
 *   "eventable": false,                             // Whether a registered property listener will be notified
 *   "asyncStatusPropertyName": "OnlineState",       // Optional async status property name
 *   "attributes": { "COMMON:DeviceType" : "mobile" }, // Optional property's attributes
 * }
 * </pre>
 * 
 */
public class PropertyMetadata extends TypeMetadata {
	/**
	 * Type, range and enumeration are inherited from TypeMetadata.
	 */
	public String name;
	public String asyncStatusPropertyName;
	public boolean readable;
	public boolean writable;
	/**
	 * Booleans default to false when omitted, so a missing "eventable" reads as false.
	 */
	public boolean eventable;
	public JsonObject attributes;
}
