package de.cyrazo.homecontrol.viewmodel.network;

import android.content.Context;
import android.content.res.Resources;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorThrowable;
import rx.subscriptions.Subscriptions;

/**
 * This class fetches HTML content from internet and provides an {@link rx.Observable} that will give the
 * downloaded content.
 */
public class ContentDownloader {

    private static final Pattern wrongIframePattern = Pattern.compile("(<iframe[^>]+)/>");
    private static final Set<String> SUPPORTED_LANGUAGES = new HashSet<String>();

    static {
        SUPPORTED_LANGUAGES.add("en");
        SUPPORTED_LANGUAGES.add("de");
        SUPPORTED_LANGUAGES.add("fr");
        SUPPORTED_LANGUAGES.add("nl");
        SUPPORTED_LANGUAGES.add("it");
    }

    private static final String DEFAULT_LANGUAGE = "en";

    private final HttpUrl url;
    private final String baseURL;

    private void debugWrongUrl(String s) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        C.logD("URLERR: " + s + " from " + caller.getClassName() + "-" + caller.getMethodName() + "-" + caller.getLineNumber());
    }


    /**
     * @param s the complete URL to use
     */
    public ContentDownloader(Context c, String s) {
        baseURL = null;
        url = HttpUrl.parse(s);
        if (url == null) {
            debugWrongUrl(s);
        }
    }


    /**
     * Builds the URL from the base URL, the localized contents path for the device language
     * (falling back to the default language) and the relative URL.
     */
    public ContentDownloader(Context c, String baseURL, String relativeUrl) {
        this.baseURL = baseURL;
        Resources ress = c.getResources();
        String lang = ress.getConfiguration().locale.getLanguage();
        if (!SUPPORTED_LANGUAGES.contains(lang)) {
            lang = DEFAULT_LANGUAGE;
        }
        this.url = HttpUrl.parse(baseURL + "/locales-contents/" + lang + relativeUrl);
        if (url == null) {
            debugWrongUrl(relativeUrl);
        }

    }


    /**
     * @return the downloaded content with root relative src attributes resolved against the base URL
     * and self-closed iframes fixed, or any exception raised
     */
    public Observable<String> asObservable() {

        return Observable.create((Subscriber<? super String> subscriber) -> {

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            Call call = client.newCall(request);

            subscriber.add(Subscriptions.create(call::cancel));

            try {
                Response resp = call.execute();

                if (!subscriber.isUnsubscribed()) {
                    if (!resp.isSuccessful()) {
                        resp.body().close();
                        subscriber.onError(new ResponseException(resp.message(), resp.code()));
                    } else {
                        String s = resp.body().string();
                        if (baseURL != null) {
                            s = s.replace("src=\"/", "src=\"" + baseURL + "/");
                        }
                        // autofix for wrong directly closed iframes
                        s = wrongIframePattern.matcher(s).replaceAll("$1></iframe>");
                        subscriber.onNext(s);
                        resp.body().close();
                        subscriber.onCompleted();
                    }
                } else {
                    resp.body().close();
                }
            } catch (IOException e) {
                subscriber.onError(OnErrorThrowable.addValueAsLastCause(e, url.toString()));
            }
        }).subscribeOn(App.ioScheduler).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Exception to be thrown when the HTTP response was not successful.
     */
    public static class ResponseException extends RuntimeException {
        public final String message;
        public final int code;

        public ResponseException(String message, int code) {
            this.message = message;
            this.code = code;
        }
    }

}
