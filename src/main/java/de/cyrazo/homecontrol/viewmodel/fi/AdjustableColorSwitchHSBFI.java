package de.cyrazo.homecontrol.viewmodel.fi;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.PropChange;

import rx.Observable;

/**
 * Adapter class for AdjustableWidget to ColorSwitchHSB element
 *
 */
public interface AdjustableColorSwitchHSBFI {

    /**
     * Returns the unique ID of the ColorSwitchHSB element
     */
    public String getUID();

    /**
     * Returns an observer which updates the HSB state of this ColorSwitchHSB element
     *
     * @param events folded API events
     * @return an observer emitting the original or adjusted hue state.
     */
    public Observable<String> observe(Observable<EventData> events);

    /**
     * Returns the hue state
     */
    public Integer getHue();

    /**
     * Returns the saturation state
     */
    public Integer getSat();

    /**
     * Returns the brightness state
     */
    public Integer getBri();

    /**
     * Returns the HSB array of the current state
     */
    public int[] getHSB();

    /**
     * Returns the HSB array of the adjusted state
     */
    public int[] getAdjustedHSB();

    /**
     * Returns an observable of state changes as int array of HSB containing the origin value
     * and the target value.
     *
     * @param events folded API events
     * @return observable emitting HSB arrays stating the origin and current state.
     */
    public Observable<PropChange<int[]>> observeTargetHsb(Observable<EventData> events);

    /**
     * Sends the specified HSB values to the server
     *
     * @param hsb    an array of H, S, B values which should be set
     * @param events folded API events
     * @return an observable
     */
    public Observable<Void> sendHSB(int[] hsb, Observable<EventData> events);

    /**
     * Triggers an async HSB adjustment request to be sent to the server.
     *
     * @param hsb    an array of H, S, B values which should be set
     * @param events folded API events
     * @return an observer from which the adjusted HSB values can be received.
     */
    public Observable<int[]> adjustHSB(int[] hsb, Observable<EventData> events);

    /**
     * Adjusts the HSB values locally.
     *
     * @param hsb HSB values to be adjusted.
     */
    public void adjustHSB(int[] hsb);

    /**
     * @param hsb HSB values to be compared
     * @return true if current state is different than the given HSB values.
     */
    public boolean isOriginDifferent(int[] hsb);

    /**
     * @return true if the adjusted state can differ from the origin state.
     */
    public boolean hasAdjustMode();

    /**
     * @return origin hue state
     */
    public int getOriginHue();

    /**
     * @return origin saturation state
     */
    public int getOriginSat();

    /**
     * @return origin brightness state
     */
    public int getOriginBri();
}
