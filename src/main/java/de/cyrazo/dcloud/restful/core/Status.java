/*
 * An operation result: a success flag plus a list of error messages.
 */
package de.cyrazo.dcloud.restful.core;

import java.util.List;

public class Status extends InfoLocation {
    public boolean success;
    public List<String> errors;

}
