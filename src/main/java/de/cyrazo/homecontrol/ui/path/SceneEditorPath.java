/*
 * Describes the scene editor at depth 2. The path holds the scene being edited, which may be null,
 * plus the widget-group and event streams. getViewModel obtains a SceneEditorViewModel from
 * RetainedFragment keyed by toString(), and destroyViewModel resolves the same instance through
 * getViewModel before destroying it. The remaining methods return fixed resource ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class SceneEditorPath implements Path<SceneEditorViewModel> {
    static final int DEPTH = 2;
    private final Scene scene;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;

    /**
     * The parameters groups and events are stored in the fields widgetGroups and eventStream.
     */
    public SceneEditorPath(Scene scene, Observable<WidgetGroups> groups,
            Observable<EventData> events) {
        this.scene = scene;
        this.widgetGroups = groups;
        this.eventStream = events;
    }

    @Override
    public SceneEditorViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<SceneEditorViewModel>getViewModel(fragmentManager, toString(),
                (key, prefs) -> new SceneEditorViewModel(key, prefs, scene, widgetGroups, eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // A null scene leaves only the class name, so every editor opened without a scene shares
        // one key. A scene with uid 9 gives "...SceneEditorPath@9".
        return getClass().getName() + ( scene == null ? "" : "@" + scene.uid);
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_scene_editor;
    }

    @Override
    public int layout() {
        return R.layout.scene_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.scene_editor;
    }

    @Override
    public int menuColor() {
        return R.color.scene_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }
}
