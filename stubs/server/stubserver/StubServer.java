/*
 * Stand-in for the app's admin service and its data, photo and survey servers, which can't be had
 * here: one JDK HttpServer that answers from the files under stubs/server/data and from what it was
 * sent. Tests and Start run it in-process; alone it runs as
 *   java -cp target/test-classes:<gson jar> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    private final HttpServer server;
    private final File data;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> apps = new HashMap<>();
    private final Map<String, JsonArray> locations = new HashMap<>();
    /** The AppDownloadsEntry calls received, each as its query parameters. */
    public final List<Map<String, String>> downloadEntries = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port, File data) throws IOException {
        this.data = data;
        for (File app : new File(data, "apps").listFiles())
            apps.put(app.getName().replace(".json", ""), gson.fromJson(read(app), JsonObject.class));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The app info that ApplicationInfo answers for the app id; changes to it are served. */
    public JsonObject getAppInfo(String appId) {
        return apps.get(appId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/api/MobileService/ApplicationInfo")) {
                JsonObject app = apps.get(q.get("app_id"));
                if (app == null) {
                    send(exchange, 404, "unknown app");
                    return;
                }
                JsonObject answer = app.deepCopy();
                JsonObject info = answer.getAsJsonObject("customer_info");
                info.addProperty("data_server_url", getUrl() + "/data");
                info.addProperty("photo_server_url", getUrl() + "/photos");
                info.addProperty("survey_server_url", getUrl());
                send(exchange, 200, answer.toString());
            } else if (path.equals("/api/MobileService/Labels")) {
                send(exchange, 200, read(new File(data, "labels.json")));
            } else if (path.equals("/api/MobileService/AppDownloadsEntry")) {
                downloadEntries.add(q);
                send(exchange, 200, "true");
            } else if (path.equals("/api/MobileService/SaveSurveyLocation")) {
                JsonObject location = new JsonObject();
                location.addProperty("latitude", Double.parseDouble(q.get("latitude")));
                location.addProperty("longitude", Double.parseDouble(q.get("longitude")));
                location.addProperty("updated_datetime", new Date().toString());
                synchronized (locations) {
                    locations.computeIfAbsent(q.get("appId") + "/" + q.get("deviceId"), k -> new JsonArray()).add(location);
                }
                send(exchange, 200, "true");
            } else if (path.equals("/api/MobileService/GetLocationHistoryJson")) {
                synchronized (locations) {
                    JsonArray history = locations.get(q.get("appId") + "/" + q.get("deviceId"));
                    send(exchange, 200, history == null ? "[]" : history.toString());
                }
            } else if (path.equals("/Survey/ListSurveyFile")) {
                JsonArray files = new JsonArray();
                File[] list = new File(data, "survey/" + new File(q.get("app_id")).getName()).listFiles();
                for (File file : list == null ? new File[0] : list) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("file_name", file.getName());
                    files.add(entry);
                }
                send(exchange, 200, files.toString());
            } else if (path.equals("/data/VoterList")) {
                File part = new File(data, "voters/" + Integer.parseInt(q.get("assembly_no")) + "_"
                        + Integer.parseInt(q.get("part_no")) + ".json");
                if (part.exists())
                    send(exchange, 200, read(part));
                else
                    send(exchange, 404, "no such part");
            } else if (path.startsWith("/photos/") && !path.contains("..")) {
                File photo = new File(data, path.substring(1));
                if (photo.isFile())
                    send(exchange, 200, Files.readAllBytes(photo.toPath()));
                else
                    send(exchange, 404, "no such photo");
            } else {
                send(exchange, 404, "not found");
            }
        } catch (RuntimeException ex) {
            send(exchange, 400, String.valueOf(ex));
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File("stubs/server/data"));
        System.out.println("Server stand-in at " + server.getUrl());
    }
}
