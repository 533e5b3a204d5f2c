/*
 * Fakes FIMService with a proxy: getFunctionalItem returns a statistics page item, and any other
 * call is answered from DAYS by the day index in the operation's first parameter.
 * statisticsObservable turns the answers for three sensor elements into one StatisticValues per
 * charted element, ordered as the element list. The test checks how many lines come out, their
 * order, the shifted x values, the y values and the unit, then repeats the request in single-day
 * mode.
 */
package de.cyrazo.homecontrol.viewmodel;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.args.Operation;
import de.cyrazo.mprm.core.fi.label.MultiLevelSensorFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;
import lecho.lib.hellocharts.model.PointValue;
import rx.Observable;

/**
 * The statistics' day buckets: the three days of retrieveDailyStatistics become one line whose x
 * is the hour relative to today's midnight; an element the oldest day's answer lacks is not charted.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatisticsDaysTest {

    /** retrieveDailyStatistics answers by day: 2 = the day before yesterday, 1 = yesterday, 0 = today. */
    private static final String[] DAYS = {
        "[{\"widgetElementUID\":\"e.t\",\"timeOfDay\":[3600],\"value\":[\"22\"]},"
                + "{\"widgetElementUID\":\"e.x\",\"timeOfDay\":[7200],\"value\":[\"1\"]}]",
        "[{\"widgetElementUID\":\"e.t\",\"timeOfDay\":[43200],\"value\":[\"21\"]},"
                + "{\"widgetElementUID\":\"e.h\",\"timeOfDay\":[100],\"value\":[\"50\"]}]",
        "[{\"widgetElementUID\":\"e.t\",\"timeOfDay\":[21600],\"value\":[\"20.5\"]},"
                + "{\"widgetElementUID\":\"e.h\",\"timeOfDay\":[],\"value\":[]}]"
    };

    @Test
    public void threeDaysAreShiftedByADayEach() {
        // e.t appears on all three days, e.h yesterday with values and on the oldest day with
        // empty arrays, and e.x only today.
        List<WidgetElement> elements = Arrays.asList(sensor("e.t", "temperature"), sensor("e.h", "humidity"), sensor("e.x", "light"));

        List<DeviceStatisticsViewModel.StatisticValues> days = statistics(elements, false);
        // e.x has no entry in the oldest day's answer, so only e.t and e.h are charted, in
        // element-list order.
        assertEquals(2, days.size());
        assertEquals("e.h", days.get(1).id);
        List<PointValue> t = days.get(0).values;
        // The oldest day's 21600 s is 6 h; two days back puts it at 6 - 48 = -42, with value 20.5.
        assertEquals(-42f, t.get(0).getX(), 0.001f);
        assertEquals(20.5f, t.get(0).getY(), 0f);
        // Yesterday's 43200 s is 12 h, shifted by one day to 12 - 24 = -12.
        assertEquals(-12f, t.get(1).getX(), 0.001f);
        // Today's 3600 s is 1 h and stays unshifted at 1.
        assertEquals(1f, t.get(2).getX(), 0.001f);
        assertEquals(22f, t.get(3).getY(), 0f);
        // The unit string is the one formatted for e.t's temperature sensor.
        assertEquals(" (°C)", days.get(0).unit);
        // no values the oldest day: yesterday's still count; no entry at all that day: not charted
        assertEquals(100 / 3600f - 24, days.get(1).values.get(0).getX(), 0.001f);

        // today alone: the elements of today's answer, not shifted
        List<DeviceStatisticsViewModel.StatisticValues> single = statistics(elements, true);
        // Today's answer lists e.t and e.x but not e.h, so e.x is the second line.
        assertEquals("e.x", single.get(1).id);
        List<PointValue> today = single.get(0).values;
        assertEquals(1f, today.get(0).getX(), 0.001f);
        // 3600 s gives x 1 and the stored "22" gives y 22.
        assertEquals(22f, today.get(0).getY(), 0f);
    }

    private static List<DeviceStatisticsViewModel.StatisticValues> statistics(List<WidgetElement> elements, boolean singleDay) {
        FIMService fim = (FIMService) Proxy.newProxyInstance(FIMService.class.getClassLoader(), new Class<?>[] {FIMService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getFunctionalItem")) {
                        FunctionalItemObject object = new FunctionalItemObject();
                        // A statistics page item with an empty properties object.
                        object.item = info("st.1", "com.cyrazo.fi.page.DeviceStatistics", "{}");
                        return Observable.just(object);
                    }
                    // The day index selects the canned answer; any index above 2 would throw
                    // inside the proxy.
                    int day = ((Operation) args[0]).params.get(0).getAsInt();
                    return Observable.just(JsonParser.parseString(DAYS[day]));
                });
        // The five-second timeout turns a chain that never emits into a failure instead of a hang.
        return DeviceStatisticsViewModel.statisticsObservable(Observable.just(fim), "st.1", elements, singleDay, false, 0)
                .timeout(5, TimeUnit.SECONDS).toBlocking().first();
    }

    private static MultiLevelSensorFI sensor(String uid, String type) {
        // itemId and sensorType both carry the type string passed in.
        return new MultiLevelSensorFI(null, info(uid, "com.cyrazo.fi.label.MultiLevelSensorFI",
                "{\"type\":0,\"widgetUID\":\"w\",\"itemId\":\"" + type + "\",\"sensorType\":\"" + type + "\",\"value\":20,\"unit\":0}"));
    }

    private static FunctionalItemInfo info(String uid, String objectClass, String properties) {
        FunctionalItemInfo info = new FunctionalItemInfo();
        info.UID = uid;
        info.objectClasses = new String[] {objectClass};
        // The properties string has to parse as a JSON object, or getAsJsonObject throws.
        info.properties = JsonParser.parseString(properties).getAsJsonObject();
        return info;
    }
}
