/*
 * Pairs a library widget with its elements under the uid-based identity of BaseWidget. It supplies
 * defaults that subclasses override: not actionable, not a condition and no primary action
 * element. It also searches the widget's item name or zone without regard to case. It builds a
 * multi-line text that lists given widgets by kind, which Device and Group wrap into their removal
 * warnings.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;
import android.text.TextUtils;

import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.HttpWidget;
import de.cyrazo.mprm.core.fi.widget.HueBulbWidget;
import de.cyrazo.mprm.core.fi.widget.PowerMeterWidget;
import de.cyrazo.mprm.core.fi.widget.SceneWidget;
import de.cyrazo.mprm.core.fi.widget.ScheduleWidget;
import de.cyrazo.mprm.core.fi.widget.ServiceWidget;
import de.cyrazo.mprm.core.fi.widget.SmartGroupWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.List;

public class CommonWidget<W extends Widget> extends BaseWidget {
    public final W widget;
    /**
     * Defaults to false unless the three-argument constructor sets it.
     */
    public boolean isLocal = false;

    public CommonWidget() {
        super();
        this.widget = null;
    }

    public CommonWidget(W widget, List<WidgetElement> elements) {
        // A null widget yields an empty uid rather than a null one, so equals and hashCode
        // inherited from BaseWidget can still run.
        super(widget == null ? "" : widget.uid, elements);
        this.widget = widget;
    }

    public CommonWidget(boolean isLocal, W widget, List<WidgetElement> elements) {
        // isLocal is assigned after delegating because the this(...) call has to come first in a
        // constructor.
        this(widget, elements);
        this.isLocal = isLocal;
    }

    @Override
    public String toString() {
        // Needs a non-null widget to produce a label.
        return widget.getItemName();
    }

    public boolean isActionable() {
        return false;
    }
    
    public boolean isCondition() {
        return false;
    }

    /**
     * Checks the item name first, then the zone, but only when the widget is a library BaseWidget.
     * A null or empty query never matches. Example: query "Kit" matches a widget named "Kitchen
     * Lamp", or one named "Lamp" whose zone is "kitchen".
     */
    public boolean match(String query) {
        if (!TextUtils.isEmpty(query)) {
            query = query.toLowerCase();

            if (widget.getItemName().toLowerCase().contains(query)) {
                return true;
            } else if (widget instanceof de.cyrazo.mprm.core.fi.widget.BaseWidget) {
                String zone = ((de.cyrazo.mprm.core.fi.widget.BaseWidget) this.widget).getZone();
                return !TextUtils.isEmpty(zone) && zone.toLowerCase().contains(query);
            }
        }

        return false;
    }

    public WidgetElement primaryActionElement() {
        return null;
    }

    /**
     * Sorts the widgets into five kinds by type and writes one line for each kind that is not
     * empty. Each line is a newline, a tab and a space, then the trimmed localized label, a space
     * and the comma-joined names. Widgets of any other type are ignored, and with no matches the
     * result is an empty string. Example: devices "Lamp" and "Plug" plus scene "Evening" give two
     * lines, devices first and scenes second.
     */
    public String referenceList(List<Widget> widgets, Resources resources) {
        List<String> devices = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        List<String> schedules = new ArrayList<>();
        List<String> scenes = new ArrayList<>();
        List<String> rules = new ArrayList<>();

        for (Widget w : widgets) {
            // The first matching branch wins, so each widget lands in at most one list.
            if (w instanceof DeviceWidget ||
                    w instanceof HttpWidget ||
                    w instanceof HueBulbWidget ||
                    w instanceof PowerMeterWidget) {
                devices.add(w.getItemName());

            } else if (w instanceof SmartGroupWidget) {
                groups.add(w.getItemName());

            } else if (w instanceof ScheduleWidget) {
                schedules.add(w.getItemName());

            } else if (w instanceof SceneWidget) {
                scenes.add(w.getItemName());

            } else if (w instanceof ServiceWidget) {
                rules.add(w.getItemName());
            }
        }

        // Sections always come out in the order devices, groups, schedules, scenes, rules,
        // whatever the order of the input.
        StringBuilder sb = new StringBuilder();

        if (!devices.isEmpty()) {
            // Trimming the localized label leaves the spacing around it to the separators appended
            // here.
            String section = resources.getString(R.string.device_removal_references_description_devices).trim();
            sb.append("\n\t ").append(section).append(" ").append(TextUtils.join(", ", devices));
        }

        if (!groups.isEmpty()) {
            String section = resources.getString(R.string.device_removal_references_description_groups).trim();
            sb.append("\n\t ").append(section).append(" ").append(TextUtils.join(", ", groups));
        }

        if (!schedules.isEmpty()) {
            String section = resources.getString(R.string.device_removal_references_description_schedules).trim();
            sb.append("\n\t ").append(section).append(" ").append(TextUtils.join(", ", schedules));
        }

        if (!scenes.isEmpty()) {
            String section = resources.getString(R.string.device_removal_references_description_scenes).trim();
            sb.append("\n\t ").append(section).append(" ").append(TextUtils.join(", ", scenes));
        }

        if (!rules.isEmpty()) {
            String section = resources.getString(R.string.device_removal_references_description_rules).trim();
            sb.append("\n\t ").append(section).append(" ").append(TextUtils.join(", ", rules));
        }

        return sb.toString();
    }
}
