/*
 * Copies the source field's value into the sink field on construction and on every source change;
 * the reference is passed on as it is.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public class MirroringObservableFieldCallback<T>
    extends Observable.OnPropertyChangedCallback
{

    public final ObservableField<T> source;
    public final ObservableField<T> sink;

    public MirroringObservableFieldCallback( ObservableField<T> source, ObservableField<T> sink )
    {
        this.source = source;
        this.sink = sink;
        sink.set( source.get() );
        source.addOnPropertyChangedCallback( this );
    }

    @Override
    public void onPropertyChanged( Observable observable, int i )
    {
        sink.set( source.get() );
    }
}
