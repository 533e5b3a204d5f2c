/*
 * Checks two-way binding of the device editor content. A view model is built from a device whose
 * properties name it "Lamp", its observable flags are set, and the bound views are read. Then
 * edits made on the views are read back from the view model's fields.
 */
package de.cyrazo.homecontrol.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonParser;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.viewmodel.DeviceEditorViewModel;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class DeviceEditorContentBindingTest {

    @Test
    public void showsTheViewModelAndWritesEditsBack() {
        // A themed context is used so that theme attributes the layout refers to resolve as they
        // do under the app's theme; the bare application context carries no AppTheme.
        DeviceEditorContentBinding binding = DeviceEditorContentBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        FunctionalItemInfo info = new FunctionalItemInfo();
        info.UID = "dev1";
        // itemName is the value the name field is expected to show below; the other keys get
        // explicit empty or false values.
        info.properties = JsonParser.parseString("{\"itemName\":\"Lamp\",\"settingUIDs\":[],"
                + "\"isSecurelyIncluded\":false,\"wrongDevicePaired\":false}").getAsJsonObject();
        // Observable.never() emits nothing and never completes, so the view model gets no outside
        // updates during the test; only the fields set below change its state.
        DeviceEditorViewModel viewModel = new DeviceEditorViewModel("dev1", App.defaultPreferences(),
                new Device(new DeviceWidget(null, info), new ArrayList<>()), Observable.never(), Observable.never(), null, false);
        binding.setViewModel(viewModel);
        viewModel.hasURL.set(true);
        viewModel.hasRemoteControl.set(true);
        viewModel.buttonCount.set(2);
        // Applies the changed observables at once; without it the binding would apply them on a
        // later frame and the assertions would read the old views.
        binding.executePendingBindings();

        assertEquals("Lamp", binding.deviceEditorName.getText().toString());
        // Visibility is asserted on the containing rows (the parents), not on the fields
        // themselves.
        assertEquals(View.VISIBLE, ((View) binding.deviceEditorUrl.getParent()).getVisibility());
        assertEquals(View.GONE, ((View) binding.deviceEditorRockerSwitch1.getParent().getParent()).getVisibility());
        // the merged rocker switch rows are bound to the same view model
        assertEquals(View.VISIBLE, binding.getRoot().findViewById(R.id.device_editor_rocker_switch_act2).getVisibility());
        // With buttonCount at 2, the second rocker row shows and the third stays gone.
        assertEquals(View.GONE, binding.getRoot().findViewById(R.id.device_editor_rocker_switch_act3).getVisibility());

        // The other direction: each view change must reach the view model's fields with no
        // executePendingBindings call in between.
        binding.deviceEditorName.setText("Desk lamp");
        binding.deviceEditorRockerSwitch2.performClick();
        binding.deviceEditorShowEventsSwitch.setChecked(true);
        assertEquals("Desk lamp", viewModel.name.get());
        assertTrue(viewModel.rockerValue.get());
        assertTrue(viewModel.showEvents.get());
    }
}
