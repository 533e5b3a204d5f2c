/*
 * Empty public class with no fields or methods.
 */
package de.cyrazo.homecontrol;

public class DataBindingTriggerClass {
}
