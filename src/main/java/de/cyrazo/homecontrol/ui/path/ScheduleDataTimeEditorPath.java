package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataManipulating;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import rx.Observable;

/**
 * Path for editing the time and value of one ScheduleData entry. For a start-end operation it also
 * carries a second entry, sd2, and a secondary WidgetElement.
 */
public class ScheduleDataTimeEditorPath implements Path<ScheduleDataTimeEditorViewModel>{
    static final int DEPTH = 12;

    private final ScheduleData sd;
    private final ScheduleDataManipulating sdManipulator;
    private ScheduleDataEditorViewModel.ValueType valueType;
    private final double min;
    private final double max;
    private final Widget widget;
    private final WidgetElement element;
    private final boolean gotTime;
    private final boolean newItem;
    private final ScheduleData sd2;
    private final WidgetElement secondary;

    private int index;
    private int index2;
    private Observable<WidgetViewModel> widgetObservable;
    private final String tag;

    /**
     * Create a new Path to be a {@link ScheduleDataTimeEditorViewModel}.
     *
     * @param widgetObservable  {@link Observable} for the {@link WidgetViewModel} from outside to get its bound state list
     * @param index             the index inside all {@link ScheduleData}-items of the active {@link Schedule}
     * @param sd                the active {@link ScheduleData} item of the {@link Schedule}
     * @param sdManipulator     interface to send the modified {@link ScheduleData} data back to
     * @param valueType         the actual {@link WidgetElement}-entry to work on
     * @param min               the minimal allowed value for the selected {@link WidgetElement}
     * @param max               the maximal allowed value for the selected {@link WidgetElement}
     * @param widget            the selected {@link Widget} to work on
     * @param element           the selected {@link WidgetElement} to work on
     * @param gotTime           indicator for having a {@link DateTime}
     * @param newItem           indicator for having a new {@link ScheduleData} item or a modification of an
     *                          existing one
     * @param index2            the index of the new {@link ScheduleData} item's position in the schedule data stack,
     *                          -1 when a regular action is in progress
     * @param sd2               the new {@link ScheduleData} item to be added in case of a start-end editing operation,
     *                          null in case of a regular action
     * @param secondary         the secondary value's {@link WidgetElement} of a start-end editing operation
     */
    public ScheduleDataTimeEditorPath(Observable<WidgetViewModel> widgetObservable, int index, ScheduleData sd, ScheduleDataManipulating sdManipulator, ScheduleDataEditorViewModel.ValueType valueType, double min, double max, Widget widget, WidgetElement element, boolean gotTime, boolean newItem, int index2, ScheduleData sd2, WidgetElement secondary) {
        this.widgetObservable = widgetObservable;
        this.index = index;
        this.index2 = index2;
        this.sd = sd;
        this.sdManipulator = sdManipulator;
        this.valueType = valueType;
        this.min = min;
        this.max = max;
        this.widget = widget;
        this.element = element;
        this.gotTime = gotTime;
        this.newItem = newItem;
        this.sd2 = sd2;
        this.secondary = secondary;
        // The tag holds the class name plus "@" and nothing else, so every instance gets the same
        // key whatever its index, sd or widget. A path built for a different entry therefore looks
        // up the same retained key as the previous one.
        this.tag = this.getClass().getName() + "@";
    }

    @Override
    public ScheduleDataTimeEditorViewModel getViewModel(FragmentManager fragmentManager) {
        // All fourteen constructor arguments are forwarded unchanged and in the same order. index2
        // and sd2 travel together: per the constructor doc, index2 is -1 and sd2 is null for a
        // regular action. Reordering parameters here requires the matching change in
        // ScheduleDataTimeEditorViewModel.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new ScheduleDataTimeEditorViewModel(tag, sp, this.widgetObservable, this.index, this.sd, this.sdManipulator, this.valueType, this.min, this.max, this.widget, this.element, this.gotTime, this.newItem, this.index2, this.sd2, this.secondary));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Because every instance shares one key, this removes whichever view model is stored under
        // it, not one tied to this instance's sd.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return this.tag;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        // Same menu resource and title string as ScheduleDataEditorPath.
        return R.menu.schedule_data_editor;
    }

    @Override
    public int layout() {
        return R.layout.schedule_data_time_editor_content;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int title() {
        return R.string.navigation_schedule_data_editor;
    }

    @Override
    public int menuColor() {
        return 0;
    }
}
