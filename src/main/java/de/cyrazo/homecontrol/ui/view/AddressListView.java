/*
 * Lists named address locations in a RecyclerView driven by an AddressListViewModel. Once the view
 * model and ContentSetter are injected, attaching binds the layout and feeds an AddressListAdapter
 * from the view model's address observable. It also sends item clicks back to the view model,
 * which in turn calls editAddress or dismiss. Editing pushes an AddressEditorPath that holds the
 * BehaviorSubject it was given.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.AddressListContentBinding;
import de.cyrazo.homecontrol.ui.path.AddressEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.AddressListAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.AddressListViewModel;

import rx.subjects.BehaviorSubject;

public class AddressListView extends FrameLayout
        implements AddressListViewModel.Consumer, ViewModelConsumer<AddressListViewModel>, ViewNavigator.ContentSetterConsumer
{
    private AddressListViewModel viewModel;
    private ContentSetter contentSetter;

    public AddressListView(Context context, AttributeSet attrs)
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
            return;

        AddressListContentBinding binding = AddressListContentBinding.bind(this);
        binding.setViewModel(viewModel);

        AddressListAdapter adapter = new AddressListAdapter();
        // The adapter takes its items from the view model's observable, not from a fixed list.
        adapter.setObservable(viewModel.addressServiceObservable());
        // Clicks are handed to the view model rather than handled in this view.
        adapter.setClickListener(info -> viewModel.onAddressClick(info));

        Resources resources = App.get().getResources();

        binding.addresses.setLayoutManager(new LinearLayoutManager(getContext()));
        // Decorations apply in the order added: dividers first, then a spacer sized by the
        // item_divider_last_space dimension.
        binding.addresses.addItemDecoration(new DividerDecoration(getContext()));
        binding.addresses.addItemDecoration(new SpacerDecoration(0, 0,
                resources.getDimensionPixelOffset(R.dimen.item_divider_last_space)
        ));
        binding.addresses.setAdapter(adapter);

        // Registered after the adapter is set up, so the view model's callbacks find a ready list.
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Detaching before any view model was injected leaves nothing to unbind.
        if (viewModel == null)
            return;

        viewModel.unbind();
    }

    @Override
    public void setViewModel(AddressListViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter)
    {
        this.contentSetter = contentSetter;
    }

    @Override
    public void editAddress(String name, String label, BehaviorSubject<NamedInfoLocation> addressService)
    {
        // The editor path receives the same BehaviorSubject instance the view model passed in, so
        // list and editor refer to one subject. contentSetter must already be injected.
        contentSetter.setContent(new AddressEditorPath(name, label, addressService));
    }

    @Override
    public void dismiss()
    {
        contentSetter.navigateUp();
    }
}
