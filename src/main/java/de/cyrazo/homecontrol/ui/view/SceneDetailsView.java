/*
 * Shows one scene without editing it. Attaching inside an activity binds the layout to a
 * SceneDetailsViewModel and fills a list of widget previews from the view model's widget view
 * model stream. It then registers this view as the consumer. The view model calls back to leave
 * when the group is reported nonexistent, to open the scene editor, or to ask an OK/Cancel
 * question whose answer arrives through an Observable. setViewModel has to run before attachment,
 * since onAttachedToWindow uses the view model unchecked.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.SceneDetailsContentBinding;
import de.cyrazo.homecontrol.ui.path.SceneEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.WidgetHeaderAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.SceneDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;
import rx.Subscriber;

public class SceneDetailsView extends NestedScrollView implements SceneDetailsViewModel.Consumer, ViewModelConsumer<SceneDetailsViewModel>, ViewNavigator.ContentSetterConsumer {

    private SceneDetailsViewModel viewModel;
    private ContentSetter contentSetter;

    public SceneDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!ViewUtil.inActivity(this)) {
            return;
        }

        SceneDetailsContentBinding binding = SceneDetailsContentBinding.bind(this);
        binding.setViewModel(viewModel);

        // Rows use the same widget_scene_data layout as the preview in the single-entry editor.
        WidgetHeaderAdapter adapter = new WidgetHeaderAdapter(R.layout.widget_scene_data);
        binding.sceneData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Remove item margin.
        binding.sceneData.addItemDecoration(new SpacerDecoration(0, 0, 0));
        binding.sceneData.setAdapter(adapter);

        adapter.setObservable(viewModel.widgetViewModelsObservable());

        // Applies pending bindings immediately, before extraControls is looked up in the bound
        // layout.
        binding.executePendingBindings();

        // findViewById on the root returns only the first view with this id, so only that one is
        // adjusted.
        View extraControls = binding.getRoot().findViewById(R.id.extraControls);
        ViewUtil.hideTrailingSeparator(extraControls);

        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewModel.unbind();
    }

    @Override
    public void setViewModel(SceneDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void groupNonexistent() {
        // With no ContentSetter set, the call is ignored and the view stays.
        if (contentSetter != null) {
            contentSetter.navigateUp();
        }
    }

    @Override
    public void editScene(Scene scene, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream) {
        // Opens the editor for this scene, passing along the group and event streams.
        contentSetter.setContent(new SceneEditorPath(scene, widgetGroups, eventStream));
    }

    @Override
    public Observable<Boolean> showAlertDialog(final String title, final String message) {
        // Each subscription shows a new dialog that cannot be cancelled, so it closes only through
        // its buttons. OK emits true and Cancel emits false, each followed by completion.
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

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }
}
