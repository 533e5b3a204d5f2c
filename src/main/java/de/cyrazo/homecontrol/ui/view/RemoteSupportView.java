/*
 * Binds the remote support layout to a RemoteSupportViewModel on attach and registers itself as
 * that view model's consumer, then unbinds on detach. The view model and the ContentSetter are
 * injected through the two setters before attachment. When the view model reports an update, the
 * view leaves the screen by navigating up through the content setter.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import de.cyrazo.homecontrol.databinding.RemoteSupportContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.RemoteSupportViewModel;

/**
 * <p>
 *     A RemoteSupportView is the view for the remote support options.
 * </p>
 */
public class RemoteSupportView extends RelativeLayout implements RemoteSupportViewModel.Consumer, ViewModelConsumer<RemoteSupportViewModel>, ViewNavigator.ContentSetterConsumer {
    private RemoteSupportViewModel viewModel;
    private ContentSetter contentSetter;

    public RemoteSupportView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onFinishInflate() { super.onFinishInflate(); }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // If ViewUtil.inActivity reports false, the view stays unbound and viewModel.bind is
        // skipped.
        if ( !ViewUtil.inActivity(this) ) return;

        RemoteSupportContentBinding binding = RemoteSupportContentBinding.bind(this);

        binding.setViewModel(viewModel);

        viewModel.bind(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        viewModel.unbind();
    }

    @Override public void setViewModel(RemoteSupportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void setContentSetter(ContentSetter contentSetter) { this.contentSetter = contentSetter; }

    /**
     * Any update from the view model closes this screen, and it needs a content setter to have
     * been set.
     */
    @Override public void updated() { contentSetter.navigateUp(); }
}
