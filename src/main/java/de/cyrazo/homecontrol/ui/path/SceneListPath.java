/*
 * Describes the top-level scene list at depth 0. The path holds the shared widget-group, event,
 * owner-state and ACL streams plus a refresh subject, and passes them to a SceneListViewModel
 * obtained from RetainedFragment. destroyViewModel resolves the same instance through getViewModel
 * before destroying it. It adds one extra layout and reports 0 as its menu.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SceneListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SceneListPath implements Path<SceneListViewModel> {
    static final int DEPTH = 0;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final PublishSubject<Void> widgetRefresher;
    private final Observable<Boolean> activeOwner;
    private final Observable<UserACL> aclObservable;

    /**
     * The refresher comes before activeOwner in this constructor, and the view model receives the
     * two in that same order.
     */
    public SceneListPath(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
            PublishSubject<Void> refresher, Observable<Boolean> activeOwner,
            Observable<UserACL> aclObservable) {
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.widgetRefresher = refresher;
        this.activeOwner = activeOwner;
        this.aclObservable = aclObservable;
    }

    @Override
    public SceneListViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<SceneListViewModel>getViewModel(fragmentManager, toString(),
                (key, prefs) -> new SceneListViewModel(key, prefs, widgetGroups, eventStream,
                        widgetRefresher, activeOwner, aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // The bare class name is the key, so every SceneListPath maps to the same key.
        return getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_scenes;
    }

    @Override
    public int layout() {
        return R.layout.scene_list_content;
    }

    @Override
    public int menu() {
        return 0;
    }

    @Override
    public int menuColor() {
        return R.color.scene_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        // Adds exactly one extra layout, scene_list_fab. Paths with no extras return an empty
        // array rather than null.
        return new int[]{R.layout.scene_list_fab};
    }
}
