/*
 * Keeps a view model alive across configuration changes by storing it in a headless fragment found
 * by tag and retained with setRetainInstance. getViewModel finds or adds that fragment at once and
 * calls the factory only when the fragment holds no view model. The fragment's onDestroy, which
 * runs only when it is really removed, destroys the view model. destroyViewModel removes the
 * fragment by tag.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;

public class RetainedFragment<VM extends RetainedViewModel> extends Fragment {

    public interface Factory<VM extends RetainedViewModel> {
        VM create(String tag, SharedPreferences defaultPrefs);
    }

    private VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onDestroy on rotation, so the view model is destroyed only
        // when the fragment is really removed.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            C.logD("Fragment for view model " + viewModel.getClass().getName() + " destroyed");
            viewModel.destroy();
        }
    }

    public void setViewModel(@Nullable VM viewModel) {
        if (viewModel != null) {
            C.logD("Setting view model " + viewModel.getClass().getName() + " in data fragment");
        }

        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public static <VM extends RetainedViewModel> VM getViewModel(FragmentManager fm, String tag, Factory<VM> factory) {
        // The cast is unchecked, so each tag must always be used with the same view model type.
        RetainedFragment<VM> fragment = (RetainedFragment<VM>) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new RetainedFragment<>();
            // commitNow registers the fragment right away, so the next lookup with this tag finds
            // it instead of adding a second one.
            fm.beginTransaction().add(fragment, tag).commitNow();
        }

        VM vm = fragment.getViewModel();
        if (vm == null) {
            // The tag is passed to the view model so destroyViewModel(fm, viewModel) can find this
            // fragment again.
            vm = factory.create(tag, App.defaultPreferences());
            fragment.setViewModel(vm);
        }
        return vm;
    }

    public static <VM extends RetainedViewModel> void destroyViewModel(FragmentManager fm, VM viewModel) {
        destroyViewModel(fm, viewModel.tag);
    }

    public static void destroyViewModel(FragmentManager fm, String tag) {
        RetainedFragment<?> fragment = (RetainedFragment<?>) fm.findFragmentByTag(tag);
        // Only removes a fragment that is still attached to a host.
        if (fragment != null && fragment.getHost() != null) {
            fm.beginTransaction().remove(fragment).commitNow();
        }
    }
}
