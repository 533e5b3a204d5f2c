/*
 * Feeds the LegalInfoViewModel's observable html string into a WebView through
 * BindingAdapters.loadHtml. Setting the model or changing the html field ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers observation of the current html field and passes its value on.
 */
package de.cyrazo.homecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LegalInfoContentBindingImpl extends LegalInfoContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final de.cyrazo.homecontrol.ui.view.LegalInfoView mboundView0;
  @NonNull
  private final android.webkit.WebView webView;

  public LegalInfoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Looks up two views, the root at index 0 and the WebView at index 1; the private constructor
    // then declares one observed field, slot 0 for html.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LegalInfoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (de.cyrazo.homecontrol.ui.view.LegalInfoView) bindings[0];
    this.mboundView0.setTag(null);
    this.webView = (android.webkit.WebView) bindings[1];
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone marks a full rebind; every bit falls inside the 0x7 mask, so the page
        // reloads just as for any other change.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 10 is applied; any other id returns false.
    if (10 == variableId) {
      setViewModel((de.cyrazo.homecontrol.viewmodel.LegalInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable de.cyrazo.homecontrol.viewmodel.LegalInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHtml((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHtml(androidx.databinding.ObservableField<java.lang.String> ViewModelHtml, int fieldId) {
    // Only fieldId 0 on the html field sets bit 0x1; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelHtmlGet = null;
    de.cyrazo.homecontrol.viewmodel.LegalInfoViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelHtml = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.html
                    viewModelHtml = viewModel.html;
                }
                // Tracks whichever html field the current model holds, so replacing the model also
                // moves observation to the new field.
                updateRegistration(0, viewModelHtml);


                if (viewModelHtml != null) {
                    // read viewModel.html.get()
                    viewModelHtmlGet = viewModelHtml.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Called whenever any bit is set, with null when the model or its html field is null. For
        // example, a new model (0x2) reloads even if the text is unchanged.
        de.cyrazo.homecontrol.viewmodel.databinding.BindingAdapters.loadHtml(this.webView, viewModelHtmlGet);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel.html
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
}
