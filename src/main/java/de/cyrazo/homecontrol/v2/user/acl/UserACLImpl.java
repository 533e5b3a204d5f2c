/*
 * Maps each protected item to a control holding the operation types granted on it, and keeps the
 * role the map was built for. Instances come only from the nested Builder, whose typed steps pair
 * each withItem with an andTypes before build hands over the finished object. defaultFor returns
 * one shared preset per role, created on first request and reused afterwards. An item without a
 * map entry is denied on every allowed call. The nested role enum converts roles to and from the
 * strings owner, user, local_owner and local_user.
 */
package de.cyrazo.homecontrol.v2.user.acl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static de.cyrazo.homecontrol.v2.user.acl.UserACLItem.*;
import static de.cyrazo.homecontrol.v2.user.acl.UserACLType.*;

public class UserACLImpl implements UserACL {

    /**
     * Preset caches, one per role; each stays null until its default* method first runs and is
     * then returned on every later call.
     */
    private static UserACL DefaultGuest;
    private static UserACL DefaultLocalSharer;
    private static UserACL DefaultSharer;
    private static UserACL DefaultLocalAdmin;
    private static UserACL DefaultAdmin;

    /**
     * Item to granted types; items never passed to the builder have no entry.
     */
    private Map<UserACLItem, UserACLControl> roles = new HashMap<>();
    /**
     * Empty control that controlFor hands out for unlisted items, so callers need no null check;
     * it fails every single-type check.
     */
    private UserACLControl noRights = new UserACLControlImpl();
    /**
     * Set only by Builder.build; toString and getRole read it.
     */
    private UserACLRole role;

    private UserACLImpl() { }

    @Override
    public String toString() {
        return role.toString();
    }


    /**
     * The guest preset has no item entries, so every allowed call on it returns false and
     * controlFor always yields the empty control.
     */
    private static UserACL defaultGuest () {
        if (DefaultGuest == null) {
            DefaultGuest = Builder
                    .start()
                    .withRole(UserACLRole.guest)
                    .build();
        }

        return DefaultGuest;
    }

    /**
     * The local sharer may read most items and may also control devices, groups, scenes, dashboard
     * and diary; pushNotifications get the full ccrud set, and centralUnitExternalAccess has no
     * entry, so it is denied.
     */
    private static UserACL defaultLocalSharer() {
        if (DefaultLocalSharer == null) {
            DefaultLocalSharer = Builder
                    .start()
                    .withRole(UserACLRole.localSharer)
                    .withItem(centralUnit)  .andTypes(read)
                    .withItem(devices)      .andTypes(read, control)
                    .withItem(groups)       .andTypes(read, control)
                    .withItem(schedules)    .andTypes(read)
                    .withItem(scenes)       .andTypes(read, control)
                    .withItem(notifications).andTypes(read)
                    .withItem(rules)        .andTypes(read)
                    .withItem(weather)      .andTypes(read)
                    .withItem(locations)    .andTypes(read)
                    .withItem(dashboard)    .andTypes(read, control)
                    .withItem(diary)        .andTypes(read, control)
                    .withItem(pushNotifications).andTypes(ccrud())
                    .withItem(onlineHelp)   .andTypes(read)
                    .build();
        }

        return DefaultLocalSharer;
    }

    /**
     * Differs from the local sharer only in dashboard, which gets the full ccrud set instead of
     * read and control.
     */
    private static UserACL defaultSharer() {
        if (DefaultSharer == null) {
            DefaultSharer = Builder
                    .start()
                    .withRole(UserACLRole.sharer)
                    .withItem(centralUnit)  .andTypes(read)
                    .withItem(devices)      .andTypes(read, control)
                    .withItem(groups)       .andTypes(read, control)
                    .withItem(schedules)    .andTypes(read)
                    .withItem(scenes)       .andTypes(read, control)
                    .withItem(notifications).andTypes(read)
                    .withItem(rules)        .andTypes(read)
                    .withItem(weather)      .andTypes(read)
                    .withItem(locations)    .andTypes(read)
                    .withItem(dashboard)    .andTypes(ccrud())
                    .withItem(diary)        .andTypes(read, control)
                    .withItem(pushNotifications).andTypes(ccrud())
                    .withItem(onlineHelp)   .andTypes(read)
                    .build();
        }

        return DefaultSharer;
    }

