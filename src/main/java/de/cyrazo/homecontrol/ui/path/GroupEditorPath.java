/*
 * Describes the group editor screen and builds a GroupEditorViewModel from a group and the
 * widget-group stream. toString accepts a null group, leaving the uid part out of the key. It has
 * its own menu and uses the group menu colour.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;

import rx.Observable;

public class GroupEditorPath implements Path<GroupEditorViewModel> {

    static final int DEPTH = 11;

    private final Group group;

    private final Observable<WidgetGroups> widgetGroups;

    public GroupEditorPath(Group group, Observable<WidgetGroups> widgetGroups) {
        // Kept as given, possibly null, and passed through to the view model factory.
        this.group = group;
        this.widgetGroups = widgetGroups;
    }

    @Override
    public GroupEditorViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.getViewModel(fragmentManager, this.toString(),
                (viewModelId, intentFilter) -> new GroupEditorViewModel(viewModelId, intentFilter, group, widgetGroups)
        );
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Looks up by the same key, so for a null group it targets the shared class-name key.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // A null group gives just the class name, so every editor opened without a group shares
        // one key. uid 7 gives de.cyrazo.homecontrol.ui.path.GroupEditorPath@7.
        return getClass().getName() + ((group == null) ? "" : ("@" + group.uid));
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_group_editor;
    }

    @Override
    public int layout() {
        return R.layout.group_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.group_editor;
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
