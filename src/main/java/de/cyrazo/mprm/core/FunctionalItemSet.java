package de.cyrazo.mprm.core;

/**
 * Functional items wrapper with their references.
 * 
 * <pre>
 * {
 *   "items": [..FunctionalItemInfo..],         // Collection the target functional items
 *   "references" : [..FunctionalItemInfo..]    // Collection of FunctionalItemInfo
 * }
 * </pre>
 * 
 */
public class FunctionalItemSet {
	/**
	 * Order follows the JSON array; null when the key is missing.
	 */
	public FunctionalItemInfo[] items;
	public FunctionalItemInfo[] references;
}