    /**
     * The local admin also controls schedules, notifications and rules; centralUnitExternalAccess
     * and weather are listed with none(), so they have entries that grant no single type.
     */
    private static UserACL defaultLocalAdmin() {
        if (DefaultLocalAdmin == null) {
            DefaultLocalAdmin = Builder
                    .start()
                    .withRole(UserACLRole.localAdmin)
                    .withItem(centralUnitExternalAccess).andTypes(none())
                    .withItem(centralUnit)  .andTypes(read)
                    .withItem(devices)      .andTypes(read, control)
                    .withItem(groups)       .andTypes(read, control)
                    .withItem(schedules)    .andTypes(read, control)
                    .withItem(scenes)       .andTypes(read, control)
                    .withItem(notifications).andTypes(read, control)
                    .withItem(rules)        .andTypes(read, control)
                    .withItem(weather)      .andTypes(none())
                    .withItem(locations)    .andTypes(read)
                    .withItem(dashboard)    .andTypes(read, control)
                    .withItem(diary)        .andTypes(read, control)
                    .withItem(pushNotifications).andTypes(ccrud())
                    .withItem(onlineHelp)   .andTypes(read)
                    .build();
        }

        return DefaultLocalAdmin;
    }

    /**
     * Grants all on every listed item, which passes any check on those items; _nothing is not
     * listed, so even the admin is denied on it.
     */
    private static UserACL defaultAdmin() {
        if (DefaultAdmin == null) {
            DefaultAdmin = Builder
                    .start()
                    .withRole(UserACLRole.admin)
                    .withItem(centralUnitExternalAccess).andTypes(all)
                    .withItem(centralUnit)  .andTypes(all)
                    .withItem(devices)      .andTypes(all)
                    .withItem(groups)       .andTypes(all)
                    .withItem(schedules)    .andTypes(all)
                    .withItem(scenes)       .andTypes(all)
                    .withItem(notifications).andTypes(all)
                    .withItem(rules)        .andTypes(all)
                    .withItem(weather)      .andTypes(all)
                    .withItem(locations)    .andTypes(all)
                    .withItem(dashboard)    .andTypes(all)
                    .withItem(diary)        .andTypes(all)
                    .withItem(pushNotifications).andTypes(all)
                    .withItem(onlineHelp)   .andTypes(all)
                    .build();
        }

        return DefaultAdmin;
    }



    /**
     * Picks the preset by identity comparison; guest and any other value, including null, get the
     * guest preset. Callers share the returned instance: two defaultFor(admin) calls return the
     * same object.
     */
    public static UserACL defaultFor(UserACLRole role) {
        UserACL result;

        if        (role == UserACLRole.admin) {
            result = defaultAdmin();
        } else if (role == UserACLRole.sharer) {
            result = defaultSharer();
        } else if (role == UserACLRole.localAdmin) {
            result = defaultLocalAdmin();
        } else if (role == UserACLRole.localSharer) {
            result = defaultLocalSharer();
        }else {
            result = defaultGuest();
        }

        return result;
    }


    @Override
    public boolean allowed(UserACLItem item, UserACLType type) {
        boolean result = false;

        // An item without an entry is denied outright, without reaching a control.
        UserACLControl test = roles.get(item);
        if (test != null) {
            result = test.allowed(type);
        }

        return result;
    }

    @Override
    public boolean allowed(UserACLItem item, UserACLType type, UserACLType... types) {
        boolean result = false;
        UserACLControl test = roles.get(item);
        if (test != null) {
            // Hands on the combined rule, under which the first type and every extra type must be
            // granted.
            result = test.allowed(type, types);
        }

        return result;
    }

    @Override
    public boolean allowed(UserACLItem item, UserACLType[] types) {
        // Array and list checks differ from the single-type check on empty input: for a listed
        // item an empty array passes, while an unlisted item still fails.
        boolean result = false;

        UserACLControl test = roles.get(item);
        if (test != null) {
            result = test.allowed(types);
        }

        return result;
    }

