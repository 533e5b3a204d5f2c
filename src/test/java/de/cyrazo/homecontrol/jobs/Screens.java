package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.cyrazo.homecontrol.Host;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.NavigationActivity;

/** What a user does on the NavigationActivity for the settings, gateway and profile tests: taps, typing, menus and dialogs. */
final class Screens {
    final NavigationActivity nav;

    Screens(NavigationActivity nav) {
        this.nav = nav;
    }

    /** Logs in as the seeded user in this test's run of the app and waits for the dashboard. */
    static Screens logIn(AppRun app) throws Exception {
        NavigationActivity nav = app.logIn("user@example.com", "Secret123!");
        Host.waitFor("dashboard", () -> Host.texts(nav.getWindow().getDecorView()).contains("Lamp"));
        return new Screens(nav);
    }

    View content() {
        return nav.findViewById(R.id.contentParent);
    }

    List<String> texts() {
        return Host.texts(content());
    }

    String title() {
        return ((TextView) nav.findViewById(R.id.toolbar_title)).getText().toString();
    }

    void waitForText(String text) {
        Host.waitFor("\"" + text + "\" on screen", () -> texts().contains(text));
    }

    void waitForTitle(String text) {
        Host.waitFor("screen " + text, () -> text.equals(title()));
    }

    /** Drawer item nav_settings. */
    NavigationView openSettings() {
        ((NavigationView) nav.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Host.idle();
        return nav.findViewById(R.id.settingsNavView);
    }

    /** Drawer item nav_settings, then the settings entry. */
    void settings(int entry) {
        openSettings();
        ((NavigationView) nav.findViewById(R.id.settingsNavView)).getMenu().performIdentifierAction(entry, 0);
        Host.idle();
    }

    /** An entry of the profile screen's list. */
    void profile(int entry) {
        ((NavigationView) content().findViewById(R.id.navView)).getMenu().performIdentifierAction(entry, 0);
        Host.idle();
    }

    /** Taps the shown text (or its clickable parent) once it is on screen. */
    void tap(String text) {
        waitForText(text);
        View view = find(content(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    void toolbar(int item) {
        ((Toolbar) nav.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        Host.idle();
    }

    /** The n-th shown text field of the screen. */
    EditText field(int n) {
        List<EditText> fields = new ArrayList<>();
        for (View v : all(content())) {
            if (v instanceof EditText && v.isShown()) {
                fields.add((EditText) v);
            }
        }
        return fields.get(n);
    }

    /** Types into the n-th text field and lets the form's checks (debounced 300 ms) run. */
    void type(int n, String text) {
        field(n).setText(text);
        pause(500);
    }

    /** The shown dialog with this title (other dialogs, such as the partner notice, may show meanwhile). */
    AlertDialog dialog(String title) {
        AlertDialog[] found = new AlertDialog[1];
        Host.waitFor("dialog " + title, () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d instanceof AlertDialog && Host.texts(d.getWindow().getDecorView()).contains(title)) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    void confirm(String title) {
        dialog(title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    static View find(View view, String text) {
        for (View v : all(view)) {
            if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    static <V extends View> V first(View root, Class<V> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        assertNotNull("no " + type.getSimpleName(), null);
        return null;
    }

    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        Host.waitFor("pause", () -> System.currentTimeMillis() > end);
    }
}
