/*
 * Specializes the common widget for smart groups, which keep their member devices next to their
 * own elements. A group always counts as actionable and as a condition. Its primary action is its
 * first binary or multi-level switch element. Its removal warning wraps the shared reference list
 * in group-specific header and footer text.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.widget.SmartGroupWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class Group extends CommonWidget<SmartGroupWidget> {
    public final List<Device> devices;

    public Group(SmartGroupWidget widget, List<WidgetElement> elements, List<Device> devices) {
        super(widget, elements);
        this.devices = devices;
    }

    public String removalReferenceList(List<Widget> widgets, Resources resources) {
        return resources.getString(R.string.group_removal_references_description_header) +
                "\n" +
                referenceList(widgets, resources) +
                "\n\n" +
                resources.getString(R.string.group_removal_references_description_footer);
    }

    @Override
    public WidgetElement primaryActionElement() {
        // Unlike a device, a group accepts only binary and multi-level switches here, and gets
        // null when it has neither.
        return Stream.of(elements)
                .filter(e -> e instanceof BinarySwitchFI ||
                        e instanceof BaseMultiLevelSwitchFI)
                .findFirst()
                .orElse(null);
    }

    @Override
    public boolean isActionable() {
        // Returns true even when primaryActionElement finds nothing, so callers cannot rely on
        // this to guarantee a non-null action element.
        return true;
    }

    @Override
    public boolean isCondition() {
        return true;
    }
}
