package stubs.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the home-control gateway: its JSON-RPC functional-item service (POST
 * /remote/json-rpc), the event websocket (/remote/events/), the session login URL (/login?t=…),
 * the local portal link (/dhlp/portal/full, Basic user id and local passkey), the HTML it serves
 * under /root/ and, on a second port, the clock endpoints the app uses in local mode.
 * Items live in memory as JSON objects, seeded from stubs/gateway/gateway.json; what a client
 * sets or invokes changes them and is pushed to every open event socket as PROPERTY_CHANGED,
 * REGISTERED or UNREGISTERED frames. Operations are the handlers in {@link Operations}. A gateway
 * paired through the GatewayManager is reported to the cloud at the report URL of the cloud's
 * add-gateway session (/login?t=…&report=…).
 * It binds 127.0.0.1 on the given ports (0 = free, clock port -1 = no clock server).
 */
public class GatewayStandIn {
    static final String PREFIX = "com.cyrazo.fi.";
    private static final String TOPIC = "com/prosyst/mbs/services/fim/FunctionalItemEvent/";
    private static final String COOKIE = "session";
    private static final Pattern OBJECT_CLASS = Pattern.compile("\\(objectClass=([^)]*)\\)");
    /** MockWebServer logs every request at INFO. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    /** Element properties that become event log entries when they change. */
    private static final Set<String> LOGGED = new HashSet<>(Arrays.asList("state", "value", "currentValue", "keyPressed"));

    final Object lock = new Object();
    final JsonObject seed;
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** Event log entries (DailyEventsData plus "timestamp"), oldest first. */
    final List<JsonObject> log = new ArrayList<>();
    final ZoneId zone;
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "gateway stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Operations operations;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final int requestedPort;
    private final int clockPort;
    private MockWebServer server;
    private MockWebServer clock;
    private long clockOffset;
    private int seq = 100;
    /** Where the cloud's add-gateway session wants a pairing reported (its login URL's report parameter). */
    private volatile String pairingReport;

    private static class Socket {
        final WebSocket webSocket;
        final String[] topics;

        Socket(WebSocket webSocket, String[] topics) {
            this.webSocket = webSocket;
            this.topics = topics;
        }
    }

