/*
 * Shows the SMS journal as a vertical RecyclerView list. On attach inside an activity it binds the
 * layout to the view model, adds spacing, binds itself to the view model and then creates a fresh
 * SMSJournalAdapter over the view model's journal source; on detach it unbinds. It takes no
 * content setter, so it starts no navigation.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.SmsJournalContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.view.adapter.SMSJournalAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.SMSJournalViewModel;

public class SMSJournalView extends FrameLayout implements SMSJournalViewModel.Consumer, ViewModelConsumer<SMSJournalViewModel>
{
	private SMSJournalViewModel viewModel;


	public SMSJournalView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}


	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (!ViewUtil.inActivity(this))
		{
			return;
		}

		Resources resources = App.get().getResources();

		SmsJournalContentBinding binding = SmsJournalContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.journal.setLayoutManager(new LinearLayoutManager(this.getContext()));
		// Uses the activity horizontal margin for the sides and a separate item_divider_last_space
		// for the third spacing value.
		binding.journal.addItemDecoration(
			new SpacerDecoration(
				resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
				resources.getDimensionPixelOffset(R.dimen.item_divider_space),
				resources.getDimensionPixelOffset(R.dimen.item_divider_last_space)
			)
		);

		viewModel.bind(this);
		// Built after bind and anew on every attach, each time from viewModel.journal().
		SMSJournalAdapter adapter = new SMSJournalAdapter(viewModel.journal());
		binding.journal.setAdapter(adapter);
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Has no null check, so viewModel must be set before the view is detached.
		viewModel.unbind();
	}


	@Override
	public void setViewModel(SMSJournalViewModel viewModel)
	{
		this.viewModel = viewModel;
	}
}
