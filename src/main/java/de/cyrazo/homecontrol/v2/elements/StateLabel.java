/*
 * Maps each binary sensor state to a display label. Labels are resolved through App.get() once,
 * when the enum class is initialised, so later locale changes are not picked up. Several constants
 * share a label: unMuted and defaultVal show the ok text, and most alarm types show the not-ok
 * text. alarmSmoke and overload have their own strings, and unknown shows an empty string.
 */
package de.cyrazo.homecontrol.v2.elements;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

enum StateLabel {

    ok(App.get().getString(R.string.binary_sensor_state_ok)),
    notOk(App.get().getString(R.string.binary_sensor_state_not_ok)),
    unknown(""),
    open(App.get().getString(R.string.binary_sensor_state_open)),
    closed(App.get().getString(R.string.binary_sensor_state_closed)),
    muted(App.get().getString(R.string.binary_sensor_state_muted)),
    unMuted(App.get().getString(R.string.binary_sensor_state_ok)),
    alarmAccessControl(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmBurglar(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmClock(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmCo(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmCo2(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmEmergency(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmHeat(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmPowerManagement(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmSmoke(App.get().getString(R.string.binary_sensor_state_smoke_alarm)),
    alarmSystem(App.get().getString(R.string.binary_sensor_state_not_ok)),
    alarmWater(App.get().getString(R.string.binary_sensor_state_not_ok)),
    overload(App.get().getString(R.string.device_event_device_overload)),
    defaultVal(App.get().getString(R.string.binary_sensor_state_ok));

    StateLabel(String label) {
        this.label = label;
    }

    private final String label;

    public String label() {
        return label;
    }

    /**
     * Returning the label lets a constant stand directly wherever text is expected.
     */
    @Override
    public String toString() {
        return label;
    }
}
