/*
 * Stand-in for the app's goods backend, which can't be had: a small HTTP server on
 * com.sun.net.httpserver that answers from the data files beside it (goods.tsv, categories.tsv,
 * ad.tsv, version.tsv, pages/).
 * Start: java stubs/server/GoodsServer.java <port> [data folder, default stubs/server]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GoodsServer {
    static final int PAGE_SIZE = 20;
    // goods.tsv columns
    static final String[] GOODS_FIELDS = {"id", "title", "price", "original_price", "sales", "time", "cid", "tab", "type"};

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("goods server on port " + args[0]);
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/categories", exchange -> send(exchange, 200, "{\"data\":"
                + toJson(read(dir.resolve("categories.tsv")), new String[]{"id", "title"}) + "}"));
        server.createContext("/goods", exchange -> send(exchange, 200,
                goods(read(dir.resolve("goods.tsv")), query(exchange))));
        server.createContext("/ad", exchange -> {
            List<String[]> ads = read(dir.resolve("ad.tsv"));
            send(exchange, 200, ads.isEmpty() ? "{}" : toJson(ads.get(0), new String[]{"title", "link"}));
        });
        server.createContext("/version", exchange -> send(exchange, 200,
                toJson(read(dir.resolve("version.tsv")).get(0), new String[]{"version_code", "version_name", "url"})));
        server.createContext("/pages/", exchange -> {
            Path page = dir.resolve("pages").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(page)) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                send(exchange, 200, new String(Files.readAllBytes(page), StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "{}");
            }
        });
        server.start();
        return server;
    }

    /** Filters by cid, tab, type and keyword, orders by sort (0 file order, 1 latest, 2 sales, 3 price) and pages by 20. */
    static String goods(List<String[]> rows, Map<String, String> query) {
        List<String[]> matches = rows.stream()
                .filter(row -> matches(query.get("cid"), row[6]) && matches(query.get("tab"), row[7])
                        && matches(query.get("type"), row[8])
                        && (query.get("keyword") == null || row[1].contains(query.get("keyword"))))
                .collect(Collectors.toList());
        switch (query.getOrDefault("sort", "0")) {
            case "1":
                matches.sort(Comparator.comparing((String[] row) -> row[5]).reversed());
                break;
            case "2":
                matches.sort(Comparator.comparing((String[] row) -> Integer.parseInt(row[4])).reversed());
                break;
            case "3":
                matches.sort(Comparator.comparing(row -> Double.parseDouble(row[2])));
                break;
            default:
                break;
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int from = Math.min(matches.size(), (page - 1) * PAGE_SIZE);
        List<String[]> pageRows = matches.subList(from, Math.min(matches.size(), from + PAGE_SIZE));
        return "{\"total\":" + matches.size() + ",\"page\":" + page + ",\"data\":" + toJson(pageRows, GOODS_FIELDS) + "}";
    }

    static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    static List<String[]> read(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && !parts[1].isEmpty()) {
                    query.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static String toJson(List<String[]> rows, String[] fields) {
        return rows.stream().map(row -> toJson(row, fields)).collect(Collectors.joining(",", "[", "]"));
    }

    static String toJson(String[] row, String[] fields) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < fields.length; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(fields[i]).append("\":\"")
                    .append(row[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
