/*
 * A one-way link: the sink is set to the source's value at once and again after every change of
 * the source, and nothing flows from the sink back to the source.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

public class MirroringObservableBooleanCallback
    extends Observable.OnPropertyChangedCallback
{

    public final ObservableBoolean source;
    public final ObservableBoolean sink;


    public MirroringObservableBooleanCallback( ObservableBoolean source,
                                               ObservableBoolean sink )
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
