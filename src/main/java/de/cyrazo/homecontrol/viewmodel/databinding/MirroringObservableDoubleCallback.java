/*
 * Keeps a sink double equal to a source double: it copies once on construction and again on each
 * change of the source; the sink never writes back.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableDouble;

public class MirroringObservableDoubleCallback
    extends Observable.OnPropertyChangedCallback
{

    public final ObservableDouble source;
    public final ObservableDouble sink;

    public MirroringObservableDoubleCallback( ObservableDouble source, ObservableDouble sink )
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
