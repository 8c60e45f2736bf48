// Stands in for the maker's app-list server and privacy page, which can't be had: the two
// addresses that ActivitySplash.stringHeavyJNIFront() and stringHeavyJNIPrivacy() give point here
// by default (http://localhost:8089/applist and /privacy). A POST naming the asking app in the
// form field "packagename" is answered with the {"data":[{"AppName","PkgName","AppIcon"},...]}
// list read from the data file it is given (stubs/applist.json); a GET of /privacy gets a plain
// page.
package stubs.applist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {

    public static final String PRIVACY_PAGE = "<html><body><h1>Privacy Policy</h1>"
            + "<p>Stand-in page served by stubs.applist.AppListServer.</p></body></html>";

    /**
     * Serves on localhost at the port given (0 picks a free one; read it back from
     * getAddress().getPort()) until stop(0) is called on the server returned.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        String list = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/applist", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Asked for like the real list: a POST naming the asking app.
            if ("POST".equals(exchange.getRequestMethod()) && form.contains("packagename=")) {
                reply(exchange, 200, "application/json; charset=utf-8", list);
            } else {
                reply(exchange, 400, "text/plain; charset=utf-8", "POST the form field packagename");
            }
        });
        server.createContext("/privacy", exchange -> reply(exchange, 200, "text/html; charset=utf-8", PRIVACY_PAGE));
        server.start();
        return server;
    }

    static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Usage: AppListServer PORT DATA_FILE, e.g. 8089 stubs/applist.json.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("App-list stand-in on http://localhost:" + server.getAddress().getPort());
    }
}
