package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cloud REST service (the paths of de.cyrazo.dcloud.restful.retrofit.*Service).
 * State lives in memory as JSON objects keyed by resource path, seeded from stubs/cloud/cloud.json:
 * what a client creates, changes or deletes is what later reads return. Gateways live under
 * hc/gateways/{id} with a "roles" map (user id to owner/user) and are served to each of those
 * users under users/{id}/hc/gateways. Every call but registration, password strength and password
 * reset needs Basic auth (e-mail and password). It binds 127.0.0.1 on the given port (0 = free);
 * fullURL, addGwURL and deleteGwURL point at the gateway stand-in given by setGatewayUrl. A gateway
 * paired in an addGwURL session reports itself (unauthenticated POST hc/pairings/{session}) and
 * becomes that user's gateway. Reads of a gateway can be held back, as over a slow network.
 */
public class CloudStandIn {
    private static final List<String> LISTS = Arrays.asList("addresses", "phoneNumbers", "partners", "pnEndpoints", "invitations");
    private static final String ERROR = "cyrazo.form.errors.";

    private final Map<String, JsonObject> store = new LinkedHashMap<>();
    private final JsonObject newUser;
    private final int requestedPort;
    private HttpServer server;
    private String gatewayUrl;
    private int seq = 1000;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private final List<HttpExchange> heldReads = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean holding;

    public CloudStandIn(int port) {
        requestedPort = port;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                CloudStandIn.class.getResourceAsStream("/stubs/cloud/cloud.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("store").entrySet()) {
            store.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        newUser = seed.getAsJsonObject("newUser");
        for (String key : new ArrayList<>(store.keySet())) {
            if (key.matches("users/[^/]+")) addDefaults(key);
        }
    }

    /** Base URL of the gateway stand-in, e.g. http://127.0.0.1:8080/; gateway URLs are its login?t=token. */
    public void setGatewayUrl(String baseUrl) {
        gatewayUrl = baseUrl;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        // One thread, so requests never touch the store at the same time.
        server.createContext("/", this::handle);
        server.setExecutor(thread);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's dcloud_url preference. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        thread.shutdownNow();
    }

    /** From now on reads of a gateway wait unanswered, as over a slow network, until releaseGatewayReads. */
    public void holdGatewayReads() {
        holding = true;
    }

    public int heldGatewayReads() {
        return heldReads.size();
    }

    /** Answers the waiting reads from the store as it now is, and later ones at once. */
    public void releaseGatewayReads() {
        thread.execute(() -> {
            holding = false;
            for (HttpExchange exchange : heldReads) {
                try {
                    handle(exchange);
                } catch (IOException e) {
                    // The client stopped waiting.
                }
            }
            heldReads.clear();
        });
    }

    /** args: port (0 = free) and the gateway stand-in's base URL. */
    public static void main(String[] args) throws IOException {
        CloudStandIn cloud = new CloudStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) cloud.setGatewayUrl(args[1]);
        cloud.start();
        System.out.println("cloud stand-in at " + cloud.url());
    }

