/*
 * Describes the top-level rule list at depth 0. The path holds the shared widget-group, event,
 * owner-state and ACL streams plus a refresh subject, and passes them to a RuleListViewModel that
 * it obtains from RetainedFragment. destroyViewModel resolves the same instance through
 * getViewModel before destroying it. Besides the main layout, the path asks for one extra layout,
 * and it reports 0 as its menu.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.RuleListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RuleListPath implements Path<RuleListViewModel> {
    static final int DEPTH = 0;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Observable<Boolean> activeOwner;
    /**
     * The constructor receives this subject as refresher and stores it unchanged. It is passed
     * straight through to the view model.
     */
    private final PublishSubject<Void> widgetRefresher;
    private final Observable<UserACL> aclObservable;

    public RuleListPath(Observable<WidgetGroups> widgetGroups,
            Observable<EventData> eventStream, Observable<Boolean> activeOwner,
            PublishSubject<Void> refresher,
            Observable<UserACL> aclObservable) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.widgetRefresher = refresher;
        this.aclObservable = aclObservable;
    }

    @Override
    public RuleListViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<RuleListViewModel>getViewModel(fragmentManager, toString(),
                (key, prefs) -> new RuleListViewModel(key, prefs, widgetGroups, eventStream,
                        activeOwner, widgetRefresher, aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // There is no per-instance suffix, so every RuleListPath maps to the same key.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_rules;
    }

    @Override
    public int layout() {
        return R.layout.rule_list_content;
    }

    @Override
    public int menu() {
        // Returns 0 where the other methods return a resource id.
        return 0;
    }

    @Override
    public int menuColor() {
        return R.color.rule_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        // Adds exactly one extra layout, rule_list_fab. Paths with no extras return an empty array
        // rather than null.
        return new int[]{R.layout.rule_list_fab};
    }
}
