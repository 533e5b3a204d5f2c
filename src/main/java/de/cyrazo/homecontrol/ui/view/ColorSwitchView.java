/*
 * Hosts the color switch screen: on attach inside an activity it binds the inflated content to the
 * injected view model and registers itself as that model's consumer, and on detach it hides the
 * soft keyboard and unbinds. Through the consumer callbacks the view model recolors the saturation
 * bar's track and opens a preset screen, which is pushed through the content setter, while a save
 * navigates up. setViewModel must be called before the view is attached, because attach uses the
 * model without a check.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.databinding.ColorSwitchContentBinding;
import de.cyrazo.homecontrol.ui.path.ColorPresetPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import rx.Observable;

public class ColorSwitchView extends ScrollView implements ColorSwitchViewModel.Consumer, ViewModelConsumer<ColorSwitchViewModel>, ViewNavigator.ContentSetterConsumer {

    /**
     * Injected through setViewModel before attach; the data binding and the bind and unbind calls
     * all use this instance.
     */
    private ColorSwitchViewModel viewModel;

    /**
     * Stays null until the view is attached inside an activity, so saturation colors sent before
     * then are ignored.
     */
    private SeekBar seekbarSaturation = null;
    private ContentSetter contentSetter;

    public ColorSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // When ViewUtil reports no hosting activity, nothing is bound and seekbarSaturation stays
        // null.
        if (!ViewUtil.inActivity(this)) {
            return;
        }

        final ColorSwitchContentBinding binding = ColorSwitchContentBinding.bind(this);
        binding.setViewModel(viewModel);
        seekbarSaturation = binding.seekbarSaturation;

        // Bound after seekbarSaturation is assigned, so a color callback made during bind already
        // reaches the seek bar.
        viewModel.bind(this);
    }

    @Override
    public void setSaturationBarColor(final int saturationMinColor,final int saturationMaxColor) {
        if(seekbarSaturation != null) {
            // Expects the progress drawable to be a layer list whose background layer is a
            // GradientDrawable; the two colors become its start and end, so the track runs from
            // the minimum to the maximum saturation color.
            final Drawable drawable = ((LayerDrawable)seekbarSaturation.getProgressDrawable()).findDrawableByLayerId(android.R.id.background);
            ((GradientDrawable)drawable).setColors(new int[] {saturationMinColor, saturationMaxColor});
            drawable.invalidateSelf();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        //close Keyboard if open
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        // Releases the consumer link made in onAttachedToWindow.
        viewModel.unbind();
    }

    @Override
    public void setViewModel(final ColorSwitchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(final ContentSetter contentSetter) {
        this.contentSetter = contentSetter;
    }

    @Override
    public void onSave() {
        if (contentSetter != null) {
            // A save only leaves the screen; with no content setter it does nothing.
            contentSetter.navigateUp();
        }
    }

    @Override
    public void selectPreset(final AdjustableColorSwitchHSBFI selectColor, final BinarySwitchFI binarySwitch,final Observable<EventData> eventObservable,final ObservableInt presetObservable) {
        // Opens the preset screen with the color and switch functions, the event stream and the
        // same presetObservable instance, so both screens share that preset value.
        contentSetter.setContent(new ColorPresetPath(selectColor, binarySwitch, eventObservable, presetObservable));
    }

}
