/*
 * Color preset screen bound to a ColorPresetViewModel. The view model and ContentSetter are
 * injected before attachment. Attaching binds the layout and registers this view as the consumer;
 * detaching hides the keyboard and unbinds. When the view model asks to edit a preset, editPreset
 * opens a ColorPresetEditorPath with the switch interfaces, their event stream and the preset
 * position.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import de.cyrazo.homecontrol.databinding.ColorPresetContentBinding;
import de.cyrazo.homecontrol.ui.path.ColorPresetEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ColorPresetViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import rx.Observable;

public class ColorPresetView extends LinearLayout
        implements ColorPresetViewModel.Consumer, ViewModelConsumer<ColorPresetViewModel>, ViewNavigator.ContentSetterConsumer
{
    private ColorPresetViewModel viewModel;
    private ContentSetter contentSetter;

    public ColorPresetView(Context context, AttributeSet attrs)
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

        ColorPresetContentBinding binding = ColorPresetContentBinding.bind(this);
        binding.setViewModel(viewModel);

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
    public void setViewModel(ColorPresetViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void setContentSetter(ContentSetter contentSetter)
    {
        this.contentSetter = contentSetter;
    }

    @Override
    public void editPreset(AdjustableColorSwitchHSBFI cswitchFI, BinarySwitchFI switchFI,
                           Observable<EventData> switchFIObservable, int position)
    {
        // Passes the switch objects and event observable on as given, with position selecting the
        // preset. contentSetter must already be injected, as it is used without a check.
        contentSetter.setContent(new ColorPresetEditorPath(cswitchFI, switchFI, switchFIObservable, position));
    }
}
