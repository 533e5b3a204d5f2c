/*
 * Keeps a RecyclerView in step with a live list of widget items, each backed by its own view
 * model. A list stream goes through setObservable into setItems, which sorts it, removes, inserts,
 * updates and reorders entries while keeping items and viewModels index-aligned. Each view model
 * is bound to the optional event stream when its item is inserted and unbound when it is removed.
 * Expansion state is tracked per position and chooses the row layout, and the view holders add
 * click handling and, when a touch helper is set, long-press swipe with an elevation animation.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.view.ViewUtil;
import de.cyrazo.homecontrol.viewmodel.ItemViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Subclasses supply the view model per item and may override sorting, expandability and the
 * inflater theme; the adapter itself is the consumer its view models call back into.
 */
public abstract class ItemAdapter<VM extends WidgetViewModel<T>, T extends CommonWidget<? extends Widget>> extends RecyclerView.Adapter<ItemAdapter.ViewHolder<VM>> implements WidgetViewModel.Consumer<T> {

    protected final List<T> items = new ArrayList<>();
    /**
     * Always the same length and order as items, so a position or an items.indexOf result can
     * index either list.
     */
    protected final List<VM> viewModels = new ArrayList<>();
    private Subscription itemsSubscription;
    @Nullable
    protected Observable<List<T>> itemsObservable;
    @Nullable
    protected Observable<EventData> eventStream;
    protected Action1<T> clickListener;
    protected LayoutInflater inflater;
    /**
     * Maps adapter position to expanded flag; only true entries mean expanded, and positions are
     * remapped by setItems whenever the list changes.
     */
    protected SparseBooleanArray expandedItems = new SparseBooleanArray();
    private FragmentManager fm;
    private ItemTouchHelper itemTouchHelper;

    public ItemAdapter() {
        // Ids come from item hash codes in getItemId, letting RecyclerView keep views and
        // animations across updates.
        setHasStableIds(true);
    }

