package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Extract of a Java bean entity. Fields describe bean's entity properties and types.
 * 
 * <pre>
 * {
 *   "factoryUID": "MyUID",
 *   "objectClass": "com.prosyst.mbs.services.fim.dependency.AbstractController<EntityInfo>",  // FIC class name
 *   "fields": {                                 // FIC bean parameters
 *       "SYNC_SOURCE_KEY": { "type": "java.lang.String", "readable": true, "writable": true }
 *   },
 *   "version": "2"
 * }
 * </pre>
 *
 */
public class ItemCreationMetadata {
	public String factoryUID;
	/**
	 * A single class name string, unlike the String[] in FunctionalItemInfo.
	 */
	public String objectClass;
	/**
	 * Raw map from parameter name to its type descriptor.
	 */
	public JsonObject fields;
	public String version;
}