    private static class Reply {
        final int code;
        final JsonObject body;
        String authError;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath();
        if (holding && exchange.getRequestMethod().equals("GET") && file.matches("/users/[^/]+/hc/gateways/[^/]+")) {
            heldReads.add(exchange);
            return;
        }
        // Web pages kept with the seed (registration-benefits.html) are served as they are.
        InputStream page = file.matches("/[\\w-]+\\.html") ? CloudStandIn.class.getResourceAsStream("/stubs/cloud" + file) : null;
        if (page != null) {
            byte[] html = readAll(page);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
            return;
        }
        Reply reply;
        try {
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (RuntimeException e) {
            reply = new Reply(500, null);
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (reply.authError != null) exchange.getResponseHeaders().set("x-cyrazo-generalError", reply.authError);
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private Reply route(String method, String path, JsonObject body, String authorization) {
        String[] s = path.split("/");
        if (method.equals("POST") && path.equals("users")) return register(body);
        if (method.equals("POST") && path.equals("password/strength")) return strength(str(body, "password"));
        if (method.equals("POST") && s.length == 4 && path.endsWith("/password/forgot")) return forgot(s[1], str(body, "birthday"));
        if (method.equals("POST") && s.length == 3 && path.startsWith("hc/pairings/")) return paired(path, body);

        String me = null;
        String reason = "user_not_found";
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            me = userByEmail(credentials[0]);
            if (me != null && (credentials.length < 2 || !credentials[1].equals(str(user(me), "password")))) reason = "error_bad_credentials";
            else if (me != null) reason = str(user(me), "state");
        }
        if (reason != null) {
            // An account "state" (locked, disabled) names the header the login screen reads.
            String state = me == null ? null : str(user(me), "state");
            JsonObject error = new JsonObject();
            error.addProperty("auth_error_key", reason);
            Reply reply = new Reply(401, error);
            reply.authError = "cyrazo.auth.generalError." + (state != null ? state : "invalid");
            return reply;
        }
        if (s[0].equals("users") && s.length > 1 && !s[1].equals("uuid") && !s[1].equals(me)) return new Reply(403, null);

        if (method.equals("GET") && path.equals("users/uuid")) {
            JsonObject uuid = status(null);
            uuid.addProperty("uuid", me);
            uuid.add("temporary_account", user(me).get("temporary_account"));
            return ok(uuid);
        }
        if (s.length > 3 && s[2].equals("hc") && s[3].equals("gateways")) return gateways(method, me, s, path, body);
        if (method.equals("PUT") && s.length == 2 && s[0].equals("users")) return updateUser(me, body);
        if (method.equals("PUT") && path.equals("users/" + me + "/password")) {
            // A temporary account keeps its password until the sign-up's profile update completes it.
            boolean temporary = user(me).get("temporary_account").getAsBoolean();
            user(me).addProperty(temporary ? "pending_password" : "password", str(body, "newpassword"));
            return ok(status(path));
        }
        if (method.equals("PUT") && path.equals("users/" + me + "/support")) return support(path, body);
        if (method.equals("POST") && path.equals("users/" + me + "/sms/gateway/testSMS")) return testSms(me, str(body, "phoneNumber"));
        return generic(method, path, body);
    }

    private Reply generic(String method, String path, JsonObject body) {
        JsonObject o = store.get(path);
        boolean list = LISTS.contains(path.substring(path.lastIndexOf('/') + 1));
        if (method.equals("GET") && o != null) return ok(out(o, path));
        if (method.equals("GET") && list) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> e : store.entrySet()) {
                if (e.getKey().startsWith(path + "/") && e.getKey().indexOf('/', path.length() + 1) < 0) items.add(out(e.getValue(), e.getKey()));
            }
            return ok(list(path, items));
        }
        if (method.equals("POST") && list) {
            String key = path + "/" + (++seq);
            body.remove("href");
            store.put(key, body);
            return ok(status(key));
        }
        if (method.equals("PUT") && o != null) {
            body.remove("href");
            for (Map.Entry<String, JsonElement> e : body.entrySet()) o.add(e.getKey(), e.getValue());
            return ok(status(path));
        }
        if (method.equals("DELETE") && o != null) {
            store.keySet().removeIf(key -> key.equals(path) || key.startsWith(path + "/"));
            return ok(status(path));
        }
        return new Reply(404, null);
    }

