/*
 * Runs on its own thread and reads datagrams from every channel registered with the service's
 * selector until the service stops being active. Each hello packet becomes a Device whose status
 * is fetched through StatusParser, and the results are pushed into the service's shared
 * BehaviorSubject. Closing the selector in FaqService.stop is what ends the loop.
 */
package de.cyrazo.faq;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class DeviceDiscovery implements Runnable{

    private FaqService service;
    private StatusParser statusParser;

    public DeviceDiscovery(FaqService service, StatusParser statusParser) {
        this.service = service;
        this.statusParser = statusParser;
    }

    @Override
    public void run() {
        Selector selector = service.getSelector();
        BehaviorSubject<Device> devices = service.getDeviceSubject();
        while (service.isActive()) {
            try {
                // Blocks until at least one registered channel has a datagram or the selector is
                // closed.
                selector.select();
                Set<SelectionKey> selectedKeys = selector.selectedKeys();
                for (SelectionKey selectedKey : selectedKeys) {
                    if (selectedKey.isValid() && selectedKey.isReadable()) {
                        DatagramChannel channel = (DatagramChannel) selectedKey.channel();
                        // Each datagram gets a fresh zero-filled buffer; a longer datagram is cut
                        // to 1500 bytes and the rest is discarded.
                        ByteBuffer buf = ByteBuffer.allocate(1500);
                        channel.receive(buf);
                        FaqPacket faqPacket = new FaqPacket(buf);
                        service.logger.log("received hello packet " + faqPacket);
                        // Null for packets that are not hello or have fewer than seven fields; an
                        // unresolvable address throws UnknownHostException, which lands in the
                        // IOException handler below.
                        Device device = faqPacket.device();
                        if (device != null) {
                            service.logger.log("getting status of " + device);
                            Observable<Device> deviceObservable = statusParser.parseStatus(device);
                            // The status lookup runs asynchronously. Its devices go to the shared
                            // subject; its errors are logged.
                            deviceObservable.subscribe(devices::onNext,
                                    e -> service.logger.log("Getting status: " + e.getMessage()));
                        }
                    }
                }
                // The selector never removes keys from the selected set itself; without this, the
                // same keys would be handled again after the next select.
                selectedKeys.clear();
            } catch (IOException ioe) {
                // The error is logged and the loop goes on with the next select.
                service.logger.log("Receiving on channel: "+ioe.getMessage());
            } catch (ClosedSelectorException e){
                // selector was closed by the service; this loop is done with it
                break;
            }
        }
    }

}
