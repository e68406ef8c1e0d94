package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import lib.page.core.databinding.ViewNativeExelbidMediationBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPartsTest {
    @Test
    public void postSendsBytesAndGivesBodyStatusOrNothing() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.replies.add("line1\nline2");
            // The reply's line break is dropped, so "line1\nline2" comes back as "line1line2".
            assertEquals("line1line2", HttpPoster.post(server.url("/post"), "data".getBytes(StandardCharsets.UTF_8)));
            // The server records each request as its path and body, separated by a space.
            assertEquals("/post data", server.next());
            server.status = 404;
            // A non-success status gives a small JSON object holding the status code instead of
            // the body.
            assertEquals("{\"code\":404}", HttpPoster.post(server.url("/post"), new byte[1]));
        }
        // A malformed URL gives an empty string rather than an exception.
        assertEquals("", HttpPoster.post("not a url", new byte[1]));

        // With TLS on, an https post sets up its TLS context before connecting (here to nothing).
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpPoster.tlsEnabled = true;
        try {
            assertEquals("", HttpPoster.post("https://localhost:1/post", new byte[1]));
            // The TLS setup replaces the process-wide default socket factory, so the finally block
            // puts the old one back for later tests.
            assertNotSame(before, HttpsURLConnection.getDefaultSSLSocketFactory());
        } finally {
            HttpPoster.tlsEnabled = false;
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        }
    }

    @Test
    public void listenersChangedCommandTellsTheBridge() throws Exception {
        ListenersChangedCommand command = new ListenersChangedCommand();
        MraidBridge bridge = new MraidBridge();
        assertNull(command.execute(new JSONObject("{\"params\":{\"event\":\"sizeChange\",\"hasListeners\":true}}"), bridge, true));
        assertTrue(bridge.listenedEvents.contains("sizeChange"));
        // Without "hasListeners" the event is taken as having no listeners and is removed.
        assertNull(command.execute(new JSONObject("{\"params\":{\"event\":\"sizeChange\"}}"), bridge, true));
        assertFalse(bridge.listenedEvents.contains("sizeChange"));

        CommandError error = command.execute(new JSONObject("{}"), bridge, false);
        // An empty command without "params" is answered with error code 1009 instead of an
        // exception.
        assertEquals(1009, error.code);
    }

    @Test
    public void nativeAdBindingInflatesAndAdManagerConstructs() {
        ViewNativeExelbidMediationBinding binding =
                ViewNativeExelbidMediationBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.adfitContainerView);
        assertNotNull(binding.adfitMainImage);
        assertNotNull(binding.exelbidItemView);
        assertNotNull(new AdManager());
    }
}
