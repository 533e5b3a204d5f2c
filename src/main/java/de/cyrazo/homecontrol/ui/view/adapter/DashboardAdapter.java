package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.DashboardTabContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.DeviceDetailsPath;
import de.cyrazo.homecontrol.ui.path.GroupDetailsPath;
import de.cyrazo.homecontrol.ui.path.NotificationDetailsPath;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.path.RuleDetailsPath;
import de.cyrazo.homecontrol.ui.path.SceneDetailsPath;
import de.cyrazo.homecontrol.ui.path.ScheduleDetailsPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.DashboardTabViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.DashboardTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * This is just a place holder adapter for the view pager, the real adapter is DashboardTabAdapter.
 */
public class DashboardAdapter extends PagerAdapter {

    /**
     * We need a {@link DashboardTabViewModel} for each instance of a tab. They cannot be
     * re-used in case we have two or more tabs and remove the first one, because the created
     * widget groups are different between tabs. So, we do both: 1) we keep item views as we can only
     * instantiate one view per adapter item position and 2) keep a model per tab uid, so that we
     * can address the view model per tab uid on a refresh.
     */
    private Subscription itemsSubscription;

    /**
     * These streams stay null until their setters run. Pages only exist once setObservable has
     * filled the items, so that call must come before any page is instantiated.
     */
    private Observable<List<DashboardTab>> tabsObservable;
    private Observable<EventData> eventStream;
    private Observable<WidgetGroups> widgetGroups;
    private Observable<Boolean> activeOwner;
    private PublishSubject<Void> widgetGroupRefresher;
    private Observable<Pair<Integer, Integer>> astronomicalTimesObservable;
    private Observable<UserACL> aclObservable;
    private final ViewModelManager manager;

    /**
     * Holds one tab adapter per instantiated page. destroyItem never removes entries; only
     * removeObservablesAndEventStream clears them.
     */
    private final ArrayList<DashboardTabAdapter> adapters = new ArrayList<>();

    private final List<DashboardTab> items = new ArrayList<>();

    // tab uid of each instantiated page, keyed by the page root view
    private final Map<Object, String> pageUids = new HashMap<>();

    // reference to the parent content setter
    private final ContentSetter contentSetter;

    private final DashboardTabViewModel.Consumer consumer;

    private final SelectionStateCallback stateCallback;

    private final FragmentManager fm;

    public DashboardAdapter(DashboardTabViewModel.Consumer consumer, FragmentManager fm, ContentSetter contentSetter,
                            ViewModelManager manager, SelectionStateCallback stateCallback) {
        this.consumer = consumer;
        this.fm = fm;
        this.contentSetter = contentSetter;
        this.manager = manager;
        this.stateCallback = stateCallback;
    }

    public void setAstronomicalTimesObservable(Observable<Pair<Integer, Integer>> astronomicalTimesObservable) {
        this.astronomicalTimesObservable = astronomicalTimesObservable;
    }

    public void setWidgetGroupRefresher(PublishSubject<Void> widgetGroupRefresher) {
        this.widgetGroupRefresher = widgetGroupRefresher;
    }

