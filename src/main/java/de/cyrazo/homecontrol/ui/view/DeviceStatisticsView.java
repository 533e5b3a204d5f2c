/*
 * Builds one line chart per statistics series once the view is attached inside an activity.
 * onAttachedToWindow binds the content layout and subscribes to the view model's statistics
 * stream. For each series it inflates a chart binding into the shared container and configures
 * lines, axes and viewport. A separate refresher stream empties that container on the main thread,
 * and only after both subscriptions does it bind the view model. setViewModel must run before
 * attach, because attach dereferences the field without a check; detach unbinds only when a view
 * model is present.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.DeviceStatisticsChartBinding;
import de.cyrazo.homecontrol.databinding.DeviceStatisticsContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.ChartStyleHelper;
import de.cyrazo.homecontrol.ui.util.ResourceUtil;
import de.cyrazo.homecontrol.viewmodel.DeviceStatisticsViewModel;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleAxisValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

import rx.android.schedulers.AndroidSchedulers;

public class DeviceStatisticsView extends RelativeLayout
		implements DeviceStatisticsViewModel.Consumer,
		ViewModelConsumer<DeviceStatisticsViewModel>,
		ViewNavigator.ContentSetterConsumer {

	private DeviceStatisticsViewModel viewModel;
	private ContentSetter contentSetter;

	public DeviceStatisticsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// When ViewUtil.inActivity reports false, no binding, subscription or view model bind is
		// made for this attach.
		if (!ViewUtil.inActivity(this)) {
			return;
		}

		DeviceStatisticsContentBinding binding = DeviceStatisticsContentBinding.bind(this);
		binding.setViewModel(viewModel);

		Resources resources = App.get().getResources();

		// Each emitted list appends charts to the container and never clears it; the refresher
		// subscription below does the clearing. Errors in this stream are logged through C.logE
		// with a fixed tag.
		viewModel.statisticsObservable.subscribe(list -> {
			int[] chartColors =
					ResourceUtil.getColors(getContext(),
							new int[]{ R.attr.chartColor1, R.attr.chartColor2, R.attr.chartColor3 }, 0);
			for (int i = 0; i < list.size(); i++) {
				DeviceStatisticsViewModel.StatisticValues v = list.get(i);
				// Colours cycle through the three theme attributes: series 0, 1 and 2 use
				// chartColor1 to chartColor3, and series 3 wraps back to chartColor1.
				int color = chartColors[i % 3];

				// Passing true as attachToRoot adds each new chart to binding.container in list
				// order.
				DeviceStatisticsChartBinding chartBinding = DeviceStatisticsChartBinding.inflate(
						LayoutInflater.from(getContext()), binding.container, true);
				chartBinding.setViewModel(viewModel);

				chartBinding.chartLabel1.setTextColor(color);
				// The legend joins the type's localized label and the unit with no separator.
				String legend = v.type.label(resources) + v.unit;

				chartBinding.chartLabel1.setText(legend);

				Line valueLine = new Line(v.values)
						.setColor(color)
						.setPointRadius(3)
						.setHasLabelsOnlyForSelected(true)
						.setShape(ValueShape.CIRCLE)
						.setFormatter(v.type.valueFormatter(resources));

				ChartStyleHelper.styleLine(getContext(), valueLine);

				chartBinding.statistics.setZoomType(ZoomType.HORIZONTAL);
				// Zoom is horizontal only, and container scrolling is enabled for vertical
				// gestures.
				chartBinding.statistics.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
				List<Line> lines = new ArrayList<>();
				lines.add(valueLine);

				LineChartData data = new LineChartData();
				data.setLines(lines);

				Axis axisX = new Axis()
						.setName(resources.getString(R.string.device_statistics_axis_time))
						.setFormatter(new DeviceStatisticsViewModel.TimeFormatter())
						.setHasLines(true)
						.setMaxLabelChars(5);
				// The top X axis uses DayFormatter with its fixed VALUES ticks, while the bottom
				// axis formats time with at most 5 label chars.
				Axis axisXSub = new Axis()
						.setName(resources.getString(R.string.device_statistics_axis_day))
						.setFormatter(new DeviceStatisticsViewModel.DayFormatter())
						.setValues(DeviceStatisticsViewModel.DayFormatter.VALUES)
						.setHasLines(true)
						.setMaxLabelChars(3);

				data.setAxisXBottom(axisX);
				data.setAxisXTop(axisXSub);

				ChartStyleHelper.styleAxis(getContext(), axisX);
				ChartStyleHelper.styleAxis(getContext(), axisXSub);

				Axis axisY = new Axis()
						.setHasLines(true)
						.setTextColor(color)
						.setMaxLabelChars(6);

				// Binary series get the fixed tick positions from BinaryValueFormatter.VALUES with
				// their own formatter. Every other series, including one with a null formatter,
				// uses a plain formatter with 2 decimal digits.
				if (v.axisFormatter != null &&
						(v.axisFormatter instanceof DeviceStatisticsViewModel.BinaryValueFormatter)) {
					axisY.setFormatter(v.axisFormatter)
							.setValues(DeviceStatisticsViewModel.BinaryValueFormatter.VALUES);
				} else {
					axisY.setFormatter(new SimpleAxisValueFormatter(2));
				}
				data.setAxisYLeft(axisY);
				chartBinding.statistics.setValueSelectionEnabled(true);
				chartBinding.statistics.setLineChartData(data);
				// After the data is set, the current viewport spans the data. When its height is
				// under 1, top is raised by 1 and bottom is lowered by 1 only if it is positive. A
				// flat series at 5 (5..5) becomes 4..6, and one at 0 becomes 0..1, so this padding
				// never pushes a zero bottom negative.
				Viewport maxViewport = chartBinding.statistics.getCurrentViewport();
				float viewportHeight = maxViewport.top - maxViewport.bottom;
				if (viewportHeight < 1) {
					maxViewport.top += 1;
					if (maxViewport.bottom > 0) {
						maxViewport.bottom -= 1;
					}
					chartBinding.statistics.setMaximumViewport(maxViewport);
				}
			}
		}, (e)-> C.logE(e,"device statistics"));

		// Each refresher emission removes every chart from the container on the main thread;
		// errors go to ErrorLogger.
		viewModel.refresher()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( v -> binding.container.removeAllViews(), new ErrorLogger());

		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Covers a view that is detached without ever having received a view model.
		if (viewModel != null) {
			viewModel.unbind();
		}
	}

	@Override
	public void setViewModel(DeviceStatisticsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}
}
