/*
 * Starts a local HTTP server that records each request's path and the first line of its body, and
 * answers 403 with no body. It then starts the phone shell and drives it by key presses. The main
 * test checks that registering sends the stored token to /register and that a later step reports
 * to /offline. It also checks that after the refusal the app stays locked, and that the saved
 * record keeps the token but is not registered.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class RegistrationTest {
    /**
     * One entry per request in arrival order, so index 0 is the registration and index 1 the
     * offline report.
     */
    static Vector received = new Vector();

    /** A registration server on the JAD's port that refuses, as the stand-in in stubs/ does. */
    @BeforeClass
    public static void start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI() + " " + new Scanner(exchange.getRequestBody()).nextLine());
            // A length of -1 sends the 403 with no response body.
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
        // The server is started first so it is already listening when the app runs.
        Phone.start();
    }

    @Test
    public void refusedRegistrationsLeaveTheTrial() throws Exception {
        assertTrue(Phone.midlet.isDemo());
        assertTrue(((IntroScreen) Phone.screen()).lines.length > 0);
        Phone.press(-5, -2, -5);
        assertTrue(Phone.screen() instanceof OnlineMenu);
        String token = Phone.midlet.registration.getToken();
        // The token must end the body exactly, while the screen size varies by device and is
        // matched with \d+.
        assertTrue(received.get(0).toString().matches("/register licenceId=0&licenceKey=0&appId=1014&fullVersion=true"
                + "&screenWidth=\\d+&screenHeight=\\d+&touchScreen=(true|false)&version=14&login=&token=" + token));

        Phone.press(-2, -5);
        assertTrue(Phone.screen() instanceof ResultMenu);
        Phone.press(-2, -5);
        assertTrue(Phone.screen() instanceof OnlineMenu);
        assertTrue(received.get(1).toString().startsWith("/offline licenceId=0&licenceKey=0&appId=1014&fullVersion=false&"));
        assertFalse(Phone.midlet.isUnlocked());
        assertFalse(Registration.load("Kangrid").isRegistered());
        assertTrue(token.equals(Registration.load("Kangrid").getToken()));
    }

    @Test
    public void sendWithNoServerIsFalse() {
        // Nothing listens on port 1, so the failed connection must come back as false rather than
        // an exception.
        assertFalse(ResultSender.send("http://localhost:1/register", "x"));
    }
}
