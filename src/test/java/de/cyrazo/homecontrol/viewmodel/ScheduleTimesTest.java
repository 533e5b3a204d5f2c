/*
 * Checks two static helpers of the schedule view models. ScheduleViewModel.selectedDays turns a
 * seven-bit day mask into the text the list shows, using the day names from weekDays.
 * ScheduleDetailsViewModel.displayTime splits an encoded time into a type, a time of day in
 * seconds and an offset, using a pair of sunrise and sunset seconds.
 */
package de.cyrazo.homecontrol.viewmodel;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;

/**
 * The schedule's day mask (bit 0 Sunday to bit 6 Saturday) as the list shows it, and the encoded
 * times of day: ±100000 around sunrise and ±200000 around sunset, resolved with today's sun times.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTimesTest {

    @Test
    public void dayMasks() {
        ScheduleViewModel.ScheduleDays days = ScheduleViewModel.weekDays(1);
        assertEquals("Every day", ScheduleViewModel.selectedDays(0x7f, days));
        assertEquals("Weekdays", ScheduleViewModel.selectedDays(0x3e, days));
        assertEquals("Weekends", ScheduleViewModel.selectedDays(0x41, days));
        assertEquals("No day", ScheduleViewModel.selectedDays(0, days));
        // 0x45 sets bits 0, 2 and 6, which matches none of the named patterns, so the days are
        // listed by their short names.
        assertEquals("Sun, Tue, Sat", ScheduleViewModel.selectedDays(0x45, days));
    }

    @Test
    public void sunTimesWithOffsets() {
        // Sunrise at 23400 s (06:30) and sunset at 72000 s (20:00).
        Pair<Integer, Integer> sun = Pair.create(6 * 3600 + 30 * 60, 20 * 3600);
        check(ScheduleDetailsViewModel.displayTime(201800, sun), ScheduleDetailsViewModel.TimeType.SUNSET, 20 * 3600 + 1800, 1800);
        // -101800 is 1800 s before sunrise, so 23400 − 1800 gives 06:00.
        check(ScheduleDetailsViewModel.displayTime(-101800, sun), ScheduleDetailsViewModel.TimeType.SUNRISE, 6 * 3600, -1800);
        check(ScheduleDetailsViewModel.displayTime(-100000, sun), ScheduleDetailsViewModel.TimeType.SUNRISE, 6 * 3600 + 30 * 60, 0);
        // 25200 is a plain time of day, so it stays a fixed 07:00 with no offset.
        check(ScheduleDetailsViewModel.displayTime(25200, sun), ScheduleDetailsViewModel.TimeType.FIXED, 25200, 0);
        // 5 hours after a 20:00 sunset is 01:00 the next day
        check(ScheduleDetailsViewModel.displayTime(200000 + 5 * 3600, sun), ScheduleDetailsViewModel.TimeType.SUNSET, 3600, 5 * 3600);
    }

    private static void check(ScheduleDetailsViewModel.Time time, ScheduleDetailsViewModel.TimeType type, int seconds, int offset) {
        assertEquals(type, time.type);
        assertEquals(seconds, time.seconds);
        assertEquals(offset, time.offset);
    }
}
