/*
 * Builds displayable HTML from a snippet. asObservable reads the raw wrapper template on the io
 * scheduler, caches its text and puts the snippet in place of "{body}". A Jsoup pass then resizes
 * and wraps #ytplayer, adds class "br" to whitespace-only div and p elements, and makes images
 * full width without height or class. The result is delivered on the main thread. The template
 * reader is opened in the constructor and closed after its first read, so later subscriptions of
 * the same instance depend on the cached templateText.
 */
package de.cyrazo.homecontrol.viewmodel.network;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Wraps an HTML snippet into the raw wrapper template and adjusts videos, empty blocks and images
 * for display.
 */
public class HtmlSnippet {

    private final String content;
    private final InputStreamReader template;
    /**
     * Null until the first subscription reads the template; reused by every later subscription of
     * this instance.
     */
    private String templateText;

    public HtmlSnippet(Context c, String content) {
        this.content = content;
        Resources resources = c.getResources();
        template = new InputStreamReader(resources.openRawResource(R.raw.snippet_wrapper_template));
    }


    public Observable<String> asObservable() {
        return Observable.just(template).observeOn(App.ioScheduler).map(inputStreamReader -> {
            // Locking on the reader lets concurrent subscriptions read it only once: the second
            // one waits, then finds templateText set.
            synchronized (template) {
                if (templateText == null) {
                    BufferedReader reader = new BufferedReader(template);
                    String line = "";
                    StringBuilder builder = new StringBuilder();

                    try {
                        // readLine drops line terminators, so lines are concatenated without
                        // newlines; "<p>" and "a</p>" become "<p>a</p>".
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                    } catch (IOException e) {
                        // Rethrown unchecked so the map operator routes it to the subscriber's
                        // onError.
                        throw new RuntimeException(e);
                    } finally {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    templateText = builder.toString();
                }
            }

            // Every occurrence of "{body}" is replaced, not only the first.
            return templateText.replace("{body}", content);
        }).map(line -> {
            Document html = Jsoup.parse(line);
            html.select("#ytplayer")
                    .attr("width", "100%")
                    .attr("height", "*")
                    .wrap("<div class=\"videodiv\"></div>");

            Elements elements = html.select("div,p");
            for (Element el : elements) {
                // el.html() includes child markup, so "<p>  </p>" gives 0 but "<p><br></p>" gives
                // 4 and is not marked.
                int contentLength = TextUtils.getTrimmedLength(el.html());
                if (contentLength == 0) {
                    el.addClass("br");
                }
            }

            html.select("img")
                    .attr("width", "100%")
                    .removeAttr("height")
                    .removeAttr("class");
            return html.toString();
        }).observeOn(AndroidSchedulers.mainThread());

    }

}
