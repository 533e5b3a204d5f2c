/*
 * For every icon in IconUtil.deviceIcons(), maps the on and off states through IconMapperImpl and
 * compares resource ids. On must equal the drawable named by the icon's "on" entry and off must
 * differ from it, while open and closed reuse the on and off drawables.
 */
package de.cyrazo.homecontrol.v2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import de.cyrazo.homecontrol.ui.util.IconUtil;
import de.cyrazo.homecontrol.v2.widgets.WidgetIconImpl;

/** The device icons of res/raw/device_icons, mapped to drawables by state. */
@RunWith(RobolectricTestRunner.class)
public class IconMapperImplTest {

    @Test
    public void everyDeviceIconMapsToItsOnAndOffDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        IconMapperImpl mapper = new IconMapperImpl(context);
        for (Map.Entry<String, Map<String, String>> icon : IconUtil.deviceIcons().entrySet()) {
            // The results are unwrapped with get(), so every listed icon must map for both states.
            int on = mapper.map(new WidgetIconImpl(icon.getKey(), WidgetIconImpl.State.on)).get().getResId();
            int off = mapper.map(new WidgetIconImpl(icon.getKey(), WidgetIconImpl.State.off)).get().getResId();
            // getIdentifier resolves the "on" name to a drawable id in the app's own package; the
            // icon key serves as failure message.
            assertEquals(icon.getKey(), context.getResources().getIdentifier(icon.getValue().get("on"), "drawable",
                    context.getPackageName()), on);
            // The off drawable is only checked to differ from on, not against the map's "off"
            // name.
            assertNotEquals(icon.getKey(), on, off);
            // open shows like on, closed like off
            assertEquals(on, mapper.map(new WidgetIconImpl(icon.getKey(), WidgetIconImpl.State.open)).get().getResId());
            assertEquals(off, mapper.map(new WidgetIconImpl(icon.getKey(), WidgetIconImpl.State.closed)).get().getResId());
        }
    }
}