    @Override
    public boolean allowed(UserACLItem item, List<UserACLType> types) {
        boolean result = false;

        UserACLControl test = roles.get(item);
        if (test != null) {
            result = test.allowed(types);
        }

        return result;
    }

    @Override
    public UserACLControl controlFor(UserACLItem item) {
        // Unlike allowed, which returns false for unlisted items, this always returns a control
        // and falls back to noRights.
        UserACLControl result = roles.get(item);

        if (result == null) {
            result = noRights;
        }

        return result;
    }

    @Override
    public UserACLRole getRole() {
        return role;
    }

    //region --Builder--
    public static class Builder implements BuilderItem, BuilderType {

        /**
         * The role starts as guest, so a chain without withRole builds an ACL with the guest role.
         */
        private UserACLRole role = UserACLRole.guest;
        /**
         * The ACL under construction; build hands it out and clears this field, so each Builder
         * yields one ACL, and a second build, or an andTypes after build with a pending item,
         * throws NullPointerException.
         */
        private UserACLImpl acl = new UserACLImpl();
        /**
         * The item waiting for its types; withItem sets it, and andTypes uses it and clears it.
         */
        private UserACLItem nextItem;

        private Builder() { }

        /**
         * Returns the builder typed as BuilderItem, so a chain can begin only with withItem,
         * withRole or build.
         */
        public static BuilderItem start () {
            return new Builder();
        }

        //region --BuilderFinish--
        @Override
        public UserACL build() {
            // The role is copied only here, so withRole may appear anywhere in the chain and the
            // last call wins.
            acl.role = role;
            UserACLImpl result = acl;
            acl = null;
            return result;
        }
        //endregion

        //region --BuilderType--
        @Override
        public BuilderItem andTypes(UserACLType... types) {
            BuilderItem result = this;

            // types without a preceding withItem() are ignored
            if (nextItem == null) {
                return this;
            }

            // Each call creates a fresh control, so naming the same item twice keeps only the
            // later types: withItem(devices).andTypes(read) then
            // withItem(devices).andTypes(control) leaves devices with control alone.
            UserACLControlImpl control = new UserACLControlImpl(types);
            acl.roles.put(nextItem, control);
            nextItem = null;

            return result;
        }
        //endregion

        //region --BuilderItem--
        @Override
        public BuilderType withItem(UserACLItem item) {
            // Returns BuilderType, whose only step is andTypes, so the types for this item must
            // come next.
            nextItem = item;
            return this;
        }
        //endregion

        //region --BuilderItem--
        @Override
        public BuilderItem withRole(UserACLRole role) {
            this.role = role;
            return this;
        }
        //endregion
    }
    //endregion

    //region --Builder interfaces--
    public interface BuilderType {
        BuilderItem andTypes(UserACLType... types);
    }

    /**
     * Extends BuilderFinish, so build is reachable only between item and type pairs, never right
     * after a bare withItem.
     */
    public interface BuilderItem extends BuilderFinish {
        BuilderType withItem(UserACLItem item);
        BuilderItem withRole(UserACLRole role);
    }

    public interface BuilderFinish {
         UserACL build();
    }
    //endregion

    public enum UserACLRole {
        admin,
        sharer,
        guest,
        localAdmin,
        localSharer;

        /**
         * Matching ignores case, so "OWNER" gives admin; any other string gives guest, and a null
         * string throws NullPointerException from toLowerCase.
         */
        public static UserACLRole fromMprmRole(String role) {
            UserACLRole result = guest;
            switch (role.toLowerCase()) {
                case "user":
                    result = sharer;
                    break;
                case "owner":
                    result = admin;
                    break;
                case "local_user":
                    result = localSharer;
                    break;
                case "local_owner":
                    result = localAdmin;
                    break;
            }

            return result;
        }

        public String mprmValue() {
            // Inverse of fromMprmRole for the four mapped roles; guest yields an empty string,
            // which fromMprmRole turns back into guest, so every role round-trips.
            String result = "";
            if (this == admin) {
                result = "owner";
            } else if (this == sharer) {
                result = "user";
            } else if (this == localAdmin) {
                result = "local_owner";
            } else if (this == localSharer) {
                result = "local_user";
            }

            return result;
        }
    }
}
