package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The README's UDP discovery example (stubs.faq.FaqExample) finds the responder standing in
 * for a device. It runs in a network namespace of its own with one virtual interface pair, so no
 * packet leaves the machine; where such a namespace cannot be made, on the machine's own network.
 */
public class FaqDiscoveryTest {
    private static final String NAMESPACE = "ip link add faq0 type veth peer name faq1 && ip addr add 10.77.0.1/24 brd + dev faq0"
            + " && ip link set faq0 up && ip link set faq1 up && ip link set lo up";

    private static String run(String shell, String command, String... args) throws Exception {
        String[] head = (shell + " -c").split(" ");
        String[] line = new String[head.length + 1 + args.length];
        System.arraycopy(head, 0, line, 0, head.length);
        line[head.length] = command;
        System.arraycopy(args, 0, line, head.length + 1, args.length);
        Process process = new ProcessBuilder(line).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        process.waitFor(30, TimeUnit.SECONDS);
        return process.exitValue() + " " + out.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void exampleFindsTheResponder() throws Exception {
        String probe;
        try {
            probe = run("unshare -rn sh", NAMESPACE);
        } catch (java.io.IOException e) {
            probe = e.getMessage();
        }
        String shell = "unshare -rn sh";
        String network = NAMESPACE + " && ";
        String name = "faq0";
        String address = "10.77.0.1";
        if (!probe.startsWith("0 ")) {
            // No namespace of its own here: the machine's own network, on its first broadcast interface.
            shell = "sh";
            network = "";
            address = null;
            for (NetworkInterface candidate : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InterfaceAddress each : candidate.getInterfaceAddresses()) {
                    if (address == null && candidate.isUp() && !candidate.isLoopback() && each.getBroadcast() != null) {
                        address = each.getAddress().getHostAddress();
                        name = candidate.getName();
                    }
                }
            }
            assertNotNull("no network interface with broadcast: " + probe, address);
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The example's class path without Android's classes, which a plain JVM cannot load (RxJava looks for them).
        StringBuilder classPath = new StringBuilder();
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")).split(File.pathSeparator)) {
            if (!entry.contains("android-all")) classPath.append(entry).append(File.pathSeparator);
        }
        String out = run(shell, network + "exec \"$0\" -cp \"$1\" stubs.faq.FaqExample \"$2\"", java, classPath.toString(), name);
        assertTrue(out, out.contains("plug-1 (plug) at " + address + ": type=plug state=on"));
    }
}
