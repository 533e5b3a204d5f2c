/*
 * Shows the list of scenes and routes the user from it to creating a scene or viewing one.
 * Attaching inside an activity binds the layout and builds a SceneAdapter with this view as its
 * consumer and the view model's click listener. It then registers with the view model and only
 * afterwards gives the adapter the scenes and event streams. Detaching clears those streams from
 * the adapter and unbinds. The view model calls back to open the editor for a new scene, to open a
 * scene's details, or to ask an OK/Cancel question whose answer arrives through an Observable.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.SceneListContentBinding;
import de.cyrazo.homecontrol.ui.path.SceneDetailsPath;
import de.cyrazo.homecontrol.ui.path.SceneEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.SceneAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.SceneListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.Subscriber;

public class SceneListView extends FrameLayout implements SceneListViewModel.Consumer, ViewModelConsumer<SceneListViewModel>, ViewNavigator.ContentSetterConsumer, SceneAdapter.Consumer {

    private SceneListContentBinding binding;
    private SceneListViewModel viewModel;
    private ContentSetter contentSetter;
    /**
     * Stays null until an attachment gets past the activity check; onDetachedFromWindow uses this
     * to skip teardown.
     */
    private SceneAdapter adapter;

    public SceneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!ViewUtil.inActivity(this)) {
            return;
        }

        Resources res = App.get().getResources();

        binding = SceneListContentBinding.bind(this);
        binding.setViewModel(viewModel);
        binding.scenes.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike the scene editor lists, this list gets side margins and item_divider_space
        // spacing.
        binding.scenes.addItemDecoration(new SpacerDecoration(res.getDimensionPixelOffset(R.dimen.item_side_margin), res.getDimensionPixelOffset(R.dimen.item_divider_space), res.getDimensionPixelOffset(R.dimen.item_divider_space)));
        adapter = new SceneAdapter(this);
        adapter.setClickListener(viewModel.clickListener());
        binding.scenes.setAdapter(adapter);

        // Binding happens before scenes() and eventStream are read and handed to the adapter.
        viewModel.bind(this);
        adapter.setObservable(viewModel.scenes());
        adapter.setEventStream(viewModel.eventStream);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter == null) {
            return;
        }
        // Detaches both streams from the adapter before the view model is unbound.
        adapter.setEventStream(null);
        adapter.setObservable(null);
        viewModel.unbind();
    }

    @Override
    public void setViewModel(SceneListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void addScene(Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        // Passes no scene to the editor path, whereas SceneDetailsView passes the scene to edit.
        contentSetter.setContent(new SceneEditorPath(null, widgetGroups, eventStream));
    }

    @Override
    public void showSceneDetails(Scene scene, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        // The details path also receives the view model's aclObservable, which the editor paths
        // here do not take.
        contentSetter.setContent(new SceneDetailsPath(scene, widgetGroups, eventStream, viewModel.aclObservable));
    }

    @Override
    public Observable<Boolean> showAlertDialog(final String title, final String message) {
        // Each subscription shows a new dialog that cannot be cancelled. OK emits true and Cancel
        // emits false, each followed by completion.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    }
                }).show();
            }
        });
    }
}
