package de.cyrazo.mprm.core;

/**
 * Wrapper of item metadata and its references.
 * 
 * <pre>
 * {
 *   "metadata": [{
 *        "version": "1", "description": "No description", ..
 *      },
 *      { "version": "1", "description": "FimClient class",
 *          "properties": [], "operations": [..]
 *      }],
 *   "references" : [..]    // Collection of BeanMetadata
 * }
 * </pre>
 * 
 */
public class ItemMetadataSet {
	public ItemMetadata[] metadata;
	/**
	 * References are typed as BeanMetadata, not ItemMetadata.
	 */
	public BeanMetadata[] references;
}
