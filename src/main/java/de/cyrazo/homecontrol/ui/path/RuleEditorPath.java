/*
 * Describes the rule editor at depth 2. The path holds the rule being edited, which may be null,
 * plus the widget-group and event streams. getViewModel obtains a RuleEditorViewModel from
 * RetainedFragment under the key from toString(). destroyViewModel reaches the same instance
 * through getViewModel before destroying it. The other methods return fixed resource ids.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.RuleEditorViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class RuleEditorPath implements Path<RuleEditorViewModel> {
    static final int DEPTH = 2;
    private final Rule rule;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;

    public RuleEditorPath(Rule rule, Observable<WidgetGroups> widgetGroups,
            Observable<EventData> eventStream) {
        this.rule = rule;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
    }

    @Override
    public RuleEditorViewModel getViewModel(FragmentManager fragmentManager) {
        return RetainedFragment.<RuleEditorViewModel>getViewModel(fragmentManager, toString(),
                (key, prefs) -> new RuleEditorViewModel(key, prefs, rule, widgetGroups, eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        RetainedFragment.destroyViewModel(fragmentManager, getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // A null rule drops the "@uid" suffix, so every editor opened without a rule shares one
        // key, the bare class name. A rule with uid 5 gets "...RuleEditorPath@5" instead.
        return getClass().getName() + ( rule == null ? "" : "@" + rule.uid);
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int title() {
        return R.string.navigation_rule_editor;
    }

    @Override
    public int layout() {
        return R.layout.rule_editor_content;
    }

    @Override
    public int menu() {
        return R.menu.rule_editor;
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
