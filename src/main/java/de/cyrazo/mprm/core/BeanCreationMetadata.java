package de.cyrazo.mprm.core;

/**
 * Extract of Bean Factory creator's metadata.
 * 
 * <pre>
 * {
 *   "factoryUID": "de.cyrazo.mprm:name=Bean", // Bean Factory UID
 *       [..]                                  // Standard BeanMetadata fields
 * }
 * </pre>
 * 
 */
public class BeanCreationMetadata extends BeanMetadata {
	/**
	 * Deserialized from the "factoryUID" key; inherited BeanMetadata fields fill the rest.
	 */
	public String factoryUID; // Bean FIC UID
}
