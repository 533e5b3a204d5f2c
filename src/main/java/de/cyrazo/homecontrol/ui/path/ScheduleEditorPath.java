package de.cyrazo.homecontrol.ui.path;

import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.ScheduleEditorViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

/**
 * This class defines the 'Schedule Editor' menu item location.
 * <p>
 * The actual ViewModel is defined in {@link ScheduleEditorPath#getViewModel(FragmentManager)}
 * </p>
 *
 */
public class ScheduleEditorPath implements Path<ScheduleEditorViewModel> {
    /**
     * The schedule paths use depth 0 for the list, 1 for details and add, and 2 for this editor.
     */
    static final int DEPTH = 2;
    private final Schedule schedule;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;

    /**
     * Create a new Path to be a {@link ScheduleEditorViewModel}.
     * <p>
     * If a Schedule should be created from scratch, you can just set this to null.
     * Otherwise set this to the Schedule most recently created.
     * </p>
     *
     * @param schedule                      {@link Schedule} to be edited
     * @param widgetGroups                  {@link Observable} to get the available {@link WidgetGroups}
     * @param eventStream                   {@link Observable} to fetch updated {@link de.cyrazo.mprm.core.fi.widget.Widget}-data
     * @param astronomicalTimesObservable   connected {@link Observable} to provide astronomical dawn, sunrise, sunset and dusk times for schedule data evaluation
     */
    public ScheduleEditorPath(Schedule schedule, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Observable<Pair<Integer, Integer>> astronomicalTimesObservable) {
        this.schedule = schedule;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.astronomicalTimesObservable = astronomicalTimesObservable;
    }

    @Override
    public ScheduleEditorViewModel getViewModel(FragmentManager fragmentManager) {
        // schedule may be null here, when creating a new one, and is passed on as is.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new ScheduleEditorViewModel(tag, sp, this.schedule, this.widgetGroups, this.eventStream, this.astronomicalTimesObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // schedule is final, so the key used for destruction is the one used at creation.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // A null schedule gives the bare class name as key, so all new-schedule editors share one
        // key. An existing schedule is keyed per uid, for example the class name followed by "@"
        // and the uid.
        return this.getClass().getName() + (this.schedule == null ? "" : ("@" + this.schedule.uid));
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        return R.menu.schedule_editor;
    }

    @Override
    public int layout() {
        return R.layout.schedule_editor_content;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int title() {
        return R.string.navigation_schedule_editor;
    }

    @Override
    public int menuColor() {
        return R.color.schedule_menu_color;
    }
}
