/*
 * Describes the scene-data editor. It carries an observable list of SceneData, the shared streams,
 * a set of uids to exclude, a title resource and a flag, and passes all of them except the title
 * to a SceneDataEditorViewModel obtained from RetainedFragment. The key is computed once in the
 * constructor and returned by toString(). destroyViewModel reaches the same instance through
 * getViewModel. Unlike the paths with fixed titles, title() returns whatever resource id the
 * constructor received.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SceneDataEditorViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;

import java.util.List;
import java.util.Set;

import rx.Observable;

public class SceneDataEditorPath implements Path<SceneDataEditorViewModel> {
    static final int DEPTH = 11;
    /**
     * The field itself is passed to the view model, so the caller and the view model share one
     * list holder.
     */
    private final ObservableField<List<SceneData>> sceneData;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final Set<String> excludeUIDs;
    private final String tag;
    private final int title;
    /**
     * This Boolean is boxed and handed to the view model unchanged. The short constructor always
     * supplies false, while the full constructor passes on whatever it receives, including null.
     */
    private final Boolean forButton;

    public SceneDataEditorPath(ObservableField<List<SceneData>> sceneData,
            Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
            Set<String> excludeUIDs) {
        // Delegates to the full constructor with forButton false and the generic scene data editor
        // title.
        this(sceneData, widgetGroups, eventStream, excludeUIDs, false, R.string.navigation_scene_data_editor);
    }

    public SceneDataEditorPath(ObservableField<List<SceneData>> sceneData,
                               Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
                               Set<String> excludeUIDs, Boolean forButton, int title) {
        this.sceneData = sceneData;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.excludeUIDs = excludeUIDs;
        this.title = title;
        this.forButton = forButton;
        // The key is fixed here from the list's hashCode, e.g. "...SceneDataEditorPath@12345". A
        // null list gives a key ending in "@". Because List.hashCode is computed from the
        // elements, two lists with equal contents produce the same key.
        tag = getClass().getName() + "@" + (sceneData.get() == null ? "" : sceneData.get().hashCode());
    }

    @Override
    public int title() {
        // Returns the title resource id chosen at construction, not a constant.
        return title;
    }

    @Override
    public SceneDataEditorViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<SceneDataEditorViewModel>getViewModel(
                fragmentManager, toString(),
                (key, prefs) -> new SceneDataEditorViewModel(key, prefs, sceneData, widgetGroups,
                        eventStream, excludeUIDs, forButton));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        return tag;
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int layout() {
        return R.layout.scene_data_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.scene_data_editor;
    }

    @Override
    public int menuColor() {
        return 0;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }
}
