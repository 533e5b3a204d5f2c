/*
 * Event topic strings for subscription requests, all built on one shared prefix; TOPIC_ALL ends in
 * a wildcard covering every topic under that prefix, while each other constant names one event
 * kind.
 */
package de.cyrazo.mprm.core.args;

/**
 * Event topics for event subscription requests.
 */
public class EventSubscription {
	private static final String FIM_PACKAGE = "com/prosyst/mbs/services/fim/FunctionalItemEvent/";
	public static final String TOPIC_ALL = FIM_PACKAGE + "*";
	public static final String TOPIC_REGISTERED = FIM_PACKAGE + "REGISTERED";
	public static final String TOPIC_UNREGISTERED = FIM_PACKAGE + "UNREGISTERED";
	public static final String TOPIC_PROPERTY_CHANGED = FIM_PACKAGE + "PROPERTY_CHANGED";
	public static final String TOPIC_OPERATION_EXECUTED = FIM_PACKAGE + "OPERATION_EXECUTED";

}
