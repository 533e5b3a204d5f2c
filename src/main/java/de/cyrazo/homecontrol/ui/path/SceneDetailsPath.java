/*
 * Describes the detail screen for one scene at depth 1. The path holds the scene plus the
 * widget-group, event and ACL streams, and obtains a SceneDetailsViewModel from RetainedFragment
 * under a key that includes the scene uid. destroyViewModel gets the same instance through
 * getViewModel before destroying it. The other methods return fixed resource ids, including the
 * group menu color.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SceneDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class SceneDetailsPath implements Path<SceneDetailsViewModel> {
    static final int DEPTH = 1;
    private final Scene group;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Observable<UserACL> aclObservable;

    public SceneDetailsPath(Scene group, Observable<WidgetGroups> widgetGroups,
            Observable<EventData> eventStream, Observable<UserACL> aclObservable) {
        this.group = group;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.aclObservable = aclObservable;
    }

    @Override
    public SceneDetailsViewModel getViewModel(FragmentManager fragmentManager) {
        // The lambda hands all four fields, together with the key and prefs from RetainedFragment,
        // to the view model.
        return RetainedFragment.getViewModel(fragmentManager, toString(),
                (key, prefs) -> new SceneDetailsViewModel(key, prefs, group, widgetGroups,
                        eventStream, aclObservable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // The key combines the class name and the scene uid; uid 3, for example, gives
        // "...SceneDetailsPath@3". group must be non-null, because its uid is read directly.
        return getClass().getName() + "@" + group.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_scene_details;
    }

    @Override
    public int layout() {
        return R.layout.scene_details_content;
    }

    @Override
    public int menu() {
        return R.menu.scene_details;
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
