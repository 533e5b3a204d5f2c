/*
 * Renders the widgets of a single dashboard tab in a RecyclerView. getItemViewType packs each item
 * into a bitmask: one bit for expansion state and one bit for the widget kind. onCreateViewHolder
 * decodes that mask to choose a themed LayoutInflater and a layout, then hands the layout resource
 * to ItemAdapter as the view type. setItems also applies the owner's active state to every view
 * model except device and scene models. dismissItem keeps the items and view model lists aligned
 * when a widget is swiped away.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.viewmodel.DashboardTabViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SpecialViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.fi.widget.DeviceEventsWidget;
import de.cyrazo.mprm.core.fi.widget.WeatherWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Adapter for dashboard tab widget views. Each dashboard tab has its own adapter, whereas the
 * actual View for that adapter depends on the dashboard tab id being shown.
 */
public class DashboardTabAdapter extends ItemAdapter<WidgetViewModel<CommonWidget<? extends Widget>>, CommonWidget<? extends Widget>> {
    /**
     * EXPANDED is bit 0 and each kind uses its own higher bit, so the two can be ORed without
     * collisions. For example, an expanded schedule is 1 | 8 = 9 and a collapsed scene is 16.
     */
    private static final int EXPANDED       = 1;
    private static final int DEVICE         = 1 << 1;
    private static final int SMART_GROUP    = 1 << 2;
    private static final int SCHEDULE       = 1 << 3;
    private static final int SCENE          = 1 << 4;
    private static final int NOTIFICATION   = 1 << 5;
    private static final int RULE           = 1 << 6;
    private static final int WEATHER        = 1 << 7;
    private static final int LOG            = 1 << 8;
    /**
     * SPECIAL is its own bit for special widgets that are neither weather nor device-events log.
     */
    private static final int SPECIAL        = 1 << 9;

    /**
     * Target for alert dialog requests from the widget view models.
     */
    private final DashboardTabViewModel.Consumer consumer;

    /**
     * Only the first value is read on each setItems call, so later owner changes are not applied
     * to already bound items.
     */
    private final Observable<Boolean> activeOwner;

    /**
     * One inflater per widget kind, each created lazily from the context of the first parent seen
     * and then reused for every later holder of that kind.
     */
    private LayoutInflater deviceInflater;
    private LayoutInflater smartGroupInflater;
    private LayoutInflater scheduleInflater;
    private LayoutInflater sceneInflater;
    private LayoutInflater notificationInflater;
    private LayoutInflater ruleInflater;
    private LayoutInflater specialInflater;

    public DashboardTabAdapter(DashboardTabViewModel.Consumer consumer, Observable<Boolean> activeOwner) {
        super();

        this.consumer = consumer;
        this.activeOwner = activeOwner;
    }

