// Stand-in for the registration (licence) server, for this machine only. It refuses every
// registration (403) and prints what it received. Start: java stubs/RegistrationServer.java [port]
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class RegistrationServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body + " -> 403");
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
        System.out.println("Registration stand-in on http://localhost:" + port + "/, refusing all");
    }
}
