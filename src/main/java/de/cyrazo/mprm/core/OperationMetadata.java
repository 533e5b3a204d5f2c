package de.cyrazo.mprm.core;

import com.google.gson.JsonObject;

/**
 * Extract of service's operation metadata.
 * 
 * <pre>
 * {
 *   "name": "start",                               // Operation name
 *   "description": "Starts the FIC",               // Operation description
 *   "asyncStatusPropertyName": "OnlineState",      // Optional async status property name
 *   "parametersTypes": [{ "min": 0.3, "type": "java.lang.Float" }], // Optional operation's params types
 *   "returnType": {"type": "void"},
 *   "attributes": ..                               // Optional operation's attributes
 * }
 * </pre>
 * 
 */
public class OperationMetadata {
	public String name;
	public String description;
	/**
	 * Optional; null when the operation names no async status property.
	 */
	public String asyncStatusPropertyName;
	/**
	 * One TypeMetadata per parameter; null when the key is absent.
	 */
	public TypeMetadata[] parametersTypes;
	/**
	 * Also a TypeMetadata, e.g. {"type": "void"}.
	 */
	public TypeMetadata returnType;
	public JsonObject attributes;
}
