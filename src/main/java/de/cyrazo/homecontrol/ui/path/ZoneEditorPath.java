package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.core.Zone;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel;

import rx.Observable;

/**
 * This class defines the 'Zone Editor' menu item location.
 * <p>
 * The actual ViewModel is defined in {@link ZoneEditorPath#getViewModel(FragmentManager)}
 * </p>
 *
 */
public class ZoneEditorPath implements Path<ZoneEditorViewModel> {
    static final int DEPTH = 13;
    private final Zone zone;
    private final Observable<WidgetGroups> widgetGroups;

    /**
     * Create a new Path to be a {@link ZoneEditorViewModel}.
     *
     * @param zone {@link Zone} to be changed
     * @param widgetGroups {@link Observable} to get the available {@link WidgetGroups}
     */
    public ZoneEditorPath(Zone zone, Observable<WidgetGroups> widgetGroups) {
        this.zone = zone;
        this.widgetGroups = widgetGroups;
    }

    @Override
    public ZoneEditorViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new ZoneEditorViewModel(tag, sp, this.zone, this.widgetGroups));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // zone is final, so destruction looks up the same uid-based key used at creation.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Keyed by zone uid, so zone must be non-null. Each zone gets its own key, and the same
        // zone reuses it.
        return this.getClass().getName() + "@" + this.zone.uid;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        return R.menu.zone_editor;
    }

    @Override
    public int layout() {
        return R.layout.zone_editor_content;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int title() {
        return R.string.navigation_zone_editor;
    }

    @Override
    public int menuColor() {
        // Uses the group menu colour, not the schedule one.
        return R.color.group_menu_color;
    }
}
