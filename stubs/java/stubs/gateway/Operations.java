/*
 * Answers the gateway's JSON-RPC methods in call(), from item listings and property reads and
 * writes to invokeOperation, which looks up a named operation in the table the constructor fills
 * and runs it on the item store in g. Unknown methods, operations or items raise a Failure that
 * carries a JSON-RPC error code. Device widgets copied from the seed's prototypes at construction
 * are renamed to fresh UIDs when a device, HTTP widget, power meter or Hue bulb is added. Long
 * operations go through progress(), which puts a pending status now, schedules the steps STEP
 * milliseconds apart through g.later and keeps them in running so that cancel can stop them and
 * set status 4. The last of those scheduled steps sets status 2 with finish's result, or status 3
 * with the error when finish throws a Failure. A control sent to a smart group's element is
 * repeated on the matching elements of the group's member devices.
 */
package stubs.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Supplier;

import static stubs.gateway.GatewayStandIn.PREFIX;
import static stubs.gateway.GatewayStandIn.str;
import static stubs.gateway.GatewayStandIn.strings;

/**
 * Part of the stand-in for the home-control gateway: the JSON-RPC methods and the table of
 * functional-item operations, each working on the stand-in's item store. Operations that the app
 * follows through an operation status answer {"name","status","uid"}: at once with status 2 for
 * controls, or with status 1 followed by status events (and 2, 3 or 4 at the end) for pairing,
 * removal, searches and firmware updates. Callers hold the store's lock.
 */
class Operations {
    private static final long STEP = 300;

    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Op {
        JsonElement run(String uid, JsonArray args);
    }

    /** A page's item kind: page class, UID list, widget and element classes, bean property and its name field. */
    private static class Kind {
        final String page, list, widget, element, bean, name;

        Kind(String page, String list, String widget, String element, String bean, String name) {
            this.page = page;
            this.list = list;
            this.widget = widget;
            this.element = element;
            this.bean = bean;
            this.name = name;
        }
    }

    private static final Kind SCENE = new Kind("page.Scenes", "sceneUIDs", "widget.SceneWidget", "control.SceneFI", "scene", "name");
    private static final Kind SCHEDULE = new Kind("page.Schedules", "scheduleUIDs", "widget.ScheduleWidget", "control.ScheduleFI", "schedule", "name");
    private static final Kind SERVICE = new Kind("page.Services", "serviceUIDs", "widget.ServiceWidget", "control.ServiceFI", "service", "name");
    private static final Kind MESSAGE = new Kind("page.Messages", "customMessageUIDs", "widget.CustomMessageWidget", "control.CustomMessageFI", "msgData", "customMessageName");

    private final GatewayStandIn g;
    private final Map<String, Op> ops = new HashMap<>();
    /** Copies of the prototype devices (widget first, then its elements and settings), by their seed name. */
    private final Map<String, List<JsonObject>> prototypes = new HashMap<>();
    /** Running progress operations by item UID: the operation's name and status property, and its steps. */
    private final Map<String, Object[]> running = new HashMap<>();
    private final JsonArray lanGateways;
    private final Set<String> pairedBridges = new HashSet<>();
    /** Hue bulb widget UID to the bulb it stands for. */
    private final Map<String, JsonObject> hueBulbs = new LinkedHashMap<>();
    /** The device whose references were last checked: the one a removal (exclusion) takes out. */
    private String removalCandidate;
    private JsonObject chosenGateway;

