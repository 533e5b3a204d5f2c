/*
 * Serializable description of one widget row action: the action type plus target widget ids.
 * HomeScreenWidget carries it as JSON between row and service.
 */
package de.cyrazo.homecontrol.widget;

import java.io.Serializable;

public class HomeScreenWidgetAction implements Serializable {
    public enum ActionType {
        toggle_state,
        toggle_state_confirmed,

        rocker1,
        rocker2,
        rocker3,
        rocker4,

        stepperUp,
        stepperDown
    }

    public String widgetId = "";
    public ActionType type;

    public int homescreenWidgetId;


    @Override
    public String toString() {
        return type + "/" + widgetId;
    }

}
