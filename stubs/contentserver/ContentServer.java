// Stand-in for the app's content server, which can't be had: a small local HTTP server that builds
// the wallpaper and sticker lists of Rest/ApiInterface from the image folders it holds, and serves
// those images. Layout: <dataDir>/wallpaper/<category>/*.png and <dataDir>/sticker/<category>/*.png;
// an empty file named "new" in a category folder marks the category as new.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {

    private final HttpServer server;
    private final File dataDir;
    private final String baseUrl;

    private ContentServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Listens on a free port of 127.0.0.1 and sets the "api.base.url" system property to this
     * server's base URL (ending with "/").
     */
    public static ContentServer start(File dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ContentServer contentServer = new ContentServer(httpServer, dataDir);
        httpServer.createContext("/", contentServer::handle);
        httpServer.start();
        System.setProperty("api.base.url", contentServer.baseUrl);
        return contentServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/wallpaper/wallpaper-api.php")) {
            send(exchange, 200, "application/json", list("wallpaper", "images"));
        } else if (path.equals("/sticker/sticker-api.php")) {
            send(exchange, 200, "application/json", list("sticker", "stickers"));
        } else if (path.startsWith("/files/") && new File(dataDir, path.substring(7)).isFile()) {
            File file = new File(dataDir, path.substring(7));
            send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * {"data":[{"category","is_new","priority",itemsKey:[{"url"}]}]}, one entry per category
     * folder in name order; priority is that order's index.
     */
    private byte[] list(String kind, String itemsKey) {
        JsonArray data = new JsonArray();
        File[] categories = new File(dataDir, kind).listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (int i = 0; i < categories.length; i++) {
            File[] files = categories[i].listFiles(f -> f.isFile() && !f.getName().equals("new"));
            Arrays.sort(files);
            JsonArray items = new JsonArray();
            for (File file : files) {
                JsonObject item = new JsonObject();
                item.addProperty("url", baseUrl + "files/" + kind + "/" + categories[i].getName() + "/" + file.getName());
                items.add(item);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("category", categories[i].getName());
            entry.addProperty("is_new", new File(categories[i], "new").exists() ? "1" : "0");
            entry.addProperty("priority", String.valueOf(i));
            entry.add(itemsKey, items);
            data.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
