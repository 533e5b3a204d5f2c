package de.cyrazo.homecontrol.v2.elements;

/**
 * A Interface that holds the information about a Hue color including how it is send/received to/from phillips hue over mprm
 */
public interface HueColor {

    /**
     * Get the brightness of this color.
     */
    public int getBrightness();

    /**
     * Returns a HueColor with changed brightness. Implementations may throw IllegalStateException.
     */
    public HueColor increaseBrightness() throws IllegalStateException;

    public HueColor increaseBrightness(int amount) throws IllegalStateException;

    public HueColor decreaseBrightness() throws IllegalStateException;

    public HueColor decreaseBrightness(int amount) throws IllegalStateException;

    /**
     * Get the hue color in the format used by mprm: [hue, saturation, brightness].
     */
    int[] getMprmHSB();


}
