package de.cyrazo.homecontrol.jobs;

import static de.cyrazo.homecontrol.jobs.DevicesJobsTest.find;
import static de.cyrazo.homecontrol.jobs.DevicesJobsTest.firstOf;
import static de.cyrazo.homecontrol.jobs.DevicesJobsTest.openDetails;
import static de.cyrazo.homecontrol.jobs.DevicesJobsTest.pause;
import static de.cyrazo.homecontrol.jobs.DevicesJobsTest.prop;
import static de.cyrazo.homecontrol.jobs.DevicesJobsTest.waitFor;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** Issue 29, items 1 and 2: a remote's button action is held by the gateway and shows and opens again when the editor is reopened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1800dp")
public class Issue29ButtonActionsTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void buttonActionIsKept() throws Exception {
        try (Host host = new Host()) {
            NavigationActivity navigation = run.logIn("user@example.com", "Secret123!");
            waitFor(navigation, "dashboard", () -> Host.texts(navigation.getWindow().getDecorView()).contains("Lamp"));
            ((NavigationView) navigation.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_devices, 0);
            waitFor(navigation, "device list", () -> navigation.findViewById(R.id.device_list) != null
                    && ((RecyclerView) navigation.findViewById(R.id.device_list)).getAdapter().getItemCount() > 0);
            openDetails(navigation, "Remote");
            Toolbar toolbar = navigation.findViewById(R.id.toolbar);
            waitFor(navigation, "edit action", () -> toolbar.getMenu().findItem(R.id.action_edit) != null);
            toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
            waitFor(navigation, "button 1", () -> navigation.findViewById(R.id.device_editor_rocker_switch_act1) != null
                    && navigation.findViewById(R.id.device_editor_rocker_switch_act1).isShown());
            pause(1000);

            // button 1: the dimmer on (for a button its switch, without its level)
            navigation.findViewById(R.id.device_editor_rocker_switch_act1).performClick();
            waitFor(navigation, "scene data editor", () -> navigation.findViewById(R.id.sceneDataEditorDevicesWidget) != null);
            navigation.findViewById(R.id.sceneDataEditorDevicesWidget).performClick();
            waitFor(navigation, "devices", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchEditText) != null);
            Dialog devices = ShadowDialog.getLatestDialog();
            ((EditText) devices.findViewById(R.id.alertSearchEditText)).setText("Ceiling light (Living room)");
            waitFor(navigation, "dimmer", () -> find(devices.findViewById(R.id.alertSearchListView), "Ceiling light (Living room)") != null);
            View entry = find(devices.findViewById(R.id.alertSearchListView), "Ceiling light (Living room)");
            while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
            entry.performClick();
            ((AlertDialog) devices).getButton(Dialog.BUTTON_POSITIVE).performClick();
            waitFor(navigation, "dimmer's switch", () -> firstOf(navigation.findViewById(R.id.widgetContainer), CompoundButton.class) != null);
            firstOf(navigation.findViewById(R.id.widgetContainer), CompoundButton.class).performClick();
            pause(500);
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "button 1 labelled", () -> navigation.findViewById(R.id.device_editor_rocker_switch_act1) != null
                    && !label(navigation).isEmpty());
            String picked = label(navigation);

            pause(500);
            toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
            waitFor(navigation, "saved", () -> navigation.findViewById(R.id.device_editor_name) == null
                    && navigation.findViewById(R.id.device_btn_diary) != null);

            // the gateway holds it; reopened, the row shows the action again, and a tap opens it
            waitFor(navigation, "held", () -> "{\"controlData\":\"1\",\"widgetElementUID\":\"cyrazo.BinarySwitch:hdm:ZWave:dim1\"}"
                    .equals(prop(host, "s.rc1.k1", "scene")));
            toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
            waitFor(navigation, "button 1 shown again", () -> navigation.findViewById(R.id.device_editor_rocker_switch_act1) != null
                    && picked.equals(label(navigation)));
            navigation.findViewById(R.id.device_editor_rocker_switch_act1).performClick();
            waitFor(navigation, "scene data editor again", () -> navigation.findViewById(R.id.widgetContainer) != null
                    && firstOf(navigation.findViewById(R.id.widgetContainer), CompoundButton.class).isChecked());
        }
    }

    /** The action shown on button 1's row. */
    private static String label(NavigationActivity navigation) {
        return ((TextView) firstOf(navigation.findViewById(R.id.device_editor_rocker_switch_act1), TextView.class)).getText().toString();
    }
}
