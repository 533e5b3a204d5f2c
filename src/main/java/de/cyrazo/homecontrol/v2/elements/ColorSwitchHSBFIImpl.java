/*
 * Exposes a remote color light's brightness. Device HSB values on a 0–65535 scale become
 * HueColorImpl objects that hold hue in degrees and saturation and brightness in percent. The
 * latest color is replayed from a one-slot subject. Each brightness step reads that value, moves
 * it by 5 points and publishes it to the subject before sending. It then converts the color back
 * to the device scale for sendHSB.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * (Model FI) A remote representation of the property ColorSwitch.
 * <p>
 * A ColorSwitch is a light whose HSB components have an input range between 0 and 65535.
 * </p>
 */
public class ColorSwitchHSBFIImpl extends ElementImpl implements ColorSwitchHSBFI {
    /**
     * Top of the device's 0–65535 component range, used for conversion in both directions.
     */
    public static final int MAX_COLOR_INT = 65535;

    private final de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI colorSwitch;

    /**
     * Holds the latest color in converted units; incBri and decBri also push into it directly.
     */
    protected final ReplaySubject<HueColor> targetColor;

    public ColorSwitchHSBFIImpl(de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI colorSwitch, Observable<EventData> events) {
        super(colorSwitch, events);
        this.colorSwitch = colorSwitch;
        this.targetColor = ReplaySubject.createWithSize(1);
        // Seeded with the target at construction. HueColorImpl expects an int[] of at least three
        // components.
        addDisp(
                colorSwitch
                        .observeTargetHsb(events)
                        .map(propChange -> propChange.current)
                        .map(HueColorImpl::new)
                        .startWith(new HueColorImpl(colorSwitch.getTargetHsb()))
                        .subscribe(targetColor)
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Optional<String>> briDisplayValue() {
        // Brightness is already a 0–100 percentage here, so 50 shows as "50 %".
        return targetColor
                .map(color -> Optional.of(String.format("%d %%", color.getBrightness())));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Integer> briStepUp() {
        return incBri()
                .map(HueColor::getBrightness);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Integer> briStepDown() {
        return decBri()
                .map(HueColor::getBrightness);
    }

    /**
     * At brightness 100, increaseBrightness throws. That error, like a failed send, is replaced by
     * the subject's latest color, which is the stepped color if the step itself succeeded.
     * Example: 97 becomes 100 and is sent as 65535.
     */
    protected Observable<HueColor> incBri() {
        int steps = 5;
        return targetColor
                .take(1)
                .map(hueColor -> hueColor.increaseBrightness(steps))
                .doOnNext(targetColor::onNext)
                .switchMap(hueColor -> colorSwitch.sendHSB(hueColor.getMprmHSB(), events).map(nothing -> hueColor))
                .onErrorResumeNext(targetColor.take(1));
    }

    /**
     * Same flow downward: 3 becomes 0 and is sent as 0. At 0 the step throws, and the current
     * color is emitted instead.
     */
    protected Observable<HueColor> decBri() {
        int steps = 5;
        return targetColor
                .take(1)
                .map(hueColor -> hueColor.decreaseBrightness(steps))
                .doOnNext(targetColor::onNext)
                .switchMap(hueColor -> colorSwitch.sendHSB(hueColor.getMprmHSB(), events).map(nothing -> hueColor))
                .onErrorResumeNext(targetColor.take(1));
    }

    /**
     * Stores whole degrees and percentages, not device units.
     */
    public class HueColorImpl implements HueColor {
        private int[] hsb;

        public HueColorImpl(int[] hsb) {
            // Example: 32768 gives 180 degrees, or brightness 50 after rounding; 65535 gives 360
            // and 100.
            float h = hsb[0] / (float) MAX_COLOR_INT * 360;
            float s = hsb[1] / (float) MAX_COLOR_INT * 100;
            float b = hsb[2] / (float) MAX_COLOR_INT * 100;

            this.hsb = new int[]{Math.round(h), Math.round(s), Math.round(b)};
        }

        public HueColorImpl(int h, int s, int b) {
            this.hsb = new int[]{h, s, b};
        }

        @Override
        public int getBrightness() {
            return this.hsb[2];
        }

        @Override
        public HueColor increaseBrightness() throws IllegalStateException {
            return this.increaseBrightness(1);
        }

        @Override
        public HueColor decreaseBrightness() throws IllegalStateException {
            return this.decreaseBrightness(1);
        }

        @Override
        public HueColor increaseBrightness(int steps) throws IllegalStateException {
            // Already at the limit; incBri turns this exception into its fallback.
            if (this.hsb[2] == 100) {
                throw new IllegalStateException("brigthness is 100");
            }

            // Clamps the result: 98 plus 5 gives 100.
            int brightness = Math.min(100, this.hsb[2] + steps);
            return new HueColorImpl(this.hsb[0], this.hsb[1], brightness);
        }

        @Override
        public HueColor decreaseBrightness(int steps) throws IllegalStateException {
            if (this.hsb[2] == 0) {
                throw new IllegalStateException("brigthness is 0");
            }

            // Clamps the result: 2 minus 5 gives 0.
            int brightness = Math.max(0, this.hsb[2] - steps);
            return new HueColorImpl(this.hsb[0], this.hsb[1], brightness);
        }

        @Override
        public int[] getMprmHSB() {
            // The casts truncate, so brightness 50 gives 32767 (50 / 100 × 65535 = 32767.5).
            int newHue = (int) (((float) this.hsb[0] / 360.0f) * MAX_COLOR_INT);
            int newSat = (int) (((float) this.hsb[1] / 100.0f) * MAX_COLOR_INT);
            int newBri = (int) (((float) this.hsb[2] / 100.0f) * MAX_COLOR_INT);
            return new int[]{newHue, newSat, newBri};
        }
    }



}
