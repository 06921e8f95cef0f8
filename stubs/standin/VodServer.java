// Stand-in for the app's config server (GET /init.php) and its video catalogue API
// (GET /api.php/provide/vod/), with the posters, ad images, ad page and update file they point at.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class VodServer {
    public static final int PAGE_SIZE = 6;
    private final HttpServer server;
    private final String host;
    private final JsonArray catalogue;
    private volatile String config;

    private VodServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        String text = read("/standin/config.txt");
        config = text.substring(text.indexOf('\n') + 1);
        catalogue = JsonParser.parseString(read("/standin/catalogue.json")).getAsJsonArray();
        server.createContext("/", this::handle);
        server.start();
    }

    public static VodServer start() throws IOException {
        return new VodServer();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets the value of a config marker: "公告标记" (between 公告标记< and >公告标记) or "【", "『", "「". */
    public void set(String marker, String value) {
        int i = "【『「".indexOf(marker);
        String open = i >= 0 ? marker : marker + "<";
        String close = i >= 0 ? "】』」".substring(i, i + 1) : ">" + marker;
        int a = config.indexOf(open) + open.length();
        config = config.substring(0, a) + value + config.substring(config.indexOf(close, a));
    }

    private String read(String name) throws IOException {
        return new String(VodServer.class.getResourceAsStream(name).readAllBytes(), StandardCharsets.UTF_8)
                .replace("HOST", host);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/init.php")) {
            send(ex, "text/plain; charset=utf-8", config.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/api.php/provide/vod")) {
            send(ex, "application/json; charset=utf-8", vod(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".png")) {
            // Every poster and ad image is a flat 60 by 80 picture in one colour taken from the
            // low 24 bits of the path's hash, not real artwork.
            BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[60 * 80];
            Arrays.fill(pixels, path.hashCode() & 0xFFFFFF);
            image.setRGB(0, 0, 60, 80, pixels, 0, 60);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(ex, "image/png", out.toByteArray());
        } else if (path.equals("/ad.html")) {
            send(ex, "text/html; charset=utf-8", ("<html><body><h3>广告</h3><a href=\"http://" + host
                    + "/files/update.apk\">下载</a></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/")) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"update.apk\"");
            // The update download is a fixed twelve-byte text body, not an Android package
            // archive, so anything that tries to install or unpack it will fail to parse it.
            send(ex, "application/vnd.android.package-archive", "standin apk\n".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/play/")) {
            // Each playlist holds only the header and end tag with no media segments, so a player
            // gets an HLS stream that ends at once with nothing to play.
            send(ex, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private String vod(String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        JsonArray list = new JsonArray();
        int page = 1, total;
        if (q.containsKey("ids")) {
            for (String id : q.get("ids").split(",")) {
                for (JsonElement item : catalogue) {
                    if (item.getAsJsonObject().get("vod_id").getAsString().equals(id)) list.add(item);
                }
            }
            total = list.size();
        } else if (q.containsKey("t")) {
            page = Integer.parseInt(q.getOrDefault("pg", "1"));
            JsonArray all = new JsonArray();
            for (JsonElement item : catalogue) {
                if (item.getAsJsonObject().get("type_id").getAsString().equals(q.get("t"))) all.add(item);
            }
            total = all.size();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, total); i++) list.add(all.get(i));
        } else {
            String wd = q.getOrDefault("wd", "");
            for (JsonElement item : catalogue) {
                if (item.getAsJsonObject().get("vod_name").getAsString().contains(wd)) list.add(item);
            }
            total = list.size();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", "数据列表");
        reply.addProperty("page", page);
        reply.addProperty("pagecount", q.containsKey("t") ? (total + PAGE_SIZE - 1) / PAGE_SIZE : 1);
        reply.addProperty("limit", q.containsKey("t") ? PAGE_SIZE : total);
        reply.addProperty("total", total);
        reply.add("list", list);
        return reply.toString();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
