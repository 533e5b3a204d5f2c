package de.cyrazo.homecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout in src/main/res/layout inflates; the data-binding ones (those the app's mapper
 * knows) bind through DataBindingUtil with each view field of their *Binding class set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndEveryBindingGetsItsViews() {
        // an activity, so that fragments in layouts (registration_scan) inflate as in the app
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        Context context = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        int bound = 0;
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // attached to a parent, so that merge layouts inflate too
            FrameLayout parent = new FrameLayout(context);
            try {
                if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                    inflater.inflate(id, parent, true);
                    continue;
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, true);
                bound++;
                binding.executePendingBindings();
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    boolean isView = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (isView && Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                        faults.add(name + ": " + field.getName() + " not set");
                    }
                }
            } catch (Throwable e) {
                faults.add(name + ": " + e);
            }
        }
        assertEquals("", String.join("\n", faults));
        assertEquals(152, bound);
        assertTrue(files.length > bound);
    }

    /** Each screen's content (the layout a ui/path Path's layout() names) lies below the toolbar of the navigation shell. */
    @Test
    public void everyScreensContentLiesBelowTheToolbar() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        Context context = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        Pattern layout = Pattern.compile("int layout\\(\\) \\{[^}]*?R\\.layout\\.(\\w+)");
        List<String> under = new ArrayList<>();
        int screens = 0;
        for (File path : new File("src/main/java/de/cyrazo/homecontrol/ui/path").listFiles()) {
            Matcher m = layout.matcher(new String(Files.readAllBytes(path.toPath()), "UTF-8"));
            if (!m.find()) continue;
            screens++;
            ViewGroup shell = (ViewGroup) inflater.inflate(R.layout.navigation_app_bar, null);
            ViewGroup parent = shell.findViewById(R.id.contentParent);
            View content = inflater.inflate(context.getResources().getIdentifier(m.group(1), "layout", context.getPackageName()), parent, false);
            parent.addView(content);
            shell.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            shell.layout(0, 0, 1080, 1920);
            if (content.getTop() < shell.findViewById(R.id.bar).getBottom()) under.add(m.group(1));
        }
        assertEquals("", String.join(" ", under));
        assertTrue(screens > 60);
    }

    /** The login screen's links (forgot password, create account, why register) lie on screen, their middles at least, and apart. */
    @Test
    public void loginLinksLieOnScreenApart() {
        View login = layOut(inflate(R.style.AppTheme_Login, R.layout.login_activity));
        Rect[] links = new Rect[3];
        for (int i = 0; i < 3; i++) {
            View link = login.findViewWithTag(new String[] {"binding_11", "binding_12", "binding_14"}[i]);
            links[i] = new Rect();
            assertTrue(link.getGlobalVisibleRect(links[i]) && links[i].height() * 2 > link.getHeight());
        }
        assertFalse(Rect.intersects(links[0], links[1]) || Rect.intersects(links[0], links[2]) || Rect.intersects(links[1], links[2]));
    }

    /** The details screens' rows (their generic controls) keep the same 16dp margin from the screen's edge. */
    @Test
    public void detailsRowsKeepTheirMargin() {
        List<Integer> lefts = new ArrayList<>();
        for (int layout : new int[] {R.layout.group_details_content, R.layout.device_details_content, R.layout.scene_details_content,
                R.layout.schedule_details_content, R.layout.rule_details_content, R.layout.notification_details_content}) {
            ViewGroup details = layOut((ViewGroup) inflate(R.style.AppTheme, layout));
            Rect rows = new Rect();
            details.offsetDescendantRectToMyCoords(details.findViewById(R.id.extraControls), rows);
            lefts.add(rows.left);
        }
        assertEquals("[16, 16, 16, 16, 16, 16]", lefts.toString());
    }

    /** A card's name stays whole beside a long value: it breaks lines between words only; the value is not cut. */
    @Test
    public void aDeviceNameStaysWholeBesideALongValue() {
        View header = inflate(R.style.AppTheme, R.layout.device_widget_header);
        ((TextView) header.findViewById(R.id.name)).setText("Door opened");
        ((TextView) header.findViewById(R.id.sensor)).setText("a.long.address@example.com");
        TextView name = layOut(header).findViewById(R.id.name);
        Layout lines = name.getLayout();
        for (int i = 1; i < lines.getLineCount(); i++) assertEquals(' ', name.getText().charAt(lines.getLineStart(i) - 1));
        Layout value = ((TextView) header.findViewById(R.id.sensor)).getLayout();
        assertEquals("a.long.address@example.com", value.getText().toString());
    }

    /** The weather card's forecast row shows its three days side by side, each whole on the card. */
    @Test
    public void weatherForecastDaysShareTheRow() {
        ViewGroup card = (ViewGroup) inflate(R.style.AppTheme_SpecialWidget, R.layout.widget_weather);
        ViewGroup row = (ViewGroup) ((ViewGroup) card.getChildAt(0)).getChildAt(2);
        for (int i = 0; i < 3; i++) ((TextView) row.getChildAt(i).findViewById(R.id.day)).setText("Tomorrow");
        layOut(card);
        for (int i = 0; i < 3; i++) {
            View day = row.getChildAt(i).findViewById(R.id.day);
            Rect shown = new Rect();
            assertTrue("day " + i, day.getGlobalVisibleRect(shown) && shown.width() == day.getWidth() && shown.right <= 320);
        }
    }

    /** Every button without a fill (text buttons) draws its label in a colour that reads on the light screen: contrast 3:1 at least. */
    @Test
    public void unfilledButtonsLabelsReadOnTheScreen() {
        List<String> faint = new ArrayList<>();
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            List<MaterialButton> buttons = new ArrayList<>();
            try {
                buttons(layOut(inflate(R.style.AppTheme, RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "layout", "de.cyrazo.homecontrol"))), buttons);
            } catch (RuntimeException e) {
                continue; // merge layouts, which inflate only into a parent
            }
            for (MaterialButton button : buttons) {
                if (button.getWidth() == 0 || button.getHeight() == 0) continue;
                // the button drawn on the white screen: unfilled where left of its label the screen shows
                Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(drawn);
                canvas.drawColor(Color.WHITE);
                button.draw(canvas);
                if (drawn.getPixel(4, button.getHeight() / 2) != Color.WHITE) continue;
                if (1.05f / (Color.luminance(button.getCurrentTextColor()) + 0.05f) < 3) faint.add(name);
            }
        }
        assertEquals("", String.join(" ", faint));
    }

    /** An activity in the app's fonts, as the app's own are. */
    public static class FontsActivity extends AppCompatActivity {
        @Override protected void attachBaseContext(Context base) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
        }
    }

    /** Inflates the layout in the theme and the app's fonts, as an activity of the app does. */
    private static View inflate(int theme, int layout) {
        ActivityController<FontsActivity> controller = Robolectric.buildActivity(FontsActivity.class);
        controller.get().setTheme(theme);
        return LayoutInflater.from(controller.create().get()).inflate(layout, null);
    }

    private static void buttons(View view, List<MaterialButton> into) {
        if (view instanceof MaterialButton) into.add((MaterialButton) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), into);
    }

    /** Lays the view out on Robolectric's default screen, 320x470. */
    private static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
        return view;
    }
}
