/*
 * Wraps a message widget, either a user-defined custom message or a system message, together with
 * its elements as one group entry, and records which kind it is. It is actionable only when its
 * elements contain a CustomMessageFI, which then serves as the primary action. Its display name
 * comes from the first element of a recognized message type, falling back to the widget's item
 * name.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.CustomMessageFI;
import de.cyrazo.mprm.core.fi.control.DeviceOfflineSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.LowBattSystemMessageFI;
import de.cyrazo.mprm.core.fi.widget.CustomMessageWidget;
import de.cyrazo.mprm.core.fi.widget.SystemMessageWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class Notification extends WidgetGroupWidget<Widget> {

    /**
     * True only when built from a SystemMessageWidget; isBase comes from the custom widget and is
     * always false for system messages.
     */
    public final boolean isSystem;
    public final boolean isBase;

    public Notification(CustomMessageWidget widget, List<WidgetElement> elements) {
        super(widget, elements);
        this.isSystem = false;
        this.isBase = widget.getBase();
    }

    public Notification(SystemMessageWidget widget, List<WidgetElement> elements) {
        super(widget, elements);
        this.isSystem = true;
        this.isBase = false;
    }

    @Override
    public boolean isActionable() {
        return primaryActionElement() != null;
    }

    @Override
    public WidgetElement primaryActionElement() {
        return Stream.of(elements)
                .filter(widgetElement -> widgetElement instanceof CustomMessageFI)
                .findFirst()
                .orElse(null);
    }

    @Override
    public String toString() {
        // The first element in list order that is a low-battery, device-offline or custom-message
        // element decides the name; elements of other types are skipped.
        for (WidgetElement element: elements) {
                if (element instanceof LowBattSystemMessageFI) {
                    return App.get().getString(R.string.notification_name_low_battery);
                } else if (element instanceof DeviceOfflineSystemMessageFI) {
                    return App.get().getString(R.string.notification_name_device_offline);
                } else if (element instanceof CustomMessageFI) {
                    return ((CustomMessageFI) element).getMsgData().customMessageName;
                }
        }
        return widget.getItemName();
    }

    /**
     * Header text, a line break, the list of referencing widgets, a blank line, then the footer
     * text.
     */
    public String removalReferenceList(List<Widget> references, Resources resources) {
        return new StringBuilder(resources.getString(R.string.notification_removal_references_description_header))
                .append("\n")
                .append(referenceList(references, resources))
                .append("\n\n")
                .append(resources.getString(R.string.notification_removal_references_description_footer))
                .toString();
    }

}
