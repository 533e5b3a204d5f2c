package de.cyrazo.homecontrol.ui.path;

import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

/**
 * This class defines the 'Schedule Details' menu item location.
 * <p>
 * The actual ViewModel is defined in {@link ScheduleDetailsPath#getViewModel(FragmentManager)}
 * </p>
 *
 */
public class ScheduleDetailsPath implements Path<ScheduleDetailsViewModel> {
    static final int DEPTH = 1;
    private final Schedule schedule;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Observable<Boolean> activeOwner;
    private final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;
    private Observable<UserACL> aclObservable;

    /**
     * Create a new Path to be a {@link ScheduleDetailsViewModel}
     *
     * @param schedule                      Schedule to be viewed on the details screen
     * @param widgetGroups                  Widget groups containing all groups
     * @param eventStream                   event source to poll for current events coming from the WebSocket connection
     * @param astronomicalTimesObservable   connected {@link Observable} to provide astronomical dawn, sunrise, sunset and dusk times for schedule data evaluation
     * @param activeOwner                   emit <code>true</code> when the owner of the running backend instance is active
     * @param aclObservable                 the user ACL to be evaluated
     */
    public ScheduleDetailsPath(Schedule schedule,
                        Observable<WidgetGroups> widgetGroups,
                        Observable<EventData> eventStream,
                        Observable<Boolean> activeOwner,
                        Observable<Pair<Integer, Integer>> astronomicalTimesObservable,
                        Observable<UserACL> aclObservable) {
        this.schedule = schedule;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.astronomicalTimesObservable = astronomicalTimesObservable;
        this.aclObservable = aclObservable;
    }

    @Override
    public ScheduleDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        // The observables are handed over as references. Nothing is subscribed here, so
        // subscription timing is up to the view model.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new ScheduleDetailsViewModel(tag, sp, this.schedule, this.widgetGroups, this.eventStream, this.activeOwner, this.astronomicalTimesObservable, this.aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // schedule is final, so the key used here matches the one used when the view model was
        // created.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Keyed by schedule uid: each schedule gets its own key, and reopening the same schedule
        // uses the same key again. schedule must be non-null, or this throws NullPointerException,
        // including from getViewModel and destroyViewModel.
        return this.getClass().getName() + "@" + this.schedule.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        return R.menu.schedule_details;
    }

    @Override
    public int layout() {
        return R.layout.schedule_details_content;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int title() {
        return R.string.navigation_schedule_details;
    }

    @Override
    public int menuColor() {
        // Same colour resource as ScheduleEditorPath and ScheduleListPath.
        return R.color.schedule_menu_color;
    }
}
