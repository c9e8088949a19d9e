// Part of the local stand-in for the app's server: files it serves. Uploaded and COS files are kept
// in memory; pictures, QR codes, the update APK, video and VR pages are generated on request.
package localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Media {

    private static final Pattern IMG = Pattern.compile("img/(\\d{1,4})x(\\d{1,4})/([0-9a-fA-F]{6})/[^/]+\\.(jpg|jpeg|png)");

    /** Stored files by path relative to the base URL, e.g. "files/feed/ab12.jpg". */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();

    /** Keeps an upload and returns its path relative to the base URL. */
    String store(String dir, String fileName, byte[] bytes) {
        String ext = "bin";
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        }
        String path = "files/" + dir.replaceAll("[^A-Za-z0-9_/-]", "") + "/"
                + UUID.randomUUID().toString().replace("-", "") + "." + (ext.isEmpty() ? "bin" : ext);
        files.put(path, bytes);
        return path;
    }

    void put(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    byte[] get(String path) {
        return files.get(path);
    }

    /** A generated picture for a path "img/WxH/RRGGBB/name.jpg|png", or null. */
    byte[] image(String path) throws IOException {
        Matcher m = IMG.matcher(path);
        if (!m.matches()) {
            return null;
        }
        byte[] cached = generated.get(path);
        if (cached != null) {
            return cached;
        }
        int w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
        int h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
        Color c = new Color(Integer.parseInt(m.group(3), 16));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillRect(w / 6, h / 6, w * 2 / 3, h * 2 / 3);
        g.dispose();
        byte[] bytes = encode(img, m.group(4).equals("png") ? "png" : "jpg");
        generated.put(path, bytes);
        return bytes;
    }

    /** A QR-code-like JPEG whose modules are derived from the text. */
    static byte[] qr(String text) throws IOException {
        int n = 25, scale = 8, quiet = 4;
        byte[] hash = sha256(text);
        int size = (n + 2 * quiet) * scale;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean dark;
                int fx = x < 7 ? x : (x >= n - 7 ? x - (n - 7) : -1);
                int fy = y < 7 ? y : (y >= n - 7 ? y - (n - 7) : -1);
                if (fx >= 0 && fy >= 0 && !(x >= n - 7 && y >= n - 7)) {
                    dark = fx == 0 || fx == 6 || fy == 0 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
                } else {
                    int bit = (y * n + x) * 7 % (hash.length * 8);
                    dark = ((hash[bit / 8] >> (bit % 8)) & 1) == 1;
                }
                if (dark) {
                    g.fillRect((x + quiet) * scale, (y + quiet) * scale, scale, scale);
                }
            }
        }
        g.dispose();
        return encode(img, "jpg");
    }

    /** The update APK of a version: a small zip whose bytes depend only on the version. */
    byte[] apk(String version) throws IOException {
        String key = "apk/" + version;
        byte[] cached = generated.get(key);
        if (cached != null) {
            return cached;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry manifest = new ZipEntry("AndroidManifest.xml");
            manifest.setTime(0);
            zip.putNextEntry(manifest);
            zip.write(("<manifest package=\"com.torvetec.visitors\" versionName=\"" + version + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            ZipEntry info = new ZipEntry("assets/version.txt");
            info.setTime(0);
            zip.putNextEntry(info);
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] bytes = out.toByteArray();
        generated.put(key, bytes);
        return bytes;
    }

    /** The start of an MP4 file: enough for a stand-in video URL that answers. */
    static byte[] video() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
                'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
    }

    static byte[] vrPage(String name) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>VR看房</title></head>"
                + "<body><h1>VR看房</h1><p>全景看房：" + name.replaceAll("[^A-Za-z0-9_-]", "") + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".amr")) return "audio/amr";
        if (p.endsWith(".m4a") || p.endsWith(".aac")) return "audio/aac";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".html")) return "text/html;charset=UTF-8";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static String md5(byte[] bytes) {
        return hex(digest("MD5", bytes));
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] sha256(String text) {
        return digest("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
