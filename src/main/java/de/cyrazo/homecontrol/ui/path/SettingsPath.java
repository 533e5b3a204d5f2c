/*
 * Describes the settings screen as a Path at depth 0 that also carries the SettingPath marker
 * interface. Its three streams are stored as given and forwarded into a SettingsViewModel, which
 * RetainedFragment keys by the class name. The path names the settings layout and title, and
 * returns 0 for both menu and menu colour.
 */
package de.cyrazo.homecontrol.ui.path;

import androidx.fragment.app.FragmentManager;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RetainedFragment;
import de.cyrazo.homecontrol.viewmodel.SettingsViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

/**
 * This class defines the 'Settings' menu item location.
 * <p>
 * The actual ViewModel is defined in {@link SettingsPath#getViewModel(FragmentManager)}
 * </p>
 *
 */
public class SettingsPath implements Path<SettingsViewModel>, SettingPath {
    /**
     * 0 is the lowest depth value used by these paths, the same as the schedule list.
     */
    static final int DEPTH = 0;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<UserACL> userACLObservable;
    private final Observable<EventData> eventStream;

    /**
     * Create a new Path to be a {@link SettingsViewModel}
     *
     * @param widgetGroups       WidgetGroups hierarchy
     * @param userACLObservable  containing acquired permissions
     * @param eventStream        eventStream for updates on Algorithms
     */
    public SettingsPath(Observable<WidgetGroups> widgetGroups,
                 Observable<UserACL> userACLObservable,
                 Observable<EventData> eventStream) {
        this.widgetGroups = widgetGroups;
        this.userACLObservable = userACLObservable;
        this.eventStream = eventStream;
    }

    @Override
    public SettingsViewModel getViewModel(FragmentManager fragmentManager) {
        // Apart from the leading tag and sp that RetainedFragment supplies, the arguments follow
        // constructor order: widgetGroups, the ACL stream, then eventStream.
        return RetainedFragment.getViewModel(fragmentManager, this.toString(), (tag, sp) -> new SettingsViewModel(tag, sp, this.widgetGroups, this.userACLObservable, this.eventStream));
    }

    @Override
    public void destroyViewModel(FragmentManager fragmentManager) {
        // Resolves the view model through getViewModel, so the same class-name key is used for
        // lookup and destruction.
        RetainedFragment.destroyViewModel(fragmentManager, this.getViewModel(fragmentManager));
    }

    @Override
    public String toString() {
        // Carries no uid suffix, unlike paths tied to a schedule or zone, so every SettingsPath
        // maps to the same key.
        return this.getClass().getName();
    }

    @Override
    public int depth() {
        return DEPTH;
    }

    @Override
    public int menu() {
        // 0 is not a valid Android resource id, so no menu resource is named here.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.settings_content;
    }

    @Override
    public int[] extraLayouts() {
        return new int[0];
    }

    @Override
    public int title() {
        return R.string.navigation_settings;
    }

    @Override
    public int menuColor() {
        // Also 0, so no colour resource is named.
        return 0;
    }
}
