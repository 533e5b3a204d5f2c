/*
 * Translates between notification-sensor alarm states and what a settings widget shows and stores:
 * integer event codes, localized labels, positions in a selection list and "true"/"false" state
 * strings. possibleValuesFor and possibleValuesForHomeSecurity define ordered lists of allowed
 * codes. The position-mapping methods convert a code to its index in that list and back, falling
 * back to index 0 or code 0 when there is no match. The label methods walk nested switches on
 * sensor type, subtype and code to pick string resources, which they read from the
 * application-wide resources returned by App.get(). Every method is static and no state is kept
 * between calls, so the methods can be called in any order.
 */
package de.cyrazo.homecontrol.viewmodel.widget.support;

import android.content.res.Resources;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.label.NotificationSensorFI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ExtStateHelper {

    /**
     * The order of this list defines the list positions used by
     * mapStateToListPositionForHomeSecurity and mapListPositionToStateForHomeSecurity: position 0
     * is 0, position 4 is 6 and position 6 is 0xfe. Codes 1, 5 and 7 have labels in
     * valueLabelForSensorTypeAndSubTypeWithState but are not in this list, so mapping them to a
     * position yields 0.
     */
    public static List<Integer> possibleValuesForHomeSecurity() {
        return Arrays.asList(0, 2, 3, 4, 6, 8, 0xfe);
    }

    /**
     * Picks the list by subtype only and never looks at the sensor type, so a sensor whose sensor
     * type is not "alarm" but has a listed subtype still gets that subtype's list. Every list
     * returned here starts with 0, which is why the position mappers can use position 0 and code 0
     * as their common fallback.
     */
    public static List<Integer> possibleValuesFor(NotificationSensorFI fi) {
        switch (fi.getSubType()) {
            case "System Alarm":
                return Arrays.asList(0, 1, 2, 0xfe);
            case "Home Security":
                return possibleValuesForHomeSecurity();
            case "Smoke Alarm":
                return Arrays.asList(0, 2, 3, 0xfe);
            case "Water Alarm":
                return Arrays.asList(0, 2, 4, 5, 0xfe);
            case "Access Control Alarm":
                // The list order here is not numeric: 0x16 and 0x17 come right after 0, so
                // position 1 holds 0x16, position 3 holds 1, and 0xfe is the last entry at
                // position 37.
                return Arrays.asList(0, 0x16, 0x17, 1, 2, 3, 4, 5, 0x6, 0x7, 0x8, 0x9, 0xa, 0xb, 0xc, 0xd, 0xe, 0xf, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x40, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4a, 0x4b, 0x4c, 0xfe);
            case "Emergency Alarm":
                return Arrays.asList(0, 1, 2, 3, 0xfe);
        }
        // Unknown sub type: every value from 0 to 0xfe
        List<Integer> values = new ArrayList<>();
        // Fills the list with 0 through 0xfe inclusive (255 entries), so for an unknown subtype
        // each position equals its code, e.g. position 10 maps to code 10.
        for (int i=0; i<0xff; i++) {
            values.add(i);
        }
        return values;
    }

    /**
     * Matches exactly the six subtypes that have explicit lists in possibleValuesFor, so a false
     * result means possibleValuesFor will return the full 0..0xfe range. Adding a subtype to one
     * switch without the other breaks that agreement.
     */
    public static boolean valuesAreDefinedFor(NotificationSensorFI fi) {
        switch (fi.getSubType()) {
            case "System Alarm":
            case "Home Security":
            case "Smoke Alarm":
            case "Water Alarm":
            case "Access Control Alarm":
            case "Emergency Alarm":
                return true;
        }
        return false;
    }

    /**
     * Passes the sensor type and subtype of fi through, so the label depends on both, while
     * possibleValuesFor depends on the subtype only.
     */
    public static String valueLabelForElementWithState(NotificationSensorFI fi, Integer state) {
        return valueLabelForSensorTypeAndSubTypeWithState(fi.getSensorType(), fi.getSubType(), state);
    }

    /**
     * Resolves a label through three nested switches: sensor type, then subtype, then code. Only
     * sensor type "alarm" with one of six subtypes reaches a code switch. Every other combination
     * drops to the fallback at the end. Switching on a null String or unboxing a null Integer
     * throws NullPointerException, so all three arguments must be non-null.
     */
    public static String valueLabelForSensorTypeAndSubTypeWithState(String sensorType, String subType, Integer state) {
        Resources resources = App.get().getResources();
        String label = "";
        // Starts as true and is set to false only by the two default branches for unmatched
        // subtype or sensor type. Every path that reaches a code switch leaves it true and assigns
        // a label.
        boolean labelFound = true;
        switch (sensorType) {
            case "alarm":
                switch (subType) {
                    case "System Alarm":
                        switch (state) {
                            case 0:
                                label = resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
                                break;
                            case 1:
                                label = resources.getString(R.string.label_v4_alarm_event_SYSTEM_HARDWARE_FAILURE);
                                break;
                            case 2:
                                label = resources.getString(R.string.label_v4_alarm_event_SYSTEM_SOFTWARE_FAILURE);
                                break;
                            // In each of the six code switches, 0xfe maps to the unknown-event
                            // resource.
                            case 0xfe:
                                label = resources.getString(R.string.label_v4_alarm_event_UNKNOWN_EVENT);
                                break;
                            default:
                                // A code that this subtype does not list gets the unexpected-value
                                // label instead of a number, e.g. "System Alarm" with code 3.
                                label = resources.getString(R.string.label_v4_alarm_event_UNEXPECTED_VALUE);
                                break;
                        }
                        break;
                    case "Home Security":
                        // Covers codes 1, 5 and 7 as well as the seven values that
                        // possibleValuesForHomeSecurity offers, so these codes still get a proper
                        // label when they arrive from a device.
                        switch (state) {
                            case 0:
                                label = resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
                                break;
                            case 1:
                                label = resources.getString(R.string.label_v4_alarm_event_INTRUSION);
                                break;
                            case 2:
                                label = resources.getString(R.string.label_v4_alarm_event_INTRUSION_UNKNOWN_LOCATION);
                                break;
                            case 3:
                                label = resources.getString(R.string.label_v4_alarm_event_TAMPERING_PRODUCT_COVERING_REMOVED);
                                break;
                            case 4:
                                label = resources.getString(R.string.label_v4_alarm_event_TAMPERING_INVALID_CODE);
                                break;
                            case 5:
                                label = resources.getString(R.string.label_v4_alarm_event_GLASS_BREAKAGE);
                                break;
                            case 6:
                                label = resources.getString(R.string.label_v4_alarm_event_GLASS_BREAKAGE_UNKNOWN_LOCATION);
                                break;
                            case 7:
                                label = resources.getString(R.string.label_v4_alarm_event_MOTION_DETECTION_V3);
                                break;
                            case 8:
                                label = resources.getString(R.string.label_v4_alarm_event_MOTION_DETECTION_UNKNOWN_LOCATION_V4);
                                break;
                            case 0xfe:
                                label = resources.getString(R.string.label_v4_alarm_event_UNKNOWN_EVENT);
                                break;
                            default:
                                label = resources.getString(R.string.label_v4_alarm_event_UNEXPECTED_VALUE);
                                break;
                        }
                        break;
                    case "Smoke Alarm":
                        switch (state) {
                            case 0:
                                label = resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
                                break;
                            case 1:
                                label = resources.getString(R.string.label_v4_alarm_event_SMOKE_SMOKE_DETECTED);
                                break;
                            case 2:
                                label = resources.getString(R.string.label_v4_alarm_event_SMOKE_DETECTED_UNKNOWN_LOCATION);
                                break;
                            case 3:
                                label = resources.getString(R.string.label_v4_alarm_event_SMOKE_SMOKE_ALARM_TEST_V3);
                                break;
                            case 0xfe:
                                label = resources.getString(R.string.label_v4_alarm_event_UNKNOWN_EVENT);
                                break;
                            default:
                                label = resources.getString(R.string.label_v4_alarm_event_UNEXPECTED_VALUE);
                                break;
                        }
                        break;
                    case "Water Alarm":
                        switch (state) {
                            case 0:
                                label = resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
                                break;
                            case 1:
                                label = resources.getString(R.string.label_v4_alarm_event_WATER_LEAK_DETECTED);
                                break;
                            case 2:
                                label = resources.getString(R.string.label_v4_alarm_event_WATER_LEAK_DETECTED_UNKNOWN_LOCATION);
                                break;
                            case 3:
                                label = resources.getString(R.string.label_v4_alarm_event_WATER_LEVEL_DROPPED);
                                break;
                            case 4:
                                label = resources.getString(R.string.label_v4_alarm_event_WATER_LEVEL_DROPPED_UNKNOWN_LOCATION);
                                break;
                            case 5:
                                label = resources.getString(R.string.label_v4_alarm_event_REPLACE_WATER_FILTER_V4);
                                break;
                            case 0xfe:
                                label = resources.getString(R.string.label_v4_alarm_event_UNKNOWN_EVENT);
                                break;
                            default:
                                label = resources.getString(R.string.label_v4_alarm_event_UNEXPECTED_VALUE);
                                break;
                        }
                        break;
                    case "Access Control Alarm":
                        // Has a case for every entry of the Access Control list in
                        // possibleValuesFor, so any code picked from that list gets a specific
                        // label.
                        switch (state) {
                            case 0:
                                label = resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
                                break;
                            case 1:
                                label = resources.getString(R.string.label_v4_alarm_event_MANUAL_LOCK_OPERATION);
                                break;
                            case 2:
                                label = resources.getString(R.string.label_v4_alarm_event_MANUAL_UNLOCK_OPERATION);
                                break;
                            case 3:
                                label = resources.getString(R.string.label_v4_alarm_event_RF_LOCK_OPERATION);
                                break;
                            case 4:
                                label = resources.getString(R.string.label_v4_alarm_event_RF_UNLOCK_OPERATION);
                                break;
                            case 5:
                                label = resources.getString(R.string.label_v4_alarm_event_KEYPAD_LOCK_OPERATION);
                                break;
                            case 6:
                                label = resources.getString(R.string.label_v4_alarm_event_KEYPAD_UNLOCK_OPERATION);
                                break;
                            case 7:
                                label = resources.getString(R.string.label_v4_alarm_event_MANUAL_NOT_FULLY_LOCKED_OPERATION_V3);
                                break;
                            case 8:
                                label = resources.getString(R.string.label_v4_alarm_event_RF_NOT_FULLY_LOCKED_OPERATION_V3);
                                break;
                            case 9:
                                label = resources.getString(R.string.label_v4_alarm_event_AUTO_LOCK_LOCKED_OPERATION_V3);
                                break;
                            case 0xa:
                                label = resources.getString(R.string.label_v4_alarm_event_AUTO_LOCK_NOT_FULLY_OPERATION_V3);
                                break;
                            case 0xb:
                                label = resources.getString(R.string.label_v4_alarm_event_LOCK_JAMMED_V3);
                                break;
                            case 0xc:
                                label = resources.getString(R.string.label_v4_alarm_event_ALL_USER_CODES_DELETED_V3);
                                break;
                            case 0xd:
                                label = resources.getString(R.string.label_v4_alarm_event_SINGLE_USER_CODE_DELETED_V3);
                                break;
                            case 0xe:
                                label = resources.getString(R.string.label_v4_alarm_event_NEW_USER_CODE_ADDED_V3);
                                break;
                            case 0xf:
                                label = resources.getString(R.string.label_v4_alarm_event_NEW_USER_CODE_NOT_ADDED_DUE_TO_DUPLICATE_CODE_V3);
                                break;
                            case 0x10:
                                label = resources.getString(R.string.label_v4_alarm_event_KEYPAD_TEMPORARY_DISABLED_V3);
                                break;
                            case 0x11:
                                label = resources.getString(R.string.label_v4_alarm_event_KEYPAD_BUSY_V3);
                                break;
                            case 0x12:
                                label = resources.getString(R.string.label_v4_alarm_event_NEW_PROGRAM_CODE_ENTERED_UNIQUE_CODE_FOR_LOCK_CONFIGURATION_V3);
                                break;
                            case 0x13:
                                label = resources.getString(R.string.label_v4_alarm_event_MANUALLY_ENTER_USER_ACCESS_CODE_EXCEEDS_CODE_LIMIT_V3);
                                break;
                            case 0x14:
                                label = resources.getString(R.string.label_v4_alarm_event_UNLOCK_BY_RF_WITH_INVALID_USER_CODE_V3);
                                break;
                            case 0x15:
                                label = resources.getString(R.string.label_v4_alarm_event_LOCKED_BY_RF_WITH_INVALID_USER_CODES_V3);
                                break;
                            case 0x16:
                                label = resources.getString(R.string.label_v4_alarm_event_WINDOW_DOOR_IS_OPEN_V3);
                                break;
                            case 0x17:
                                label = resources.getString(R.string.label_v4_alarm_event_WINDOW_DOOR_IS_CLOSED_V3);
                                break;
                            case 0x40:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_PERFORMING_INITIALIZATION_PROCESS_V4);
                                break;
                            case 0x41:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_OPERATION_OPEN_CLOSE_FORCE_HAS_BEEN_EXCEEDED_V4);
                                break;
                            case 0x42:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_MOTOR_HAS_EXCEEDED_MANUFACTURER_OPERATIONAL_TIME_LIMIT_V4);
                                break;
                            case 0x43:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_OPERATION_HAS_EXCEEDED_PHYSICAL_MECHANICAL_LIMITS_V4);
                                break;
                            case 0x44:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_UNABLE_TO_PERFORM_REQUESTED_OPERATION_DUE_TO_UL_REQUIREMENTS_V4);
                                break;
                            case 0x45:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_UNATTENDED_OPERATION_HAS_BEEN_DISABLED_PER_UL_REQUIREMENTS_V4);
                                break;
                            case 0x46:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_FAILED_TO_PERFORM_REQUESTED_OPERATION_DEVICE_MALFUNCTION_V4);
                                break;
                            case 0x47:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_VACATION_MODE_V4);
                                break;
                            case 0x48:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_SAFETY_BEAM_OBSTACLE_V4);
                                break;
                            case 0x49:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_SENSOR_NOT_DETECTED__SUPERVISORY_ERROR_V4);
                                break;
                            case 0x4a:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_SENSOR_LOW_BATTERY_WARNING_V4);
                                break;
                            case 0x4b:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_DETECTED_SHORT_IN_WALL_STATION_WIRES_V4);
                                break;
                            case 0x4c:
                                label = resources.getString(R.string.label_v4_alarm_event_BARRIER_ASSOCIATED_WITH_NON_ZWAVE_REMOTE_CONTROL_V4);
                                break;
                            case 0xfe:
                                label = resources.getString(R.string.label_v4_alarm_event_UNKNOWN_EVENT);
                                break;
                            default:
                                label = resources.getString(R.string.label_v4_alarm_event_UNEXPECTED_VALUE);
                                break;
                        }
                        break;
                    case "Emergency Alarm":
                        switch (state) {
                            case 0:
                                label = resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
                                break;
                            case 1:
                                label = resources.getString(R.string.label_v4_alarm_event_CONTACT_POLICE);
                                break;
                            case 2:
                                label = resources.getString(R.string.label_v4_alarm_event_CONTACT_FIRE_SERVICE);
                                break;
                            case 3:
                                label = resources.getString(R.string.label_v4_alarm_event_CONTACT_MEDICAL_SERVICE);
                                break;
                            case 0xfe:
                                label = resources.getString(R.string.label_v4_alarm_event_UNKNOWN_EVENT);
                                break;
                            default:
                                label = resources.getString(R.string.label_v4_alarm_event_UNEXPECTED_VALUE);
                                break;
                        }
                        break;

                    // Subtypes without a code switch, such as "CO Alarm", skip the specific labels
                    // and use the fallback below.
                    default:
                        labelFound = false;
                        break;
                }
                break;

            // Any sensor type other than "alarm" also uses the fallback, even when its subtype
            // matches one of the six above.
            default:
                labelFound = false;
                break;
        }

        // The fallback gives code 0 the same no-event label as the known subtypes and turns any
        // other code into its decimal text. For example, sensor type "alarm" with subtype "Heat
        // Alarm" and code 3 returns "3", and code 0xfe returns "254".
        if (labelFound) {
            return label;
        } else if (state==0) {
            return resources.getString(R.string.label_v4_alarm_event_NO_EVENT_HAS_OCCURRED__PREVIOUS_EVENTS_CLEARED_V4);
        } else {
            return state+"";
        }
    }

    /**
     * Reads the same resource that labelForElement uses for the "Home Security" subtype, so
     * callers that have no sensor object get the same title.
     */
    public static String labelForHomeSecurity() {
        return App.get().getResources().getString(R.string.label_v4_alarm_type_home_security);
    }

    /**
     * Produces the widget title for a sensor from its sensor type and subtype, and never looks at
     * the code. It recognises thirteen subtypes, more than the six with value lists. A subtype
     * like "CO Alarm" therefore gets its own title, while its values span 0..0xfe and fall back to
     * numeric labels.
     */
    public static String labelForElement(NotificationSensorFI fi) {
        Resources resources = App.get().getResources();
        // This generic state label stays in place when the sensor type is not "alarm" or the
        // subtype matches none of the cases below.
        String label = resources.getString(R.string.widget_label_state);
        switch (fi.getSensorType()) {
            case "alarm":
                switch (fi.getSubType()) {
                    case "Home Security":
                        label = resources.getString(R.string.label_v4_alarm_type_home_security);
                        break;
                    case "Burglar Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_burglar_alarm);
                        break;
                    case "General Purpose Alarm":
                        label = resources.getString(R.string.widget_label_general_purpose_alarm);
                        break;
                    case "Access Control Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_access_control);
                        break;
                    case "Smoke Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_smoke_alarm);
                        break;
                    case "CO Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_co_alarm);
                        break;
                    case "CO2 Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_co2_alarm);
                        break;
                    case "Heat Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_heat_alarm);
                        break;
                    case "Water Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_water_alarm);
                        break;
                    case "Clock Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_clock_alarm);
                        break;
                    case "Power Management Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_power_management_alarm);
                        break;
                    case "System Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_system_alarm);
                        break;
                    case "Emergency Alarm":
                        label = resources.getString(R.string.label_v4_alarm_type_emergency_alarm);
                        break;
                }
                break;
        }

        return label;
    }

    /**
     * Turns a boolean state string into a smoke code: only the exact string "true" gives 2, and
     * anything else, including null (which Objects.equals handles), gives 0. Code 2 is in the
     * Smoke Alarm list and is labelled as smoke detected with unknown location.
     */
    public static Integer mapStateToExtStateSmoke(String state) {
        if (Objects.equals(state, "true")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Like mapStateToExtStateSmoke, but "true" becomes 0xfe, which every known subtype labels as
     * an unknown event. Any other input, null included, becomes 0.
     */
    public static Integer mapStateToExtState(String state) {
        if (Objects.equals(state, "true")) {
            return 0xfe;
        } else {
            return 0;
        }
    }

    /**
     * Inverse of the two methods above: only 0 becomes "false" and every other code becomes
     * "true", so both 2 and 0xfe round-trip to "true". A null argument fails when it is unboxed
     * for the comparison.
     */
    public static String mapExtStateToState(Integer extState) {
        if (extState==0) {
            return "false";
        } else {
            return "true";
        }
    }

    public static Integer mapStateToListPositionForHomeSecurity(Integer state) {
        // indexOf compares with Integer.equals, so the match is by value. An absent code gives -1.
        int position = possibleValuesForHomeSecurity().indexOf(state);
        // Clamps a missing code to position 0, which holds code 0 in every list. For example, Home
        // Security code 6 gives position 4, and code 1 gives 0.
        return position<0?0:position;
    }
    
    /**
     * Uses the same subtype-based list as possibleValuesFor, so the returned position is only
     * meaningful against that list. An Access Control code 0x16 gives position 1, and a code not
     * in the list gives 0.
     */
    public static Integer mapStateToListPositionForElement(NotificationSensorFI fi, Integer state) {
        int position = possibleValuesFor(fi).indexOf(state);
        return position<0?0:position;
    }

    /**
     * Inverse of mapStateToListPositionForHomeSecurity. Both a negative position and a position of
     * 7 or more (the list has seven entries) return code 0 instead of throwing. Position 6 returns
     * 0xfe.
     */
    public static Integer mapListPositionToStateForHomeSecurity(Integer value) {
        if (value<0) {
            return 0;
        }
        List<Integer> values = possibleValuesForHomeSecurity();
        // Checked before get so that an out-of-range index yields 0 rather than an
        // IndexOutOfBoundsException.
        if (value>=values.size()) {
            return 0;
        }
        return values.get(value);
    }

    /**
     * Inverse of mapStateToListPositionForElement, with the same bounds checks. For an unknown
     * subtype the list has 255 entries, so positions 0..254 return themselves and 255 returns 0.
     * For Access Control, position 3 returns code 1.
     */
    public static Integer mapListPositionToStateForElement(NotificationSensorFI fi, Integer value) {
        if (value<0) {
            return 0;
        }
        // Rebuilds the list on every call, so the result always matches what possibleValuesFor
        // returns for the current subtype of fi.
        List<Integer> values = possibleValuesFor(fi);
        if (value>=values.size()) {
            return 0;
        }
        return values.get(value);
    }

}
