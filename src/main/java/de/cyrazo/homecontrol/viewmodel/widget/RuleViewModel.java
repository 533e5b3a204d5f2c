/*
 * Presents an automation rule as a widget with an enable switch, its description as location, and
 * a warning overlay when a local rule would send a custom message. updateItem stores the ServiceFI
 * element in the rule field. toggleBinarySwitch then sends the current switch state to that
 * element, and generateSceneData records the state for a scene.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.common.ServiceOperation;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.List;

public class RuleViewModel extends WidgetViewModel<Rule> {

    /**
     * The ServiceFI found by updateItem; while it is null, toggleBinarySwitch does nothing.
     */
    private ServiceFI rule;

    public static RuleViewModel create(Rule rule) { return new RuleViewModel(rule); }

    private RuleViewModel(Rule rule) {
        this.hasDetails.set(true);
        updateItem(rule);
    }

    @Override
    public void updateItem(Rule item) {
        super.updateItem(item);
        Resources rsc = App.get().getResources();
        name.set(item.toString());
        location.set(item.widget.getDescription());
        for (WidgetElement element : item.elements) {
            if (element instanceof ServiceFI) {
                hasBinarySwitch.set(true);
                binarySwitchEnabled.set(true);
                rule = (ServiceFI) element;
                binarySwitchToggle.set(rule.getEnabled());
                // Only local rules can raise the overlay; in every other case it is cleared.
                if (item.isLocal) {
                    boolean hasCustomMessage = false;
                    // This runs only after a ServiceFI was found, so the operations come from the
                    // ServiceFI just assigned to rule.
                    ServiceOperation[] ops = rule.getService().serviceOperations;
                    for (ServiceOperation op : ops) {
                        // Operations are matched by a case-insensitive uid prefix, and the first
                        // match ends the search.
                        if (op.sceneData.widgetElementUID.toLowerCase().startsWith("cyrazo.custommessagefi")) {
                            hasCustomMessage = true;
                            break;
                        }
                    }
                    if (hasCustomMessage) {
                        hasStatusOverlayMessage.set(true);
                        statusOverlayMessage.set(rsc.getString(R.string.widget_warning_local_connection));
                        statusOverlayIcon.set(R.drawable.icon_error_warning);
                    } else {
                        hasStatusOverlayMessage.set(false);
                    }
                } else {
                    hasStatusOverlayMessage.set(false);
                }
                // The icon follows the switch state set above.
                icon.set(binarySwitchToggle.get() ? R.drawable.devices_rules_on_white : R.drawable.devices_rules_off_white);
            }
        }
    }

    @Override
    protected void setIconForSceneState(boolean on) {
        icon.set(on ? R.drawable.devices_rules_on_white : R.drawable.devices_rules_off_white);
    }

    @Override
    public void toggleBinarySwitch() {
        // The switch is expected to hold the new state already; success is ignored and a failure
        // shows a toast.
        if (!disconnected) {
            if (rule != null) rule.setEnabled(binarySwitchToggle.get())
                    .compose(composer())
                    .subscribe(
                            result -> {},
                            error -> setErrorToast(R.string.device_widget_error_switch_on, error)
                    );
        }
    }

    @Override
    public List<SceneData> generateSceneData() {
        // Without an item, a single placeholder entry with empty strings is returned.
        if (item == null) {
            List<SceneData> sceneData = new ArrayList<>();
            sceneData.add(new SceneData("", null, ""));
            return sceneData;
        }
        return Stream.of(item.elements)
                .filter(element -> element instanceof ServiceFI)
                .map(element -> {
                   List<SceneData> sceneData = new ArrayList<>();
                   // The entry stores the switch state as "true" or "false" with the first service
                   // element's uid; with no service element, the list is empty.
                   sceneData.add(new SceneData(Boolean.toString(binarySwitchToggle.get()), null, element.uid));
                   return sceneData;
                })
                .findFirst().orElse(new ArrayList<>());
    }
}
