/*
 * Stores the rights granted for one item in a set and answers checks against it; holding the all
 * type makes every check pass.
 */
package de.cyrazo.homecontrol.v2.user.acl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserACLControlImpl implements UserACLControl {

    private Set<UserACLType> rights = new HashSet<>();

    /**
     * Duplicates collapse in the set; an empty argument list, as UserACLType.none() produces,
     * grants nothing.
     */
    public UserACLControlImpl(UserACLType... defaultRights) {
        rights.addAll(Arrays.asList(defaultRights));
    }

    @Override
    public boolean allowed(UserACLType type) {
        return rights.contains(UserACLType.all) || rights.contains(type);
    }

    @Override
    public boolean allowed(UserACLType[] types) {
        return allowed(Arrays.asList(types));
    }

    /**
     * With extra types, the first type and every extra type must be granted: rights {read,
     * control} allow (read, control) but not (read, delete), nor (delete, read), which fails on
     * the first type.
     */
    @Override
    public boolean allowed(UserACLType type, UserACLType... types) {
        boolean result = false;

        if (rights.contains(UserACLType.all)) {
            result = true;
        } else if (types.length == 0) {
            result = allowed(type);
        } else if (rights.contains(type)) {
            result = allowed(Arrays.asList(types));
        }

        return result;
    }

    /**
     * The result starts true, so an empty list passes even when no rights are held; otherwise
     * every listed type must be present, and the loop stops at the first missing one.
     */
    @Override
    public boolean allowed(List<UserACLType> testRights) {
        boolean result = true;

        if (rights.contains(UserACLType.all)) {
            result = true;
        } else {
            for (UserACLType type : testRights) {
                if (!rights.contains(type)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }
}
