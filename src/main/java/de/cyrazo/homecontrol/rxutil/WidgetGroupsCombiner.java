package de.cyrazo.homecontrol.rxutil;

import de.cyrazo.homecontrol.core.WidgetGroups;

import java.util.List;

import rx.functions.Func7;

public final class WidgetGroupsCombiner implements Func7 {

  public static final WidgetGroupsCombiner INSTANCE = new WidgetGroupsCombiner();

  private WidgetGroupsCombiner() {
  }

  @Override
  public final Object call(Object o, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
    // The seven arguments go in order to WidgetGroups. A non-List argument throws
    // ClassCastException.
    return new WidgetGroups((List)o, (List)o2, (List)o3, (List)o4, (List)o5, (List)o6, (List)o7);
  }
}
