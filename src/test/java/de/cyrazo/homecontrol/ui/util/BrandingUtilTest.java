/*
 * A Robolectric test loads all partner brandings and checks each one: its key matches its type,
 * its menu title resolves, name and phone are filled into its texts, and its resource ids are set.
 */
package de.cyrazo.homecontrol.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.core.Branding;

/** The partner brandings from res/raw/home_control_branding, resolved and filled in. */
@RunWith(RobolectricTestRunner.class)
public class BrandingUtilTest {

    @Test
    public void brandingsResolveTheirResourcesAndFillNameAndPhone() {
        Map<String, Branding> brandings = BrandingUtil.brandings();
        assertTrue(brandings.containsKey(Branding.Types.CD));
        for (Map.Entry<String, Branding> entry : brandings.entrySet()) {
            Branding branding = entry.getValue();
            assertEquals(entry.getKey(), branding.type);
            assertTrue(branding.hasMenuItem());
            // The title must equal the string its resource id resolves to.
            assertEquals(App.get().getString(branding.menuItemTitleResourceId), branding.menuItemTitle);
            assertTrue(branding.title.contains(branding.name));
            assertTrue(branding.message.contains(branding.name) && branding.message.contains(branding.phone));
            // No '%' may be left, so no format placeholder stays unfilled.
            assertFalse(branding.messageNoPhone.contains("%"));
            int[] resources = {branding.backgroundRes, branding.headerLogoRes, branding.phoneLogoRes,
                    branding.menuDefaultColorRes, branding.menuDefaultHighlightColorRes, branding.phoneBackgroundColorRes};
            for (int resource : resources) {
                // An id of 0 means no resource was found; using the map key as the message names
                // the branding that failed.
                assertTrue(entry.getKey(), resource != 0);
            }
        }
    }
}