    /**
     * Drops the streams and click listeners from every tab adapter created so far and forgets
     * them. Pages instantiated afterwards add new adapters.
     */
    public void removeObservablesAndEventStream() {
        for (DashboardTabAdapter adapter : adapters) {
            adapter.setEventStream(null);
            adapter.setObservable(null);
            adapter.setClickListener(null);
        }
        adapters.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        // A position outside the current tab list yields a null title.
        if (items.size() > position) {
            title = items.get(position).getItemName();
            if (title == null || title.length() == 0) {
                // A null or empty tab name falls back to the default tab name.
                title = App.get().getString(R.string.dashboard_tab_default_name);
            }
        }
        return title;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page root view itself as the key object, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        String uid = pageUids.get(object);
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).uid, uid)) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    /**
     * We create a widget container for a new tab and assign an adapter to the recycler view
     * (actually a specific view + view model per tab).
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The view is not attached here; the root is added to the container explicitly below.
        DashboardTabContentBinding binding =
                DashboardTabContentBinding.inflate(inflater, container, false);

        // My tab uid
        String tabUid = items.get(position).uid;

        // An observable of the tab which is then filtered by the tab uid - this is then
        // combined with the remaining streams to create the view model
        Observable<DashboardTab> tabUpdates = tabsObservable.flatMap(l -> Observable.from(l)
                .filter(t -> TextUtils.equals(t.uid, tabUid)).take(1));

        // Get existing or new view model
        DashboardTabViewModel viewModel = manager.getViewModel(tabUid, tabUpdates, widgetGroups, eventStream);
        // Each tab list emission yields at most one tab with this uid, because take(1) drops later
        // duplicates.
        binding.setViewModel(viewModel);

        // Add it to the view
        container.addView(binding.getRoot());

        // set recyclerview item decoration for spacings
        Resources resources = App.get().getResources();
        binding.widgets.setLayoutManager(new LinearLayoutManager(context));
        // The binding is new for every page instance, so each RecyclerView receives this
        // decoration only once.
        binding.widgets.addItemDecoration(
                new SpacerDecoration(
                        resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
                        resources.getDimensionPixelOffset(R.dimen.item_divider_space),
                        resources.getDimensionPixelOffset(R.dimen.item_divider_last_space)
                )
        );

        // Get a new tab adapter
        DashboardTabAdapter tabAdapter = new DashboardTabAdapter(consumer, activeOwner);

        // Widget view click listener
        tabAdapter.setClickListener(w -> {
            // no content setter, no next content
            if (contentSetter == null) {
                // Clicks do nothing without a content setter.
                return;
            }

            Path nextPath;
            // These fields are read when the click happens, not when the page is created, so later
            // setter calls affect which streams the detail page gets.
            if (w instanceof Device) {
                nextPath = new DeviceDetailsPath((Device) w, widgetGroups, eventStream, activeOwner, widgetGroupRefresher);
            } else if (w instanceof Group) {
                nextPath = new GroupDetailsPath((Group) w, widgetGroups, eventStream, aclObservable);
            } else if (w instanceof Schedule) {
                nextPath = new ScheduleDetailsPath((Schedule) w, widgetGroups, eventStream, activeOwner, astronomicalTimesObservable, aclObservable);
            } else if (w instanceof Scene) {
                nextPath = new SceneDetailsPath((Scene) w, widgetGroups, eventStream, aclObservable);
            } else if (w instanceof Notification) {
                nextPath = new NotificationDetailsPath((Notification) w, widgetGroups, eventStream, activeOwner, aclObservable);
            } else if (w instanceof Rule) {
                nextPath = new RuleDetailsPath((Rule) w, widgetGroups, eventStream, activeOwner, aclObservable);
            } else {
                // Any other widget type opens no detail page.
                return;
            }

            // set content
            contentSetter.setContent(nextPath);
        });

        // Swiping a widget away (the holders start the swipe on a long press) removes it from the
        // tab and saves the tab.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START | ItemTouchHelper.END) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                viewModel.onItemDismissed(tabAdapter.dismissItem(viewHolder.getAdapterPosition()));
            }
        });
        touchHelper.attachToRecyclerView(binding.widgets);
        tabAdapter.setItemTouchHelper(touchHelper);

        binding.widgets.setAdapter(tabAdapter);

        // Bind the view model
        viewModel.bind(consumer);

        // set observable to a property of the widget group
        tabAdapter.setObservable(viewModel.widgetGroups());

        // set event stream to the tab adapter
        tabAdapter.setEventStream(eventStream);

        // Add the adapter and return
        adapters.add(tabAdapter);
        pageUids.put(binding.getRoot(), tabUid);

        // The returned root view is the key later passed to isViewFromObject and destroyItem.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        synchronized (items) {
            // The view model is looked up by the uid the page was created for, not by position.
            String uid = pageUids.remove(object);
            if (uid != null) {
                manager.removeViewModel(uid);
            }
        }
        container.removeView((View) object);
    }

    public void setObservable(Observable<List<DashboardTab>> observable) {
        // Make sure to reset previous ones
        if (itemsSubscription != null) {
            // Cancels the previous subscription so that only one tab stream updates items.
            itemsSubscription.unsubscribe();
            itemsSubscription = null;
        }
        // Set tab observable
        this.tabsObservable = observable;

        // Observe the tab list
        itemsSubscription = tabsObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    C.logD("New tabs: " + l.size());
                    // The list is replaced wholesale. getItemPosition maps existing pages to
                    // their tab's new position or drops them if the tab is gone.
                    items.clear();
                    items.addAll(l);
                    notifyDataSetChanged();
                }, new ErrorLogger("dashboard adapter subscription error"));
    }

    public void setEventStream(Observable<EventData> eventStream) {
        this.eventStream = eventStream;
    }


    public void setWidgetGroup(Observable<WidgetGroups> widgetGroups) {
        this.widgetGroups = widgetGroups;
    }

    public void setActiveOwner(Observable<Boolean> owner) {
        this.activeOwner = owner;
    }

    public void setAclObservable(Observable<UserACL> aclObservable) {
        this.aclObservable = aclObservable;
    }

    /**
     * Owns the per-tab view models keyed by tab uid. getViewModel returns an existing model or a
     * new one, and removeViewModel is called when a page is destroyed.
     */
    public interface ViewModelManager {

        DashboardTabViewModel getViewModel(String tabUid, Observable<DashboardTab> tabUpdates,
                                           Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream);

        void removeViewModel(String uid);

    }

    public interface SelectionStateCallback {
        void onSelectionStateChange(int selectionSize);
    }

}
