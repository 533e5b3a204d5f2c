/*
 * Lists devices in a RecyclerView, sorted by name without regard to case, and inflates every row
 * with the device widget theme. As a WidgetViewModel.Consumer it serves requests from the device
 * view models: a color selector request navigates to a ColorSwitchPath through the ContentSetter,
 * and alert dialogs are forwarded to the parent Consumer.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.ui.path.ColorSwitchPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Adapter for devices.
 */
public class DeviceAdapter extends ItemAdapter<DeviceViewModel, Device> implements WidgetViewModel.Consumer<Device> {

    private final Consumer consumer;

    private final ContentSetter contentSetter;

    // Interface to the parent view.
    public interface Consumer {

        Observable<Boolean> showAlertDialog(String title, String message);

    }

    public DeviceAdapter(Consumer consumer, ContentSetter contentSetter) {
        super();

        this.consumer = consumer;
        this.contentSetter = contentSetter;
    }

    @Override
    protected void sortItems(List<Device> items) {
        // Sorts by the widget item name without regard to case, so "lamp" comes before "Radio".
        Collections.sort(items, (o1, o2) -> o1.widget.getItemName().compareToIgnoreCase(o2.widget.getItemName()));
    }

    @Override
    public ViewHolder<DeviceViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inherited inflater is set once, before the base class creates the holder, so every
        // device row uses the device widget theme.
        if (inflater == null) {
            inflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_DeviceWidget));
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public DeviceViewModel getItemViewModel(Device item) {
        return DeviceViewModel.create(item);
    }

    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI hsbfi, BinarySwitchFI binSwitch, Observable<EventData> eventStream) {
        // The color selector opens as new content carrying the color, switch and event stream of
        // the device.
        contentSetter.setContent(new ColorSwitchPath(hsbfi, binSwitch, eventStream));
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        // The returned observable comes straight from the parent Consumer.
        return consumer.showAlertDialog(title, message);
    }
}
