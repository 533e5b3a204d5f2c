package de.cyrazo.homecontrol.ui.view.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Base adapter that holds the item list and inflates one layout for all rows. items is replaced on
 * the main thread when setObservable emits.
 */
public abstract class SimpleAdapter<T, VH extends SimpleAdapter.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  private final ViewHolderFactory<VH> factory;
  protected LayoutInflater inflater;
  protected volatile List<T> items = new ArrayList<>();
  /**
   * Starts unsubscribed so the first setObservable can unsubscribe without a null check.
   */
  private Subscription itemsSubscription = Subscriptions.unsubscribed();
  private Action1<T> clickListener;
  private int layout;

  /**
   * Initialize the adapter with the default list item layout
   *
   * @param factory A type-safe factory for the view holder used
   */
  public SimpleAdapter(ViewHolderFactory<VH> factory) {
    this.factory = factory;
    this.layout = R.layout.clickable_list_item_2;
  }

  /**
   * Initialize the adapter with the given layout id
   *
   * @param factory A type-safe factory for the view holder used
   * @param layout layout resource for the item views, or -1 to use the view type as layout id
   */
  public SimpleAdapter(ViewHolderFactory<VH> factory, @LayoutRes int layout) {
    // Runs the default setup first, then replaces the default layout with the given one.
    this(factory);
    this.layout = layout;
  }

  /**
   * Set an observable to automatically update this adapter content
   *
   * This will compare the new list with the old one with the help of {@link DiffUtil} in order to
   * properly animate the transition.
   *
   * The diff is performed on a background thread to not disturb scrolling. The resulting value will
   * be emitted to the main thread only once a possible burst of updates has ended and all changes
   * will be applied with one corresponding update to the adapter if there was a proper old list.
   *
   * @param observable Observable for a list of data model
   */
  public void setObservable(Observable<List<T>> observable) {
    // Drops the previous source so two observables never write into items.
    itemsSubscription.unsubscribe();
    // A null observable only detaches. The current items stay shown.
    if (observable != null) {
      itemsSubscription = observable.observeOn(App.computationScheduler)
          .map(list -> {
            // An empty current list has nothing to diff against. A null diff makes the subscriber
            // do a full refresh instead.
            if (items.size() == 0) {
              return new Pair<>(list, (DiffUtil.DiffResult) null);
            }
            // Snapshot taken on the computation thread, because the main thread may replace items
            // while the diff runs.
            final List<T> oldList = new ArrayList<>(items);
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
              @Override public int getOldListSize() {
                return oldList.size();
              }

              @Override public int getNewListSize() {
                return list.size();
              }

              @Override
              public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
                // Both checks go through overridable hooks. With the default false results, every
                // old row is removed and every new row is inserted.
                return SimpleAdapter.this.areItemsTheSame(
                    oldList.get(oldItemPosition), list.get(newItemPosition));
              }

              @Override public boolean areContentsTheSame(final int oldItemPosition,
                  final int newItemPosition) {
                return SimpleAdapter.this.areContentsTheSame(
                    oldList.get(oldItemPosition), list.get(newItemPosition));
              }
            });
            // The list travels with its own diff, so the diff applied always matches the list
            // applied. The debounce then passes on only the last pair once 100 ms pass without a
            // new one.
            return new Pair<>(list, diff);
          })
          .debounce(100, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(pair -> {
            // The contents are swapped before notifying, because RecyclerView reads the new items
            // while it handles the notifications.
            items = new ArrayList<>(pair.first);
            // No diff means the old list was empty.
            if (pair.second == null) {
              notifyDataSetChanged();
            } else {
              pair.second.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override public void onInserted(final int position, final int count) {
                  C.logD("%d items inserted at %d", count, position);
                  notifyItemRangeInserted(position, count);
                }

                @Override public void onRemoved(final int position, final int count) {
                  C.logD("%d items removed at %d", count, position);
                  notifyItemRangeRemoved(position, count);
                }

                @Override public void onMoved(final int fromPosition, final int toPosition) {
                  notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(final int position, final int count, final Object payload) {
                  notifyItemRangeChanged(position, count, payload);
                }
              });
            }
          }, new ErrorLogger("simple adapter list"));
    }
  }

  /** Set the callback for item click events */
  public void setClickListener(Action1<T> clickListener) {
    this.clickListener = clickListener;
  }

  /** Hook to decide whether two items represent the same entry */
  protected boolean areItemsTheSame(final T oldItem, final T newItem) {
    return false;
  }

  /** Hook so subclasses can react to actual contents changes */
  protected boolean areContentsTheSame(final T oldItem, final T newItem) {
    return false;
  }

  @Override
  public VH onCreateViewHolder(final ViewGroup parent, int viewType) {
    // Created once from the first parent's context and reused for every later row.
    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    // A layout of -1 makes the view type itself the layout resource id.
    if (layout != -1) {
      viewType = layout;
    }
    return factory.create(inflater.inflate(viewType, parent, false), this::onItemClick);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The position comes from the holder's getAdapterPosition at click time.
   */
  void onItemClick(int position) {
    if (clickListener != null && position != RecyclerView.NO_POSITION) {
      clickListener.call(items.get(position));
    }
  }

  /**
   * Common ViewHolder class
   *
   * In order to support the default {@link #setClickListener} implementation, the item view
   * itself receives the click events.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Action1<Integer> listener;

    public ViewHolder(View itemView, Action1<Integer> listener) {
      super(itemView);
      this.listener = listener;
      // Without a listener the item view gets no click handler.
      if (listener != null) {
        itemView.setOnClickListener(this);
      }
    }

    @Override public void onClick(final View v) {
      listener.call(getAdapterPosition());
    }
  }

  /**
   * Type-safe factory for ViewHolders
   *
   * This will provide you with an inflated view, where the layout is the adapter's layout or, if
   * that is -1, the viewType provided to {@link #onCreateViewHolder(ViewGroup, int)}. Plus a click
   * listener if your app wants to be notified on clicked list items.
   *
   * If you have constructor arguments for your ViewHolder, you can create a lambda:
   * <code>(view, listener) -> new ViewHolder(view, listener, colors)</code>
   *
   * @param <VH> Type of the ViewHolder class used by this adapter
   */
  public interface ViewHolderFactory<VH extends SimpleAdapter.ViewHolder> {

    VH create(View view, Action1<Integer> listener);
  }
}
