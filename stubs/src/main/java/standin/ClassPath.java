// Part of the stand-in host: lists files of the class path (folders and jars).
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public final class ClassPath {
    /** Path inside the class path -> bytes, for every file under roots that hold the marker (any root when null). */
    public static Map<String, byte[]> files(String prefix, String suffix, String marker) {
        var found = new TreeMap<String, byte[]>();
        try {
            for (var entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                var path = Path.of(entry);
                if (!Files.exists(path)) continue;
                var root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path).getPath("/");
                if (marker != null && !Files.exists(root.resolve(marker))) continue;
                try (var walk = Files.walk(root)) {
                    for (var file : walk.filter(Files::isRegularFile).toList()) {
                        var name = root.relativize(file).toString().replace(File.separatorChar, '/');
                        if (name.startsWith(prefix) && name.endsWith(suffix)) found.put(name, Files.readAllBytes(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    public static Map<String, String> resources(String prefix, String suffix) {
        var texts = new TreeMap<String, String>();
        files(prefix, suffix, null).forEach((name, bytes) -> texts.put(name, new String(bytes, StandardCharsets.UTF_8)));
        return texts;
    }
}
