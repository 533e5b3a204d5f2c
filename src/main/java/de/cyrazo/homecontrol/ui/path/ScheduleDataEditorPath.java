package de.cyrazo.homecontrol.ui.path;

import android.util.Pair;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ScheduleData;

import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * Path for editing a list of ScheduleData entries. Its retained view model is keyed by the widget
 * element UID of the first entry.
 */
public class ScheduleDataEditorPath implements Path<ScheduleDataEditorViewModel> {
    static final int DEPTH = 11;
    private final Observable<WidgetGroups> widgetGroups;
    private final ObservableField<List<ScheduleData>> data;
    private final Observable<EventData> eventStream;
    private final Set<String> excludeUIDs;
    private final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;
    private final String tag;

    /**
     * Creates a new Path to be a {@link ScheduleDataEditorViewModel}.
     * <p>
     * If the <code>data</code>-entry (usually the rawData of a Schedule) contains at least one entry, the
     * {@link WidgetElement} to work on will be taken from the first position of <code>data</code>.
     * </p>
     *
     * @param data                          the raw data of a {@link Schedule}
     * @param widgetGroups                  The widgets to work with
     * @param eventStream                   rx stream for updates of {@link ScheduleData} elements
     * @param excludeUIDs                   set of UIDs to exclude from any usage inside the {@link ScheduleDataEditorViewModel}
     * @param astronomicalTimesObservable   astronomical times to be used inside the schedule data judgment
     */
    public ScheduleDataEditorPath(ObservableField<List<ScheduleData>> data,
                           Observable<WidgetGroups> widgetGroups,
                           Observable<EventData> eventStream,
                           Set<String> excludeUIDs,
                           Observable<Pair<Integer, Integer>> astronomicalTimesObservable) {
        this.data = data;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.excludeUIDs = excludeUIDs;
        this.astronomicalTimesObservable = astronomicalTimesObservable;
        // The tag is computed once, so later changes to the list inside data do not change the
        // key. data.get() must be non-null. If the first entry's UID is "u1", the tag ends in
        // "@u1". An empty list leaves only the class name followed by "@".
        this.tag = this.getClass().getName() + "@" + (this.data.get().size() > 0 ? this.data.get().get(0).widgetElementUID : "");
    }

    @Override
    public ScheduleDataEditorViewModel getViewModel(FragmentManager fragmentManager) {
        // The same ObservableField reference is passed on, not its current list, so the view model
        // sees later values set on it.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new ScheduleDataEditorViewModel(tag, sp, this.data, this.widgetGroups, this.eventStream, this.excludeUIDs, this.astronomicalTimesObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Resolves the instance through getViewModel with the same tag before handing it to
        // RetainedFragment for removal.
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
        // Uses the same menu resource and title string as ScheduleDataTimeEditorPath.
        return R.menu.schedule_data_editor;
    }

    @Override
    public int layout() {
        return R.layout.schedule_data_editor_content;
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
