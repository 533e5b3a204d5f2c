/*
 * Editor screen for one color preset, bound to a ColorPresetEditorViewModel while acting as the
 * ColorSwitchViewModel consumer that receives its callbacks. Attaching binds the layout, keeps the
 * saturation seek bar and registers the view; detaching hides the keyboard and unbinds. The view
 * model drives the screen through onSave, which navigates up, and setSaturationBarColor, which
 * repaints the seek bar's track as a two-color gradient.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.databinding.ColorPresetEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ColorPresetEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.ColorSwitchViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import rx.Observable;

public class ColorPresetEditorView extends LinearLayout
        implements ColorSwitchViewModel.Consumer, ViewModelConsumer<ColorPresetEditorViewModel>, ViewNavigator.ContentSetterConsumer
{
    private ColorPresetEditorViewModel viewModel;
    private ContentSetter contentSetter;
    /**
     * Stays null until the view is attached inside an activity; setSaturationBarColor ignores
     * calls before then.
     */
    private SeekBar seekbarSaturation = null;

    public ColorPresetEditorView(Context context, AttributeSet attrs)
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
            return;

        ColorPresetEditorContentBinding binding = ColorPresetEditorContentBinding.bind(this);
        binding.setViewModel(viewModel);

        // Kept so later color updates can reach the seek bar without the binding object.
        seekbarSaturation = binding.seekbarSaturation;

        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Closes any soft keyboard still open for this window before the view goes away.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

        viewModel.unbind();
    }

    @Override
    public void setViewModel(ColorPresetEditorViewModel viewModel)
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
        // Navigates back only when a ContentSetter was injected; otherwise saving has no visible
        // effect here.
        if (contentSetter != null)
            contentSetter.navigateUp();
    }

    /**
     * Has no body, so a preset selection request changes nothing in this view.
     */
    @Override
    public void selectPreset(AdjustableColorSwitchHSBFI cswitchFI, BinarySwitchFI switchFI,
                             Observable<EventData> switchFIObservable, ObservableInt selectedHueDegree)
    {

    }

    @Override
    public void setSaturationBarColor(int primaryColor, int secondaryColor)
    {
        if (seekbarSaturation != null)
        {
            // Requires the progress drawable to be a LayerDrawable whose android.R.id.background
            // layer is a GradientDrawable; any other drawable type makes these casts throw
            // ClassCastException.
            LayerDrawable background = (LayerDrawable) seekbarSaturation.getProgressDrawable();
            GradientDrawable backgroundDrawable = (GradientDrawable) background.findDrawableByLayerId(android.R.id.background);
            // The background layer becomes a gradient from primaryColor to secondaryColor in the
            // drawable's own orientation. invalidateSelf asks the seek bar to redraw with the new
            // colors.
            backgroundDrawable.setColors(new int[] {primaryColor, secondaryColor});
            backgroundDrawable.invalidateSelf();
        }
    }
}
