// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers (WidgetHeaderAdapter).
package androidx.databinding;

/**
 * Told around each pass of ViewDataBinding.executePendingBindings. onPreBind returning false
 * skips the pass and calls onCanceled instead of onBound.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