    @Override
    public ViewHolder<WidgetViewModel<CommonWidget<? extends Widget>>> onCreateViewHolder(ViewGroup parent, int viewType) {
        int viewResource;

        // Collapsed items use the layout without controls; expanded items get the generic layout,
        // which weather may replace below.
        boolean expanded = (viewType & EXPANDED) == EXPANDED;
        viewResource = expanded ? R.layout.widget_generic : R.layout.widget_controlless;


        // getItemViewType sets exactly one kind bit, so at most one branch of this chain matches.
        // Each branch stores its cached inflater in the inherited inflater field that the base
        // class uses for inflation.
        if ((viewType & DEVICE) == DEVICE) {
            if (deviceInflater == null) {
                deviceInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_DeviceWidget));
            }
            inflater = deviceInflater;
        } else if ((viewType & SMART_GROUP) == SMART_GROUP) {
            if (smartGroupInflater == null) {
                smartGroupInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_GroupWidget));
            }
            inflater = smartGroupInflater;
        } else if ((viewType & SCHEDULE) == SCHEDULE) {
            if (scheduleInflater == null) {
                scheduleInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_ScheduleWidget));
            }
            inflater = scheduleInflater;
        } else if ((viewType & SCENE) == SCENE) {
            if (sceneInflater == null) {
                sceneInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_SceneWidget));
            }
            inflater = sceneInflater;
        } else if ((viewType & NOTIFICATION) == NOTIFICATION) {
            if (notificationInflater == null) {
                notificationInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_NotificationWidget));
            }
            inflater = notificationInflater;
        } else if ((viewType & RULE) == RULE) {
            if (ruleInflater == null) {
                ruleInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_RuleWidget));
            }
            inflater = ruleInflater;
        } else if ((viewType & (WEATHER | LOG | SPECIAL)) > 0) {
            if (specialInflater == null) {
                specialInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_SpecialWidget));
            }
            inflater = specialInflater;

            // Only an expanded weather widget gets its own layout. Collapsed weather, log and
            // special widgets keep the default chosen above.
            if (expanded && (viewType & WEATHER) == WEATHER) {
                viewResource = R.layout.widget_weather;
            }
        }

        // The layout resource id is passed in the viewType position, so the base class inflates
        // exactly the layout chosen here.
        return super.onCreateViewHolder(parent, viewResource);
    }

    /**
     * The view type is a combination of type and expansion state.
     *
     * @param position Position of the item.
     */
    @Override
    public int getItemViewType(int position) {
        // expandedItems is inherited and indexed by adapter position, so the expansion bit follows
        // the item at that index.
        int itemType = expandedItems.get(position) ? EXPANDED : 0;

        CommonWidget<? extends Widget> widget = items.get(position);
        if (widget instanceof Device) {
            itemType |= DEVICE;
        } else if (widget instanceof Group) {
            itemType |= SMART_GROUP;
        } else if (widget instanceof Schedule) {
            itemType |= SCHEDULE;
        } else if (widget instanceof Scene) {
            itemType |= SCENE;
        } else if (widget instanceof Notification) {
            itemType |= NOTIFICATION;
        } else if (widget instanceof Rule) {
            itemType |= RULE;
        } else if (widget.widget instanceof WeatherWidget) {
            itemType |= WEATHER;
        } else if (widget.widget instanceof DeviceEventsWidget) {
            itemType |= LOG;
        } else {
            itemType |= SPECIAL;
        }

        return itemType;
    }

    @Override
    public WidgetViewModel getItemViewModel(CommonWidget<? extends Widget> item) {
        // Widgets that WidgetViewModel cannot model fall back to a SpecialViewModel.
        WidgetViewModel wvm = WidgetViewModel.create(item);
        if(wvm == null) {
            return SpecialViewModel.create(item);
        } else {
            return wvm;
        }
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        return consumer.showAlertDialog(title, message);
    }

    @Override
    protected boolean isItemExpandable(CommonWidget<? extends Widget> item) {
        // A notification is expandable only when isSystem is true; every other widget kind is
        // always expandable.
        if (item instanceof Notification) {
            return ((Notification) item).isSystem;

        } else {
            // Other items are all expandable
            return true;
        }
    }

    @Override
    public void setItems(List<CommonWidget<? extends Widget>> items) {
        // After the base list update, the first activeOwner value is paired with each non-device,
        // non-scene view model held at that time. Each of them gets disabled = !owner on the main
        // thread, so an inactive owner (false) disables them.
        super.setItems(items);

        /*
         * On creation we also check whether the owner is active and apply the according
         * disabled state to all widgets except devices and scenes.
         */

        activeOwner
                .take(1)
                .flatMap(owner ->
                        Observable.from(viewModels)
                                .map(vm -> (WidgetViewModel) vm)
                                .filter(wvm -> (!(wvm instanceof DeviceViewModel)) && (!(wvm instanceof SceneViewModel)))
                                .map(vm -> new Pair<WidgetViewModel, Boolean>(vm, owner))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        p -> p.first.disabled.set(!p.second),
                        new ErrorLogger("dashboard tab adapter active owner")
                );
    }

    /**
     * Removes the item at the given position.
     *
     * @param position the position of the item to dismiss
     * @return the dismissed item
     */
    CommonWidget dismissItem(int position) {
        // Called from the tab's swipe callback with the swiped holder's adapter position; the
        // removed widget is returned so the tab view model can save the change.
        CommonWidget item = items.get(position);

        C.logD("Dismissing item " + item.widget.getItemName());

        // Items and view models are removed at the same index to keep both lists aligned.
        // notifyItemRemoved updates only that row instead of rebinding the whole list.
        items.remove(position);
        viewModels.remove(position);
        notifyItemRemoved(position);

        return item;
    }
}
