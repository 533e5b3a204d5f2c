/*
 * Keeps the latest last-activity time of an mprm feature and shows it as short date-time text. The
 * constructor seeds a replaying subject with the current time, then feeds it later event updates.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.App;
import de.cyrazo.mprm.core.EventData;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.TimeZone;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class LastActivityFIImpl extends ElementImpl implements LastActivityFI {
    private de.cyrazo.mprm.core.fi.label.LastActivityFI lastActivityFI;

    private ReplaySubject<Long> lastActivity;

    private DateFormat df;

    public LastActivityFIImpl(de.cyrazo.mprm.core.fi.label.LastActivityFI mprmFI, Observable<EventData> events) {
        super(mprmFI, events);
        this.lastActivityFI = mprmFI;

        // Size 1 replays only the newest time to each new subscriber.
        lastActivity = ReplaySubject.createWithSize(1);
        // startWith sends the known time first, before any events arrive. The subscription is kept
        // in disp, so clearing disp stops the updates.
        addDisp(mprmFI.observeLastActivityTime(events)
                      .map(lActPc -> lActPc.current)
                      .startWith(mprmFI.getLastActivityTime())
                      .subscribe(lastActivity)
        );

        DateFormat dfTmp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, App.get().getResources()
                                                                                                  .getConfiguration().locale);
        // Times are formatted in UTC rather than the device time zone, using short date and time
        // styles for the app's locale.
        dfTmp.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.df = dfTmp;
    }


    public Observable<Long> lastActivityTime() {
        return lastActivity.asObservable();
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        return lastActivityTime()
                .map(Timestamp::new)
                .map(ts -> ts.getTime() < 0 ? "-" : df.format(ts))
                .map(s -> Optional.ofNullable(s));
    }


}
