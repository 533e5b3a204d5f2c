/*
 * A schedule widget: a widget group entry that counts both as an action and as a condition. Its
 * primary action is its first schedule element, and it builds the text shown when removing a
 * schedule that other widgets still reference.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.widget.ScheduleWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class Schedule extends WidgetGroupWidget<ScheduleWidget> {

	public Schedule(ScheduleWidget widget, List<WidgetElement> elements) {
		super(widget, elements);
	}

	public Schedule(boolean mutate, ScheduleWidget widget, List<WidgetElement> elements) {
		super(mutate, widget, elements);
	}

	@Override
	public boolean isActionable() {
		return true;
	}

	@Override
	public boolean isCondition() {
		return true;
	}

	/**
	 * Scans elements in order and returns the first one that is a ScheduleFI, or null when there
	 * is none.
	 */
	@Nullable
	@Override
	public WidgetElement primaryActionElement() {
		return Stream.of(elements).filter(widgetElement -> (widgetElement instanceof ScheduleFI)).findFirst().orElse(null);
	}

	/**
	 * The text is the header string, a newline, the reference list built from the given widgets, a
	 * blank line, then the footer string.
	 */
	public String removalReferenceList(List<Widget> referencingWidgets, Resources resources) {
		StringBuilder builder = new StringBuilder(resources.getString(R.string.schedule_removal_references_description_header));
		builder.append("\n");
		builder.append(referenceList(referencingWidgets, resources));
		builder.append("\n\n");
		builder.append(resources.getString(R.string.schedule_removal_references_description_footer));
		return builder.toString();
	}
}
