/*
 * Header view model that passes itself to the callback given at construction when its header is
 * clicked.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import androidx.annotation.DrawableRes;

import rx.functions.Action1;

public class WidgetTypeViewModel extends WidgetHeaderViewModel {

    private final Action1<WidgetTypeViewModel> clickCallback;

    public WidgetTypeViewModel(String name, @DrawableRes int iconRes, Action1<WidgetTypeViewModel> callback) {
        super(name, iconRes);
        this.clickCallback = callback;
    }

    @Override
    public void onHeaderClick() {
        // A null callback makes this throw.
        clickCallback.call(this);
    }
}
