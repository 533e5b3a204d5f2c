package de.cyrazo.mprm.core;

/**
 * Functional item wrapper with its references.
 * 
 * <pre>
 * {
 *   "item": {..FunctionalItemInfo..},
 *   "references" : [..FunctionalItemInfo..]    // Collection of FunctionalItemInfo
 * }
 * </pre>
 * 
 */
public class FunctionalItemObject {
	public FunctionalItemInfo item;
	/**
	 * Null when the response carries no "references" key.
	 */
	public FunctionalItemInfo[] references;
}
