package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Wrapper of item creation metadata and its references.
 * 
 * <pre>
 * {
 *   "metadata": [{
 *    "factoryUID" : "MyUID",
 *    "objectClass": "com.prosyst.mbs.services.fim.dependency.AbstractController<EntityInfo>",  // FIC class name
 *    "fields": {                  // FIC bean parameters
 *       "SYNC_SOURCE_KEY": { "type": "java.lang.String", "readable": true, "writable": true }
 *       [..]
 *    }],
 *   "references" : [..]           // Collection of JSON objects
 * }
 * </pre>
 *
 */
public class ItemCreationMetadataSet {
	/**
	 * Null when the response has no "metadata" key.
	 */
	public ItemCreationMetadata[] metadata;
	/**
	 * References stay untyped JsonObjects, unlike the typed references in the other metadata sets.
	 */
	public JsonObject[] references;
}
