/*
 * Wraps a scene widget and its elements as one group entry whose primary action is the first
 * SceneFI among the elements. A scene is always reported as actionable. Its removal message lists
 * the widgets that reference it.
 */
package de.cyrazo.homecontrol.core;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.mprm.core.fi.control.SceneFI;
import de.cyrazo.mprm.core.fi.widget.SceneWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.List;

public class Scene extends WidgetGroupWidget<SceneWidget> {

    public Scene(SceneWidget widget, List<WidgetElement> elements) {
        super(widget, elements);
    }

    public Scene(boolean active, SceneWidget widget, List<WidgetElement> elements) {
        super(active, widget, elements);
    }

    /**
     * True even when no SceneFI exists, in which case primaryActionElement returns null.
     */
    @Override
    public boolean isActionable() {
        return true;
    }

    @Override
    public WidgetElement primaryActionElement() {
        // First SceneFI in list order, or null when there is none.
        return Stream.of(elements)
                .filter(widgetElement -> widgetElement instanceof SceneFI)
                .findFirst()
                .orElse(null);
    }

    /**
     * Header text, a line break, the referencing widgets, a blank line, then the footer text.
     */
    public String removalReferenceList(List<Widget> references, Resources resources) {
        return new StringBuilder(resources.getString(R.string.scene_removal_references_description_header))
                .append("\n")
                .append(referenceList(references, resources))
                .append("\n\n")
                .append(resources.getString(R.string.scene_removal_references_description_footer))
                .toString();
    }

}
