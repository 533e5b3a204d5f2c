/*
 * Screen that lists a user's phone numbers in a RecyclerView. Clicking an entry opens the editor
 * for that number, and adding opens the editor without one. On attach it creates an adapter fed by
 * the view model's phone number stream and a click listener that builds the editor path. It also
 * adds divider and bottom spacer decorations and then binds the view model. Detach only unbinds
 * the view model.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.dcloud.restful.core.PhoneNumber;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.PhoneListContentBinding;
import de.cyrazo.homecontrol.ui.path.PhoneEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.PhoneListAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.PhoneListViewModel;

public class PhoneListView extends FrameLayout implements PhoneListViewModel.Consumer,
    ViewModelConsumer<PhoneListViewModel>, ViewNavigator.ContentSetterConsumer
{
  private PhoneListViewModel viewModel;

  private ContentSetter contentSetter;

  public PhoneListView(final Context context, final AttributeSet attrs)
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
      /* Only bind when hosted by an activity */
      return;
    }

    final PhoneListContentBinding binding = PhoneListContentBinding.bind(this);
    binding.setViewModel(viewModel);

    final PhoneListAdapter adapter = new PhoneListAdapter();
    // The adapter gets its stream from the view model before the view model is bound.
    adapter.setObservable(viewModel.phoneNumberServiceObservable());
    // The number's id is extracted from the item's href and paired with the view model's userId.
    // contentSetter is read when an item is clicked, so it only has to be injected before the
    // first click.
    adapter.setClickListener(data -> contentSetter.setContent(
      new PhoneEditorPath(viewModel.userId, PhoneNumber.Data.id(data.href))));

    final Resources resources = App.get().getResources();

    final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.phones.setLayoutManager(layoutManager);

    // Dividers are drawn between the items, and the spacer below is added after them.
    final DividerDecoration decoration = new DividerDecoration(getContext());
    binding.phones.addItemDecoration(decoration);

    // Passes zero for the first two arguments, so only the last-item spacing dimension takes
    // effect.
    final SpacerDecoration spacerDecoration =
      new SpacerDecoration(0, 0, resources.getDimensionPixelOffset(R.dimen.item_divider_last_space));
    binding.phones.addItemDecoration(spacerDecoration);

    binding.phones.setAdapter(adapter);

    // Bound last, after the list and adapter are fully set up.
    viewModel.bind(this);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Releases the view model binding made in onAttachedToWindow.
    viewModel.unbind();
  }

  @Override
  public void setViewModel(final PhoneListViewModel viewModel)
  {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentSetter(final ContentSetter contentSetter)
  {
    this.contentSetter = contentSetter;
  }

  @Override
  public void addNewPhoneNumber(final String userId)
  {
    // A null id opens the editor for a new number of this user.
    contentSetter.setContent(new PhoneEditorPath(userId, null));
  }
}
