/*
 * Specializes the common widget for single devices. A device is actionable when its elements
 * include a binary switch, multi-level switch, HSB colour switch or HTTP request control, and the
 * first such element is its primary action. It counts as a condition unless it wraps an HTTP or
 * Hue bulb widget. Its removal warning wraps the shared reference list in header and footer text.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.ColorSwitchHSBFI;
import de.cyrazo.mprm.core.fi.control.HttpRequestFI;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.HueBulbWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class Device extends CommonWidget<de.cyrazo.mprm.core.fi.widget.BaseWidget> {

    public Device(de.cyrazo.mprm.core.fi.widget.BaseWidget widget, List<WidgetElement> elements) {
        super(widget, elements);
    }

    @Override
    public boolean isActionable() {
        return primaryActionElement() != null;
    }

    @Override
    public boolean isCondition() {
        // Only HTTP and Hue bulb widgets are excluded. Any other wrapped widget counts as a
        // condition, and so does a null one, since instanceof is false for null.
        return !(widget instanceof HttpWidget) && !(widget instanceof HueBulbWidget);
    }

    @Override
    public WidgetElement primaryActionElement() {
        // Returns the first element in list order that has one of the four control types, or null
        // when there is none.
        return Stream.of(elements).filter(e -> e instanceof BinarySwitchFI ||
                e instanceof BaseMultiLevelSwitchFI ||
                e instanceof ColorSwitchHSBFI ||
                e instanceof HttpRequestFI).
                findFirst().
                orElse(null);
    }

    /**
     * The header is followed by one newline, and a blank line separates the reference lines from
     * the footer.
     */
    public String removalReferenceList(List<Widget> widgets, Resources resources) {
        return resources.getString(R.string.device_removal_references_description_header) +
                "\n" +
                referenceList(widgets, resources) +
                "\n\n" +
                resources.getString(R.string.device_removal_references_description_footer);
    }
}
