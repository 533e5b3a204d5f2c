/*
 * Describes the screen for editing one dashboard tab. It holds the tab, the widget-groups and
 * event streams and a deletable flag, and passes them into a DashboardTabEditorViewModel on
 * request. RetainedFragment gets and releases that view model, and both calls use the string from
 * toString(), which depends only on the tab uid. The other methods return fixed layout, menu,
 * colour and title resource ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.DashboardTabEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.DashboardTab;

import rx.Observable;

public class DashboardTabEditorPath implements Path<DashboardTabEditorViewModel> {

    /**
     * Value returned by depth(); it differs from the 0 that the list paths and Depth.TOP_LEVEL
     * use.
     */
    static final int DEPTH = 11;

    private final DashboardTab tab;

    private final Observable<WidgetGroups> widgetGroups;

    private final Observable<EventData> eventStream;

    /**
     * A boxed Boolean passed to the view model unchanged, so a null here reaches the view model as
     * null and is not turned into false.
     */
    private final Boolean deletable;

    public DashboardTabEditorPath(DashboardTab tab, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Boolean deletable) {
        this.tab = tab;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.deletable = deletable;
    }

    @Override
    public DashboardTabEditorViewModel getViewModel(FragmentManager fragmentManager) {
        // The lambda only captures the fields. The view model is built from them, plus the id and
        // sharedPreferences that RetainedFragment supplies, and only when RetainedFragment calls
        // the factory.
        return RetainedFragment.getViewModel(fragmentManager, toString(), (id, sharedPreferences) ->
                new DashboardTabEditorViewModel(id, sharedPreferences, tab, widgetGroups, eventStream, deletable));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Goes through getViewModel, so the object handed to destroyViewModel is looked up with
        // the same toString() string used when it was created.
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Example: a tab with uid t1 gives
        // "de.cyrazo.homecontrol.ui.path.DashboardTabEditorPath@t1".
        return getClass().getName() + '@' + tab.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int[] extraLayouts() {
        // Returns a new empty array on each call, so this screen adds no layouts beyond layout().
        return new int[0];
    }

    @Override
    public int layout() {
        return R.layout.dashboard_tab_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.dashboard_tab_editor;
    }

    @Override
    public int menuColor() {
        return R.color.dashboard_menu_color;
    }

    @Override
    public int title() {
        return R.string.navigation_dashboard_tab_editor;
    }
}
