/*
 * Copies each .aar of the first folder into its own folder under the second, keeping only
 * classes.jar and res/ files and rewriting values and layout XML as text; files already there
 * under the same name are overwritten.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: unpacks each AAR of a folder into out/NAME/ (classes.jar and res/), with the changes
 * that let Debian's older aapt link the libraries' resources (args: aar-folder out-folder).
 */
public class Aars {
    public static void main(String[] args) throws IOException {
        for (File aar : new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"))) {
            // replace drops every ".aar" in the name, so lib.aar unpacks into out/lib.
            Path out = new File(args[1], aar.getName().replace(".aar", "")).toPath();
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    // Directory entries are skipped because the parent folders are created from
                    // file paths below.
                    if (entry.isDirectory() || !(name.equals("classes.jar") || name.startsWith("res/"))) {
                        continue;
                    }
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // Any values folder counts, qualifiers included, e.g. res/values-de/x.xml: id
                    // tags become item tags of type id, and the format attribute is dropped when
                    // it directly precedes an android: name.
                    if (name.matches("res/values[^/]*/.*\\.xml")) {
                        data = new String(data, StandardCharsets.UTF_8)
                                .replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                                .getBytes(StandardCharsets.UTF_8);
                    } else if (name.matches("res/layout[^/]*/.*\\.xml")) {
                        // Each "@id/x reference becomes "@+id/x, so the id is declared where it is
                        // used.
                        data = new String(data, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/")
                                .getBytes(StandardCharsets.UTF_8);
                    }
                    Path target = out.resolve(name);
                    Files.createDirectories(target.getParent());
                    Files.write(target, data);
                }
            }
        }
    }
}
