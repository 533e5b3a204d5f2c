/*
 * Holds one snapshot of what the home screen widgets show, read by HomeScreenWidget as a
 * Serializable intent extra. Each Widget pairs a placed instance's hsWidgetId with a header and a
 * list of Data rows; the header holds title, gateway, service and error state. Snapshots are
 * treated as values: the applyError variants deep-clone every widget, set the header error fields
 * and build a new snapshot. That new snapshot keeps the same id, so isDifferent reports a change
 * only for snapshots built with a different id.
 */
package de.cyrazo.homecontrol.widget;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class HomeScreenWidgetData implements Serializable {
    /**
     * Extra key under which HomeScreenWidget reads the snapshot and passes it on.
     */
    public static final String TAG = "HOME_SCREEN_WIDGET_DATA";
    /**
     * Identity of the snapshot. applyError copies inherit it, so only a newly built snapshot gets
     * a new id.
     */
    private final String id;
    private final boolean finished;
    public boolean requestStop;

    /**
     * Copies the given set into a new HashSet, so later changes to the caller's set do not reach
     * this snapshot.
     */
    public HomeScreenWidgetData(Set<Widget> widgets, String id) {
        this.id = id;
        this.widgets = new HashSet<>(widgets);
        // True only for a non-empty set where no header has serviceRunning. Example: two widgets
        // both stopped give true, one still running gives false, and an empty set gives false.
        finished = widgets.size() != 0 && Stream.of(widgets).allMatch(value -> !value.header.serviceRunning);
    }

    public HomeScreenWidgetData(Set<Widget> widgets) {
        // Builds the snapshot with a random UUID, so its id differs from that of any earlier
        // snapshot.
        this(widgets, UUID.randomUUID().toString());
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isDifferent(HomeScreenWidgetData data) {
        // Compares ids only, not content. A null argument counts as different, while an applyError
        // copy of the same snapshot does not.
        return data == null || !id.equals(data.id);
    }

    public boolean isEmpty() {
        return widgets.isEmpty();
    }

    public HomeScreenWidgetData applyError(String errorDescription) {
        // Every widget gets showOpenApp false and ErrorType.error. Collecting into a set keeps one
        // widget per hsWidgetId.
        return new HomeScreenWidgetData(Stream.of(widgets).map(widget -> widget.applyError(errorDescription, false))
                .collect(Collectors.toSet()), id);
    }

    public HomeScreenWidgetData applyError(String errorDescription, ErrorType type) {
        return new HomeScreenWidgetData(Stream.of(widgets).map(widget -> widget.applyError(errorDescription, false, type))
                .collect(Collectors.toSet()), id);
    }

    public HomeScreenWidgetData applyError(String errorDescription, String errorExtraDescription) {
        return new HomeScreenWidgetData(Stream.of(widgets).map(widget -> widget.applyError(errorDescription, false, errorExtraDescription))
                .collect(Collectors.toSet()), id);
    }

    /**
     * Most specific variant: every widget receives the given type and extra description, still
     * with showOpenApp false.
     */
    public HomeScreenWidgetData applyError(String errorDescription, ErrorType type, String errorExtraDescription) {
        return new HomeScreenWidgetData(Stream.of(widgets).map(widget -> widget.applyError(errorDescription, false, type, errorExtraDescription))
                .collect(Collectors.toSet()), id);
    }

    public enum WidgetType implements Serializable {
        device,
        scene,
        rule,
        schedule,
        group;

        /**
         * Collapses the finer types: device, hue, powerMeter and http all become device. Any other
         * value falls through to null, and a null argument throws from the enum switch.
         */
        public static WidgetType from(PreciseWidgetType type) {
            switch (type) {
                case device:
                case hue:
                case powerMeter:
                case http:
                    return WidgetType.device;
                case scene:
                    return WidgetType.scene;
                case rule:
                    return WidgetType.rule;
                case schedule:
                    return WidgetType.schedule;
                case group:
                    return WidgetType.group;
            }

            return null;
        }
    }

    /**
     * HomeScreenWidget colours the header by this: notice and local get their own handling, while
     * warning and error share the error palette.
     */
    public enum ErrorType implements Serializable {
        error,
        warning,
        notice,
        local
    }

    public enum ControlLayout implements Serializable {
        icon,
        stepper,
        single_rocker,
        double_rocker,
        remote,
        confirm,
        disabled
    }

    /**
     * One row of a widget's list. The defaults describe a plain, online, non-error device row with
     * the icon layout.
     */
    public static class Data implements Serializable {
        public String title = "";
        public String subtitle = "";
        public String cyrazoWidgetId = "";
        public boolean offline = false;
        public int iconResource = 0;
        public boolean hasError = false;
        public ErrorType errorType = ErrorType.error;
        public String errorDescription = "";
        public int errorIconResource = 0;
        public WidgetType type = WidgetType.device;
        public ControlLayout layout = ControlLayout.icon;
        public boolean toggleEnabled = false;

        public Data() {

        }

        public Data(String cyrazoWidgetId) {
            this.cyrazoWidgetId = cyrazoWidgetId;
        }


        public static Data empty(String cyrazoWidgetId) {
            return new Data(cyrazoWidgetId);
        }

        /**
         * Builds a row that carries only its id and an error. Title, icons and layout stay at
         * their defaults.
         */
        public static Data error(String cyrazoWidgetId, String errorMessage, ErrorType type) {
            Data data = new Data(cyrazoWidgetId);
            data.errorDescription = errorMessage;
            data.hasError = true;
            data.errorType = type;
            return data;
        }

        public static Data error(String cyrazoWidgetId, String errorMessage) {
            return error(cyrazoWidgetId, errorMessage, ErrorType.error);
        }


        @Override
        public Data clone(){
            Data clone = new Data(cyrazoWidgetId);

            clone.title = this.title;
            clone.subtitle = this.subtitle;
            clone.offline = this.offline;
            clone.iconResource = this.iconResource;
            clone.hasError = this.hasError;
            clone.errorDescription = this.errorDescription;
            clone.errorIconResource = this.errorIconResource;
            clone.errorType = this.errorType;
            clone.type = this.type;
            clone.layout = this.layout;
            clone.toggleEnabled = this.toggleEnabled;

            return clone;
        }
    }

    /**
     * Top bar state. HomeScreenWidget derives the open-app or sync call to action from
     * errorShowOpenApp, hasError and serviceRunning, and hides the sync layout while
     * serviceRunning is set.
     */
    public static class Header implements Serializable {
        public String errorDescription = "";
        public String errorExtraDescription = "";
        public boolean hasError = false;
        public boolean serviceRunning = false;
        public String title = "";
        public String gateway = "";
        public ErrorType errorType = ErrorType.error;
        public boolean errorShowOpenApp = false;
        public boolean serviceStarting = false;

        @Override
        public Header clone() {
            Header clone = new Header();

            clone.errorDescription = this.errorDescription;
            clone.errorExtraDescription = this.errorExtraDescription;
            clone.hasError = this.hasError;
            clone.serviceRunning = this.serviceRunning;
            clone.errorType = this.errorType;
            clone.title = this.title;
            clone.gateway = this.gateway;
            clone.errorShowOpenApp = this.errorShowOpenApp;
            clone.serviceStarting = this.serviceStarting;

            return clone;
        }
    }

    /**
     * Identity is hsWidgetId alone: equals and hashCode ignore header and data, so a HashSet keeps
     * one Widget per placed instance.
     */
    public static class Widget implements Serializable {
        public List<Data> data = new ArrayList<>();
        public int hsWidgetId = 0;
        public Header header = new Header();

        public Widget() {
        }

        public Widget(int hsWidgetId) {
            // Calls the empty no-arg constructor. Field initializers have already created the list
            // and header.
            this();

            this.hsWidgetId = hsWidgetId;

        }

        @Override
        public int hashCode() {
            return hsWidgetId;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Widget)) {
                return false;
            }

            return ((Widget) obj).hsWidgetId == hsWidgetId;
        }

        /**
         * Works on a deep clone and leaves this widget untouched. It sets hasError and replaces
         * all four error fields, so an earlier errorExtraDescription is overwritten, with null
         * when a shorter overload is used.
         */
        public Widget applyError(String errorDescription, boolean showOpenApp, ErrorType type, String errorExtraDescription) {
            Widget clone = clone();

            clone.header.errorShowOpenApp = showOpenApp;
            clone.header.errorDescription = errorDescription;
            clone.header.errorExtraDescription = errorExtraDescription;
            clone.header.errorType = type;
            clone.header.hasError = true;

            return clone;
        }

        public Widget applyError(String errorDescription, boolean showOpenApp, ErrorType type) {
            return applyError(errorDescription, showOpenApp, type, null);
        }

        public Widget applyError(String errorDescription, boolean showOpenApp, String errorExtraDescription) {
            return applyError(errorDescription, showOpenApp, ErrorType.error, errorExtraDescription);
        }

        public Widget applyError(String errorDescription, boolean showOpenApp) {
            return applyError(errorDescription, showOpenApp, ErrorType.error);
        }

        @Override
        public Widget clone(){
            Widget clone = new Widget();
            clone.header = header.clone();
            clone.data.addAll(Stream.of(data).map(Data::clone).collect(Collectors.toList()));
            clone.hsWidgetId = hsWidgetId;

            return clone;
        }
    }

    /**
     * Public and replaceable. Both constructors install their own copy of the given set.
     */
    public Set<Widget> widgets = new HashSet<>();
}
