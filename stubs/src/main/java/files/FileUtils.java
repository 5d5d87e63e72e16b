// Stand-in for Kotlin's FilesKt: only the members this app calls.
package files;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public final class FileUtils {
    private FileUtils() {}

    /** deleteRecursively: children first; true when everything is gone. */
    public static boolean delete(File file) {
        boolean ok = true;
        File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        return (file.delete() || !file.exists()) && ok;
    }

    /** copyTo(target): copies a file's bytes; fails if the target exists or the source is missing. */
    public static File copy(File source, File target) {
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            Files.copy(source.toPath(), target.toPath());
            return target;
        } catch (IOException e) {
            // Errors come wrapped in UncheckedIOException, where Kotlin's copyTo throws its
            // IOException subclasses directly.
            throw new UncheckedIOException(e);
        }
    }
}
