/*
 * Lists the widget kinds and gives each one a background color resource and an icon name. Kinds
 * without their own case fall back to the device color and icon.
 */
package de.cyrazo.homecontrol.v2.widgets;

import de.cyrazo.homecontrol.R;

public enum PreciseWidgetType {
    device,
    powerMeter,
    hue,
    http,
    scene,
    rule,
    schedule,
    group,
    weather,
    notification,
    diary;

    /**
     * device, powerMeter, hue, http and diary all take the device background through the default
     * branch.
     */
    public int colorID() {
        int color;
        switch (this) {
            case scene: color = R.color.scene_widget_background;
                break;
            case rule: color = R.color.rule_widget_background;
                break;

            case schedule: color = R.color.schedule_widget_background;
                break;

            case group: color = R.color.group_widget_background;
                break;

            case weather: color = R.color.weather_widget_background;
                break;

            case notification: color = R.color.notification_widget_background;
                break;
            default:
                color = R.color.device_widget_background;
                break;
        }
        return color;
    }

    /**
     * weather has its own color but no icon case, so weather, like device, powerMeter, hue, http
     * and diary, gets the default icon name.
     */
    public String iconName(){
        String icon;
        switch (this) {

            case scene: icon = "devices_scenes";
                break;
            case rule: icon = "devices_rules";
                break;

            case schedule: icon = "devices_scheduling";
                break;

            case group: icon = "devices_group";
                break;

            case notification: icon = "devices_notifications";
                break;
            default:
                icon = "icon_43";
                break;
        }
        return icon;
    }
}
