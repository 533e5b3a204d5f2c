package stubs.faq;

import java.net.NetworkInterface;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Node;

import de.cyrazo.faq.Device;
import de.cyrazo.faq.FaqService;

/**
 * Example of the de.cyrazo.faq discovery (README, "UDP discovery"): with a FaqResponder standing in
 * for a device, it searches on the given network interface for a few seconds and prints each
 * device found with its parsed status.
 */
public final class FaqExample {
    public static void main(String[] args) throws Exception {
        NetworkInterface networkInterface = NetworkInterface.getByName(args[0]);
        try (FaqResponder plug = new FaqResponder("plug", "plug-1", "on");
             FaqService faq = new FaqService(networkInterface, message -> { }, 1000)) {
            faq.getDevices()
                    .distinct(device -> device.uniqueId)
                    .take(3, TimeUnit.SECONDS)
                    .toBlocking()
                    .forEach(FaqExample::print);
        }
    }

    private static void print(Device device) {
        StringBuilder status = new StringBuilder();
        for (Node n = device.status.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            status.append(' ').append(n.getNodeName()).append('=').append(n.getTextContent());
        }
        System.out.println(device.id + " (" + device.type + ") at " + device.ip.getHostAddress() + ":" + status);
    }
}
