/*
 * Stand-in for the app's backend (https://login.example), which can't be had here: a small
 * working server on the JDK's com.sun.net.httpserver. Users and each user's data sets are plain
 * files in the data folder; uploaded orders and track points are appended to files in the upload
 * folder. Start: java stubs/server/backend/BackendServer.java PORT DATA_DIR [UPLOAD_DIR]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private final Path dataDir;
    private final Path uploadDir;
    private final Map<String, String> userByToken = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(Path dataDir, Path uploadDir) {
        this.dataDir = dataDir;
        this.uploadDir = uploadDir;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[1]);
        BackendServer backend = new BackendServer(data, args.length > 2 ? Paths.get(args[2]) : data.resolve("uploads"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.start(Integer.parseInt(args[0])));
    }

    /** Starts on the loopback address (port 0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("/account/remotelogin")) {
                send(exchange, 200, "application/json", login(field(body, "UserName"), field(body, "Password")));
                return;
            }
            if (path.matches("/account/(terms|register|support)")) {
                String page = path.substring("/account/".length());
                send(exchange, 200, "text/html", "<html><body><h1>" + page + "</h1><p>The " + page + " page.</p></body></html>");
                return;
            }
            String[] user = userByToken.containsKey(String.valueOf(exchange.getRequestHeaders().getFirst("AuthToken")))
                    ? findUser(userByToken.get(exchange.getRequestHeaders().getFirst("AuthToken"))) : null;
            if (user == null) {
                send(exchange, 401, "application/json", "{\"Message\":\"Unknown token\"}");
            } else if (path.equals("/account/gpsenabled")) {
                send(exchange, 200, "application/json", "{\"GpsService\":" + user[4] + "}");
            } else if (path.equals("/offline/saveorder")) {
                String orderNo = field(body, "OrderNo");
                append(user[3] + "-orders.jsonl", body);
                send(exchange, 200, "text/plain", orderNo);
            } else if (path.equals("/tracking/savelocations")) {
                send(exchange, 200, "application/json", saveLocations(user[3], body));
            } else if (path.matches("/offline/[a-z]+")) {
                Path file = dataDir.resolve(user[3]).resolve(path.substring("/offline/".length()) + ".json");
                send(exchange, 200, "application/json", Files.exists(file) ? Files.readString(file) : "[]");
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** users.txt: one user a line, "name mobile password userid gps" (gps 1 when tracking is on). */
    private String[] findUser(String nameOrId) throws IOException {
        List<String> lines = Files.readAllLines(dataDir.resolve("users.txt"));
        for (String line : lines) {
            String[] user = line.trim().split("\\s+");
            if (user.length == 5 && (user[0].equalsIgnoreCase(nameOrId) || user[1].equals(nameOrId) || user[3].equals(nameOrId))) {
                return user;
            }
        }
        return null;
    }

    private String login(String name, String password) throws IOException {
        String[] user = name == null ? null : findUser(name);
        if (user == null || !user[2].equals(password) || user[3].equals(name)) {
            return "{\"Message\":\"Invalid credentials\"}";
        }
        String token = UUID.randomUUID().toString();
        userByToken.put(token, user[3]);
        return "{\"UserId\":\"" + user[3] + "\",\"AuthToken\":\"" + token + "\"}";
    }

    /** Keeps the user's own points and answers the list of those it accepted. */
    private String saveLocations(String userId, String body) throws IOException {
        StringBuilder accepted = new StringBuilder();
        Matcher point = Pattern.compile("\\{[^{}]*\\}").matcher(body);
        while (point.find()) {
            String json = point.group();
            if (userId.equals(field(json, "UserId")) && field(json, "Latitude") != null
                    && field(json, "Longitude") != null && field(json, "TrackingTime") != null) {
                append(userId + "-locations.jsonl", json);
                accepted.append(accepted.length() == 0 ? "" : ",").append(json);
            }
        }
        return "[" + accepted + "]";
    }

    /** The string value of a key in a flat JSON object, or null. */
    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    private synchronized void append(String file, String line) throws IOException {
        Files.createDirectories(uploadDir);
        Files.writeString(uploadDir.resolve(file), line.replace("\n", " ") + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
