package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Extract of a service's type metadata.
 * 
 * <pre>
 * {
 *   "type": "java.lang.Float",
 *   "description": "..."
 *   "min": 0.3,                                    // Optional min value
 *   "max": 10.6,                                   // Optional max value
 *   "enumeration": { "0" : "RED", "1" : "GREEN" }  // Optional available enumeration list
 * }
 * </pre>
 * 
 */
public class TypeMetadata {
	public String type;
	public String description;
	/**
	 * Number fields stay null when absent; no range check happens here.
	 */
	public Number step;
	public Number min;
	public Number max;
	public String[] classes;
	/**
	 * Maps value keys to labels, e.g. "0" to "RED".
	 */
	public JsonObject enumeration;
}
