/*
 * Shows the details of one schedule in a scrolling view. On attach it binds the generated layout
 * to the injected view model, fills the schedule list from the view model's payload stream, and
 * registers itself as the view model's consumer. The view model then calls back to navigate up,
 * open the editor through the content setter, or render tinted icons. setViewModel must run before
 * the view is attached, because both attach and detach dereference the view model.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.ScheduleDetailsContentBinding;
import de.cyrazo.homecontrol.ui.path.ScheduleEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.ScheduleDataListAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class ScheduleDetailsView extends NestedScrollView implements ScheduleDetailsViewModel.Consumer, ViewModelConsumer<ScheduleDetailsViewModel>, ViewNavigator.ContentSetterConsumer {
    private ScheduleDetailsViewModel viewModel;
    private ContentSetter contentSetter;

    public ScheduleDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // When ViewUtil.inActivity reports false, setup stops here: no binding or adapter is
        // created and the view model is not bound to this consumer.
        if(!ViewUtil.inActivity(this)) {
            return;
        }

        // A new binding and a new adapter are created on every attach that passes the check above.
        ScheduleDetailsContentBinding mBinding = ScheduleDetailsContentBinding.bind(this);
        mBinding.setViewModel(viewModel);

        ScheduleDataListAdapter scheduleDataListAdapter = new ScheduleDataListAdapter();
        // The adapter gets its rows from the view model's payload stream, not from a list held by
        // this view.
        scheduleDataListAdapter.setObservable(viewModel.payloadObservable);

        mBinding.schedules.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.schedules.addItemDecoration(new DividerDecoration(getContext()));
        mBinding.schedules.setAdapter(scheduleDataListAdapter);

        // Registering this view as consumer is what lets scheduleNonexistent, editSchedule and
        // getIconDrawable be called. executePendingBindings then applies the binding expressions
        // at once instead of on the next frame.
        viewModel.bind(this);
        mBinding.executePendingBindings();

        // Runs last, after pending bindings have been applied, so it works on the extraControls
        // container as it stands after binding.
        ViewUtil.hideTrailingSeparator(mBinding.getRoot().findViewById(R.id.extraControls));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinding on every detach stops view model callbacks from reaching a view that is no
        // longer shown.
        viewModel.unbind();
    }

    @Override
    public void setViewModel(ScheduleDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void scheduleNonexistent() {
        // If no content setter has been given yet, a missing schedule is ignored.
        if(contentSetter != null) {
            contentSetter.navigateUp();
        }
    }

    @Override
    public void editSchedule(Schedule schedule,
                             Observable<WidgetGroups> widgetGroupsObservable,
                             Observable<EventData> rmcDataObservable,
                             Observable<Pair<Integer, Integer>> newZIndexObservable) {
        // The schedule and all three streams are passed unchanged into the editor path.
        contentSetter.setContent(new ScheduleEditorPath(schedule, widgetGroupsObservable, rmcDataObservable, newZIndexObservable));
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    /**
     * Builds a small square icon for an inline widget. It loads the icon resource, wraps it and
     * calls mutate() so that the tint does not change other drawables loaded from the same
     * resource. It tints the icon with a colour chosen by widget type, then draws it into a bitmap
     * of the inline_widget_icon size. It returns null when the icon or colour resource cannot be
     * found.
     */
    @Override
    public Drawable getIconDrawable(int iconId, CommonWidget commonWidget) {
        try {
            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), iconId)).mutate();

            //Tint the drawable
            int colorId = R.color.device_widget_background; //<-- if there are others currently undefined, the device widget's color will be used
            // The types are tested in order. For example, a Scene gets scene_widget_background,
            // while null or any type not listed keeps the device colour.
            if (commonWidget instanceof Group) {
                colorId = R.color.group_widget_background;
            } else if (commonWidget instanceof Schedule) {
                colorId = R.color.schedule_widget_background;
            } else if (commonWidget instanceof Scene) {
                colorId = R.color.scene_widget_background;
            } else if (commonWidget instanceof Notification) {
                colorId = R.color.notification_widget_background;
            } else if (commonWidget instanceof Rule) {
                colorId = R.color.rule_widget_background;
            }
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), colorId));
            final int size = getContext().getResources().getDimensionPixelSize(R.dimen.inline_widget_icon);

            // ARGB_8888 keeps the alpha channel, so transparent parts of the icon stay
            // transparent. Setting the bounds to the canvas size scales the drawable to fill the
            // size×size square.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return new BitmapDrawable(getResources(), bitmap);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
