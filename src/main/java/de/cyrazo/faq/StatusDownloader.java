/*
 * Returns a cold Observable: the download starts only on subscribe, runs on the io scheduler, and
 * emits the same Device once its body is stored.
 */
package de.cyrazo.faq;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Fetches a device's status document from its statusURL into inlineStatus, off the caller's
 * thread.
 */
public class StatusDownloader {

    public Observable<Device> updateStatus(Device device) {
        return Observable.fromCallable(() -> {
            try (InputStream in = device.statusURL.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                // The body is decoded once as UTF-8, so multi-byte characters split across reads
                // stay whole.
                device.inlineStatus = out.toString("UTF-8");
            }
            return device;
        }).subscribeOn(Schedulers.io());
    }
}