    public GatewayStandIn(int port, int clockPort) {
        requestedPort = port;
        this.clockPort = clockPort;
        seed = JsonParser.parseReader(new InputStreamReader(
                GatewayStandIn.class.getResourceAsStream("/stubs/gateway/gateway.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        zone = ZoneId.of(str(gateway(), "timeZone"));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("items").entrySet()) {
            items.put(e.getKey(), expand(e.getKey(), e.getValue().getAsJsonObject()));
        }
        for (JsonObject item : new ArrayList<>(items.values())) link(item);
        for (JsonElement z : props("page.Grouping").getAsJsonArray("zones")) {
            for (JsonElement device : z.getAsJsonObject().getAsJsonArray("deviceUIDs")) {
                props(device.getAsString()).add("zone", z.getAsJsonObject().get("name"));
                props(device.getAsString()).add("zoneId", z.getAsJsonObject().get("id"));
            }
        }
        operations = new Operations(this);
    }

    public void start() throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return route(request);
                } catch (RuntimeException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), requestedPort);
        if (clockPort >= 0) {
            // The app's status query has raw braces, which OkHttp's parser (unlike the JDK's) accepts.
            clock = new MockWebServer();
            clock.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return clock(request);
                }
            });
            clock.start(InetAddress.getByName("127.0.0.1"), clockPort);
        }
    }

    public int port() {
        return server.getPort();
    }

    public int clockPort() {
        return clock.getPort();
    }

    /** Base URL, e.g. http://127.0.0.1:8080/ (the cloud stand-in's setGatewayUrl). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() throws IOException {
        timer.shutdownNow();
        for (Socket socket : sockets) socket.webSocket.close(1001, null);
        if (clock != null) clock.shutdown();
        server.shutdown();
    }

    /** args: port (0 = free) and the clock port (the app uses 22879; absent = none). */
    public static void main(String[] args) throws IOException {
        GatewayStandIn gateway = new GatewayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : -1);
        gateway.start();
        System.out.println("gateway stand-in at " + gateway.url() + (gateway.clock != null ? ", clock on port " + gateway.clockPort() : ""));
    }

    private MockResponse route(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("^/+", "/");
        if (path.equals("/login")) return login(url.queryParameter("t"), url.queryParameter("report"));
        if (path.equals("/dhlp/portal/full")) return portal(request.getHeader("Authorization"));
        if (path.startsWith("/root/")) return page(path.substring(6));
        String session = session(request.getHeader("Cookie"));
        if (session == null || !sessions.contains(session)) {
            if (path.equals("/remote/json-rpc")) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 401);
                error.addProperty("message", "Unauthorized");
                return json(reply(id(request), "error", error));
            }
            return new MockResponse().setResponseCode(401);
        }
        if (path.equals("/remote/events/")) return events(url.queryParameter("topics"));
        if (path.equals("/remote/json-rpc") && request.getMethod().equals("POST")) return json(rpc(request.getBody().readUtf8()));
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse login(String token, String report) {
        if (token == null || token.isEmpty()) return new MockResponse().setResponseCode(403);
        if (report != null) pairingReport = report;
        String session = UUID.randomUUID().toString();
        sessions.add(session);
        return new MockResponse().setResponseCode(302).setHeader("Location", "/root/index.html")
                .addHeader("Set-Cookie", COOKIE + "=" + session + "; Path=/; HttpOnly");
    }

    /** The gateway's users log in locally with its passkey. */
    private MockResponse portal(String authorization) {
        String[] credentials = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        if (credentials.length < 2 || !gateway().getAsJsonArray("localUsers").contains(new JsonPrimitive(credentials[0]))
                || !credentials[1].equals(str(gateway(), "localPasskey"))) {
            return new MockResponse().setResponseCode(401);
        }
        JsonObject link = new JsonObject();
        link.addProperty("link", url() + "login?t=" + UUID.randomUUID());
        return json(link);
    }

    private MockResponse events(String topics) {
        final String[] subscribed = topics == null ? new String[0] : topics.split(",");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.add(new Socket(webSocket, subscribed));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                sockets.removeIf(s -> s.webSocket == webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.removeIf(s -> s.webSocket == webSocket);
            }
        });
    }

    private JsonObject rpc(String body) {
        JsonObject call = JsonParser.parseString(body).getAsJsonObject();
        String method = str(call, "method");
        JsonElement params = call.get("params");
        try {
            synchronized (lock) {
                return reply(call.get("id"), "result", operations.call(method == null ? "" : method.replace("FIM/", ""), params));
            }
        } catch (Operations.Failure f) {
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("message", f.getMessage());
            return reply(call.get("id"), "error", error);
        }
    }

    private static JsonObject reply(JsonElement id, String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", id == null ? JsonNull.INSTANCE : id);
        reply.add(key, value == null ? JsonNull.INSTANCE : value);
        return reply;
    }

    private static JsonElement id(RecordedRequest request) {
        try {
            return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject().get("id");
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static String session(String cookies) {
        if (cookies == null) return null;
        for (String cookie : cookies.split(";\\s*")) {
            if (cookie.startsWith(COOKIE + "=")) return cookie.substring(COOKIE.length() + 1);
        }
        return null;
    }

    /** Tells the cloud that a gateway was paired in its add session; without its answer the pairing fails. */
    void reportPairing(JsonObject gateway) {
        JsonObject body = new JsonObject();
        body.add("gatewayId", gateway.get("id"));
        body.add("firmwareVersion", gateway.get("firmware"));
        if (pairingReport == null) throw new Operations.Failure(-32000, "No portal session");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(pairingReport)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()).execute()) {
            if (!response.isSuccessful()) throw new Operations.Failure(-32000, "Portal refused the pairing");
        } catch (IOException e) {
            throw new Operations.Failure(-32000, "Portal not reachable");
        }
    }

    // ---- HTML under /root/ ----

    /** index.html, locales-contents/{lang}/onlinehelp/{section}.html and the wizards' {dir}/…/{text}.html. */
    private MockResponse page(String path) {
        String html = null;
        if (path.equals("index.html")) {
            StringBuilder b = new StringBuilder("<html><body><h1>").append(str(gateway(), "name")).append("</h1><ul>");
            Set<String> pages = new HashSet<>();
            synchronized (lock) {
                for (JsonObject item : items.values()) {
                    JsonArray classes = item.getAsJsonArray("objectClass");
                    String name = classes.get(0).getAsString().substring(classes.get(0).getAsString().lastIndexOf('.') + 1);
                    if (classes.contains(new JsonPrimitive(PREFIX + "page.Page")) && pages.add(name)) {
                        b.append("<li><a href=\"#").append(name.toLowerCase(Locale.ROOT)).append("\">").append(name).append("</a></li>");
                    }
                }
            }
            html = b.append("</ul></body></html>").toString();
        }
        Matcher help = Pattern.compile("locales-contents/[a-z]+/onlinehelp/([^/]+)\\.html").matcher(path);
        if (help.matches() && seed.getAsJsonObject("help").has(help.group(1))) {
            StringBuilder b = new StringBuilder("<html><body>");
            for (JsonElement e : seed.getAsJsonObject("help").getAsJsonArray(help.group(1))) {
                b.append("<div class=\"panel\"><h4 class=\"panel-title\">").append(str(e.getAsJsonObject(), "q"))
                        .append("</h4><div class=\"panel-body\">").append(str(e.getAsJsonObject(), "a")).append("</div></div>");
            }
            html = b.append("</body></html>").toString();
        }
        Matcher wizard = Pattern.compile("locales-contents/[a-z]+/(?:[^/]+/)+([^/]+)\\.html").matcher(path);
        if (html == null && wizard.matches() && seed.getAsJsonObject("wizardTexts").has(wizard.group(1))) {
            html = "<div><p>" + str(seed.getAsJsonObject("wizardTexts"), wizard.group(1)) + "</p></div>";
        }
        if (html == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    // ---- clock (second port) ----

    /** StatusCodes (101 = connected to the portal), NTPClient CurrentTime and SetTime, as "yyyy-MM-dd HH:mm:ss" GMT. */
    private MockResponse clock(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject result = new JsonObject();
        String key = String.valueOf(url.queryParameter("key"));
        if (key.startsWith("StatusCodes")) {
            JsonArray status = new JsonArray();
            synchronized (lock) {
                status.add(props("gw.PortalManager").get("isGwOnline").getAsBoolean() ? "101" : "201");
            }
            result.add("Status", status);
        } else if (key.equals("CurrentTime")) {
            result.addProperty("CurrentTime", format.format(new Date(System.currentTimeMillis() + clockOffset)));
        } else if (key.equals("SetTime") && request.getMethod().equals("PUT")) {
            try {
                clockOffset = format.parse(url.queryParameter("value")).getTime() - System.currentTimeMillis();
            } catch (ParseException | NullPointerException e) {
                return new MockResponse().setResponseCode(400);
            }
        } else {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        return json(body);
    }

    // ---- item store (callers hold lock) ----

    JsonObject gateway() {
        return seed.getAsJsonObject("gateway");
    }

    /** A seed item with full class names, its class defaults under its own properties and tags. */
    JsonObject expand(String uid, JsonObject seedItem) {
        JsonArray classes = new JsonArray();
        for (JsonElement c : seedItem.getAsJsonArray("objectClass")) classes.add(PREFIX + c.getAsString());
        JsonObject properties = new JsonObject();
        JsonObject defaults = seed.getAsJsonObject("defaults");
        for (int i = classes.size() - 1; i >= 0; i--) {
            JsonObject d = defaults.getAsJsonObject(classes.get(i).getAsString().substring(PREFIX.length()));
            if (d != null) for (Map.Entry<String, JsonElement> e : d.entrySet()) properties.add(e.getKey(), e.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seedItem.getAsJsonObject("properties").entrySet()) properties.add(e.getKey(), e.getValue().deepCopy());
        JsonObject item = new JsonObject();
        item.addProperty("UID", uid);
        item.add("objectClass", classes);
        item.add("tags", new JsonArray());
        item.add("properties", properties);
        return item;
    }

    /** Points a widget's elements back at it and gives a widget with a statisticsUID its DeviceStatistics item. */
    void link(JsonObject item) {
        JsonObject p = item.getAsJsonObject("properties");
        String uid = str(item, "UID");
        if (!is(uid, "widget.Widget")) return;
        for (JsonElement element : p.getAsJsonArray("elementUIDs")) {
            if (items.containsKey(element.getAsString())) props(element.getAsString()).addProperty("widgetUID", uid);
        }
        String statistics = str(p, "statisticsUID");
        if (statistics != null && !items.containsKey(statistics)) {
            JsonObject s = new JsonObject();
            s.add("objectClass", strings("page.DeviceStatistics", "page.Page"));
            s.add("properties", new JsonObject());
            s.getAsJsonObject("properties").addProperty("widgetUID", uid);
            items.put(statistics, expand(statistics, s));
        }
    }

    JsonObject props(String uid) {
        JsonObject item = items.get(uid);
        return item == null ? null : item.getAsJsonObject("properties");
    }

    boolean is(String uid, String shortClass) {
        JsonObject item = items.get(uid);
        return item != null && item.getAsJsonArray("objectClass").contains(new JsonPrimitive(PREFIX + shortClass));
    }

    /** UIDs of the items that have the class (full name, or "*" for all). */
    JsonArray uids(String fullClass) {
        JsonArray uids = new JsonArray();
        for (JsonObject item : items.values()) {
            if (fullClass.equals("*") || item.getAsJsonArray("objectClass").contains(new JsonPrimitive(fullClass))) uids.add(item.get("UID"));
        }
        return uids;
    }

    static String objectClass(JsonElement filter) {
        Matcher m = OBJECT_CLASS.matcher(filter.isJsonArray() ? filter.getAsJsonArray().get(0).getAsString() : filter.getAsString());
        return m.find() ? m.group(1) : "";
    }

    String newUid(String prefix) {
        String uid;
        do {
            uid = prefix + (++seq);
        } while (items.containsKey(uid));
        return uid;
    }

    /** Stores a property and, if it changed, pushes PROPERTY_CHANGED and logs element state and value changes. */
    void set(String uid, String name, JsonElement value) {
        JsonObject p = props(uid);
        JsonElement old = p.get(name);
        JsonElement now = value == null ? JsonNull.INSTANCE : value;
        if (now.equals(old)) return;
        p.add(name, now);
        JsonObject e = event(uid);
        e.addProperty("property.name", name);
        if (old != null && !old.isJsonNull()) e.add("property.value.old", old);
        e.add("property.value.new", now);
        push("PROPERTY_CHANGED", e);
        // A dimmer's state follows its value, so only the value is logged.
        if (LOGGED.contains(name) && is(uid, "widget.WidgetElement") && !now.isJsonNull() && !(name.equals("state") && p.has("value"))) {
            log(uid, name, now);
        }
    }

    void add(JsonObject item) {
        items.put(str(item, "UID"), item);
        link(item);
        push("REGISTERED", event(str(item, "UID")));
    }

    void remove(String uid) {
        if (!items.containsKey(uid)) return;
        JsonObject e = event(uid);
        items.remove(uid);
        push("UNREGISTERED", e);
    }

    private JsonObject event(String uid) {
        JsonObject e = new JsonObject();
        e.addProperty("uid", uid);
        JsonObject item = items.get(uid);
        if (item.has("name")) e.add("name", item.get("name"));
        e.addProperty("timestamp", System.currentTimeMillis());
        e.add("objectClass", item.get("objectClass").deepCopy());
        return e;
    }

    private void push(String topic, JsonObject properties) {
        JsonObject frame = new JsonObject();
        frame.addProperty("topic", TOPIC + topic);
        frame.add("properties", properties);
        String text = frame.toString();
        for (Socket socket : sockets) {
            for (String t : socket.topics) {
                if (t.equals(TOPIC + topic) || (t.endsWith("*") && (TOPIC + topic).startsWith(t.substring(0, t.length() - 1)))) {
                    socket.webSocket.send(text);
                    break;
                }
            }
        }
    }

    /** An event log entry as DailyEventsData; the events widget's newData announces it. */
    private void log(String element, String property, JsonElement value) {
        JsonObject p = props(element);
        JsonObject widget = props(str(p, "widgetUID"));
        if (widget == null) return;
        ZonedDateTime now = ZonedDateTime.now(zone);
        JsonObject entry = new JsonObject();
        entry.addProperty("author", "");
        entry.addProperty("data", value.isJsonPrimitive() ? value.getAsString() : value.toString());
        entry.addProperty("dataType", items.get(element).getAsJsonArray("objectClass").get(0).getAsString());
        entry.add("deviceModelUID", widget.has("deviceModelUID") ? widget.get("deviceModelUID") : new JsonPrimitive(""));
        entry.add("deviceName", widget.get("itemName"));
        entry.add("deviceZone", widget.has("zone") ? widget.get("zone") : new JsonPrimitive(""));
        // 0 = an element's value; 1 would be the device's availability (its status), which the app reads from data.
        entry.addProperty("eventType", 0);
        entry.addProperty("timeOfDay", now.toLocalTime().toSecondOfDay());
        entry.addProperty("widgetElementUID", element);
        entry.add("weType", p.has("sensorType") ? p.get("sensorType") : new JsonPrimitive(""));
        entry.add("weSubType", p.has("subType") ? p.get("subType") : new JsonPrimitive(""));
        entry.addProperty("timestamp", now.toInstant().toEpochMilli());
        log.add(entry);
        for (JsonElement events : uids(PREFIX + "widget.DeviceEventsWidget")) set(events.getAsString(), "newData", entry);
    }

    /** Days between the entry and today in the gateway's time zone (0 = today). */
    int daysAgo(JsonObject entry) {
        LocalDate day = Instant.ofEpochMilli(entry.get("timestamp").getAsLong()).atZone(zone).toLocalDate();
        return (int) ChronoUnit.DAYS.between(day, LocalDate.now(zone));
    }

    /** Runs a step later under the lock (device reactions and operation progress). */
    ScheduledFuture<?> later(long millis, Runnable step) {
        return timer.schedule(() -> {
            synchronized (lock) {
                step.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }

    static String str(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
