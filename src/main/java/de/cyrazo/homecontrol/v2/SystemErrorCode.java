package de.cyrazo.homecontrol.v2;

/**
 * A numbered error cause, carried by a SystemException.
 */
public interface SystemErrorCode {
    int getCode();
}
