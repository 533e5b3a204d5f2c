package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Extract of a bean's metadata.
 * 
 * <pre>
 * {
 *   "className": "de.cyrazo.mprm.core.ProductClass<EntityType>",
 *   "fields": {
 *      "productClass": {"type": "(FK) de.cyrazo.mprm.core.ProductClass<EntityType>"},
 *      "productNumber": {"type": "java.lang.String"}
 *   },
 *   "version": "1"
 * }
 * </pre>
 * 
 */
public class BeanMetadata {
	/**
	 * Kept as a string, as in the example "1".
	 */
	public String version;
	public String className;
	/**
	 * Left as a raw JsonObject keyed by field name; no typed mapping is applied here.
	 */
	public JsonObject fields;
}
