/*
 * Lists widget view models as data-bound header views, giving each widget kind its own theme while
 * all kinds share one layout. getItemViewType maps the item's class to a single bit flag,
 * onCreateViewHolder picks a themed inflater from that flag, and onBindViewHolder hands the item
 * to the holder's binding. List content and item clicks come from SimpleAdapter, with clicks taken
 * from the header view rather than the whole item.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.ViewUtil;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

import rx.functions.Action1;

public class WidgetHeaderAdapter
    extends SimpleAdapter<WidgetViewModel, WidgetHeaderAdapter.ViewHolder> {

  /**
   * Each kind is a distinct bit, so onCreateViewHolder can test a view type with a mask;
   * getItemViewType returns exactly one of these or 0.
   */
  private final static int DEVICE = 0x2;
  private final static int SMART_GROUP = 0x4;
  private final static int SCHEDULE = 0x8;
  private final static int SCENE = 0x10;
  private final static int NOTIFICATION = 0x20;
  private final static int RULE = 0x40;

  /**
   * Each inflater is created on first use for its kind and reused for later holders, so each theme
   * wrapper is built once per adapter.
   */
  private LayoutInflater deviceInflater;
  private LayoutInflater smartGroupInflater;
  private LayoutInflater scheduleInflater;
  private LayoutInflater sceneInflater;
  private LayoutInflater notificationInflater;
  private LayoutInflater ruleInflater;
  /**
   * This layout is inflated for every view type; only the theme of the inflater differs between
   * kinds.
   */
  @LayoutRes private int layout;

  public WidgetHeaderAdapter() {
    // No factory is passed because onCreateViewHolder is overridden and builds holders through
    // ViewHolder.create.
    super(null);
    layout = R.layout.widget_controlless;
    setHasStableIds(true);
  }

  public WidgetHeaderAdapter(@LayoutRes int layout) {
    super(null);
    this.layout = layout;
    setHasStableIds(true);
  }

  @Override public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    LayoutInflater inflater;
    // Flags are tested in this order. For example, a schedule item has type 0x8: 0x8 & 0x2 and 0x8
    // & 0x4 are 0, and 0x8 & 0x8 matches, so the schedule-themed inflater is used.
    if ((viewType & DEVICE) == DEVICE) {
      if (deviceInflater == null) {
        deviceInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
            R.style.AppTheme_DeviceWidget));
      }
      inflater = deviceInflater;
    } else if ((viewType & SMART_GROUP) == SMART_GROUP) {
      if (smartGroupInflater == null) {
        smartGroupInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
            R.style.AppTheme_GroupWidget));
      }
      inflater = smartGroupInflater;
    } else if ((viewType & SCHEDULE) == SCHEDULE) {
      if (scheduleInflater == null) {
        scheduleInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
            R.style.AppTheme_ScheduleWidget));
      }
      inflater = scheduleInflater;
    } else if ((viewType & SCENE) == SCENE) {
      if (sceneInflater == null) {
        sceneInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
            R.style.AppTheme_SceneWidget));
      }
      inflater = sceneInflater;
    } else if ((viewType & NOTIFICATION) == NOTIFICATION) {
      if (notificationInflater == null) {
        notificationInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
            R.style.AppTheme_NotificationWidget));
      }
      inflater = notificationInflater;
    } else if ((viewType & RULE) == RULE) {
      if (ruleInflater == null) {
        ruleInflater = LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
            R.style.AppTheme_RuleWidget));
      }
      inflater = ruleInflater;
    } else {
      // Type 0, for any other view model class, inflates with the parent's own theme and is not
      // cached.
      inflater = LayoutInflater.from(parent.getContext());
    }
    return ViewHolder.create(inflater, layout, parent, this::onItemClick);
  }

  @Override public long getItemId(final int position) {
    // Uses the hash of the widget id when one is present; a null id falls back to the base
    // implementation.
    return Optional.ofNullable(items.get(position).getWidgetId())
        .map(s -> (long) s.hashCode())
        .orElseGet(() -> super.getItemId(position));
  }

  @Override public void onBindViewHolder(final ViewHolder holder, final int position) {
    holder.bindTo(items.get(position));
  }

  @Override public int getItemViewType(final int position) {
    WidgetViewModel item = items.get(position);
    if (item instanceof DeviceViewModel) {
      return DEVICE;
    }
    if (item instanceof GroupViewModel) {
      return SMART_GROUP;
    }
    if (item instanceof ScheduleViewModel) {
      return SCHEDULE;
    }
    if (item instanceof SceneViewModel) {
      return SCENE;
    }
    if (item instanceof NotificationViewModel) {
      return NOTIFICATION;
    }
    if (item instanceof RuleViewModel) {
      return RULE;
    }
    // Classes are checked in this order, so an item matching several classes takes the first flag.
    return 0;
  }

  public static class ViewHolder extends SimpleAdapter.ViewHolder {

    private final ViewDataBinding binding;
    private final View extraControls;

    public static ViewHolder create(
        LayoutInflater inflater, int layout, ViewGroup parent, Action1<Integer> listener) {
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
      return new ViewHolder(binding, listener);
    }

    public ViewHolder(ViewDataBinding binding, Action1<Integer> listener) {
      // Null goes to the base class so the whole item view gets no click handler; only the header
      // view handles clicks.
      super(binding.getRoot(), null);
      this.binding = binding;
      // Looked up once here and reused to hide the last separator after each bind.
      extraControls = binding.getRoot().findViewById(R.id.extraControls);

      if (listener != null) {
        this.listener = listener;
        binding.getRoot().findViewById(R.id.header).setOnClickListener(this);
      }

      // After every rebind, the header click handler is attached again and the trailing separator
      // in the extra controls is hidden again.
      binding.addOnRebindCallback(new OnRebindCallback() {
        @Override public void onBound(ViewDataBinding binding) {
          binding.getRoot().findViewById(R.id.header).setOnClickListener(ViewHolder.this::onClick);
          ViewUtil.hideTrailingSeparator(extraControls);
        }
      });
    }

    void bindTo(final WidgetViewModel item) {
      // data binding variable id of the bound item
      binding.setVariable(10, item);
      ViewUtil.hideTrailingSeparator(extraControls);
    }
  }
}
