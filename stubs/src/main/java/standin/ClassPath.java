// Part of the stand-in host: lists files of the class path (folders and jars) by prefix and suffix.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public final class ClassPath {
    /** Path inside the class path -> bytes, for every file under roots that hold the marker (any root when null). */
    public static Map<String, byte[]> files(String prefix, String suffix, String marker) {
        var found = new TreeMap<String, byte[]>();
        try {
            for (var entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                var root = Path.of(entry);
                if (Files.isDirectory(root)) {
                    if (marker != null && !Files.exists(root.resolve(marker))) continue;
                    try (var walk = Files.walk(root)) {
                        for (var file : walk.filter(Files::isRegularFile).toList()) {
                            var name = root.relativize(file).toString().replace(File.separatorChar, '/');
                            if (name.startsWith(prefix) && name.endsWith(suffix)) found.put(name, Files.readAllBytes(file));
                        }
                    }
                } else if (Files.isRegularFile(root)) {
                    try (var zip = new ZipFile(root.toFile())) {
                        if (marker != null && zip.getEntry(marker) == null) continue;
                        for (var e : zip.stream().toList()) {
                            if (e.getName().startsWith(prefix) && e.getName().endsWith(suffix)) found.put(e.getName(), zip.getInputStream(e).readAllBytes());
                        }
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
        files(prefix, suffix, null).forEach((name, bytes) -> texts.put(name, new String(bytes, java.nio.charset.StandardCharsets.UTF_8)));
        return texts;
    }
}
