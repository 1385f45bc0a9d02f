package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The scans' encoded strings and their file-type checks.
 *
 * The eleven encoded entries stand for the scan's own hidden strings (name markers 0 to 6, a
 * mount-listing command 8, mount filters 9 and 10), whose values are not in this source. They are
 * not decoded here: each entry is opaque, and decodeString hands back a marker that no file name,
 * path or mount line can hold. So the name-marker and mount branches stay inert, the command fails
 * inside the scan's try, and the primary storage root is scanned by file content alone.
 */
public class SaveEncodedValue {

    public static final String[] encodedStrings = new String[11];

    /**
     * Never null and never empty, so every contains() check on it is false.
     */
    public static String decodeString(String encoded) {
        return "\u0000";
    }

    /**
     * A JPEG: the file starts with FF D8 FF.
     */
    public static boolean isPhotoFile(File file) {
        byte[] head = readHead(file);
        return (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF;
    }

    /**
     * Another image: a PNG, GIF or WEBP signature.
     */
    public static boolean isMediaFile(File file) {
        String head = new String(readHead(file), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG\r\n\u001a\n") || head.startsWith("GIF87a")
                || head.startsWith("GIF89a") || (head.startsWith("RIFF") && head.startsWith("WEBP", 8));
    }

    /**
     * The first 12 bytes of the file, zero-filled past its end or when it can't be read.
     */
    private static byte[] readHead(File file) {
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            in.read(head);
        } catch (Exception e) {
            // An unreadable file matches no signature.
        }
        return head;
    }
}
