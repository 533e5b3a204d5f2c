/*
 * Lists schedules in a frame layout. On attach it binds the layout, sets up the list with spacing,
 * creates an adapter that uses the view model's click listener, registers with the view model, and
 * then gives the adapter the schedule stream and the event stream. On detach it clears both
 * streams from the adapter and unbinds the view model. View model callbacks open the editor for a
 * new schedule or the details of a chosen one through the content setter.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.ScheduleListContentBinding;
import de.cyrazo.homecontrol.ui.path.ScheduleDetailsPath;
import de.cyrazo.homecontrol.ui.path.ScheduleEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.ScheduleAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.ScheduleListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class ScheduleListView extends FrameLayout implements ScheduleListViewModel.Consumer, ViewModelConsumer<ScheduleListViewModel>, ViewNavigator.ContentSetterConsumer {

    private ScheduleListViewModel viewModel;
    private ContentSetter contentSetter;

    /**
     * The binding and adapter are kept in fields so that onDetachedFromWindow can tell whether
     * setup ran and can release the adapter's streams.
     */
    private ScheduleListContentBinding binding;
    private ScheduleAdapter adapter;

    public ScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When this check fails, adapter stays null and the detach code skips its cleanup.
        if(!ViewUtil.inActivity(this)) {
            return;
        }

        // Spacing dimensions are read from the application's resources.
        Resources res = App.get().getResources();

        binding = ScheduleListContentBinding.bind(this);
        binding.setViewModel(viewModel);

        binding.schedules.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.schedules.addItemDecoration(new SpacerDecoration(res.getDimensionPixelOffset(R.dimen.item_side_margin), res.getDimensionPixelOffset(R.dimen.item_divider_space),
                res.getDimensionPixelOffset(R.dimen.item_divider_space)));

        adapter = new ScheduleAdapter();
        adapter.setClickListener(viewModel.clickListener());

        binding.schedules.setAdapter(adapter);

        // The schedule and event streams are read from the view model and given to the adapter
        // only after this view has been bound as consumer.
        viewModel.bind(this);

        adapter.setObservable(viewModel.schedules());
        adapter.setEventStream(viewModel.eventStream);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null adapter means attach setup never ran, so there are no streams to clear and no
        // binding to undo.
        if(adapter == null) {
            return;
        }

        // Clears the streams that were handed over on attach, before the view model is unbound.
        adapter.setEventStream(null);
        adapter.setObservable(null);
        viewModel.unbind();
    }

    @Override
    public void setViewModel(ScheduleListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void addSchedule(Observable<WidgetGroups> widgetGroupsObservable,
                            Observable<EventData> rmcDataObservable,
                            Observable<Pair<Integer, Integer>> newZIndexObservable) {
        // Adding a schedule uses the same editor path as editing, with null as the schedule.
        contentSetter.setContent(new ScheduleEditorPath(null, widgetGroupsObservable, rmcDataObservable, newZIndexObservable));
    }

    @Override
    public void showScheduleDetails(Schedule selectedSchedule,
                                    Observable<WidgetGroups> widgetGroupsObservable,
                                    Observable<EventData> rmcDataObservable,
                                    Observable<Boolean> isWidgetSettled,
                                    Observable<Pair<Integer, Integer>> newZIndexObservable,
                                    Observable<UserACL> aclObservable) {
        // The details path carries the chosen schedule together with every stream the view model
        // passed in.
        contentSetter.setContent(new ScheduleDetailsPath(selectedSchedule, widgetGroupsObservable, rmcDataObservable, isWidgetSettled, newZIndexObservable, aclObservable));
    }
}
