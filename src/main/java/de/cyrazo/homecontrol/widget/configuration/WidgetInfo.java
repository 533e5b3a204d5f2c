/*
 * Builds the display model for one widget and derives the coarse home screen type from the precise
 * type. create rejects precise types that have no coarse mapping. toString joins the title and the
 * subtitle in parentheses with a space and drops absent or blank parts.
 */
package de.cyrazo.homecontrol.widget.configuration;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetIcon;
import de.cyrazo.homecontrol.v2.widgets.WidgetIconImpl;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

public class WidgetInfo {

    public String title;
    String subtitle;

    String id;
    WidgetIcon icon;

    HomeScreenWidgetData.WidgetType type;
    PreciseWidgetType preciseType;
    String gatewayId;

    private WidgetInfo(String id, PreciseWidgetType preciseType, String title, String subtitle, String gatewayId, WidgetIcon icon) {
        this.title = title;
        this.subtitle = subtitle;

        this.id = id;
        // The constructor is private and create calls it only after from returned non-null, so
        // type is never null.
        this.type = HomeScreenWidgetData.WidgetType.from(preciseType);
        this.preciseType = preciseType;

        this.gatewayId = gatewayId;
        this.icon = icon;
    }

    // Returns null if the precise type has no matching home screen widget type
    public static WidgetInfo create(String id, PreciseWidgetType preciseType, String title, String iconKey, String subtitle, String gatewayId) {
        if (HomeScreenWidgetData.WidgetType.from(preciseType) != null) {
            // The icon always starts in its off state for the given key.
            WidgetIconImpl icon = WidgetIconImpl.off(iconKey);
            return new WidgetInfo(id, preciseType, title, subtitle, gatewayId, icon);
        }
        return null;
    }

    public int colorID() {
        return preciseType.colorID();
    }

    public WidgetIcon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        // A blank subtitle is mapped to null and dropped. The flatMap step then drops a blank
        // title. For example, title "Lamp" with subtitle "Kitchen" gives "Lamp (Kitchen)". Title
        // "Lamp" with subtitle "  " gives "Lamp". A title of "  " with a null subtitle gives an
        // empty string.
        return TextUtils.join(" ", Util.toList(Stream.of(
                Optional.ofNullable(title),
                Optional.ofNullable(subtitle)
                        .map(s -> s.trim().isEmpty() ? null : s)
                        .map(s -> "(" + s + ")")
        )
                .map(o -> o.flatMap(y -> y.trim().isEmpty() ? Optional.empty() : o))
                .filter(Optional::isPresent)
                .map(Optional::get)
        ));
    }
}
