package de.cyrazo.homecontrol.jobs;

import static org.junit.Assert.assertTrue;

import org.junit.Assume;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Job 67: the README's UDP discovery example (stubs.faq.FaqExample) finds the responder standing in
 * for a device. It runs in a network namespace of its own with one virtual interface pair, so no
 * packet leaves the machine; where such a namespace cannot be made, the test is skipped.
 */
public class Issue15FaqTest {
    private static final String NAMESPACE = "ip link add faq0 type veth peer name faq1 && ip addr add 10.77.0.1/24 brd + dev faq0"
            + " && ip link set faq0 up && ip link set faq1 up && ip link set lo up";

    private static String run(String command, String... args) throws Exception {
        String[] line = new String[args.length + 5];
        line[0] = "unshare";
        line[1] = "-rn";
        line[2] = "sh";
        line[3] = "-c";
        line[4] = command;
        System.arraycopy(args, 0, line, 5, args.length);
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
            probe = run(NAMESPACE);
        } catch (java.io.IOException e) {
            probe = e.getMessage();
        }
        Assume.assumeTrue("no network namespace of its own: " + probe, probe.startsWith("0 "));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The example's class path without Android's classes, which a plain JVM cannot load (RxJava looks for them).
        StringBuilder classPath = new StringBuilder();
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")).split(File.pathSeparator)) {
            if (!entry.contains("android-all")) classPath.append(entry).append(File.pathSeparator);
        }
        String out = run(NAMESPACE + " && exec \"$0\" -cp \"$1\" stubs.faq.FaqExample faq0", java, classPath.toString());
        assertTrue(out, out.contains("plug-1 (plug) at 10.77.0.1: type=plug state=on"));
    }
}
