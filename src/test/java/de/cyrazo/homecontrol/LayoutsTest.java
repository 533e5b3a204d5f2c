package de.cyrazo.homecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
}
