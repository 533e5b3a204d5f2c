/*
 * Builds one WidgetGroups from seven arguments, passing them on in the same order after a raw List
 * cast; the one shared INSTANCE serves every call.
 */
package de.cyrazo.homecontrol.rxutil;

import de.cyrazo.homecontrol.core.WidgetGroups;

import java.util.List;

import rx.functions.Func7;

public final class WidgetGroupsCombiner implements Func7 {

  public static final WidgetGroupsCombiner INSTANCE = new WidgetGroupsCombiner();

  private WidgetGroupsCombiner() {
  }

  @Override
  public final Object call(Object devices, Object groups, Object schedules, Object scenes, Object notifications, Object rules, Object special) {
    // A non-List argument throws ClassCastException here, and element types go unchecked.
    return new WidgetGroups((List)devices, (List)groups, (List)schedules, (List)scenes, (List)notifications, (List)rules, (List)special);
  }
}
