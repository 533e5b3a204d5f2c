package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Extract of a functional item's metadata.
 * 
 * <pre>
 * {
 *   "objectClass": "org.osgi.service.event.EventHandler",            // OSGi service class
 *   "version": "1",                                  // Item metadata version
 *   "description": "No description",                 // Overall description
          ...
 * }
 * </pre>
 * 
 */
public class ItemMetadata {
	public String version;
	public String name;
	public String description;
	/**
	 * A single string here, not the array form used by FunctionalItemInfo.
	 */
	public String objectClass;
	public JsonObject attributes;
	public JsonObject properties;
	/**
	 * Attributes, properties and operations stay raw JSON and are null when absent.
	 */
	public JsonObject operations;
}
