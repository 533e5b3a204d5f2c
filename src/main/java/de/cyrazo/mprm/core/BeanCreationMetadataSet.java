package de.cyrazo.mprm.core;

/**
 * Wrapper of bean creation metadata and its references.
 * 
 * <pre>
 * {
 *   "metadata": [{
 *     "factoryUID": "de.cyrazo.mprm:name=Bean"
 *     [..]                                     // Standard BeanMetadata fields
 *   }],
 *   "references" : [ ..Metadata.. ]            // Collection of BeanCreationMetadata references.
 * }
 * </pre>
 * 
 */
public class BeanCreationMetadataSet {
	/**
	 * Either array stays null when its key is absent from the JSON.
	 */
	public BeanCreationMetadata[] metadata;
	/**
	 * References use the same element type as metadata.
	 */
	public BeanCreationMetadata[] references;
}
