/*
 * Shows the SMS overview screen and carries out the view model's actions. It binds the layout on
 * attach and registers as the view model's consumer, opens the package purchase page in a Custom
 * Tab, and navigates to the journal or the gateway details for a given gateway id through the
 * injected content setter.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.SmsContentBinding;
import de.cyrazo.homecontrol.ui.path.SMSGatewayPath;
import de.cyrazo.homecontrol.ui.path.SMSJournalPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.SMSViewModel;

public class SMSView extends NestedScrollView
	implements SMSViewModel.Consumer, ViewModelConsumer<SMSViewModel>, ViewNavigator.ContentSetterConsumer
{
	private SMSViewModel viewModel;
	private ContentSetter contentSetter;


	public SMSView(Context context, AttributeSet attrs)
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

		SmsContentBinding content = SmsContentBinding.bind(this);
		content.setViewModel(viewModel);

		viewModel.bind(this);
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		viewModel.unbind();
	}


	@Override
	public void setViewModel(SMSViewModel viewModel)
	{
		this.viewModel = viewModel;
	}


	@Override
	public void setContentSetter(ContentSetter contentSetter)
	{
		this.contentSetter = contentSetter;
	}


	@Override
	public void buyPackage()
	{
		// The address comes from a string resource; the tab's toolbar takes the app's primary
		// colour, and the tab is launched from the activity that hosts this view, as found by
		// ViewUtil.getActivity.
		String url = getContext().getString(R.string.url_cyrazo_sms);
		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
		CustomTabsIntent customTabsIntent = builder.build();
		customTabsIntent.launchUrl(ViewUtil.getActivity(this), Uri.parse(url));
	}


	@Override
	public void showJournal(String gatewayId)
	{
		// The gateway id is the only value carried to the journal screen; contentSetter must be
		// set before this is called.
		SMSJournalPath path = new SMSJournalPath(gatewayId);
		contentSetter.setContent(path);
	}


	@Override
	public void showGatewayDetails(String gatewayId)
	{
		// Same pattern as showJournal, but the path opens the detail screen for that gateway.
		SMSGatewayPath path = new SMSGatewayPath(gatewayId);
		contentSetter.setContent(path);
	}
}
