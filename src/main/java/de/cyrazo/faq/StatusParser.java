/*
 * Parses a device's status XML into a DOM Document, attaches it to the device, and keeps the last
 * device seen for each id in a cache. parseStatus tries three sources in order: a cached device
 * whose status has not changed, inline XML on the device, and a download through the
 * StatusDownloader. If none applies, it emits the device as it is. Parsing runs inside an
 * Observable chain, so no work happens until something subscribes. cacheDeviceTransformer is where
 * the parsed document is written onto the device and the shared map is updated.
 */
package de.cyrazo.faq;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import rx.Observable;

public class StatusParser {
    private final StatusDownloader statusDownloader;
    /**
     * Keyed by device id. The ConcurrentHashMap lets Observables on different threads read and
     * replace entries without extra locking.
     */
    private Map<String, Device> deviceCache = new ConcurrentHashMap<>();

    public StatusParser(StatusDownloader statusDownloader) {
        this.statusDownloader = statusDownloader;
    }

    public Observable<Device> parseStatus(Device device) {
        Device cachedDevice = deviceCache.get(device.id);
        // On a cache hit, the new device object takes the cached status and replaces the old
        // entry, so the next comparison is made against this object.
        if (cachedDevice != null && !cachedDevice.statusChanged(device)) {
            device.status = cachedDevice.status;
            deviceCache.put(device.id, device);
            return Observable.just(device);
        }

        // check if we have some inline XML
        if (device.inlineStatus != null && !device.inlineStatus.equals("")) {
            return parse(device.inlineStatus).compose(cacheDeviceTransformer(device));
        }


        if (device.statusURL != null) {
            // The XML is read from the downloaded device's inlineStatus, but the parsed document
            // is attached to the device passed in here.
            return statusDownloader.updateStatus(device)
                    .flatMap(dev -> parse(dev.inlineStatus).compose(cacheDeviceTransformer(device)));
        }

        return Observable.just(device);
    }

    /**
     * Bytes are encoded as UTF-8. IO and configuration errors are rethrown unchecked and reach the
     * subscriber's onError. A SAXException makes the map emit null, and the transformer then
     * stores that null as the device status.
     */
    private Observable<Document> parse(String xml) {
        return Observable.just(xml)
                .map(s -> {
                    try {
                        return new ByteArrayInputStream(xml.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                })
                .map(s -> {
                    try {
                        // Disables external general and parameter entities and turns off
                        // entity-reference expansion before the builder is created; a parser that
                        // rejects the features still gets setExpandEntityReferences.
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        try {
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        } catch (ParserConfigurationException ignored) {
                            // not every parser supports these features
                        }
                        factory.setExpandEntityReferences(false);
                        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
                    } catch (IOException | ParserConfigurationException e) {
                        throw new RuntimeException(e);
                    } catch (SAXException e) {
                        // failed to parse inline XML, return no document
                        return null;
                    }
                });
    }


    /**
     * Maps each emitted Document onto device1 in place, stores device1 under its id, and emits the
     * same object.
     */
    private Observable.Transformer<Document, Device> cacheDeviceTransformer(Device device1) {
        return observable -> observable.map(status -> {
            device1.status = status;
            deviceCache.put(device1.id, device1);
            return device1;
        });
    }

}
