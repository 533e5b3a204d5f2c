/*
 * Lists the entries of a scene being edited and lets the view model drive the editing flow.
 * Attaching inside an activity binds the layout to a SceneEditorViewModel and gives a
 * WidgetHeaderAdapter the view model's viewModels stream and click listener. It then registers
 * this view as the consumer. Detaching hides the keyboard and unbinds. The view model calls back
 * to open the entry editor, to list widgets that still reference the scene, to confirm deletion
 * through an Observable, and to navigate up after a save.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.SceneEditorContentBinding;
import de.cyrazo.homecontrol.ui.path.SceneDataEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.WidgetHeaderAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.SceneEditorViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

public class SceneEditorView extends NestedScrollView implements SceneEditorViewModel.Consumer, ViewModelConsumer<SceneEditorViewModel>, ViewNavigator.ContentSetterConsumer {

    private SceneEditorViewModel viewModel;
    private ContentSetter contentSetter;

    public SceneEditorView(Context context, AttributeSet attrs) {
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

        SceneEditorContentBinding binding = SceneEditorContentBinding.bind(this);
        binding.setViewModel(viewModel);

        WidgetHeaderAdapter adapter = new WidgetHeaderAdapter();
        binding.sceneData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The only non-zero spacing comes from the item_divider_last_space dimension.
        binding.sceneData.addItemDecoration(new SpacerDecoration(0, 0, App.get().getResources().getDimensionPixelOffset(R.dimen.item_divider_last_space)));
        binding.sceneData.setAdapter(adapter);

        // The adapter gets its data source and click listener before the view model is bound.
        adapter.setObservable(viewModel.viewModels());
        adapter.setClickListener(viewModel.clickListener());
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Hides any soft keyboard still shown for this window, such as one opened for editing,
        // before unbinding.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        viewModel.unbind();
    }

    @Override
    public void setViewModel(SceneEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void showWidgetReferences(Scene scene, List<Widget> widgets) {
        // Only informs the user. The message is the text Scene.removalReferenceList builds from
        // the given widgets, and OK just closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle(R.string.scene_removal_references_title).setMessage(scene.removalReferenceList(widgets, getContext().getResources())).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onSave() {
        // Without a ContentSetter a save leaves this view in place.
        if (contentSetter != null) {
            contentSetter.navigateUp();
        }
    }

    @Override
    public Observable<Boolean> showDeleteConfirmation() {
        // Each subscription shows a new Yes/No dialog that cannot be cancelled. Yes emits true and
        // No emits false.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                new AlertDialog.Builder(getContext()).setTitle(R.string.scene_removal_title).setMessage(R.string.scene_removal_message).setCancelable(false).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Once the subscriber has unsubscribed, the click is not reported.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(true);
                        dialog.dismiss();
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(false);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    @Override
    public void editSceneData(ObservableField<List<SceneData>> observableSceneData, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream, Set<String> occupiedTriggers) {
        // Passes the ObservableField itself rather than its current list, together with the
        // triggers already in use.
        contentSetter.setContent(new SceneDataEditorPath(observableSceneData, widgetGroups, eventStream, occupiedTriggers));
    }
}
