/*
 * Editor screen for one address, driven by an AddressEditorViewModel. The view model and
 * ContentSetter are injected through setters before attachment. Attaching binds the layout and
 * registers this view as the view model's consumer; detaching hides the keyboard and unbinds. The
 * view model calls back onSave, confirmRemoval and onAddressRemoved, which navigate up or ask the
 * user in a dialog.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.AddressEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.AddressEditorViewModel;

import rx.Observable;

public class AddressEditorView extends NestedScrollView
        implements AddressEditorViewModel.Consumer, ViewModelConsumer<AddressEditorViewModel>, ViewNavigator.ContentSetterConsumer
{
    private AddressEditorViewModel viewModel;
    private ContentSetter contentSetter;

    public AddressEditorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Outside an activity, as ViewUtil decides, neither the layout nor the view model is bound
        // here.
        if (!ViewUtil.inActivity(this))
            return;

        AddressEditorContentBinding binding = AddressEditorContentBinding.bind(this);
        binding.setViewModel(viewModel);

        Resources resources = App.get().getResources();

        // The consumer is registered only after the layout binding already holds the view model.
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Closes any soft keyboard still open for this window, since the view is leaving.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        viewModel.unbind();
    }

    @Override
    public void setViewModel(AddressEditorViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter)
    {
        this.contentSetter = contentSetter;
    }

    @Override
    public void onSave()
    {
        // contentSetter may not have been injected, so saving navigates back only when one exists.
        if (contentSetter != null)
            contentSetter.navigateUp();
    }

    @Override
    public Observable<Void> confirmRemoval(String name)
    {
        // Nothing is shown until subscription, and each subscription shows a new dialog. OK emits
        // a single null item if the subscriber is still subscribed. Both buttons dismiss, and
        // every dismissal completes the stream, so Cancel completes without emitting.
        return Observable.create(subscriber -> {
            Resources resources = App.get().getResources();

            new AlertDialog.Builder(getContext())
                .setTitle(resources.getString(R.string.named_removal_confirm_title, name))
                .setMessage(resources.getString(R.string.named_removal_confirm_message, name))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onNext(null);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> subscriber.onCompleted())
                .show();
        });
    }

    @Override
    public void onAddressRemoved()
    {
        // Expects a ContentSetter to have been injected, because it is dereferenced directly.
        contentSetter.navigateUp();
    }
}
