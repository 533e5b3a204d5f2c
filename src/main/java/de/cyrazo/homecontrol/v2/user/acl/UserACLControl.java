/*
 * Checks operation types, singly or as a group, against the rights granted for a single item.
 */
package de.cyrazo.homecontrol.v2.user.acl;

import java.util.List;

public interface UserACLControl {
    boolean allowed(UserACLType type);
    boolean allowed(UserACLType type, UserACLType... types);
    boolean allowed(UserACLType[] types);
    boolean allowed(List<UserACLType> types);
}
