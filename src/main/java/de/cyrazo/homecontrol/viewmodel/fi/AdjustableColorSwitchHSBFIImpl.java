/*
 * Wraps a ColorSwitchHSBFI and keeps a local HSB triple in a BehaviorSubject, in one of two modes
 * fixed by the constructor used. Without adjust mode, the subject follows the element's target
 * HSB, and reads, change streams and adjustHSB requests go through to the element and the server.
 * With adjust mode, the subject holds locally set values and serves reads and change streams
 * itself. The getOrigin methods always read the wrapped element.
 */
package de.cyrazo.homecontrol.viewmodel.fi;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Decorator class which adapts the target HSB value behavior
 * to a ColorSwitchHSB element.
 *
 */
public class AdjustableColorSwitchHSBFIImpl implements AdjustableColorSwitchHSBFI {

    private final String uid;
    private final ColorSwitchHSBFI hsbFi;
    private boolean adjustMode;
    private BehaviorSubject<int[]> targetHsb;
    private Observable<String> observeString;

    public AdjustableColorSwitchHSBFIImpl(ColorSwitchHSBFI element, Observable<EventData> events) {
        this.uid = element.uid;
        this.hsbFi = element;
        this.adjustMode = false;
        this.targetHsb = BehaviorSubject.create(new int[] {
                element.getHue(),
                element.getSat(),
                element.getBri()
        });

        // Keeps the subject in step with each current target HSB of the element, so getAdjustedHSB
        // reflects changes made elsewhere.
        element.observeTargetHsb(events).map(p -> p.current).subscribe(this.targetHsb);
    }

    public AdjustableColorSwitchHSBFIImpl(ColorSwitchHSBFI element, int[] hsb) {
        this.uid = element.uid;
        this.hsbFi = element;
        this.adjustMode = true;
        this.targetHsb = BehaviorSubject.create(hsb);

        ArrayList<Observable<String>> arr = new ArrayList<>(5);
        arr.add(this.targetHsb.map(i -> "hue"));
        arr.add(this.targetHsb.map(i -> "sat"));
        arr.add(this.targetHsb.map(i -> "bri"));
        // Each value pushed into the subject yields three strings, "hue", "sat" and "bri", as if
        // all three properties changed; share lets several subscribers use one merged
        // subscription.
        this.observeString = Observable.merge(arr).share();
    }

    @Override public String getUID() {
        return this.uid;
    }

    @Override public Observable<String> observe(Observable<EventData> events) {
        return this.adjustMode ? this.observeString : this.hsbFi.observe(events);
    }

    @Override public Integer getHue() {
        return this.adjustMode ? this.targetHsb.getValue()[0] : this.hsbFi.getHue();
    }

    @Override public Integer getSat() {
        return this.adjustMode ? this.targetHsb.getValue()[1] : this.hsbFi.getSat();
    }

    @Override public Integer getBri() {
        return this.adjustMode ? this.targetHsb.getValue()[2] : this.hsbFi.getBri();
    }

    @Override public int[] getHSB() {
        // Without adjust mode the triple comes from the element rather than the subject, so a
        // local adjustHSB(int[]) is not visible here.
        int[] hsb = this.adjustMode ? this.targetHsb.getValue() : this.hsbFi.getTargetHsb();

        return Arrays.copyOf(hsb, 3);
    }

    @Override public int[] getAdjustedHSB() {
        return Arrays.copyOf(this.targetHsb.getValue(), 3);
    }

    @Override public Observable<PropChange<int[]>> observeTargetHsb(Observable<EventData> events) {
        return this.adjustMode ? this.targetHsb.map(v -> new PropChange<>(v, v)) :
                this.hsbFi.observeTargetHsb(events);
    }

    @Override public Observable<Void> sendHSB(int[] hsb, Observable<EventData> events) {
        return this.hsbFi.sendHSB(hsb, events);
    }

    @Override public Observable<int[]> adjustHSB(int[] hsb, Observable<EventData> events) {
        return Observable.create(subscriber -> {
            // Must be read before the subject is updated, since in adjust mode getHSB reads the
            // subject itself.
            int[] lastHsb = this.getHSB();
            // Copies exactly three entries: {10, 20} becomes {10, 20, 0}, and a longer array is
            // cut to its first three.
            int[] currentHsb = Arrays.copyOf(hsb, 3);

            this.targetHsb.onNext(currentHsb);

            if (!this.adjustMode) {
                // The subject was updated optimistically; on a send error it is set back to
                // lastHsb, which is then emitted instead of the error, and take(1) ends the stream
                // after one value.
                this.hsbFi.sendHSB(hsb, events)
                        .map(v -> currentHsb)
                        .doOnError(ex -> this.targetHsb.onNext(lastHsb))
                        .onErrorReturn(ex -> lastHsb)
                        .take(1)
                        .subscribe(subscriber);
            } else {
                subscriber.onNext(currentHsb);
                subscriber.onCompleted();
            }
        });
    }

    @Override public void adjustHSB(int[] hsb) {
        int[] currentHsb = Arrays.copyOf(hsb, 3);
        this.targetHsb.onNext(currentHsb);
    }

    @Override public boolean isOriginDifferent(int[] hsb) {
        // Compares element-wise with Arrays.equals, so both length and order count.
        return !Arrays.equals(this.hsbFi.getTargetHsb(), hsb);
    }

    @Override public boolean hasAdjustMode() {
        return this.adjustMode;
    }

    @Override public int getOriginHue() {
        return this.hsbFi.getHue();
    }

    @Override public int getOriginSat() {
        return this.hsbFi.getSat();
    }

    @Override public int getOriginBri() {
        return this.hsbFi.getBri();
    }
}
