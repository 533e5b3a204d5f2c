/*
 * Adapts an Rx action into a data-binding property callback. One instance can be registered on
 * several observables through addTo, and the action receives whichever observable changed.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import androidx.databinding.Observable;

import rx.functions.Action1;

public class PropertyChangedUtil
    extends Observable.OnPropertyChangedCallback
{

    private Action1<Observable> cb;


    public PropertyChangedUtil( Action1<Observable> cb )
    {
        this.cb = cb;
    }

    @Override
    public void onPropertyChanged( Observable sender, int propertyId )
    {
        cb.call( sender );
    }

    public void addTo( Observable... values )
    {
        for ( Observable v : values ) {
            v.addOnPropertyChangedCallback( this );
        }
    }
}
