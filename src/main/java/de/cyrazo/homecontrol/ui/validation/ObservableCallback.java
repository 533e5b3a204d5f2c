/*
 * Adapts the data-binding property-changed callback to a one-argument interface. Every property
 * change goes to the stored Callback with its sender, and the property id is dropped.
 */
package de.cyrazo.homecontrol.ui.validation;

import androidx.databinding.Observable;

public class ObservableCallback extends Observable.OnPropertyChangedCallback
{
    private final Callback callback;

    public ObservableCallback(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId)
    {
        callback.onPropertyChanged(sender);
    }

    public interface Callback
    {
        public void onPropertyChanged(Observable sender);
    }
}
