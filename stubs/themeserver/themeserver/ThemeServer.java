/*
 * A stand-in for the theme server, which can't be had: a static HTTPS file server on this
 * machine. It is not part of the app and not a test. It serves the folder files/ beside it at
 * https://<host>/theme/ and, the same files, at /theme/master/ (the brown line fetches from
 * themes.example/theme/, the black line from theme-updates.example/theme/master/). The hosts
 * file beside it maps both names to 127.0.0.1, and its certificate (server.p12) is trusted
 * through truststore.p12; pom.xml passes both to the tests. README.md tells how to start it.
 */
package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ThemeServer {
    private ThemeServer() {
    }

    /** Serves dir/files on 127.0.0.1:443 with the key in dir/server.p12; stop it with stop(0). */
    public static HttpsServer start(File dir) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        final File files = new File(dir, "files").getCanonicalFile();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
                File file = new File(files, name).getCanonicalFile();
                if (!file.isFile() || !file.getPath().startsWith(files.getPath() + File.separator)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        };
        server.createContext("/theme/", handler);
        server.createContext("/theme/master/", handler);
        server.start();
        return server;
    }

    /** java stubs/themeserver/themeserver/ThemeServer.java [folder], from the project's root. */
    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : "stubs/themeserver");
        start(dir);
        System.out.println("Theme server: serving " + new File(dir, "files").getAbsolutePath()
                + " at https://themes.example/theme/ and https://theme-updates.example/theme/master/");
    }
}
