package de.cyrazo.homecontrol.v2.user.acl;

import static de.cyrazo.homecontrol.v2.user.acl.UserACLImpl.UserACLRole.admin;
import static de.cyrazo.homecontrol.v2.user.acl.UserACLImpl.UserACLRole.guest;
import static de.cyrazo.homecontrol.v2.user.acl.UserACLImpl.UserACLRole.localAdmin;
import static de.cyrazo.homecontrol.v2.user.acl.UserACLImpl.UserACLRole.localSharer;
import static de.cyrazo.homecontrol.v2.user.acl.UserACLImpl.UserACLRole.sharer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import de.cyrazo.homecontrol.v2.user.acl.UserACLImpl.UserACLRole;

/** The rights of each role, as the gateway's role in the cloud list selects them. */
public class UserACLImplTest {

    private static UserACL of(String cloudRole) {
        return UserACLImpl.defaultFor(UserACLRole.fromMprmRole(cloudRole));
    }

    @Test
    public void rolesAndTheirRights() {
        assertEquals(admin, of("owner").getRole());
        assertEquals(sharer, of("User").getRole());
        assertEquals(localAdmin, of("local_owner").getRole());
        assertEquals(localSharer, of("local_user").getRole());
        assertEquals(guest, of("").getRole());

        // External access: only the owner, and not in local mode.
        assertTrue(of("owner").allowed(UserACLItem.centralUnitExternalAccess, UserACLType.control));
        assertFalse(of("user").allowed(UserACLItem.centralUnitExternalAccess, UserACLType.control));
        assertFalse(of("local_owner").allowed(UserACLItem.centralUnitExternalAccess, UserACLType.control));

        // Schedules and rules: the owner changes them, also locally; a sharer only reads them.
        assertTrue(of("local_owner").allowed(UserACLItem.schedules, UserACLType.read, UserACLType.control));
        assertTrue(of("user").allowed(UserACLItem.schedules, UserACLType.read));
        assertFalse(of("user").allowed(UserACLItem.rules, UserACLType.read, UserACLType.control));

        // The dashboard: a sharer edits it, a local sharer only uses it.
        assertTrue(of("user").allowed(UserACLItem.dashboard, UserACLType.ccrud()));
        assertFalse(of("local_user").allowed(UserACLItem.dashboard, UserACLType.ccrud()));
        assertTrue(of("local_user").allowed(UserACLItem.dashboard, UserACLType.control));

        // A guest (an inactive gateway) may see nothing.
        for (UserACLItem item : UserACLItem.values()) {
            assertFalse(of("").allowed(item, UserACLType.read));
        }
    }
}
