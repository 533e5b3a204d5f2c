package de.cyrazo.mprm.core;

/**
 * Wrapper of bean metadata and its references.
 * 
 * <pre>
 * {
 *   "metadata": [ ..Metadata.. ],
 *   "references" : [ ..Metadata.. ]
 * }
 * </pre>
 * 
 */
public class BeanMetadataSet {
	/**
	 * Either array stays null when its key is missing from the response.
	 */
	public BeanMetadata[] metadata;
	public BeanMetadata[] references;
}
