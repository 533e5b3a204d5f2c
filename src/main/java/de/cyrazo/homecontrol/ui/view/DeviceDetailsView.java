/*
 * Shows a device's details in a scroll view and acts as the view model's consumer, turning its
 * callbacks into navigation and dialogs. setViewModel must be called before the view is attached,
 * and setContentSetter before navigation callbacks arrive. Attaching binds the layout to the view
 * model, subscribes to its statistics stream to draw up to three chart lines with labels, and then
 * calls viewModel.bind. Detaching reverses this by cancelling the statistics subscription and
 * unbinding the view model.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.DeviceDetailsContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.ColorSwitchPath;
import de.cyrazo.homecontrol.ui.path.DeviceEditorPath;
import de.cyrazo.homecontrol.ui.path.DeviceLogPath;
import de.cyrazo.homecontrol.ui.path.DeviceRemovalWizardPath;
import de.cyrazo.homecontrol.ui.path.DeviceStatisticsPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.ChartStyleHelper;
import de.cyrazo.homecontrol.ui.util.ResourceUtil;
import de.cyrazo.homecontrol.viewmodel.DeviceDetailsViewModel;
import de.cyrazo.homecontrol.viewmodel.DeviceStatisticsViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class DeviceDetailsView extends ScrollView implements DeviceDetailsViewModel.Consumer, ViewModelConsumer<DeviceDetailsViewModel>, ViewNavigator.ContentSetterConsumer {

    private DeviceDetailsViewModel viewModel;
    private ContentSetter contentSetter;
    /**
     * Held from attach to detach so the chart stops receiving statistics once the view leaves the
     * window.
     */
    private Subscription statisticsSubscription;

    public DeviceDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skip the setup unless the view is hosted in an activity.
        if (!ViewUtil.inActivity(this)) {
            return;
        }

        // Bind the view model to the layout's data bindings.
        final DeviceDetailsContentBinding binding = DeviceDetailsContentBinding.bind(this);
        binding.setViewModel(viewModel);
        // An empty chart data set is shown until the first statistics emission replaces it.
        binding.statistics.setLineChartData(new LineChartData());

        final Resources res = App.get().getResources();

        // Chart
        statisticsSubscription = viewModel.statisticsObservable.subscribe(statisticValues -> {
            // The three theme colors and three labels support up to three series; series i uses
            // colors[i], while labels 1 and 2 go to the first two series and label 3 to any later
            // one.
            final int[] colors = ResourceUtil.getColors(getContext(), new int[]{R.attr.chartColor1, R.attr.chartColor2, R.attr.chartColor3}, 0);
            final List<Line> lines = new ArrayList<>();

            for (int i = 0; i < statisticValues.size(); i++) {
                final DeviceStatisticsViewModel.StatisticValues statistic = statisticValues.get(i);
                final Line line = new Line(statistic.values)
                        .setColor(colors[i])
                        .setPointRadius(3)
                        .setHasLabels(false)
                        .setShape(ValueShape.CIRCLE)
                        .setFormatter(statistic.type.valueFormatter(res));
                ChartStyleHelper.styleLine(getContext(), line);
                lines.add(line);

                final TextView label = i == 0 ? binding.chartLabel1 : i == 1 ? binding.chartLabel2 : binding.chartLabel3;
                // The label text is the type's label directly followed by the unit, with no
                // separator added.
                label.setText(statistic.type.label(res) + statistic.unit);
                label.setVisibility(View.VISIBLE);
            }

            // Hides the labels left without a series; with one series, labels 2 and 3 are hidden.
            for (int i = statisticValues.size(); i < 3; i++) {
                final TextView label = i == 0 ? binding.chartLabel1 : i == 1 ? binding.chartLabel2 : binding.chartLabel3;
                label.setVisibility(View.GONE);
            }

            final LineChartData chartData = new LineChartData();
            chartData.setLines(lines);

            final Axis xAxis = new Axis();
            xAxis.setName(res.getString(R.string.device_statistics_axis_time));
            xAxis.setFormatter(new DeviceStatisticsViewModel.TimeFormatter());
            xAxis.setHasLines(true);
            xAxis.setMaxLabelChars(5);
            chartData.setAxisXBottom(xAxis);

            ChartStyleHelper.styleAxis(getContext(), xAxis);

            binding.statistics.setValueSelectionEnabled(false);
            binding.statistics.setLineChartData(chartData);
            binding.statistics.setZoomEnabled(false);

            // A span under 1 gives the lines no visible height, e.g. every value 20 makes top and
            // bottom both 20; top is raised to 21 and bottom lowered to 19. Bottom is lowered only
            // when above 0, so all-zero data gets a 0 to 1 range. The adjusted viewport becomes
            // the maximum viewport.
            final Viewport viewport = binding.statistics.getCurrentViewport();
            if (viewport.top - viewport.bottom < 1) {
                viewport.top += 1;
                if (viewport.bottom > 0) {
                    viewport.bottom -= 1;
                }
                binding.statistics.setMaximumViewport(viewport);
            }
        }, new ErrorLogger("device details statistics"));


        //hide trailing separator of extraControls
        View extraControls = binding.getRoot().findViewById(R.id.extraControls);
        ViewUtil.hideTrailingSeparator(extraControls);

        // Registered last, after the chart subscription and separator handling, so callbacks
        // arriving during bind find the view already set up.
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The subscription is nulled so a later detach does not unsubscribe again; when attach
        // skipped setup outside an activity it is already null, but the view model is still
        // unbound.
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
            statisticsSubscription = null;
        }
        viewModel.unbind();
    }

    @Override
    public void setViewModel(DeviceDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void initiateDeviceRemoval(Device device,Observable<EventData> eventDataObservable, PublishSubject<Void> backIndicator) {
        // The removal wizard and editor are opened through a Handler created on the calling
        // thread, so navigation runs on a later pass of that thread's looper rather than inside
        // the current callback.
        new Handler().post(() ->
                contentSetter.setContent(new DeviceRemovalWizardPath(device, eventDataObservable, backIndicator)));
    }

    @Override
    public void editWidget(Device device, Observable<WidgetGroups> widgetGroupsObservable, Observable<EventData> eventDataObservable) {
        new Handler().post(() ->
                contentSetter.setContent(new DeviceEditorPath(device, widgetGroupsObservable, eventDataObservable, null)));
    }

    @Override
    public void deviceNonexistent() {
        // Navigates up only once a content setter has been supplied; otherwise the call does
        // nothing.
        if (contentSetter != null) {
            contentSetter.navigateUp();
        }
    }

    /**
     * Statistics, log and color selector open immediately in the caller's turn, unlike the posted
     * removal and editor navigation.
     */
    @Override
    public void showDeviceStatistics(Device device) {
        contentSetter.setContent(new DeviceStatisticsPath(device));
    }

    @Override
    public void showDeviceLog(Device device, Observable<EventData> eventDataObservable) {
        contentSetter.setContent(new DeviceLogPath(device, eventDataObservable));
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI adjustableColorSwitchHSBFI, BinarySwitchFI binarySwitchFI, Observable<EventData> eventDataObservable) {
        contentSetter.setContent(new ColorSwitchPath(adjustableColorSwitchHSBFI, binarySwitchFI, eventDataObservable));
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {

        // Nothing is shown until subscription, and each subscriber gets its own dialog. OK emits
        // true and Cancel emits false, each followed by completion; the dialog is not cancelable,
        // so back or outside taps cannot close it without an answer.
        return Observable.create(subscriber -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                    {
                        dialog.dismiss();
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    })
                    .show();
        });
    }

    @Override
    public void toggleExpansion(Device device) {
        //not implemented here
    }
}
