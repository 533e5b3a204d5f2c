/*
 * Maps a Rule to rule-type widget data with a fixed icon layout, no main-control handler, and a
 * subtitle of binary state and description; the base toggle handler still applies.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.rules.Rule;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public class RuleDataMapperImpl extends DataMapperImpl implements RuleDataMapper {

    private final Rule rule;

    public RuleDataMapperImpl(Rule rule, IconMapper iconMapper) {
        super(rule, iconMapper);
        this.rule = rule;
    }

    @Override
    protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
        return makeData(HomeScreenWidgetData.WidgetType.rule, data -> data);
    }

    @Override
    protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
        // makeData still swaps this for disabled when the control state is disabled or
        // controlsDisabled.
        return Observable.just(HomeScreenWidgetData.ControlLayout.icon);
    }

    @Override
    protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
        // Empty, so the base constructor subscribes only the toggle handler.
        return Optional.empty();
    }

    @Override
    protected Observable<Optional<String>> defaultDisplayValue() {
        return rule.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.binaryState,
                WidgetDisplayValueFlag.description));
    }
}
