/*
 * Bridges data-binding property changes into an RxJava Subject. Each change of any property pushes
 * the changed Observable as the next item, whatever the property id.
 */
package de.cyrazo.homecontrol.ui.validation;

import androidx.databinding.Observable;

import rx.subjects.Subject;

/**
 * {@link OnPropertyChangedCallback} which pushes events through
 * a {@link Subject}.
 */
public class ObservableSubject extends Observable.OnPropertyChangedCallback
{
    private final Subject<Observable, Observable> subject;

    public ObservableSubject(Subject<Observable, Observable> subject)
    {
        this.subject = subject;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId)
    {
        subject.onNext(sender);
    }
}