    /** s = users, me, hc, gateways[, gateway id[, part[, id]]]. */
    private Reply gateways(String method, String me, String[] s, String path, JsonObject body) {
        String base = "users/" + me + "/hc/gateways/";
        if (s.length == 4) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> e : store.entrySet()) {
                if (e.getKey().matches("hc/gateways/[^/]+") && e.getValue().getAsJsonObject("roles").has(me)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("href", url() + base + e.getKey().substring(12));
                    item.add("name", e.getValue().get("name"));
                    items.add(item);
                }
            }
            return ok(list(path, items));
        }
        if (s[4].equals("addGwURL")) {
            // The add session pairs a gateway for this user at the chosen address; the gateway
            // reports the pairing to the report URL this session's URL hands it.
            JsonObject url = gatewayUrl(path);
            String pairing = "hc/pairings/" + str(url, "apiSession");
            JsonObject pending = new JsonObject();
            pending.addProperty("user", me);
            String href = body.has("address") ? str(body.getAsJsonObject("address"), "href") : null;
            if (href != null) pending.addProperty("location", href.startsWith(url()) ? href.substring(url().length()) : href);
            store.put(pairing, pending);
            url.addProperty("url", str(url, "url") + "&report=" + url() + pairing);
            return ok(url);
        }
        String key = "hc/gateways/" + s[4];
        JsonObject gateway = store.get(key);
        if (gateway == null || !gateway.getAsJsonObject("roles").has(me)) return new Reply(404, null);
        JsonObject roles = gateway.getAsJsonObject("roles");
        String part = s.length > 5 ? s[5] : "";
        if (part.isEmpty() && method.equals("GET")) {
            JsonObject data = gateway.deepCopy();
            data.remove("roles");
            data.addProperty("gatewayId", s[4]);
            data.addProperty("href", url() + path);
            data.add("role", roles.get(me));
            if (gateway.has("location")) data.addProperty("location", url() + str(gateway, "location"));
            return ok(data);
        }
        if (part.isEmpty() && method.equals("PUT")) {
            gateway.add("name", body.get("name"));
            gateway.add("externalAccess", body.get("externalAccess"));
            return ok(status(path));
        }
        if (part.equals("fullURL")) return ok(gatewayUrl(path));
        if (part.equals("deleteGwURL")) {
            // The owner's removal takes the gateway off the cloud; a sharer's only ends the share.
            if ("owner".equals(str(roles, me))) store.keySet().removeIf(k -> k.equals(key) || k.startsWith(key + "/"));
            else roles.remove(me);
            return ok(gatewayUrl(path));
        }
        if (part.equals("location") && method.equals("GET")) {
            String location = str(gateway, "location");
            return location == null || !store.containsKey(location) ? new Reply(404, null) : ok(out(store.get(location), location));
        }
        if (part.equals("location") && method.equals("PUT")) {
            String href = str(body, "address");
            if (href == null) gateway.remove("location");
            else gateway.addProperty("location", href.startsWith(url()) ? href.substring(url().length()) : href);
            return ok(status(path));
        }
        if (part.equals("users") && s.length == 6) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> e : roles.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("href", url() + path + "/" + e.getKey());
                item.add("role", e.getValue());
                items.add(item);
            }
            return ok(list(path, items));
        }
        if (part.equals("users") && roles.has(s[6])) {
            if (method.equals("GET")) return ok(out(user(s[6]), path));
            roles.remove(s[6]);
            return ok(status(path));
        }
        if (part.equals("invitations")) {
            String invitations = key + "/invitations";
            if (method.equals("POST")) {
                String email = str(body, "email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return refused(ERROR + "hc_gateway_invitation.email.invalid");
                boolean known = roles.has(String.valueOf(userByEmail(email)));
                for (Map.Entry<String, JsonObject> e : store.entrySet()) {
                    known |= e.getKey().startsWith(invitations + "/") && email.equalsIgnoreCase(str(e.getValue(), "email"));
                }
                if (known) return refused(ERROR + "hc_gateway_invitation.email.duplicate");
                body.addProperty("sent_at", now(0));
                body.addProperty("expired", false);
            }
            return generic(method, invitations + path.substring(path.indexOf("/invitations") + 12), body);
        }
        return new Reply(404, null);
    }

    /** A gateway's report that it was paired in an add session: it is online, the session user's, at the session's address. */
    private Reply paired(String path, JsonObject body) {
        JsonObject pairing = store.remove(path);
        if (pairing == null) return new Reply(404, null);
        JsonObject gateway = new JsonObject();
        gateway.add("name", body.get("gatewayId"));
        gateway.addProperty("status", "cyrazo.hc_gateway.status.online");
        gateway.addProperty("type", "M");
        gateway.addProperty("externalAccess", true);
        gateway.add("firmwareVersion", body.get("firmwareVersion"));
        if (pairing.has("location")) gateway.add("location", pairing.get("location"));
        JsonObject roles = new JsonObject();
        roles.addProperty(str(pairing, "user"), "owner");
        gateway.add("roles", roles);
        store.put("hc/gateways/" + str(body, "gatewayId"), gateway);
        return ok(status("hc/gateways/" + str(body, "gatewayId")));
    }

    private Reply register(JsonObject body) {
        String email = str(body, "cyrazo_id");
        if (userByEmail(email) != null) return refused(ERROR + "user.email.duplicate");
        if (email != null && email.equalsIgnoreCase(str(body, "password"))) return refused(ERROR + "user.password.username_matches");
        String key = "users/U" + (++seq);
        body.remove("terms");
        body.addProperty("temporary_account", false);
        store.put(key, body);
        addDefaults(key);
        JsonObject uuid = status(key);
        uuid.addProperty("uuid", key.substring(6));
        return ok(uuid);
    }

    /**
     * Profile update. The app sends it as a User (Gson writes the declared type's fields: no terms,
     * no password); naming its own e-mail completes a temporary account (the Unbox-Go sign-up), which
     * then takes the password set for it.
     */
    private Reply updateUser(String me, JsonObject body) {
        String email = str(body, "cyrazo_id");
        String owner = userByEmail(email);
        if (owner != null && !owner.equals(me)) return refused(ERROR + "user.email.duplicate");
        JsonObject user = user(me);
        if (user.get("temporary_account").getAsBoolean() && email != null) {
            user.addProperty("temporary_account", false);
            user.remove("pending_cyrazo_id");
            if (user.has("pending_password")) user.add("password", user.remove("pending_password"));
        }
        for (String field : new String[] {"terms", "password", "href"}) body.remove(field);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) user.add(e.getKey(), e.getValue());
        return ok(status("users/" + me));
    }

    private Reply strength(String password) {
        int score = 0;
        for (String kind : new String[] {".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*"}) {
            if (password != null && password.matches(kind)) score += 25;
        }
        if (password == null || password.length() < 8) score /= 2;
        JsonObject reply = new JsonObject();
        reply.addProperty("score", score);
        reply.addProperty("grade", score >= 75 ? "strong" : score >= 50 ? "good" : "weak");
        return ok(reply);
    }

    private Reply forgot(String email, String birthday) {
        String id = userByEmail(email);
        if (id == null) return new Reply(404, null);
        if (birthday == null || birthday.isEmpty()) return refused(ERROR + "user.birthday.blank");
        if ("locked".equals(str(user(id), "state"))) return refused(ERROR + "user.account.locked");
        if (!birthday.equals(str(user(id), "birthday"))) return refused(ERROR + "user.birthday.wrong");
        return ok(status(null));
    }

    private Reply support(String path, JsonObject body) {
        JsonObject support = store.get(path);
        boolean allow = body.has("allowRemoteAccess") && body.get("allowRemoteAccess").getAsBoolean();
        support.addProperty("allowRemoteAccess", allow);
        // A grant lasts one hour from now.
        if (allow) support.addProperty("supportGrantTime", now(3600_000L));
        else support.remove("supportGrantTime");
        JsonObject status = status(path);
        status.add("supportGrantTime", support.get("supportGrantTime"));
        return ok(status);
    }

    /** Checks the number and the SMS gateway setting; a sent test costs one credit and is journaled. */
    private Reply testSms(String me, String number) {
        JsonObject gateway = store.get("users/" + me + "/sms/gateway");
        String invalid = ERROR + "sms.gateway.testSMS.";
        if (gateway.get("custom_active").getAsBoolean() && !String.valueOf(str(gateway, "custom_url")).matches("https?://.+")) return refused(invalid + "gateway.invalid");
        if (number == null || number.trim().isEmpty()) return refused(invalid + "phoneNumber.blank");
        if (!number.matches("\\+?[0-9]+")) return refused(invalid + "phoneNumber.invalid");
        if (number.length() < 6) return refused(invalid + "phoneNumber.minlength");
        if (number.length() > 20) return refused(invalid + "phoneNumber.maxlength");
        JsonObject balance = store.get("users/" + me + "/sms/balance");
        balance.addProperty("balance", balance.get("balance").getAsInt() - 1);
        JsonObject item = new JsonObject();
        item.addProperty("creation_date", now(0));
        item.addProperty("role", "owner");
        item.addProperty("phoneNumber", number);
        item.addProperty("type", "custom");
        item.addProperty("successful", true);
        store.get("users/" + me + "/sms/journal").getAsJsonArray("items").add(item);
        JsonObject status = status(null);
        status.addProperty("smsHttpStatus", "200");
        return ok(status);
    }

    private void addDefaults(String userKey) {
        for (Map.Entry<String, JsonElement> e : newUser.entrySet()) {
            store.putIfAbsent(userKey + "/" + e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
    }

    private JsonObject gatewayUrl(String path) {
        String token = UUID.randomUUID().toString();
        JsonObject url = new JsonObject();
        url.addProperty("href", url() + path);
        url.addProperty("url", gatewayUrl + "login?t=" + token);
        url.addProperty("apiSession", token);
        return url;
    }

    private String userByEmail(String email) {
        for (Map.Entry<String, JsonObject> e : store.entrySet()) {
            if (e.getKey().matches("users/[^/]+") && email != null && email.equalsIgnoreCase(str(e.getValue(), "cyrazo_id"))) {
                return e.getKey().substring(6);
            }
        }
        return null;
    }

    private JsonObject user(String id) {
        return store.get("users/" + id);
    }

    /** A stored object as served: with its href and never its password. */
    private JsonObject out(JsonObject o, String path) {
        JsonObject copy = o.deepCopy();
        copy.remove("password");
        copy.remove("pending_password");
        copy.addProperty("href", url() + path);
        return copy;
    }

    private JsonObject list(String path, JsonArray items) {
        JsonObject list = new JsonObject();
        list.addProperty("href", url() + path);
        list.add("items", items);
        return list;
    }

    private JsonObject status(String path) {
        JsonObject status = new JsonObject();
        status.addProperty("success", true);
        if (path != null) status.addProperty("href", url() + path);
        return status;
    }

    private static Reply refused(String error) {
        JsonObject status = new JsonObject();
        status.addProperty("success", false);
        JsonArray errors = new JsonArray();
        errors.add(error);
        status.add("errors", errors);
        return ok(status);
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now(long plusMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + plusMillis));
    }
}
