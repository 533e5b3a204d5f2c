/*
 * Answers whether a permission set grants given operation types on a given item, hands out the
 * per-item control object, and reports the role the rights were built for.
 */
package de.cyrazo.homecontrol.v2.user.acl;

import java.util.List;

public interface UserACL {
    boolean allowed(UserACLItem item, UserACLType type);
    boolean allowed(UserACLItem item, UserACLType type, UserACLType... types);
    boolean allowed(UserACLItem item, UserACLType[] types);
    boolean allowed(UserACLItem item, List<UserACLType> types);
    UserACLControl controlFor(UserACLItem item);

    UserACLImpl.UserACLRole getRole();
}
