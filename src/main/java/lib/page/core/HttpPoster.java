package lib.page.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpPoster {
    /**
     * When true, https requests install a new TLS SSLContext as the process-wide default socket
     * factory and connect with no proxy.
     */
    public static boolean tlsEnabled = false;

    public static String post(String targetUrlStr, byte[] targetData) {
        URL targetUrl = null;

        try {
            targetUrl = new URL(targetUrlStr);
        } catch (Throwable e) {
            // an invalid URL stays null; postToUrl then returns ""
        }

        return postToUrl(targetUrl, targetData, "application/octet-stream");
    }

    /**
     * Returns the body on 200, {"code":N} for any other status, and "" on any exception, including
     * a null url.
     */
    public static String postToUrl(URL url, final byte[] targetData, final String contentType) {
        try {
            HttpURLConnection conn;
            if("https".equals(url.getProtocol().toLowerCase()) && tlsEnabled) {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, null, null);
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                conn = (HttpURLConnection)url.openConnection(Proxy.NO_PROXY);
            } else {
                conn = (HttpURLConnection)url.openConnection();
            }

            conn.setRequestProperty("Content-Type", contentType);
            // Allows 10 s to connect and 5 s per read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();
            out.write(targetData);
            out.flush();
            int responseCode = conn.getResponseCode();
            if(HttpURLConnection.HTTP_OK == responseCode) {
                InputStream inStr = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inStr, "utf-8"));

                StringBuilder sb;
                String response;
                // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
                for(sb = new StringBuilder(); (response = br.readLine()) != null; sb.append(response)) {
                    ;
                }

                inStr.close();
                out.close();
                return sb.toString();
            } else {
                return String.format("{\"code\":%d}", responseCode);
            }
        } catch (Throwable e) {
            return "";
        }
    }
}
