/*
 * Describes the widget picker reached from the rule editor at depth 3. It carries a shared uid
 * field, a widget type and a set of uids to exclude, and hands all of them to a
 * RuleEditorWidgetPickerViewModel. The view model is obtained from RetainedFragment under a key
 * built once in the constructor. destroyViewModel looks the instance up again through getViewModel
 * with that same key.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel;
import de.cyrazo.mprm.core.EventData;

import java.util.Set;

import rx.Observable;

public class RuleEditorWidgetPickerPath implements Path<RuleEditorWidgetPickerViewModel> {
    static final int DEPTH = 3;
    /**
     * The ObservableField instance itself goes to the view model, not its current value, so the
     * view model and the caller that created this path work on the same field.
     */
    private final ObservableField<String> uid;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    private final RuleEditorViewModel.WidgetType type;
    private final Set<String> excludeUIDs;
    private final String tag;

    public RuleEditorWidgetPickerPath(ObservableField<String> uid,
            Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream,
            RuleEditorViewModel.WidgetType type, Set<String> excludeUIDs) {
        this.uid = uid;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        this.type = type;
        this.excludeUIDs = excludeUIDs;
        // The key is fixed here from the field's value at construction, so a later change to uid
        // does not change toString(). There is no "@" separator: uid "ab" gives the class name
        // followed directly by "ab", and a null value appends "null".
        this.tag = getClass().getName() + uid.get();
    }

    @Override
    public RuleEditorWidgetPickerViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<RuleEditorWidgetPickerViewModel>getViewModel(
                fragmentManager, toString(),
                (key, prefs) -> new RuleEditorWidgetPickerViewModel(key, prefs, uid,
                        widgetGroups, eventStream, type, excludeUIDs));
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
    public int title() {
        return R.string.navigation_rule_editor_widget_picker;
    }

    @Override
    public int layout() {
        return R.layout.rule_editor_widget_picker_content;
    }

    @Override
    public int menu() {
        return R.menu.rule_editor_widget_picker;
    }

    @Override
    public int menuColor() {
        return R.color.rule_menu_color;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }
}
