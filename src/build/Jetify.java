import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build step: rewrites the support-library references of the named libraries' classes to AndroidX
 * (args: aar-folder out-folder name...; reads aar-folder/NAME/classes.jar, writes out-folder/NAME.jar).
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 2; i < args.length; i++) {
            mappings.add(new FileMapping(new File(args[0], args[i] + "/classes.jar"), new File(args[1], args[i] + ".jar")));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(mappings, false);
    }
}
