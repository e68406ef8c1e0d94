package lib.page.core;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Blocking HTTP GET for the ad SDK. Call it off the main thread.
 */
public final class NetworkClient {
    private NetworkClient() {
    }

    public static class RequestBuilder {
        private final String url;
        private int timeoutMs = 10000;

        public RequestBuilder(String url) {
            this.url = url;
        }

        /** Connect and read timeout in milliseconds; 0 keeps the default of 10 s. */
        public RequestBuilder setTimeout(long timeoutMs) {
            // Zero or negative leaves the current timeout unchanged.
            if (timeoutMs > 0) {
                this.timeoutMs = (int) timeoutMs;
            }
            return this;
        }

        /** Never throws: a failed request gives a response with a null body. */
        public Response send() {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(timeoutMs);
                conn.setReadTimeout(timeoutMs);
                int code = conn.getResponseCode();
                // Any status outside 2xx gives its code with a null body, and no body is read.
                if (code / 100 != 2) {
                    return new Response(code, null);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    // The body is decoded as UTF-8 whatever charset the reply declares.
                    return new Response(code, new String(out.toByteArray(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // Bad URLs, I/O errors and timeouts all end here with code -1.
                Logger.error("GET " + url + " failed: " + e);
                return new Response(-1, null);
            } finally {
                if (conn != null) {
                    // Runs on every path, including the early return for a status outside 2xx.
                    conn.disconnect();
                }
            }
        }
    }

    public static class Response {
        private final int code;
        private final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        /** HTTP status, or -1 when no reply came. */
        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }

        /**
         * The body as JSON: a JSON object as is, an XML document (such as a VAST tag) converted the
         * org.json XML way. Null when the body is neither.
         */
        public JSONObject getJsonObject() {
            // A null body is treated as empty text, which gives null.
            String text = body == null ? "" : body.trim();
            try {
                if (text.startsWith("{")) {
                    return new JSONObject(text);
                }
                // Anything that does not start with { or < after trimming gives null, JSON arrays
                // included.
                return text.startsWith("<") ? xmlToJson(text) : null;
            } catch (Exception e) {
                Logger.error("Not JSON or XML: " + e.getMessage());
                return null;
            }
        }
    }

    /**
     * Attributes become keys; an element's trimmed text becomes "content", or the value itself when
     * the element has no attributes or children; an empty element becomes ""; a repeated element
     * becomes an array.
     */
    static JSONObject xmlToJson(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        ArrayDeque<JSONObject> open = new ArrayDeque<>();
        JSONObject root = new JSONObject();
        // root stays at the bottom of the stack; each closed element is added to the one below it.
        open.push(root);
        // Only start tags, text and end tags are handled; other events pass by.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                JSONObject element = new JSONObject();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                open.push(element);
            } else if (event == XmlPullParser.TEXT) {
                String text = parser.getText().trim();
                if (!text.isEmpty()) {
                    // accumulate makes text split by child elements into an array of its pieces.
                    open.peek().accumulate("content", text);
                }
            } else if (event == XmlPullParser.END_TAG) {
                JSONObject element = open.pop();
                // Example: <a>x</a> gives "a":"x"; <a id="1">x</a> gives
                // "a":{"id":"1","content":"x"}; <a/> gives "a":"".
                Object value = element.length() == 0 ? ""
                        : element.length() == 1 && element.has("content") ? element.get("content") : element;
                // accumulate turns a second element of the same name under one parent into an
                // array of both.
                open.peek().accumulate(parser.getName(), value);
            }
        }
        // The document element is the single key of root.
        return root;
    }
}
