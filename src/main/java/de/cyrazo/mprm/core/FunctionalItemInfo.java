package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The mandatory functional item response information.
 * 
 * <pre>
 * {
 *   "UID": "1",                              // Mandatory service's UID
 *   "name": "STB 1",                         // Optional service's name
 *   "objectClass": ["STB", "IpClient"],      // Mandatory service's classes
 *   "tags" : [" tag1 ", " binary "],         // Optional service's tags
 *   "attributes": { "GebID": "hidden" },     // Optional visible service attributes collection
 *   "registrationProperties": { "Scs.min" : "0.1" }, // Optional service registration properties
 *   "properties": { "OnlineState1" : "Online" }      // Optional service properties
 * }
 * </pre>
 * 
 */
public class FunctionalItemInfo {
	public String UID;
	/**
	 * Maps the singular "objectClass" key. Unlike EventData, no single-string fallback applies
	 * here.
	 */
	@SerializedName("objectClass")
	public String[] objectClasses;
	public String name;
	public String[] tags;
	/**
	 * Attribute, property and registration maps stay raw JSON and are null when absent.
	 */
	public JsonObject attributes;
	public JsonObject properties;
	public JsonObject registrationProperties;
}
