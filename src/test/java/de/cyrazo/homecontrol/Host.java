package de.cyrazo.homecontrol;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.cloud.CloudStandIn;
import stubs.gateway.GatewayStandIn;

/**
 * What the host does for the app: runs the gateway and cloud stand-ins on this machine, points
 * the dcloud_url preference at the cloud stand-in, and starts activities as Android would, running
 * the main looper while the app waits for the network.
 */
public final class Host implements AutoCloseable {
    public final GatewayStandIn gateway = new GatewayStandIn(0, -1);
    public final CloudStandIn cloud = new CloudStandIn(0);

    public Host() throws Exception {
        keepTrafficOnThisMachine();
        installContentProviders();
        gateway.start();
        cloud.setGatewayUrl(gateway.url());
        cloud.start();
        App.defaultPreferences().edit().putString("dcloud_url", cloud.url()).commit();
    }

    /**
     * The JVM's proxy setting: requests to the stand-ins go direct; the app's cloud web pages
     * (cloud.example) go to the cloud stand-in as their HTTP proxy; every other host (the
     * libraries' own servers, such as Firebase's) is sent to a closed port on this machine.
     */
    private void keepTrafficOnThisMachine() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                return "127.0.0.1".equals(host) || "localhost".equals(host)
                        ? Collections.singletonList(Proxy.NO_PROXY)
                        : Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1",
                                "cloud.example".equals(host) ? cloud.port() : 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric leaves that to its user. */
    @SuppressWarnings("unchecked")
    private static void installContentProviders() throws Exception {
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (android.content.pm.ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(
                        (Class<? extends android.content.ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        }
    }

    @Override
    public void close() throws IOException {
        cloud.stop();
        gateway.stop();
    }

    /** The activity the manifest names as the launcher. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    /** A JSON-RPC call to the gateway stand-in as a second client; its result. */
    public static JsonElement rpc(GatewayStandIn gateway, String method, Object... params) {
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        try {
            String cookie;
            try (Response login = client.newCall(new Request.Builder().url(gateway.url() + "login?t=test").build()).execute()) {
                cookie = login.header("Set-Cookie").split(";")[0];
            }
            JsonObject call = new JsonObject();
            call.addProperty("jsonrpc", "2.0");
            call.addProperty("id", 1);
            call.addProperty("method", "FIM/" + method);
            call.add("params", new Gson().toJsonTree(params));
            try (Response reply = client.newCall(new Request.Builder().url(gateway.url() + "remote/json-rpc").header("Cookie", cookie)
                    .post(RequestBody.create(MediaType.parse("application/json"), call.toString())).build()).execute()) {
                return JsonParser.parseString(reply.body().string()).getAsJsonObject().get("result");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static <A extends Activity> A start(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Runs the main looper's due tasks, at most a thousand, so that an animation that never ends
     * (each frame moves the looper's clock on) cannot keep it busy for ever.
     */
    public static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        if (main.isIdle()) {
            main.idle();
        }
    }

    /** Runs the main looper until the condition holds, for at most 40 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The app's clock moves on with the real one, as on a device.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
