/*
 * Declares the binding for the sms_journal_content layout: it exposes the journal RecyclerView,
 * holds the bound SMSJournalViewModel and offers static entry points. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, all with
 * R.layout.sms_journal_content. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so observing the view model and
 * rebinding are left to the subclass.
 */
package de.cyrazo.homecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.SMSJournalViewModel;

public abstract class SmsJournalContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView journal;

  @Bindable
  protected SMSJournalViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register and goes straight
   * to ViewDataBinding.
   */
  protected SmsJournalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView journal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journal = journal;
  }

  public abstract void setViewModel(@Nullable SMSJournalViewModel viewModel);

  @Nullable
  public SMSJournalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component delegate to their deprecated twins with the default
   * component.
   */
  @NonNull
  public static SmsJournalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsJournalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsJournalContentBinding>inflateInternal(inflater, R.layout.sms_journal_content, root, attachToRoot, component);
  }

  @NonNull
  public static SmsJournalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsJournalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root is returned detached for the caller
    // to place.
    return ViewDataBinding.<SmsJournalContentBinding>inflateInternal(inflater, R.layout.sms_journal_content, null, false, component);
  }

  @NonNull
  public static SmsJournalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsJournalContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmsJournalContentBinding)bind(component, view, R.layout.sms_journal_content);
  }
}
