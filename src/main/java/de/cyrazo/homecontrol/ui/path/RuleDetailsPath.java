/*
 * Describes the detail screen for one rule at depth 1. The path holds the rule and the shared
 * streams, and getViewModel asks RetainedFragment for a RuleDetailsViewModel under the key from
 * toString(). destroyViewModel gets that same instance by calling getViewModel again, so the key
 * must stay the same between the two calls. The remaining methods return fixed resource ids for
 * title, layout, menu and menu color.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.RuleDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class RuleDetailsPath implements Path<RuleDetailsViewModel> {
    static final int DEPTH = 1;
    private final Rule group;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Observable<Boolean> activeOwner;
    private Observable<UserACL> aclObservable;

    public RuleDetailsPath(Rule group, Observable<WidgetGroups> widgetGroups,
            Observable<EventData> eventStream, Observable<Boolean> activeOwner,
            Observable<UserACL> aclObservable) {
        this.group = group;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.activeOwner = activeOwner;
        this.aclObservable = aclObservable;
    }

    @Override
    public RuleDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        // The lambda takes the key and prefs that RetainedFragment supplies and passes them to the
        // view model together with all five fields of this path.
        return RetainedFragment.<RuleDetailsViewModel>getViewModel(fragmentManager, toString(),
                (key, prefs) -> new RuleDetailsViewModel(key, prefs, group, widgetGroups,
                        eventStream, activeOwner, aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // The key joins the class name and the rule uid; a uid of 7, for example, gives
        // "...RuleDetailsPath@7", so each rule gets its own key. group must be non-null here,
        // because uid is read from it directly.
        return getClass().getName() + "@" + group.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_rule_details;
    }

    @Override
    public int layout() {
        return R.layout.rule_details_content;
    }

    @Override
    public int menu() {
        return R.menu.rule_details;
    }

    @Override
    public int menuColor() {
        return R.color.group_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }
}
