/*
 * Checks the headers the app's HTTP client adds to every request. A local server records the
 * headers of the last request and answers "{}" to any path, and the base URL system property
 * points the app at it. The test then calls ApiService obtained from the app's repository manager.
 * The property is set in @Before only after the server starts, because the port is known only
 * then, and it is cleared in @After so other tests are not redirected.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.norrilor.fast.util.PrefsManager;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiService;

public class HttpTest extends AppTest {
    private HttpServer server;
    /**
     * The handler runs on the server's own thread while the test reads on its thread, so an
     * AtomicReference passes the headers across safely.
     */
    private final AtomicReference<Headers> seen = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, which is then read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders());
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // This must happen before the service is obtained in the test, because the client is built
        // against this base URL.
        System.setProperty(AppDelegate.BASE_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(AppDelegate.BASE_URL_PROPERTY);
    }

    @Test
    public void requestsGoThroughTheAppsServiceWithTheDeviceHeaders() {
        ApiService api = ((App) RuntimeEnvironment.getApplication()).getAppComponent()
                .repositoryManager().obtainRetrofitService(ApiService.class);
        // blockingFirst waits until the response arrives, so the handler has already stored the
        // headers when they are read below.
        assertNotNull(api.checkAppVersion().blockingFirst());
        Headers headers = seen.get();
        // These are the test build's version name and code, sent as separate headers.
        assertEquals("1.0.0", headers.getFirst("versionName"));
        assertEquals("1", headers.getFirst("versionCode"));
        // Device model and language depend on the runtime, so only their presence is checked.
        assertNotNull(headers.getFirst("models"));
        assertNotNull(headers.getFirst("language"));
        // No Play services here: the advertising id is "" and is kept as such.
        assertEquals("", headers.getFirst("gaid"));
        assertEquals("", PrefsManager.getInstance().getGaid());
    }
}
