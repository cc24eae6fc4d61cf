/*
 * Posts a form-encoded body to a URL over HTTP and reports whether the server answered 200 OK.
 */
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class ResultSender {

    public static boolean send(String url, String body) {
        try {
            HttpConnection connection = (HttpConnection) Connector.open(url);
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.openOutputStream();
            // The body is encoded with the platform's default charset.
            out.write(body.getBytes());
            out.close();
            boolean accepted = connection.getResponseCode() == HttpConnection.HTTP_OK;
            connection.close();
            return accepted;
        } catch (IOException e) {
            // Any I/O failure, including having no network, gives false; other exceptions pass to
            // the caller.
            return false;
        }
    }
}
