/*
 * Maps a Group to group-type widget data, taking the toggle flag from the group and a subtitle of
 * binary state and main value, without location.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.groups.Group;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public class GroupDataMapperImpl extends DataMapperImpl implements GroupDataMapper {

    private final Group group;

    public GroupDataMapperImpl(Group group, IconMapper iconMapper) {
        super(group, iconMapper);
        this.group = group;
    }

    @Override
    protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
        return makeData(HomeScreenWidgetData.WidgetType.group, data -> data);
    }

    @Override
    protected boolean hasToogleAction() {
        // group and widget are the same object, so this gives the base result.
        return group.canToggleState();
    }

    @Override
    protected Observable<Optional<String>> defaultDisplayValue() {
        // Read only from the deferred data stream, after group is assigned.
        return group.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.binaryState,
                WidgetDisplayValueFlag.mainValue));
    }
}
