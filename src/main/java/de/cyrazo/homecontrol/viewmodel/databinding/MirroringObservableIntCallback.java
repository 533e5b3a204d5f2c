/*
 * Makes a sink int follow a source int: it copies at once and after each source change, in one
 * direction only.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

public class MirroringObservableIntCallback
    extends Observable.OnPropertyChangedCallback
{

    public final ObservableInt sink;
    public final ObservableInt source;

    public MirroringObservableIntCallback( ObservableInt source, ObservableInt sink )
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
