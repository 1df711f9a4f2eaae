/*
 * Plays a browser session over HttpURLConnection. get loads a page and scrapes the bridge's
 * session and view ids from its script, and post sends a form to the bridge's update path with
 * those ids, so get must run before the first post. send stores the session cookie from each
 * response and sends it with the next request.
 */
package com.icesoft.faces.component.vtsmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A browser session against the app that the build starts: it keeps the session cookie and posts
 * forms the way the ICEfaces bridge does.
 */
class AppClient {
    /**
     * The app.url system property sets the base address, with a local default when it is unset.
     */
    static final String BASE = System.getProperty("app.url", "http://127.0.0.1:18080/");

    private String cookie;
    private String session;
    private String view;

    String get(String path) throws IOException {
        String page = send(path, null);
        // Both ids are null when the page lacks the pattern, and post would then append the text
        // "null".
        session = find(page, "session: '([^']*)'");
        view = find(page, "view: (\\d+)");
        return page;
    }

    /** Posts the form's fields, given as name, value pairs, and returns the bridge's updates. */
    String post(String form, String... fields) throws IOException {
        StringBuilder body = new StringBuilder("ice.submit.partial=false&javax.faces.ViewState=1");
        body.append("&ice.session=").append(session).append("&ice.view=").append(view);
        // The form's name posted with itself as its value tells JSF which form was submitted.
        body.append('&').append(form).append('=').append(form);
        // Fields are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException at
        // fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(URLEncoder.encode(fields[i], "UTF-8"))
                .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return send("block/send-receive-updates", body.toString());
    }

    private String send(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Only the name=value pair before the first semicolon is kept, dropping attributes
            // such as Path; a later Set-Cookie replaces it.
            cookie = setCookie.split(";")[0];
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // The first capture group of the first match, or null when nothing matches.
        return matcher.find() ? matcher.group(1) : null;
    }
}