    public void setClickListener(Action1<T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces any earlier subscription before storing the new source, so only one list stream
     * feeds setItems at a time; null just detaches.
     */
    public void setObservable(@Nullable Observable<List<T>> itemsObservable) {
        if (itemsSubscription != null) {
            itemsSubscription.unsubscribe();
            itemsSubscription = null;
        }
        this.itemsObservable = itemsObservable;
        if (itemsObservable == null) {
            return;
        }
        // The first list is applied at once and later ones only after 500 ms of quiet, on the main
        // thread, e.g. emissions at 0, 100 and 300 ms apply the first at 0 ms and the third at
        // about 800 ms.
        itemsSubscription = itemsObservable
                .take(1)
                .concatWith(itemsObservable.skip(1).debounce(500, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setItems, new ErrorLogger("item list subscription error"));
    }

    /**
     * Binds or unbinds the view models of the items already shown; items added later are bound
     * through itemInserted.
     */
    public void setEventStream(@Nullable Observable<EventData> eventStream) {
        this.eventStream = eventStream;
        if (eventStream == null) {
            for (T it :this.items) {
                unsubscribeItem(it);
            }
        } else {
            for (T it :this.items) {
                subscribeItem(it);
            }
        }
    }

    public abstract VM getItemViewModel(T item);

    /**
     * Sorts newItems in place, then diffs them against the current list with fine-grained
     * notifications and keeps view models and expansion state attached to the same items.
     */
    public void setItems(List<T> newItems) {
        C.logD("Items: " + newItems.size());

        sortItems(newItems);

        // check for equal references
        if (this.items == newItems) {
            return;
        }

        // Expansion is saved by item rather than position, because removals and inserts below
        // shift positions; it is restored once the new order is final.
        List<T> expanded = new ArrayList<>();
        for (int i = 0; i < expandedItems.size(); i++) {
            int key = expandedItems.keyAt(i);
            if (expandedItems.valueAt(i) && key < items.size()) {
                expanded.add(items.get(key));
            }
        }
        expandedItems.clear();

        // we have no items. just add all and notify of new item insertion
        if (this.items.size() == 0) {
            this.items.addAll(newItems);
            for (T item :this.items) {
                viewModels.add(getItemViewModel(item));
                itemInserted(item);
            }
            notifyDataSetChanged();
            return;
        }

        // remove all elements which are not in the new list
        int itemCountDiff = 0;
        // Example: items [A,B,C], new [A,C]: i=0 keeps A, i=1 removes B at index 1 (diff becomes
        // 1), i=2 checks index 1 and finds C. itemRemoved runs before removal because
        // unsubscribeItem needs the item's current index.
        for (int i = 0, maxCount = items.size(); i < maxCount; i++) {
            // index needs to be compensated for previous item removals
            int index = i - itemCountDiff;
            T item = items.get(index);
            if (!newItems.contains(item)) {
                itemRemoved(item);
                items.remove(index);
                viewModels.remove(index);
                notifyItemRemoved(index);
                itemCountDiff++;
            }
        }

        // add or update all items from the new list
        // make sure that items have been added at the correct positions
        for (int i = 0; i < newItems.size(); i++) {
            T item = newItems.get(i);
            int index = items.indexOf(item);
            if (index != -1) {
                items.set(index, item);
                viewModels.get(index).updateItem(item);
            } else {
                items.add(i, item);
                viewModels.add(i, getItemViewModel(item));
                itemInserted(item);
                notifyItemInserted(i);
            }
        }

        boolean itemsReordered = false;
        // After the loop above every new item is present, so each swap brings newItems[i] to
        // position i; any swap falls back to a full refresh.
        for (int i = 0; i < newItems.size(); i++) {
            T item = newItems.get(i);
            int index = items.indexOf(item);
            if (index != i) {
                Collections.swap(items, i, index);
                Collections.swap(viewModels, i, index);
                itemsReordered = true;
            }
        }
        for (T e : expanded) {
            int idx = items.indexOf(e);
            if (idx != -1) {
                expandedItems.put(idx, true);
            }
        }
        // Without a reorder, the per-item remove and insert notifications already describe the
        // change.
        if (itemsReordered) {
            notifyDataSetChanged();
        }

    }

    /**
     * Hook for subclasses; it runs on the caller's list before the reference check.
     */
    protected void sortItems(List<T> items) {
    }

    @Override
    @SuppressLint ("NewApi")
    public ViewHolder<VM> onCreateViewHolder(ViewGroup parent, int layoutId) {
        // Created lazily from the first parent, so subclasses can set a themed inflater before
        // calling this.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (fm == null) {
            fm = ViewUtil.getFragmentManager(parent);
        }
        // The layout id arrives as the view type from getItemViewType and is inflated directly.
        return ViewHolder.create(inflater, layoutId, parent, this::onItemClick, itemTouchHelper);
    }

    @SuppressLint ("NewApi")
    @Override
    public void onBindViewHolder(ViewHolder<VM> holder, int position) {
        holder.bindTo(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Equal items give the same id, which matches the equals-based lookups in setItems.
        return items.get(position).hashCode();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only the list subscription is cancelled here; event bindings of the view models are left
        // as they are.
        if (itemsSubscription != null) {
            itemsSubscription.unsubscribe();
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void toggleExpansion(T item) {
        // Items not shown are ignored.
        int index = items.indexOf(item);
        if (index == -1) {
            return;
        }

        // if widget is not expandable make sure to call the onClick action anyway
        if (!isItemExpandable(item)) {
            if (clickListener != null) {
                clickListener.call(item);
            }
            return;
        }

        // Flipping the flag changes this row's view type, so notifyItemChanged rebinds it with the
        // other layout.
        expandedItems.put(index, !expandedItems.get(index));
        notifyItemChanged(index);
    }

    protected boolean isItemExpandable(T item) {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource itself: widget_generic when expanded, otherwise
        // widget_controlless.
        return expandedItems.get(position) ? R.layout.widget_generic : R.layout.widget_controlless;
    }

    protected void onItemClick(int position) {
        if (clickListener != null) {
            // Called from the holder with a position already checked against NO_POSITION.
            clickListener.call(items.get(position));
        }
    }

    protected void itemInserted(T item) {
        subscribeItem(item);
    }

    protected void itemRemoved(T item) {
        unsubscribeItem(item);
    }

    protected void subscribeItem(T item) {
        if (eventStream == null) {
            return;
        }
        // Requires the item and its view model to be in place already, which setItems ensures
        // before calling itemInserted.
        viewModels.get(items.indexOf(item)).bindTo(this, eventStream);
    }

    protected void unsubscribeItem(T item) {
        int index = items.indexOf(item);
        // Returns quietly if the item or its view model is not present.
        if (index == -1 || index >= viewModels.size()) {
            return;
        }
        viewModels.get(index).unbind();
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        // Default answer that never emits; SceneAdapter overrides it with a real dialog.
        return Observable.never();
    }

    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI stateFI, Observable<EventData> eventDataObservable) {
    }

    /**
     * Row holder around a data-binding layout; swipe and elevation handling are wired only when a
     * touch helper is given.
     */
    protected static class ViewHolder<VM extends ItemViewModel<?>> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {

        public static <VM extends ItemViewModel<?>> ViewHolder<VM> create(LayoutInflater inflater, int layoutId, ViewGroup parent, Action1<Integer> onClickListener, ItemTouchHelper itemTouchHelper) {
            // Inflated without attaching to the parent, as RecyclerView attaches rows itself.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            return new ViewHolder<>(binding, onClickListener, itemTouchHelper);
        }

        private ViewDataBinding binding;
        private final Action1<Integer> listener;
        private final ItemTouchHelper itemTouchHelper;
        private ValueAnimator elevationAnimation;

        private boolean longPressActive;

        private ViewHolder(ViewDataBinding binding, final Action1<Integer> listener, ItemTouchHelper itemTouchHelper) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;

            View itemView = binding.getRoot();
            itemView.setOnClickListener(this);

            this.itemTouchHelper = itemTouchHelper;
            // Long-click and touch listeners are set only here, so onLongClick and the release
            // handling in onTouch only run when elevationAnimation and itemTouchHelper exist.
            if (itemTouchHelper != null) {
                Resources res = App.get().getResources();
                // Animates from resting to pressed elevation over the platform's medium animation
                // time.
                elevationAnimation = ValueAnimator.ofFloat(res.getDimension(R.dimen.widget_cardview_elevation), res.getDimension(R.dimen.widget_cardview_pressed_elevation));
                elevationAnimation.addUpdateListener(this);
                elevationAnimation.setDuration(res.getInteger(android.R.integer.config_mediumAnimTime));

                itemView.setOnLongClickListener(this);
                itemView.setOnTouchListener(this);

                // The header, when the layout has one, gets the same listeners so a long press
                // there also starts a swipe.
                View header = itemView.findViewById(R.id.header);
                if (header != null) {
                    header.setOnLongClickListener(this);
                    header.setOnTouchListener(this);
                }
            }
        }

        public void bindTo(VM viewModel) {
            binding.setVariable(10, viewModel);
            // Bindings are applied at once so the controls exist before the trailing separator in
            // extraControls is hidden.
            binding.executePendingBindings();
            ViewUtil.hideTrailingSeparator(binding.getRoot().findViewById(R.id.extraControls));
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Clicks on a row that is being removed report NO_POSITION and are ignored.
            if (position != RecyclerView.NO_POSITION) {
                listener.call(position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            longPressActive = true;
            elevationAnimation.start();
            // Returning true consumes the long press so no click follows it.
            itemTouchHelper.startSwipe(this);
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The view's own touch handling runs first and its result is returned, so normal
            // clicks and long presses still fire.
            boolean retVal = v.onTouchEvent(event);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The elevation is lowered only if a long press raised it, on release or cancel.
                if(longPressActive) {
                    elevationAnimation.reverse();
                    longPressActive = false;
                }
            }
            return retVal;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Sets the root view's elevation to each animated value.
            ViewCompat.setElevation(binding.getRoot(), (float) animation.getAnimatedValue());
        }
    }




}
