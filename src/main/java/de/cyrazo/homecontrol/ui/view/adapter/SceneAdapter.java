/*
 * Shows scene widgets through ItemAdapter with the scene theme, sorted by name ignoring case.
 * Alert dialog requests from scene view models go to the Consumer given at construction rather
 * than the base default that never answers.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class SceneAdapter extends ItemAdapter<SceneViewModel, Scene> {

    /**
     * Supplies the dialog whose Boolean result is returned to the view model.
     */
    public interface Consumer {
        Observable<Boolean> showAlertDialog(String title, String message);
    }

    private final Consumer consumer;

    public SceneAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void sortItems(List<Scene> items) {
        // Names are compared case-insensitively, e.g. "bath" sorts before "Kitchen".
        Collections.sort(items, (left, right) -> left.widget.getItemName().compareToIgnoreCase(right.widget.getItemName()));
    }

    @Override
    public ViewHolder<SceneViewModel> onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            // The theme is applied only when the inflater is first created, before super would
            // create a plain one.
            Context ctxWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_SceneWidget);
            inflater = LayoutInflater.from(ctxWrapper);
        }
        return super.onCreateViewHolder(parent, layoutId);
    }

    @Override
    public SceneViewModel getItemViewModel(Scene item) {
        return SceneViewModel.create(item);
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        // Passes the request on and returns the consumer's result stream.
        return consumer.showAlertDialog(title, message);
    }
}
