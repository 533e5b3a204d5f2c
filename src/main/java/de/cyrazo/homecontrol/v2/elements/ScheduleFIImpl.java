/*
 * Adapts a core schedule to the ScheduleFI element and formats its data as display text. The
 * constructor caches the latest ScheduleBean and the enabled flag in two one-item ReplaySubjects,
 * each seeded with a polled value and then fed by events. Toggling, element state and the on/off
 * label come from the enabled subject; startTimeValue and dayValue derive text from the schedule
 * subject.
 */
package de.cyrazo.homecontrol.v2.elements;

import android.content.res.Resources;
import android.os.Build;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ScheduleBean;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class ScheduleFIImpl extends ElementImpl implements ScheduleFI {

    private final ReplaySubject<Boolean> enabled;
    private final de.cyrazo.mprm.core.fi.control.ScheduleFI scheduleFI;
    private final ReplaySubject<ScheduleBean> data;

    public ScheduleFIImpl(de.cyrazo.mprm.core.fi.control.ScheduleFI scheduleFI, Observable<EventData> events) {
        super(scheduleFI, events);
        this.scheduleFI = scheduleFI;
        this.enabled = ReplaySubject.createWithSize(1);
        this.data = ReplaySubject.createWithSize(1);
        addDisp(scheduleFI.observeSchedule(events)
                .map(rpcEventData -> rpcEventData.current)
                .startWith(scheduleFI.getSchedule())
                .subscribe(data));
        addDisp(scheduleFI.observeEnabled(events)
                .map(rpcEventData -> rpcEventData.current)
                .startWith(scheduleFI.getEnabled())
                .subscribe(enabled));
    }

    @Override
    public Observable<Void> toggle() {
        // take(1) reads only the cached enabled flag, so one toggle sends one setEnabled with the
        // negated value and does not react to later changes.
        return enabled.take(1)
                .switchMap(enabled ->  setEnabled(!enabled));
    }

    @Override
    public Observable<Void> setEnabled(boolean isEnabled) {
        // The core call's result is mapped to null, so callers only see completion as
        // Observable<Void>.
        return scheduleFI.setEnabled(isEnabled).map(any -> null);
    }

    @Override
    public Observable<Optional<ElementState>> observeElementState() {
        return enabled.map(isEnabled ->  Optional.of(ElementState.from(isEnabled)));
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        return observeElementState()
                .map(optional ->
                        optional
                        .map(BinarySwitchFIState::fromElementState)
                        .map(BinarySwitchFIState::getName)
                );
    }

    @Override
    public Observable<Optional<String>> startTimeValue() {
        // Resources and locale are read once when this method is called, so a later locale change
        // does not reach the returned stream.
        Resources resources = App.get().getResources();
        Locale locale;

        // Android N and later expose a list of locales, and the first entry is used; older
        // versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = resources.getConfiguration().getLocales().get(0);
        } else {
            locale = resources.getConfiguration().locale;
        }

        return data.map(scheduleBean -> {
            String startDate = null;
            // Dates are millisecond values passed to Date, and 0 or less means unset. A startDate
            // with endDate 0 uses the start-only string, and both dates use the start-end string.
            // No startDate gives null, which ofNullable turns into an empty Optional.
            if (scheduleBean.startDate > 0) {
                final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
                final String start = dateFormat.format(new Date(scheduleBean.startDate));
                if (scheduleBean.endDate > 0) {
                    final String end = dateFormat.format(new Date(scheduleBean.endDate));
                    startDate = resources.getString(R.string.schedule_start_end_dates, start, end);
                } else {
                    startDate = resources.getString(R.string.schedule_start_date, start);
                }
            }
            return startDate;
        }).map(Optional::ofNullable);
    }

    @Override
    public Observable<Optional<String>> dayValue() {
        // The days built by weekDays(1) are created once per call and shared by every emitted
        // schedule; a null result from selectedDays becomes an empty Optional.
        final ScheduleViewModel.ScheduleDays scheduleDays = ScheduleViewModel.weekDays(1);
        return data.map(scheduleBean ->ScheduleViewModel.selectedDays(scheduleBean.daysMask, scheduleDays))
                .map(Optional::ofNullable);
    }
}