    Operations(GatewayStandIn gateway) {
        g = gateway;
        lanGateways = g.seed.getAsJsonObject("lan").getAsJsonArray("gateways").deepCopy();
        for (Map.Entry<String, JsonElement> e : g.seed.getAsJsonObject("prototypes").entrySet()) {
            String widget = e.getValue().getAsString();
            List<JsonObject> parts = new ArrayList<>();
            parts.add(g.items.get(widget).deepCopy());
            for (String key : new String[] {"elementUIDs", "settingUIDs"}) {
                for (JsonElement part : g.props(widget).getAsJsonArray(key)) parts.add(g.items.get(part.getAsString()).deepCopy());
            }
            prototypes.put(e.getKey(), parts);
        }

        // device controls
        ops.put("turnOn", (uid, a) -> control(uid, "turnOn", a, () -> switchTo(uid, 1)));
        ops.put("turnOff", (uid, a) -> control(uid, "turnOff", a, () -> switchTo(uid, 0)));
        ops.put("sendValue", (uid, a) -> control(uid, "sendValue", a, () -> level(uid, a.get(0).getAsDouble())));
        ops.put("stepUp", (uid, a) -> control(uid, "stepUp", a, () -> level(uid, num(uid, "value") + step(uid))));
        ops.put("stepDown", (uid, a) -> control(uid, "stepDown", a, () -> level(uid, num(uid, "value") - step(uid))));
        ops.put("sendHSB", (uid, a) -> control(uid, "sendHSB", a, () -> {
            JsonArray hsb = a.get(0).getAsJsonArray();
            g.set(uid, "targetHsb", hsb);
            g.set(uid, "hue", hsb.get(0));
            g.set(uid, "sat", hsb.get(1));
            g.set(uid, "bri", hsb.get(2));
        }));
        ops.put("pressKey", (uid, a) -> {
            // A press and, a moment later, the release.
            g.set(uid, "keyPressed", a.get(0));
            g.later(STEP, () -> g.set(uid, "keyPressed", new JsonPrimitive(0)));
            return null;
        });
        ops.put("send", (uid, a) -> g.is(uid, "control.HttpRequestFI") ? done(uid, "send") : null);
        ops.put("resetTotalConsumption", (uid, a) -> {
            g.set(uid, "totalValue", new JsonPrimitive(0.0));
            g.set(uid, "sinceTime", new JsonPrimitive(System.currentTimeMillis()));
            return done(uid, "resetTotalConsumption");
        });
        ops.put("start", (uid, a) -> {
            g.set(uid, "running", new JsonPrimitive(true));
            for (JsonElement d : g.props(uid).getAsJsonObject("scene").getAsJsonArray("sceneData")) {
                JsonObject data = d.getAsJsonObject();
                apply(str(data, "widgetElementUID"), str(data, "controlData"), str(data, "operName"));
            }
            g.later(STEP, () -> g.set(uid, "running", new JsonPrimitive(false)));
            return null;
        });
        ops.put("save", this::save);
        ops.put("startCalibration", (uid, a) -> calibrate(uid, "startCalibration", 1));
        ops.put("stopCalibration", (uid, a) -> calibrate(uid, "stopCalibration", 0));

        // devices: references, removal, pairing, statistics, event log
        ops.put("retrieveReferencedWidgets", (uid, a) -> {
            if (g.is(uid, "control.DeviceOfflineSystemMessageFI")) return g.props(uid).getAsJsonObject("msgData").get("widgetUIDs");
            if (g.is(uid, "widget.DeviceWidget")) removalCandidate = uid;
            return references(uid);
        });
        ops.put("forceRemove", (uid, a) -> {
            JsonObject status = done(uid, "forceRemove");
            deleteWidget(uid);
            return status;
        });
        Op exclusion = (uid, a) -> progress(uid, "removeDevice", "operationStatus", steps(() -> report(uid, 5)), () -> {
            if (removalCandidate != null) deleteWidget(removalCandidate);
            removalCandidate = null;
            return null;
        });
        ops.put("removeDevice", exclusion);
        ops.put("removeDeviceSilent", exclusion);
        ops.put("pairDevice", (uid, a) -> progress(uid, "pairDevice", "operationStatus",
                steps(() -> report(uid, 6), () -> report(uid, 7)), () -> pair(a.get(0).getAsString())));
        ops.put("cancel", (uid, a) -> {
            Object[] job = running.remove(uid);
            if (job != null) {
                for (Object step : (List<?>) job[2]) ((ScheduledFuture<?>) step).cancel(false);
                g.set(uid, (String) job[1], status(uid, (String) job[0], 4, null));
            }
            return null;
        });
        ops.put("retrieveDailyStatistics", (uid, a) -> statistics(str(g.props(uid), "widgetUID"), a.get(0).getAsInt()));
        ops.put("retrieveDailyData", (uid, a) -> {
            JsonArray day = new JsonArray();
            for (int i = g.log.size() - 1; i >= 0; i--) if (g.daysAgo(g.log.get(i)) == a.get(0).getAsInt()) day.add(g.log.get(i));
            JsonArray page = new JsonArray();
            for (int i = a.get(1).getAsInt(); i <= a.get(2).getAsInt() && i < day.size(); i++) page.add(day.get(i));
            return page;
        });

        // dashboard
        ops.put("addTab", (uid, a) -> {
            String tab = g.newUid("tab.");
            JsonObject p = new JsonObject();
            p.add("itemName", a.get(0));
            p.add("widgets", new JsonArray());
            g.add(item(tab, p, "page.DashboardTab", "page.Page"));
            listAdd(uid, "tabUIDs", tab);
            return new JsonPrimitive(tab);
        });
        ops.put("removeTab", (uid, a) -> {
            listRemove(uid, "tabUIDs", a.get(0).getAsString());
            g.remove(a.get(0).getAsString());
            return null;
        });
        ops.put("saveConfiguration", (uid, a) -> {
            g.set(uid, "widgets", a.get(0));
            return null;
        });

        // scenes, schedules, rules, notifications
        ops.put("addScene", (uid, a) -> addBean(SCENE, a.get(0).getAsJsonObject()));
        ops.put("updateScene", (uid, a) -> updateBean(SCENE, a.get(0).getAsString(), a.get(1).getAsJsonObject()));
        ops.put("deleteScene", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("addSchedule", (uid, a) -> addBean(SCHEDULE, a.get(0).getAsJsonObject()));
        ops.put("updateSchedule", (uid, a) -> updateBean(SCHEDULE, a.get(0).getAsString(), a.get(1).getAsJsonObject()));
        ops.put("deleteSchedule", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("calculateTodaySunrise", (uid, a) -> new JsonPrimitive(sun(true)));
        ops.put("calculateTodaySunset", (uid, a) -> new JsonPrimitive(sun(false)));
        ops.put("addService", (uid, a) -> addBean(SERVICE, a.get(0).getAsJsonObject()));
        ops.put("updateService", (uid, a) -> updateBean(SERVICE, a.get(0).getAsString(), a.get(1).getAsJsonObject()));
        ops.put("deleteService", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("addCustomMessage", (uid, a) -> addBean(MESSAGE, a.get(0).getAsJsonObject()));
        ops.put("updateCustomMessage", (uid, a) -> updateBean(MESSAGE, a.get(0).getAsString(), a.get(1).getAsJsonObject()));
        ops.put("deleteCustomMessage", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("updateLowBattSystemMessage", (uid, a) -> systemMessage(uid, "lowBattSystemMessageUID", a.get(0)));
        ops.put("updateDeviceOfflineSystemMessage", (uid, a) -> systemMessage(uid, "deviceOfflineSystemMessageUID", a.get(0)));

        // groups and zones
        ops.put("addSmartGroup", (uid, a) -> addSmartGroup(uid, a.get(0).getAsJsonObject()));
        ops.put("updateSmartGroup", (uid, a) -> {
            String widget = a.get(0).getAsString();
            JsonObject data = a.get(1).getAsJsonObject();
            g.set(widget, "itemName", data.get("name"));
            for (String key : new String[] {"controlType", "deviceUIDs", "synchronized", "deviceModelUID"}) g.set(widget, key, data.get(key));
            return null;
        });
        ops.put("removeSmartGroup", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("addZone", (uid, a) -> {
            JsonObject z = new JsonObject();
            z.addProperty("id", g.newUid("z"));
            z.add("name", a.get(0));
            z.add("deviceUIDs", new JsonArray());
            JsonArray zones = g.props(uid).getAsJsonArray("zones").deepCopy();
            zones.add(z);
            g.set(uid, "zones", zones);
            return z.get("id");
        });
        ops.put("renameZone", (uid, a) -> {
            JsonObject z = zone(uid, "name", a.get(0).getAsString());
            moveDevices(uid, str(z, "id"), str(z, "id"), a.get(1).getAsString());
            return null;
        });
        ops.put("deleteZone", (uid, a) -> {
            JsonObject z = zone(uid, "name", a.get(0).getAsString());
            moveDevices(uid, str(z, "id"), null, null);
            return null;
        });

        // HTTP and IP devices
        ops.put("addHttpWidget", (uid, a) -> {
            String widget = copyDevice("http", "HTTP device");
            for (JsonElement s : g.props(widget).getAsJsonArray("settingUIDs")) {
                if (g.is(s.getAsString(), "setting.HttpSetting")) g.set(s.getAsString(), "httpSettings", a.get(0));
            }
            listAdd(uid, "httpWidgetsUIDs", widget);
            return new JsonPrimitive(widget);
        });
        ops.put("deleteHttpWidget", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("addPowerMeter", (uid, a) -> {
            String widget = copyDevice("powerMeter", "Power meter " + str(a.get(0).getAsJsonObject(), "ip"));
            listAdd(uid, "powerMeterWidgetsUIDs", widget);
            return new JsonPrimitive(widget);
        });
        ops.put("deletePowerMeterWidget", (uid, a) -> deleteWidget(a.get(0).getAsString()));
        ops.put("searchBridges", (uid, a) -> progress(uid, "searchBridges", "bridgesStatus", steps(),
                () -> g.seed.getAsJsonObject("lan").get("hueBridges")));
        ops.put("pairBridge", (uid, a) -> progress(uid, "pairBridge", "operationStatus", steps(), () -> {
            pairedBridges.add(str(a.get(0).getAsJsonObject(), "ipAddress"));
            return null;
        }));
        ops.put("searchAvailableHueBulbs", (uid, a) -> progress(uid, "searchAvailableHueBulbs", "bulbsStatus", steps(), () -> {
            JsonArray found = new JsonArray();
            for (JsonElement bulb : g.seed.getAsJsonObject("lan").getAsJsonArray("hueBulbs")) {
                if (pairedBridges.contains(str(bulb.getAsJsonObject(), "bridgeIP")) && !hueBulbs.containsValue(bulb.getAsJsonObject())) found.add(bulb);
            }
            return found;
        }));
        ops.put("addHueBulbs", (uid, a) -> progress(uid, "addHueBulbs", "addHueBulbStatus", steps(() -> report(uid, 6)), () -> {
            JsonArray added = new JsonArray();
            for (JsonElement bulb : a.get(0).getAsJsonArray()) {
                String widget = copyDevice("hueBulb", "Hue light " + str(bulb.getAsJsonObject(), "bulbID"));
                hueBulbs.put(widget, bulb.getAsJsonObject());
                listAdd(uid, "hueBulbWidgetsUIDs", widget);
                JsonObject bean = new JsonObject();
                bean.addProperty("uid", widget);
                added.add(bean);
            }
            return added;
        }));
        ops.put("deleteHueBulbWidget", (uid, a) -> {
            hueBulbs.remove(a.get(0).getAsString());
            return deleteWidget(a.get(0).getAsString());
        });
        ops.put("updateColorPreset", (uid, a) -> {
            JsonArray presets = g.props(uid).getAsJsonArray("colorPresets").deepCopy();
            // Presets are numbered from 1, as scenes name them.
            int index = a.get(0).getAsInt() - 1;
            if (index < presets.size()) presets.set(index, a.get(1));
            else presets.add(a.get(1));
            g.set(uid, "colorPresets", presets);
            return null;
        });

        // portal and gateway manager
        ops.put("checkFirmwareUpdateAvailable", (uid, a) -> {
            JsonObject status = firmwareStatus(str(g.props(uid), "currentFirmwareVersion"));
            // An update postponed as often as the gateway allows is forced (2).
            for (JsonElement gw : g.uids(PREFIX + "admin.CyrazoGatewayFI")) {
                if (status.get("status").getAsInt() == 1
                        && num(gw.getAsString(), "fwUpdatePostponeCounter") >= g.gateway().get("firmwarePostponeLimit").getAsInt()) {
                    status.addProperty("status", 2);
                }
            }
            return status;
        });
        ops.put("increaseFwUpdatePostponeCounter", (uid, a) -> {
            for (JsonElement gw : g.uids(PREFIX + "admin.CyrazoGatewayFI")) {
                g.set(gw.getAsString(), "fwUpdatePostponeCounter", new JsonPrimitive(num(gw.getAsString(), "fwUpdatePostponeCounter") + 1));
            }
            return null;
        });
        ops.put("unregisterGateway", (uid, a) -> progress(uid, "unregisterGateway", "operationStatus", steps(), () -> {
            g.set(uid, "isGwOnline", new JsonPrimitive(false));
            return null;
        }));
        ops.put("updateFirmware", (uid, a) -> progress(uid, "updateFirmware", "operationStatus", steps(
                () -> g.set(uid, "updateProgress", new JsonPrimitive(1)),
                () -> g.set(uid, "updateProgress", new JsonPrimitive(2)),
                () -> g.set(uid, "downloadProgress", new JsonPrimitive(50)),
                () -> g.set(uid, "downloadProgress", new JsonPrimitive(100)),
                () -> g.set(uid, "updateProgress", new JsonPrimitive(3))), () -> {
            g.set(uid, "updateProgress", new JsonPrimitive(0));
            g.set(uid, "downloadProgress", new JsonPrimitive(0));
            if (!g.is(uid, "gw.GatewayManager")) {
                g.set(uid, "currentFirmwareVersion", g.gateway().get("availableFirmware"));
                return null;
            }
            chosen().add("firmware", g.gateway().get("availableFirmware"));
            return gatewayData(chosen());
        }));
        ops.put("getAvailableGatewayIDs", (uid, a) -> {
            JsonArray ids = new JsonArray();
            for (JsonElement gw : lanGateways) if (!gw.getAsJsonObject().has("paired")) ids.add(gw.getAsJsonObject().get("id"));
            return ids;
        });
        ops.put("waitForButtonPress", (uid, a) -> progress(uid, "waitForButtonPress", "operationStatus", steps(() -> report(uid, 1)), () -> {
            chosenGateway = null;
            for (JsonElement gw : lanGateways) {
                if (gw.getAsJsonObject().get("id").equals(a.get(0)) && !gw.getAsJsonObject().has("paired")) chosenGateway = gw.getAsJsonObject();
            }
            return gatewayData(chosen());
        }));
        ops.put("resetGateway", (uid, a) -> progress(uid, "resetGateway", "operationStatus", steps(), () -> {
            chosen().addProperty("owner", "");
            chosen().add("backups", new JsonArray());
            return gatewayData(chosen());
        }));
        ops.put("pairGateway", (uid, a) -> progress(uid, "pairGateway", "operationStatus", steps(), () -> {
            g.reportPairing(chosen());
            chosen().add("owner", g.gateway().get("userId"));
            chosen().addProperty("paired", true);
            return gatewayData(chosen());
        }));
    }

    JsonElement call(String method, JsonElement params) {
        JsonArray p = params != null && params.isJsonArray() ? params.getAsJsonArray() : new JsonArray();
        switch (method) {
            case "getFunctionalItemUIDs":
                return g.uids(GatewayStandIn.objectClass(params));
            case "getFunctionalItems":
                return itemSet(p.get(0).getAsJsonArray());
            case "getFunctionalItemsByFilter":
                return itemSet(g.uids(GatewayStandIn.objectClass(p.get(0))));
            case "getFunctionalItem": {
                JsonObject item = g.items.get(p.get(0).getAsString());
                JsonObject reply = new JsonObject();
                reply.add("item", item == null ? JsonNull.INSTANCE : item.deepCopy());
                reply.add("references", new JsonArray());
                return reply;
            }
            case "getProperty":
                return known(p.get(0).getAsString()).get(p.get(1).getAsString());
            case "setProperty":
                known(p.get(0).getAsString());
                g.set(p.get(0).getAsString(), p.get(1).getAsString(), p.get(2));
                return null;
            case "invokeOperation": {
                String uid = p.get(0).getAsString();
                known(uid);
                Op op = ops.get(p.get(1).getAsString());
                if (op == null) throw new Failure(-32601, "No operation " + p.get(1).getAsString());
                return op.run(uid, p.size() > 2 && p.get(2).isJsonArray() ? p.get(2).getAsJsonArray() : new JsonArray());
            }
            case "getItemsMetadata":
                return metadata(p.get(0).getAsJsonArray());
            case "getBeansMetadata":
            case "getBeansCreationMetadata":
            case "getItemCreationMetadata": {
                // No beans or factories are registered.
                JsonObject reply = new JsonObject();
                reply.add("metadata", new JsonArray());
                reply.add("references", new JsonArray());
                return reply;
            }
            default:
                throw new Failure(-32601, "No method " + method);
        }
    }

    private JsonObject known(String uid) {
        JsonObject p = g.props(uid);
        if (p == null) throw new Failure(-32602, "No item " + uid);
        return p;
    }

    private JsonObject itemSet(JsonArray uids) {
        JsonArray list = new JsonArray();
        for (JsonElement uid : uids) {
            JsonObject item = g.items.get(uid.getAsString());
            if (item != null) list.add(item.deepCopy());
        }
        JsonObject set = new JsonObject();
        set.add("items", list);
        set.add("references", new JsonArray());
        return set;
    }

    /** Item metadata of the named classes, from the properties their items have. */
    private JsonObject metadata(JsonArray classNames) {
        JsonArray list = new JsonArray();
        for (JsonElement c : classNames) {
            JsonObject properties = new JsonObject();
            for (JsonElement uid : g.uids(c.getAsString())) {
                for (Map.Entry<String, JsonElement> e : g.props(uid.getAsString()).entrySet()) {
                    JsonElement v = e.getValue();
                    JsonObject m = new JsonObject();
                    m.addProperty("name", e.getKey());
                    m.addProperty("type", v.isJsonArray() ? "array" : v.isJsonObject() ? "object" : v.isJsonNull() ? "object"
                            : v.getAsJsonPrimitive().isBoolean() ? "boolean" : v.getAsJsonPrimitive().isNumber() ? "number" : "string");
                    m.addProperty("readable", true);
                    m.addProperty("writable", true);
                    m.addProperty("eventable", true);
                    properties.add(e.getKey(), m);
                }
            }
            if (properties.size() == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("version", "1");
            item.addProperty("name", c.getAsString().substring(c.getAsString().lastIndexOf('.') + 1));
            item.add("objectClass", c);
            item.add("properties", properties);
            item.add("operations", new JsonObject());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("metadata", list);
        reply.add("references", new JsonArray());
        return reply;
    }

    // ---- statuses ----

    private JsonObject status(String uid, String name, int status, JsonElement result) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("status", status);
        s.addProperty("uid", uid);
        s.addProperty("timestamp", System.currentTimeMillis());
        s.add("arguments", new JsonArray());
        if (result != null) s.add("result", result);
        return s;
    }

    /** Finished at once; the item's operationStatus (if it has one) shows it too. */
    private JsonObject done(String uid, String name) {
        JsonObject s = status(uid, name, 2, null);
        if (g.props(uid).has("operationStatus")) g.set(uid, "operationStatus", s);
        return s;
    }

    /** A control: the change, passed on to the members of a smart group, then the finished status. */
    private JsonElement control(String uid, String name, JsonArray args, Runnable change) {
        change.run();
        for (String member : members(uid)) ops.get(name).run(member, args);
        return done(uid, name);
    }

    private static List<Runnable> steps(Runnable... steps) {
        return Arrays.asList(steps);
    }

    /** A step's intermediate status on the running operation's status property. */
    private void report(String uid, int status) {
        Object[] job = running.get(uid);
        if (job != null) g.set(uid, (String) job[1], status(uid, (String) job[0], status, null));
    }

    /**
     * Answers PENDING now, runs the steps one by one, then ends with SUCCESS and what finish
     * returns, or FAILED when finish throws a Failure; statuses go to the item's status property.
     */
    private JsonObject progress(String uid, String name, String property, List<Runnable> steps, Supplier<JsonElement> finish) {
        List<ScheduledFuture<?>> futures = new ArrayList<>();
        running.put(uid, new Object[] {name, property, futures});
        // Reported running once more, so a client whose event socket opened just after the start
        // sees the operation running before it ends (the app skips finished statuses seen first).
        futures.add(g.later(STEP / 2, () -> report(uid, 1)));
        for (int i = 0; i < steps.size(); i++) futures.add(g.later(STEP * (i + 1), steps.get(i)));
        futures.add(g.later(STEP * (steps.size() + 1), () -> {
            running.remove(uid);
            JsonObject end;
            try {
                end = status(uid, name, 2, finish.get());
            } catch (Failure f) {
                end = status(uid, name, 3, null);
                JsonObject error = new JsonObject();
                error.addProperty("code", f.code);
                error.addProperty("message", f.getMessage());
                end.add("error", error);
            }
            g.set(uid, property, end);
        }));
        JsonObject pending = status(uid, name, 1, null);
        g.set(uid, property, pending);
        return pending;
    }

    // ---- devices ----

    private double num(String uid, String name) {
        JsonElement v = g.props(uid).get(name);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private double step(String uid) {
        return g.is(uid, "control.TemperatureActuatorFI") ? 0.5 : (num(uid, "max") - num(uid, "min")) / 10;
    }

    private void switchTo(String uid, int state) {
        g.set(uid, "targetState", new JsonPrimitive(state));
        g.set(uid, "state", new JsonPrimitive(state));
        // a dimmer's switch (cyrazo.BinarySwitch:… beside its cyrazo.Dimmer:…) takes the level off to its minimum, on to its maximum
        String level = uid.replaceFirst("^cyrazo\\.BinarySwitch:", "cyrazo.Dimmer:");
        if (!level.equals(uid) && g.items.containsKey(level) && (state == 1) != (num(level, "value") > num(level, "min"))) {
            level(level, state == 1 ? num(level, "max") : num(level, "min"));
        }
    }

    /** A multi-level value within min and max; a dimmer (and its switch) is on above its minimum. */
    private void level(String uid, double value) {
        JsonObject p = g.props(uid);
        if (p.has("min")) value = Math.max(num(uid, "min"), Math.min(num(uid, "max"), value));
        g.set(uid, "targetValue", new JsonPrimitive(value));
        g.set(uid, "value", new JsonPrimitive(value));
        if (p.has("targetState")) switchTo(uid, value > num(uid, "min") ? 1 : 0);
        String onOff = uid.replaceFirst("^cyrazo\\.Dimmer:", "cyrazo.BinarySwitch:");
        if (!onOff.equals(uid) && g.items.containsKey(onOff)) switchTo(onOff, value > num(uid, "min") ? 1 : 0);
    }

    /** For a smart group's element: the member devices' elements of the group's control class. */
    private List<String> members(String element) {
        List<String> members = new ArrayList<>();
        String widget = str(g.props(element), "widgetUID");
        if (widget == null || !g.is(widget, "widget.SmartGroupWidget")) return members;
        String control = str(g.props(widget), "controlType").replace(PREFIX, "");
        for (JsonElement device : g.props(widget).getAsJsonArray("deviceUIDs")) {
            JsonObject p = g.props(device.getAsString());
            if (p == null) continue;
            for (JsonElement e : p.getAsJsonArray("elementUIDs")) if (g.is(e.getAsString(), control)) members.add(e.getAsString());
        }
        return members;
    }

    /** One scene entry: controlData as the element type reads it (see the scene editor). */
    private void apply(String element, String controlData, String operName) {
        if (element == null || !g.items.containsKey(element)) return;
        JsonArray args = new JsonArray();
        boolean on = "1".equals(controlData) || "true".equals(controlData);
        if (g.is(element, "control.ColorSwitchHSBFI")) {
            JsonArray hsb = g.props(element).getAsJsonArray("targetHsb").deepCopy();
            if (controlData == null || controlData.isEmpty()) {
                hsb.set(2, new JsonPrimitive(0));
            } else if ("preset".equalsIgnoreCase(operName)) {
                JsonArray presets = g.props(first("page.IPDevices")).getAsJsonArray("colorPresets");
                hsb = presets.get(Integer.parseInt(controlData) - 1).getAsJsonObject().getAsJsonArray("hsb");
            } else {
                hsb = new JsonArray();
                for (String part : controlData.replaceAll("[^0-9,]", " ").trim().split(",", 3)) hsb.add(Integer.parseInt(part.trim()));
            }
            args.add(hsb);
            ops.get("sendHSB").run(element, args);
        } else if (g.is(element, "control.BaseMultiLevelSwitchFI")) {
            args.add(Double.parseDouble(controlData));
            ops.get("sendValue").run(element, args);
        } else if (g.is(element, "control.BinarySwitchFI")) {
            ops.get(on ? "turnOn" : "turnOff").run(element, args);
        } else if (g.props(element).has("enabled")) {
            g.set(element, "enabled", new JsonPrimitive(on));
        }
    }

    /** Stores a setting; saveProperties names the properties (from the fields of an object argument, else by position). */
    private JsonElement save(String uid, JsonArray args) {
        JsonObject names = g.seed.getAsJsonObject("saveProperties");
        for (JsonElement c : g.items.get(uid).getAsJsonArray("objectClass")) {
            JsonArray targets = names.getAsJsonArray(c.getAsString().substring(PREFIX.length()));
            if (targets == null) continue;
            for (int i = 0; i < targets.size(); i++) {
                String name = targets.get(i).getAsString();
                JsonElement arg = args.get(Math.min(i, args.size() - 1));
                boolean field = targets.size() > 1 && arg.isJsonObject() && arg.getAsJsonObject().has(name);
                g.set(uid, name, field ? arg.getAsJsonObject().get(name) : args.size() == targets.size() ? args.get(i) : args.get(0));
            }
        }
        if (g.is(uid, "setting.GeneralDeviceSettings")) deviceSettings(uid, args.get(0).getAsJsonObject());
        return g.props(uid).has("pendingOperations") ? done(uid, "save") : null;
    }

    /** GeneralDeviceSettings also name the device, set its icon and move it to its zone. */
    private void deviceSettings(String setting, JsonObject data) {
        for (Map.Entry<String, JsonObject> e : g.items.entrySet()) {
            JsonArray settings = e.getValue().getAsJsonObject("properties").getAsJsonArray("settingUIDs");
            if (settings == null || !settings.contains(new JsonPrimitive(setting))) continue;
            String widget = e.getKey();
            g.set(widget, "itemName", data.get("name"));
            g.set(widget, "icon", data.get("icon"));
            String grouping = first("page.Grouping");
            JsonArray zones = g.props(grouping).getAsJsonArray("zones").deepCopy();
            String zoneName = "";
            for (JsonElement z : zones) {
                JsonArray devices = z.getAsJsonObject().getAsJsonArray("deviceUIDs");
                devices.remove(new JsonPrimitive(widget));
                if (z.getAsJsonObject().get("id").equals(data.get("zoneID"))) {
                    devices.add(widget);
                    zoneName = str(z.getAsJsonObject(), "name");
                }
            }
            g.set(grouping, "zones", zones);
            g.set(widget, "zoneId", zoneName.isEmpty() ? new JsonPrimitive("") : data.get("zoneID"));
            g.set(widget, "zone", new JsonPrimitive(zoneName));
            return;
        }
    }

    private JsonElement calibrate(String uid, String name, int status) {
        g.set(uid, "targetCalibrationStatus", new JsonPrimitive(status));
        g.set(uid, "calibrationStatus", new JsonPrimitive(status));
        return done(uid, name);
    }

    /** Widgets whose scene, schedule or rule uses one of the widget's elements, and groups that hold it. */
    private JsonArray references(String widget) {
        Set<String> mine = new HashSet<>();
        for (JsonElement e : g.props(widget).getAsJsonArray("elementUIDs")) mine.add(e.getAsString());
        Set<String> refs = new LinkedHashSet<>();
        for (Map.Entry<String, JsonObject> e : g.items.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject("properties");
            for (String bean : new String[] {"scene", "schedule", "service"}) {
                if (p.has(bean) && mentions(p.get(bean), mine)) refs.add(str(p, "widgetUID"));
            }
            if (g.is(e.getKey(), "widget.SmartGroupWidget") && p.getAsJsonArray("deviceUIDs").contains(new JsonPrimitive(widget))) refs.add(e.getKey());
        }
        refs.remove(widget);
        refs.remove(null);
        JsonArray list = new JsonArray();
        for (String r : refs) list.add(r);
        return list;
    }

    private static boolean mentions(JsonElement value, Set<String> uids) {
        if (value.isJsonPrimitive()) return uids.contains(value.getAsString());
        if (value.isJsonArray()) {
            for (JsonElement v : value.getAsJsonArray()) if (mentions(v, uids)) return true;
        }
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) if (mentions(e.getValue(), uids)) return true;
        }
        return false;
    }

    /** Removes a device or other widget with its elements, settings and statistics, and every list entry naming it. */
    private JsonElement deleteWidget(String widget) {
        JsonObject p = known(widget);
        List<String> parts = new ArrayList<>();
        for (String key : new String[] {"elementUIDs", "settingUIDs"}) {
            if (p.has(key)) for (JsonElement e : p.getAsJsonArray(key)) parts.add(e.getAsString());
        }
        if (p.has("statisticsUID")) parts.add(str(p, "statisticsUID"));
        for (String part : parts) g.remove(part);
        g.remove(widget);
        for (String uid : new ArrayList<>(g.items.keySet())) {
            for (Map.Entry<String, JsonElement> e : new ArrayList<>(g.props(uid).entrySet())) {
                JsonElement rest = without(e.getValue(), widget);
                if (!rest.equals(e.getValue())) g.set(uid, e.getKey(), rest);
            }
        }
        return null;
    }

    /** A copy without array entries that are the UID or objects whose widgetUID is the UID. */
    private static JsonElement without(JsonElement value, String uid) {
        if (value.isJsonArray()) {
            JsonArray rest = new JsonArray();
            for (JsonElement v : value.getAsJsonArray()) {
                if (v.equals(new JsonPrimitive(uid))) continue;
                if (v.isJsonObject() && new JsonPrimitive(uid).equals(v.getAsJsonObject().get("widgetUID"))) continue;
                rest.add(without(v, uid));
            }
            return rest;
        }
        if (value.isJsonObject()) {
            JsonObject rest = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) rest.add(e.getKey(), without(e.getValue(), uid));
            return rest;
        }
        return value;
    }

    /** Pairs a device of the model whose deviceId is given: a copy of its prototype device. */
    private JsonElement pair(String deviceId) {
        if (!prototypes.containsKey(deviceId)) throw new Failure(-32000, "No device of model " + deviceId + " answered");
        String type = deviceId;
        for (JsonElement model : g.uids(PREFIX + "library.DeviceModel")) {
            if (deviceId.equals(str(g.props(model.getAsString()), "deviceId"))) type = str(g.props(model.getAsString()), "deviceTypeId");
        }
        String widget = copyDevice(deviceId, type);
        listAdd(first("page.AllDevices"), "deviceUIDs", widget);
        JsonObject bean = new JsonObject();
        bean.addProperty("uid", widget);
        bean.addProperty("wrongDevice", false);
        return bean;
    }

    /** A new device copied from a prototype (by seed name) under fresh UIDs, named and without a zone. */
    private String copyDevice(String prototype, String name) {
        List<JsonObject> parts = prototypes.get(prototype);
        String widget = g.newUid("w.dev");
        Map<String, String> uids = new HashMap<>();
        uids.put(str(parts.get(0), "UID"), widget);
        for (int i = 1; i < parts.size(); i++) {
            // an element named by its kind, as cyrazo.Blinds:hdm:ZWave:sh1, keeps its kind under the new device's name
            String uid = str(parts.get(i), "UID");
            uids.put(uid, uid.startsWith("cyrazo.") ? uid.substring(0, uid.lastIndexOf(':') + 1) + widget.substring(2) : widget + "." + i);
        }
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject part : parts) {
            JsonObject copy = renamed(part, uids).getAsJsonObject();
            JsonObject p = copy.getAsJsonObject("properties");
            if (p.has("itemName")) {
                p.addProperty("itemName", name);
                p.addProperty("zone", "");
                p.addProperty("zoneId", "");
                p.addProperty("statisticsUID", "st." + widget);
            }
            if (p.has("settings")) {
                p.getAsJsonObject("settings").addProperty("name", name);
                p.getAsJsonObject("settings").addProperty("zoneID", "");
            }
            copies.add(copy);
        }
        for (int i = copies.size() - 1; i >= 0; i--) g.add(copies.get(i));
        return widget;
    }

    private static JsonElement renamed(JsonElement value, Map<String, String> uids) {
        if (value.isJsonPrimitive() && uids.containsKey(value.getAsString())) return new JsonPrimitive(uids.get(value.getAsString()));
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement v : value.getAsJsonArray()) copy.add(renamed(v, uids));
            return copy;
        }
        if (value.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) copy.add(e.getKey(), renamed(e.getValue(), uids));
            return copy;
        }
        return value;
    }

    /** Per element of the widget: the logged values of that day (0 = today) and their times of day. */
    private JsonArray statistics(String widget, int day) {
        JsonArray list = new JsonArray();
        if (g.props(widget) == null) return list;
        for (JsonElement element : g.props(widget).getAsJsonArray("elementUIDs")) {
            JsonArray times = new JsonArray();
            JsonArray values = new JsonArray();
            for (JsonObject entry : g.log) {
                if (entry.get("widgetElementUID").equals(element) && g.daysAgo(entry) == day) {
                    times.add(entry.get("timeOfDay"));
                    values.add(entry.get("data"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("widgetElementUID", element);
            data.add("timeOfDay", times);
            data.add("value", values);
            list.add(data);
        }
        return list;
    }

    // ---- pages ----

    private String first(String shortClass) {
        JsonArray uids = g.uids(PREFIX + shortClass);
        if (uids.size() == 0) throw new Failure(-32602, "No " + shortClass);
        return uids.get(0).getAsString();
    }

    private JsonObject item(String uid, JsonObject properties, String... classes) {
        JsonObject seedItem = new JsonObject();
        seedItem.add("objectClass", strings(classes));
        seedItem.add("properties", properties);
        return g.expand(uid, seedItem);
    }

    private void listAdd(String page, String list, String uid) {
        JsonArray uids = g.props(page).getAsJsonArray(list).deepCopy();
        uids.add(uid);
        g.set(page, list, uids);
    }

    private void listRemove(String page, String list, String uid) {
        JsonArray uids = g.props(page).getAsJsonArray(list).deepCopy();
        uids.remove(new JsonPrimitive(uid));
        g.set(page, list, uids);
    }

    /** A scene, schedule, rule or notification: a widget named after the bean and its element holding the bean. */
    private JsonElement addBean(Kind kind, JsonObject bean) {
        // Rule UIDs are "prefix:number"; the app tells system rules (negative numbers) by them.
        String widget = g.newUid("w." + kind.bean.toLowerCase() + (kind == SERVICE ? ":" : ""));
        String element = widget + ".1";
        JsonObject e = new JsonObject();
        e.add(kind.bean, bean);
        g.add(item(element, e, kind.element, "widget.WidgetElement"));
        JsonObject w = new JsonObject();
        w.add("itemName", bean.get(kind.name));
        w.add("elementUIDs", strings(element));
        if (kind == SERVICE) w.addProperty("type", 0);
        if (kind == MESSAGE) w.addProperty("base", false);
        g.add(item(widget, w, kind.widget, "widget.Widget"));
        listAdd(first(kind.page), kind.list, widget);
        return new JsonPrimitive(widget);
    }

    private JsonElement updateBean(Kind kind, String widget, JsonObject bean) {
        for (JsonElement element : known(widget).getAsJsonArray("elementUIDs")) {
            if (g.is(element.getAsString(), kind.element)) g.set(element.getAsString(), kind.bean, bean);
        }
        g.set(widget, "itemName", bean.get(kind.name));
        return null;
    }

    private JsonElement systemMessage(String messages, String property, JsonElement data) {
        for (JsonElement element : known(str(g.props(messages), property)).getAsJsonArray("elementUIDs")) {
            g.set(element.getAsString(), "msgData", data);
        }
        return null;
    }

    /** A group widget and its control element, which starts out as the first member's element of that class. */
    private JsonElement addSmartGroup(String grouping, JsonObject data) {
        String widget = g.newUid("w.grp");
        String element = widget + ".1";
        String control = str(data, "controlType").replace(PREFIX, "");
        JsonObject e = new JsonObject();
        List<String> classes = new ArrayList<>(Arrays.asList(control, "widget.WidgetElement"));
        if (!control.endsWith("BinarySwitchFI") && !control.endsWith("BaseMultiLevelSwitchFI")) classes.add(1, "control.BaseMultiLevelSwitchFI");
        for (JsonElement device : data.getAsJsonArray("deviceUIDs")) {
            JsonObject p = g.props(device.getAsString());
            if (p == null || e.size() > 0) continue;
            for (JsonElement m : p.getAsJsonArray("elementUIDs")) {
                if (e.size() == 0 && g.is(m.getAsString(), control)) {
                    for (Map.Entry<String, JsonElement> prop : g.props(m.getAsString()).entrySet()) e.add(prop.getKey(), prop.getValue().deepCopy());
                }
            }
        }
        e.remove("widgetUID");
        g.add(item(element, e, classes.toArray(new String[0])));
        JsonObject w = new JsonObject();
        w.add("itemName", data.get("name"));
        w.add("elementUIDs", strings(element));
        for (String key : new String[] {"controlType", "deviceUIDs", "synchronized", "deviceModelUID"}) w.add(key, data.get(key));
        w.addProperty("outOfSync", false);
        g.add(item(widget, w, "widget.SmartGroupWidget", "widget.Widget"));
        listAdd(grouping, "smartGroupWidgetUIDs", widget);
        return new JsonPrimitive(widget);
    }

    private JsonObject zone(String grouping, String key, String value) {
        for (JsonElement z : g.props(grouping).getAsJsonArray("zones")) {
            if (value.equals(str(z.getAsJsonObject(), key))) return z.getAsJsonObject();
        }
        throw new Failure(-32602, "No zone " + value);
    }

    /** Renames a zone (newName) or deletes it (newName null); its devices follow. */
    private void moveDevices(String grouping, String id, String keptId, String newName) {
        JsonArray zones = new JsonArray();
        for (JsonElement z : g.props(grouping).getAsJsonArray("zones")) {
            JsonObject zone = z.getAsJsonObject().deepCopy();
            if (id.equals(str(zone, "id"))) {
                for (JsonElement device : zone.getAsJsonArray("deviceUIDs")) {
                    if (g.props(device.getAsString()) == null) continue;
                    g.set(device.getAsString(), "zone", new JsonPrimitive(newName == null ? "" : newName));
                    g.set(device.getAsString(), "zoneId", new JsonPrimitive(keptId == null ? "" : keptId));
                }
                if (newName == null) continue;
                zone.addProperty("name", newName);
            }
            zones.add(zone);
        }
        g.set(grouping, "zones", zones);
    }

    /** Seconds after local midnight of today's sunrise or sunset at the gateway's location (NOAA approximation). */
    private int sun(boolean rise) {
        LocalDate today = LocalDate.now(g.zone);
        double lat = Math.toRadians(g.gateway().get("latitude").getAsDouble());
        double lng = g.gateway().get("longitude").getAsDouble();
        double gamma = 2 * Math.PI / 365 * (today.getDayOfYear() - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double decl = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma) - 0.006758 * Math.cos(2 * gamma)
                + 0.000907 * Math.sin(2 * gamma) - 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
        double cos = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl);
        double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
        double utcMinutes = 720 - 4 * (lng + (rise ? ha : -ha)) - eqTime;
        int offset = ZonedDateTime.now(g.zone).getOffset().getTotalSeconds();
        return (int) Math.round(utcMinutes * 60 + offset + 86400) % 86400;
    }

    private JsonObject firmwareStatus(String current) {
        JsonObject status = new JsonObject();
        status.addProperty("status", g.gateway().get("availableFirmware").getAsString().equals(current) ? 0 : 1);
        status.add("version", g.gateway().get("availableFirmware"));
        return status;
    }

    private JsonObject chosen() {
        if (chosenGateway == null) throw new Failure(-32000, "No gateway answered");
        return chosenGateway;
    }

    /** GatewayData of a gateway on the network: its firmware state, backups and owner. */
    private JsonObject gatewayData(JsonObject gw) {
        JsonObject data = new JsonObject();
        data.add("fwStatus", firmwareStatus(str(gw, "firmware")));
        data.add("backups", gw.get("backups"));
        String owner = str(gw, "owner");
        String me = str(g.gateway(), "userId");
        data.addProperty("ownedAnotherPerson", !owner.isEmpty() && !owner.equals(me));
        data.addProperty("ownedSamePerson", owner.equals(me));
        return data;
    }
}
