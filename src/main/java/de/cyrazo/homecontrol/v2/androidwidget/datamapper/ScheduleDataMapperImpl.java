/*
 * Maps a schedule to widget data of the schedule type. It shows a fixed icon layout and offers no
 * main-control action. Its display value comes from the schedule, built from the binary-state and
 * description flags.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.schedules.Schedule;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public class ScheduleDataMapperImpl extends DataMapperImpl implements ScheduleDataMapper {

	private final Schedule schedule;

	public ScheduleDataMapperImpl(Schedule schedule, IconMapper iconMapper) {
		super(schedule, iconMapper);
		this.schedule = schedule;
	}

	@Override
	protected Observable<HomeScreenWidgetData.Data> createWidgetDataObservable() {
		return makeData(HomeScreenWidgetData.WidgetType.schedule, d -> d);
	}

	@Override
	protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
		// The layout never changes, so a single constant emission is enough.
		return Observable.just(HomeScreenWidgetData.ControlLayout.icon);
	}

	@Override
	protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
		// An empty Optional means no main-control action is provided.
		return Optional.empty();
	}

	@Override
	protected Observable<Optional<String>> defaultDisplayValue() {
		return schedule.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.binaryState, WidgetDisplayValueFlag.description));
	}
}
