/*
 * Builds the state of the detail screen for one schedule: a list of display rows grouped by the
 * widget that each scheduled action targets, plus the toolbar and binding behavior. The
 * constructor combines schedule data, widget groups and sunrise/sunset times into
 * payloadObservable, which rebuilds the whole list whenever any of them emits. Stored times are
 * either seconds of the day or offsets from sunrise or sunset; displayTime decodes them and
 * displayTimeLabel formats them. bind must be called with a consumer before updates and the
 * nonexistence callback can reach it, and unbind also detaches the embedded item view model.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementControlLabel;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.control.ScheduleFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ScheduleDetailsViewModel
        extends PreferenceViewModel<ScheduleDetailsViewModel.Consumer>
        implements ToolbarMenuHandler {
    /**
     * Number of seconds in a day, 86400.
     */
    public static final int daySeconds = 24 * 60 * 60;
    /**
     * Base for times relative to sunrise: a stored value of 100_000 + n means n seconds after
     * sunrise, and -(100_000 + n) means n seconds before it.
     */
    public static final int sunrise    = 100_000;
    /**
     * Base for times relative to sunset, using the same scheme as sunrise; because it is larger,
     * displayTime checks it first, so 200_600 reads as sunset plus 10 minutes, not sunrise plus
     * 100_600 seconds.
     */
    public static final int sunset     = 200_000;

    /**
     * When true, a schedule found missing in bind does not notify the consumer.
     */
    private boolean interactiveRemoval = false;

    private Schedule               schedule;
    private Observable<WidgetGroups> widgetGroups;
    private Observable<EventData> eventStream;
    private Observable<Boolean> activeOwner;
    /**
     * Sunrise (first) and sunset (second) as seconds of the day; a negative value marks the time
     * as unknown when labels are built.
     */
    private Observable<Pair<Integer, Integer>> astronomicalTimesObservable;
    private Observable<UserACL> aclObservable;

    /**
     * Flat list of rows: for each widget, a header Payload followed by its time rows, shared
     * between subscribers and delivered on the main thread.
     */
    public final Observable<List<Payload>> payloadObservable;
    public final ScheduleViewModel itemViewModel;

    /**
     * The streams are assembled here, but payloadObservable only does work while something is
     * subscribed to it.
     */
    public ScheduleDetailsViewModel(String identifier, SharedPreferences preferences,
                                    Schedule schedule,
                                    Observable<WidgetGroups> widgetGroups,
                                    Observable<EventData> eventStream,
                                    Observable<Boolean> activeOwner,
                                    Observable<Pair<Integer, Integer>> astronomicalTimesObservable,
                                    Observable<UserACL> aclObservable) {
        super(identifier, preferences);

        this.schedule                       = schedule;
        this.widgetGroups                   = widgetGroups;
        this.eventStream                    = eventStream;
        this.activeOwner                    = activeOwner;
        this.itemViewModel                  = ScheduleViewModel.create(schedule);
        this.astronomicalTimesObservable    = astronomicalTimesObservable;
        this.aclObservable = aclObservable;

        // Takes the first ScheduleFI element; single() throws NoSuchElementException if the
        // schedule has none, and limit(1) keeps a second match from making single() fail.
        ScheduleFI fi = Stream
                .of(schedule.elements)
                .filter(x -> x instanceof ScheduleFI)
                .map(x -> (ScheduleFI) x)
                .limit(1)
                .single();

        // Emits the current schedule entries first and then each update from the event stream;
        // replay(1).autoConnect shares one upstream subscription and hands late subscribers the
        // latest array until the view model is destroyed.
        Observable<ScheduleData[]> schedules = fi.observeSchedule(eventStream)
                .map(x -> x.current)
                .startWith(fi.getSchedule())
                .map(x -> x.scheduleData)
                .compose(takeUntilDestroy())
                .replay(1)
                .autoConnect();

        // Keyed by widget icon name; each inner map holds drawable names, such as the "off"
        // variant used for widget headers.
        Map<String, Map<String, String>> icons = IconUtil.deviceIcons();
        Resources resources = App.get().getResources();

        // switchMap drops the previous combination whenever new sunrise/sunset times arrive, so
        // labels use the current pair, and combineLatest rebuilds the list on any widget or
        // schedule change.
        payloadObservable = astronomicalTimesObservable.switchMap(astro -> {
            return Observable.combineLatest(
                    widgetGroups.map(WidgetGroups::toList), schedules, (widgets, scheduleData) -> {
                        // Maps each widget element uid to the widget that owns it; if two widgets
                        // list the same element uid, the later one wins.
                        final Map<String, CommonWidget> mmap = Stream
                                .of(widgets)
                                .flatMap(x -> Stream
                                        .of(x.elements)
                                        .map(y -> new Pair<>(y, x)))
                                .collect(HashMap::new,
                                         (m, p) -> m.put(p.first.uid, p.second));

                        // Drops entries whose target element belongs to no known widget, then
                        // sorts by the owning widget's uid so that chunkBy, which only groups
                        // adjacent items, yields one group per widget.
                        return Stream
                                .of(scheduleData)
                                .filter(x -> mmap.containsKey(x.widgetElementUID))
                                .sortBy(x -> {
                                    CommonWidget w = mmap.get(x.widgetElementUID);
                                    return w != null
                                            ? w.uid
                                            : x.widgetElementUID;
                                })
                                .chunkBy(x -> mmap.get(x.widgetElementUID))
                                .flatMap(g -> {
                                    // Every entry in a chunk has the same owning widget, so the
                                    // first entry identifies it.
                                    CommonWidget widget = mmap.get(g.get(0).widgetElementUID);
                                    List<Payload> payloads = Stream
                                            .of(Stream
                                                    .of(g)
                                                    .sortBy(x -> displayTime(x.timeOfDay[0], astro).seconds)
                                                    .map(x -> {
                                                        // findFirst().get() finds the element, because mmap
                                                        // only maps a uid to a widget whose elements contain
                                                        // it.
                                                        WidgetElement element = Stream.of(widget.elements)
                                                                .filter(y -> y.uid.equals(x.widgetElementUID))
                                                                .findFirst().get();
                                                        // The row icon shows whether the time is fixed or
                                                        // follows sunrise or sunset.
                                                        Time time = displayTime(x.timeOfDay[0], astro);
                                                        int i;
                                                        switch (time.type) {
                                                            case SUNRISE:
                                                                i = R.drawable.icon_small_sunrise;
                                                                break;
                                                            case SUNSET:
                                                                i = R.drawable.icon_small_sunset;
                                                                break;
                                                            default:
                                                                i = R.drawable.icon_small_fixed_time;
                                                        }
                                                        // rtime keeps the raw encoded time so that rows with
                                                        // identical stored times can be merged below.
                                                        return new Payload(displayTimeLabel(time, resources, true),
                                                                           WidgetElementControlLabel
                                                                                   .stripWidgetName(WidgetElementControlLabel
                                                                                                            .label(widget.widget,
                                                                                                                   element,
                                                                                                                   x.controlData[0])), i, x.timeOfDay[0]);
                                                    })
                                                    .reduce(new HashMap<Integer, List<Payload>>(), (m, t) -> {
                                                        if (m.containsKey(t.rtime)) {
                                                            m.get(t.rtime).add(t);
                                                        } else {
                                                            ArrayList<Payload> at = new ArrayList<>();
                                                            at.add(t);
                                                            m.put(t.rtime, at);
                                                        }
                                                        return m;
                                                    }))
                                            .reduce(new ArrayList<Payload>(), (al, xa) -> {
                                                List<Payload> x = xa.getValue();
                                                // All values of a bucket are joined with ", ";
                                                // time and icon come from the first.
                                                if (x.size() > 1) {
                                                    al.add(new Payload(x.get(0).time, Stream.of(x).map(p -> p.value).collect(Collectors.joining(", ")), x.get(0).icon, x.get(0).rtime));
                                                } else {
                                                    al.addAll(x);
                                                }
                                                return al;
                                            });

                                    // The HashMap loses order, so rows are sorted again by raw
                                    // encoded value: -100_600 (10 minutes before sunrise) comes
                                    // before 3600 (01:00), which comes before 200_000 (sunset).
                                    Collections.sort(payloads, (p1, p2) -> Integer.valueOf(p1.rtime)
                                            .compareTo(p2.rtime));

                                    // Stays 0 when neither the icon table nor any widget type
                                    // below matches.
                                    int id = 0;
                                    Map<String, String> imap = icons.get(widget.widget.getIcon());
                                    if (imap != null) {
                                        // Resolves the drawable by name at runtime; getIdentifier
                                        // returns 0 if no drawable has that name.
                                        id = resources.getIdentifier(imap.get("off"),
                                                                     "drawable",
                                                                     App.get().getPackageName());
                                    } else {
                                        if (widget instanceof Schedule) {
                                            id = R.drawable.devices_scheduling_off_white;
                                        } else if (widget instanceof Rule) {
                                            id = R.drawable.devices_rules_off_white;
                                        } else if (widget instanceof Notification) {
                                            id = R.drawable.devices_notifications_off_white;
                                        } else if (widget instanceof Group) {
                                            id = R.drawable.devices_group_off_white;
                                            // Synchronized groups get their own icon, replacing
                                            // the plain group icon.
                                            if (((Group) widget).widget.getSynchronized()) {
                                                id = R.drawable.devices_group_sync_off_white;
                                            }
                                        } else if (widget instanceof Scene) {
                                            id = R.drawable.devices_scenes_off_white;
                                        }
                                    }
                                    // The header row goes first, so each widget's rows follow its
                                    // name in the flattened list.
                                    payloads.add(0, new Payload(widget.toString(), id));
                                    return Stream.of(payloads);
                                })
                                .collect(Collectors.toList());
                    }
            );
        })
                .replay(1)
                .refCount()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Binds the item view model to live events and keeps it in step with the latest copy of this
     * schedule until unbind.
     */
    @Override
    public void bind(ScheduleDetailsViewModel.Consumer consumer) {
        super.bind(consumer);
        itemViewModel.bindTo(null, eventStream);
        widgetGroups
                .map(widgets -> widgets.schedules)
                .compose(T.widgetInstance(schedule.uid))
                .compose(T.commonOperators(takeUntilUnbind()))
                .subscribe(s -> {
                    // A null value is taken to mean the schedule is no longer among the widget
                    // groups.
                    if (s == null) {
                        // A schedule removed interactively is not reported as nonexistent.
                        if (!interactiveRemoval && consumer != null) {
                            consumer.scheduleNonexistent();
                        }
                    } else {
                        // Otherwise the fresh schedule replaces the one shown in the item row.
                        itemViewModel.updateItem(s);
                    }
                }, new ErrorLogger("schedule details update"));
    }

    /**
     * Also unbinds the embedded item view model, which bind attached separately.
     */
    @Override
    public void unbind() {
        super.unbind();
        itemViewModel.unbind();
    }

    /**
     * Shows the edit action only while the user's ACL allows updating schedules; updates run on
     * the main thread because they touch the menu, and they stop at unbind.
     */
    @Override
    public void setMenu(Menu menu) {
        aclObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilUnbind())
                .subscribe(acl -> menu.findItem(R.id.action_edit)
                                   .setVisible(acl.allowed(UserACLItem.schedules,
                                                           UserACLType.update)),
                           new ErrorLogger("schedule details acl"));
    }

    /**
     * Returns true only for the edit action while a consumer is bound, handing it the same streams
     * this view model uses; other items are left to other handlers.
     */
    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        if (consumer != null && item.getItemId() == R.id.action_edit) {
            consumer.editSchedule(schedule, widgetGroups, eventStream, astronomicalTimesObservable);
            return true;
        }
        return false;
    }

    /**
     * Decodes a stored time into seconds of the day, its type and its offset from sunrise or
     * sunset. The negative bands are checked from sunset down and the positive bands from sunset
     * up, so the larger magnitude wins. Example with sunset at 72000: -200_900 gives -900 + 72000
     * = 71100 (19:45), type SUNSET, offset -900. Values strictly between -100_000 and 100_000 are
     * fixed, with offset 0.
     */
    public static Time displayTime(int time, Pair<Integer, Integer> astronomicalTimes) {
        int              offset = 0;
        ScheduleDetailsViewModel.TimeType tt     = ScheduleDetailsViewModel.TimeType.FIXED;

        if (time <= -sunset) {
            time += astronomicalTimes.second + sunset;
            tt = ScheduleDetailsViewModel.TimeType.SUNSET;
            offset = time - astronomicalTimes.second;
        } else if (time <= -sunrise) {
            time += astronomicalTimes.first + sunrise;
            tt = ScheduleDetailsViewModel.TimeType.SUNRISE;
            offset = time - astronomicalTimes.first;
        } else if (time >= sunset) {
            time += astronomicalTimes.second - sunset;
            tt = ScheduleDetailsViewModel.TimeType.SUNSET;
            offset = time - astronomicalTimes.second;
        } else if (time >= sunrise) {
            time += astronomicalTimes.first - sunrise;
            tt = ScheduleDetailsViewModel.TimeType.SUNRISE;
            offset = time - astronomicalTimes.first;
        }

        // Folds the result back into one day a single time; for example, with sunrise at 21600 a
        // stored -(100_000 + 25200) gives -3600, shown as 82800 (23:00), with offset -25200.
        if (time < 0) {
            time += 24 * 60 * 60;
        } else if (time >= 24 * 60 * 60) {
            time -= 24 * 60 * 60;
        }

        // gotAstronomical is false when no pair is given or either time is negative, which makes
        // displayTimeLabel leave out the clock time.
        return new ScheduleDetailsViewModel.Time(time, tt, offset, astronomicalTimes != null &&
                                                                   astronomicalTimes.first > -1 &&
                                                                   astronomicalTimes.second > -1);
    }

    /**
     * Formats the seconds as HH:mm. When prefixAstronomical is set and the offset is not zero, it
     * returns a localized phrase for before or after sunrise or sunset instead, preceded by the
     * clock time only if real astronomical times were known. Fixed times and zero offsets fall
     * back to the plain clock time.
     */
    public static String displayTimeLabel(ScheduleDetailsViewModel.Time time, Resources resources, boolean prefixAstronomical) {
        int seconds = time.seconds;
        int hours = seconds / 3600;
        int minutes = (seconds - hours * 3600) / 60;
        // Integer division truncates toward zero, so a negative offset gives negative parts: -5400
        // becomes -1 hour and -30 minutes, which are made positive below.
        int offsetHours = time.offset / 3600;
        int offsetMinutes = (time.offset % 3600) / 60;

        String fixed = String.format(Locale.getDefault(), "%02d:%02d",
                                     hours % 24,
                                     minutes % 60);

        String sign;
        if (time.offset > 0) sign = "+";
        else {
            offsetHours = Math.abs(offsetHours);
            offsetMinutes = Math.abs(offsetMinutes);
            sign = "-";
        }

        // The before/after phrase already carries the direction, so no sign is added to it.
        if (prefixAstronomical) {
            sign = "";
        }

        String offsetLabel;
        // Leaves out a zero part: 1800 becomes 30m, 7200 becomes 2h, and 5400 becomes 1h30m.
        if (offsetHours == 0) {
            offsetLabel = String.format(Locale.getDefault(), "%1s%2$dm",
                                        sign,
                                        offsetMinutes);
        } else if (offsetMinutes == 0) {
            offsetLabel = String.format(Locale.getDefault(), "%1s%2$dh",
                                        sign,
                                        offsetHours);
        } else {
            offsetLabel = String.format(Locale.getDefault(), "%1s%2$dh%3$dm",
                                        sign,
                                        offsetHours,
                                        offsetMinutes);
        }

        if (prefixAstronomical) {
            String astro = "";
            switch (time.type) {
                case SUNRISE:
                    if (time.offset < 0) {
                        astro = resources.getString(R.string.schedule_time_sunrise_before, offsetLabel);
                    } else if (time.offset > 0) {
                        astro = resources.getString(R.string.schedule_time_sunrise_after, offsetLabel);
                    } else {
                        astro = "";
                    }
                    break;
                case SUNSET:
                    if (time.offset < 0) {
                        astro = resources.getString(R.string.schedule_time_sunset_before, offsetLabel);
                    } else if (time.offset > 0) {
                        astro = resources.getString(R.string.schedule_time_sunset_after, offsetLabel);
                    } else {
                        astro = "";
                    }
                    break;
                default:
                    astro = "";
                    break;
            }

            // An empty phrase, for a fixed time or a zero offset, falls through to the plain clock
            // time.
            if (astro.length() > 1) {
                return (time.gotAstronomical ? fixed + " " : "") + astro;
            }
        }

        return fixed;
    }

    /**
     * One list row: either a widget header (name and icon) or a time row (time label, action text,
     * icon and raw time).
     */
    public static class Payload {
        public final String name;
        public final String time;
        public final String value;
        public final int icon;
        /**
         * Raw encoded time used for merging and ordering; left at 0 by the shorter constructors.
         */
        public int rtime;

        Payload(String time, String value, int icon) {
            this.name = null;
            this.icon = icon;
            this.time = time;
            this.value = value;
        }

        Payload(String name, int icon) {
            this.name = name;
            this.icon = icon;
            this.time = null;
            this.value = null;
        }

        public Payload(String time, String value, int icon, int rtime) {
            this.name = null;
            this.icon = icon;
            this.time = time;
            this.value = value;
            this.rtime = rtime;
        }

        /**
         * Time rows compare by time, value and icon, and headers by name and icon; rtime plays no
         * part, a row never equals a header, and a payload with neither time nor name equals only
         * itself.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Payload payload = (Payload) o;

            if (time != null) {
                if (!time.equals(payload.time)) return false;
                return (!(value != null ? !value.equals(payload.value) : payload.value != null)) && icon == payload.icon;

            } else if (name != null) {
                    return (!!name.equals(payload.name)) && icon == payload.icon;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal payloads hash alike.
            return time != null ? (time + (value == null ? "" : value) + icon).hashCode()
                                : name != null ? (name + icon).hashCode()
                                               : 0;
        }
    }

    /**
     * Decoded result of displayTime, consumed by displayTimeLabel and by the row sorting and icon
     * choice.
     */
    public static class Time {
        public final int seconds;
        public       ScheduleDetailsViewModel.TimeType type;
        /**
         * Signed seconds from sunrise or sunset; 0 for fixed times.
         */
        public final int     offset;
        /**
         * Whether real sunrise/sunset times were available; it is excluded from equals and
         * hashCode.
         */
        private final  boolean gotAstronomical;

        public Time(int seconds, ScheduleDetailsViewModel.TimeType type, int offset, boolean gotAstronomical) {
            this.seconds = seconds;
            this.type    = type;
            this.offset  = offset;

            this.gotAstronomical = gotAstronomical;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Time time = (Time) o;

            if (seconds != time.seconds) return false;
            if (offset != time.offset) return false;
            return type == time.type;

        }

        @Override
        public int hashCode() {
            int result = seconds;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + offset;
            return result;
        }
    }

    /**
     * The reference a Time is measured from; it also selects the row icon and the label phrase.
     */
    public enum TimeType {
        FIXED,
        SUNRISE,
        SUNSET
    }

    /**
     * Callbacks from the view model to its screen: an icon lookup, a notice that the schedule is
     * gone, and a request to open the editor.
     */
    public interface Consumer {
        Drawable getIconDrawable(int icon, CommonWidget widget);
        void scheduleNonexistent();
        void editSchedule(Schedule schedule, Observable<WidgetGroups> widgetGroups,
                          Observable<EventData> eventStream,
                          Observable<Pair<Integer, Integer>> astroTimes);
    }
}
