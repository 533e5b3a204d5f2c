/*
 * Resolves a widget icon to an Android drawable. It builds a resource name from the icon's type
 * and an on or off modifier, then looks that name up in the app package. The icon table from
 * IconUtil and the Resources are fetched on the first map call and kept for later calls. A type
 * found in the table uses the name it lists for the modifier. Any other type gets a name of the
 * form type_modifier_white. When no drawable matches, the result is empty.
 */
package de.cyrazo.homecontrol.v2.util;

import android.content.Context;
import android.content.res.Resources;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.v2.widgets.WidgetIcon;
import de.cyrazo.homecontrol.v2.widgets.WidgetIconImpl;

import java.util.Map;

public class IconMapperImpl implements IconMapper {

    private final Context context;
    private Map<String, Map<String, String>> deviceIcons;

    private Resources res = null;

    public IconMapperImpl(Context context) {
        this.context = context;
    }

    @Override
    public Optional<ImageResource> map(WidgetIcon widgetIcon) {
        if (deviceIcons == null) {
            deviceIcons = IconUtil.deviceIcons();
        }
        if (res == null) {
            res = this.context.getResources();
        }

        String typeName = widgetIcon.getIcon();
        // This local shadows the field and is null when the type has no table entry, which selects
        // the composed name below.
        Map<String, String> deviceIcons = this.deviceIcons.get(typeName);

        Double value = 0.0d;
        WidgetIconImpl.State state;
        // An explicit state wins. Otherwise a value of 0.5 or more counts as on (0.7 gives on, 0.3
        // gives off). With neither, the icon is off.
        if (widgetIcon.getState().isPresent()) {
            state = widgetIcon.getState().get();
        } else if (widgetIcon.getValue().isPresent()) {
            value = widgetIcon.getValue().get();
            state = stateForValue(value);
        } else {
            state = WidgetIconImpl.State.off;
        }
        Boolean allowFloating = false;
        String imageAppendix = modifierForState(state);

        if (typeName.equalsIgnoreCase("icon_22") && allowFloating) {
            imageAppendix = modifierForValue(value);
        }

        // These two types use the off image whatever their state.
        if (typeName.equalsIgnoreCase("icon_47") || typeName.equalsIgnoreCase("icon_48")) {
            imageAppendix = modifierForState(WidgetIconImpl.State.off);
        }

        if (deviceIcons == null) {
            typeName = typeName + "_" + imageAppendix + "_white";
        } else {
            // A table entry maps the modifier, on or off, to the drawable name.
            typeName = deviceIcons.get(imageAppendix);
        }

        int deviceIconId = res.getIdentifier(typeName, "drawable", context.getPackageName());

        // getIdentifier returns 0 when no drawable has the name, which yields an empty Optional.
        return Optional.ofNullable(deviceIconId > 0 ? ImageResource.resource(deviceIconId) : null);
    }

    private String modifierForState(WidgetIconImpl.State state) {
        // open is shown like on and closed like off; the default case shares the off branch.
        switch (state) {
            case on:
                return "on";
            default:
            case off:
                return "off";
            case open:
                return "on";
            case closed:
                return "off";
        }
    }

    private String modifierForValue(Double value) {
        // Buckets a 0 to 1 value in quarter steps: 0.9 gives on, 0.7 gives 75, 0.4 gives 50, 0.2
        // gives 25 and 0.1 gives off.
        return value >= 0.875 ? "on" : value >= 0.625 && value < 0.875 ? "75" : value >= 0.375 && value < 0.625 ? "50" : value >= 0.125 && value < 0.375 ? "25" : "off";
    }

    private WidgetIconImpl.State stateForValue(Double value) {
        return value < 0.5 ? WidgetIconImpl.State.off : WidgetIconImpl.State.on;
    }
}
