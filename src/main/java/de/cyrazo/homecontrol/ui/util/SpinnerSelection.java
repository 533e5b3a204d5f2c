/*
 * Mirrors an AdapterView's selected position into an ObservableInt that data binding and an Rx
 * stream built by RxDataBinding can both observe. The value -1 means nothing has been selected
 * yet; onNothingSelected leaves the last position unchanged.
 */
package de.cyrazo.homecontrol.ui.util;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import rx.Observable;

public class SpinnerSelection implements AdapterView.OnItemSelectedListener {
    public ObservableInt position;

    public SpinnerSelection() {
        position = new ObservableInt(-1);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.position.set(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    public Observable<ObservableInt> observePosition() {
        return RxDataBinding.create(position);
    }

}
