/*
 * Lists the items that rights are granted on; _nothing appears in no default preset.
 */
package de.cyrazo.homecontrol.v2.user.acl;

public enum UserACLItem {
    _nothing,

    centralUnit,
    devices,
    groups,
    schedules,
    scenes,
    notifications,
    rules,
    weather,
    locations,
    dashboard,
    diary,
    onlineHelp,

    pushNotifications,
    centralUnitExternalAccess
}
