package de.cyrazo.homecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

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
}
