/*
 * Wraps a service widget and its elements as one rule entry in a widget group. The first ServiceFI
 * among the elements is its primary action, and the rule always reports itself as both a condition
 * and actionable. Its name is a fixed localized string for two known widget types, otherwise the
 * widget's item name.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.widget.ServiceWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class Rule extends WidgetGroupWidget<ServiceWidget> {

    public Rule(ServiceWidget widget, List<WidgetElement> widgetElementList) {
        super(widget, widgetElementList);
    }

    public Rule(boolean active, ServiceWidget widget, List<WidgetElement> widgetElementList) {
        super(active, widget, widgetElementList);
    }

    /**
     * First ServiceFI in list order, or null when there is none.
     */
    @Override public WidgetElement primaryActionElement() {
        return Stream.of(elements)
                .filter(widgetElement -> widgetElement instanceof ServiceFI)
                .findFirst()
                .orElse(null);
    }

    @Override public boolean isCondition() {
        return true;
    }

    /**
     * Returns true even when no ServiceFI exists, in which case primaryActionElement returns null.
     */
    @Override public boolean isActionable() {
        return true;
    }

    /**
     * Widget type codes 1 and 2 get fixed localized names; every other type shows the item name.
     */
    @Override public String toString() {
        switch (widget.getType()) {
            case 1: // Smoke Rule
                return App.get().getString(R.string.rule_name_smoke);
            case 2: // Alarm Rule
                return App.get().getString(R.string.rule_name_alarm);
        }
        return widget.getItemName();
    }

    /**
     * Header text, a line break, the referencing widgets, a blank line, then the footer text.
     */
    public String removalReferenceList(List<Widget> references, Resources resources) {
        return new StringBuilder(resources.getString(R.string.rule_removal_references_description_header))
                .append("\n")
                .append(referenceList(references, resources))
                .append("\n\n")
                .append(resources.getString(R.string.rule_removal_references_description_footer))
                .toString();
    }

}
