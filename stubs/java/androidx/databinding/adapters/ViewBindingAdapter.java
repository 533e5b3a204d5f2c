// Stand-in for the androidx.databinding runtime (databinding-adapters is served by no registry),
// written from its callers: the generated bindings.
package androidx.databinding.adapters;

import android.view.View;

/** android:onClick together with android:clickable. */
public class ViewBindingAdapter {
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
