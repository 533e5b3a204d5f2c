/*
 * Hosts the SMS gateway settings screen in a nested scroll view, binding its layout to the
 * injected view model on attach and registering itself as the view model's consumer. On detach it
 * hides the soft keyboard and unbinds; onSave navigates up only when a content setter has been
 * given.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.databinding.SmsGatewayContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.SMSGatewayViewModel;

public class SMSGatewayView extends NestedScrollView
	implements SMSGatewayViewModel.Consumer, ViewModelConsumer<SMSGatewayViewModel>, ViewNavigator.ContentSetterConsumer
{
	private SMSGatewayViewModel viewModel;
	private ContentSetter contentSetter;


	public SMSGatewayView(Context context, AttributeSet attrs)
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
		if (!ViewUtil.inActivity(this))
		{
			return;
		}

		SmsGatewayContentBinding content = SmsGatewayContentBinding.bind(this);
		content.setViewModel(viewModel);

		App.get().getResources();

		viewModel.bind(this);
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		// Hides the soft keyboard for this view's window when the screen goes away; the unbind
		// below has no null check, so viewModel must have been set.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);

		viewModel.unbind();
	}


	@Override
	public void setViewModel(SMSGatewayViewModel viewModel)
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
		// Without a content setter, saving leaves the screen in place.
		if (contentSetter != null)
		{
			contentSetter.navigateUp();
		}
	}
}
