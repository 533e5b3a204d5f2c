package de.cyrazo.homecontrol.viewmodel.util;

/**
 * Connection status of the gateway.
 */
public enum GatewayStatus {
    online,
    offline,
    local,
    onlineNoExternal
}
