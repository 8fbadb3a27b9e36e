// Stand-in for the solar-pump portal server the app talks to: the beneficiary REST API under
// /ws/beneficiary_api_new/<path> (form-urlencoded and multipart POSTs, JSON replies), the files it
// serves (/uploads/<name>), and the hosted payment gateway pages (/GetRSA, /transaction,
// /Ccavresponsehandler). The gateway is billing: it always answers unpaid; only markPaid (a test's
// own call) marks an order paid. State and replies live in PortalStore.
package stubs.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.UploadContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;

public final class PortalServer {

    private static final String API = "/ws/beneficiary_api_new/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static PortalServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final PortalStore store;
    private final Path uploads;
    private final AtomicInteger fileCount = new AtomicInteger();
    private final Map<String, KeyPair> rsaKeys = new ConcurrentHashMap<>(); // order_id -> key pair from GetRSA

    private PortalServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        uploads = Files.createTempDirectory("portal-uploads");
        try (Reader r = seed != null ? Files.newBufferedReader(seed, StandardCharsets.UTF_8)
                : new InputStreamReader(resource("/portal-seed.json"), StandardCharsets.UTF_8)) {
            store = new PortalStore(r, rootUrl());
        }
        pool = Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "portal-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the class-path seed. */
    public static PortalServer start(int port) {
        return start(port, null);
    }

    private static PortalServer start(int port, Path seed) {
        try {
            return new PortalServer(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One server per JVM; points the app at it through the beneficiary.host property. */
    public static synchronized PortalServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("beneficiary.host", shared.wsUrl());
        }
        return shared;
    }

    public String wsUrl() {
        return rootUrl() + "ws/";
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PortalServer s = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Portal stand-in running at " + s.rootUrl());
        System.out.println("  API:             " + s.wsUrl() + "beneficiary_api_new/<path>");
        System.out.println("  Payment gateway: " + s.rootUrl() + "GetRSA, " + s.rootUrl() + "transaction, "
                + s.rootUrl() + "Ccavresponsehandler (always unpaid)");
        System.out.println("  Point the app at it with -Dbeneficiary.host=" + s.wsUrl());
        System.out.println("  OTPs are not sent by SMS; each one is printed here as a \"[portal] SMS to\" line.");
    }

    // ---------------------------------------------------------------- test hooks

    /** The last OTP "sent" to this mobile or for this application number (login, resend or mobile change). */
    public String lastOtp(String mobileOrApplicationNo) {
        return store.lastOtp(mobileOrApplicationNo);
    }

    /** An out-of-band status step (approval 0->1, installation 5->6 ...). */
    public void setAppStatus(String applicationNo, String status) {
        store.setAppStatus(applicationNo, status);
    }

    /** Payment confirmed: the order becomes Paid and its beneficiary moves 3 -> 4. */
    public void markPaid(String orderId) {
        store.markPaid(orderId);
    }

    public void resolveGrievance(String grievanceId, String comment) {
        store.resolveGrievance(grievanceId, comment);
    }

    /** Changes one get_benf_app_version value (android_ver, is_force, is_close, is_clear_cache, other_logged_in). */
    public void setVersionSetting(String key, String value) {
        store.setVersionSetting(key, value);
    }

    /** A copy of the stored beneficiary's fields (app_status, mobile, password, benf_master_token ...), or null. */
    public Map<String, String> beneficiary(String applicationNo) {
        return store.beneficiary(applicationNo);
    }

    /** The surveys received for a benf_id: text fields, and each file field with its file name. */
    public List<Map<String, String>> surveys(String benfId) {
        return store.surveys(benfId);
    }

    /** The grievances of a benf_id as stored (files as field -> file name). */
    public List<Map<String, String>> grievances(String benfId) {
        return store.grievances(benfId);
    }

    /** A payment order: amount, status (Unpaid/Paid), gateway_status, attempts ..., or null. */
    public Map<String, String> order(String orderId) {
        return store.order(orderId);
    }

    /** The params of the last request to a path ("beneficiary_login_one", "GetRSA" ...), or null. */
    public Map<String, String> lastParams(String path) {
        return store.lastParams(path);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        long start = System.nanoTime();
        String path = ex.getRequestURI().getPath();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.toLowerCase().startsWith("multipart/");
        int code;
        String contentType = JSON;
        String note = "";
        byte[] body;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, Path> files = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (multipart) {
                multipart(ex, type, p, files);
            } else {
                form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            }
            if (path.startsWith(API)) {
                Map<String, Object> reply = store.call(path.substring(API.length()), p, files);
                code = reply != null || multipart ? 200 : 404;
                if (reply == null) {
                    reply = PortalStore.reply("failed", "Unknown endpoint " + path, null);
                }
                note = String.valueOf(((Map<?, ?>) reply.get("result")).get("status"));
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/GetRSA")) {
                store.remember("GetRSA", p);
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                KeyPair keys = g.generateKeyPair();
                rsaKeys.put(p.getOrDefault("order_id", ""), keys);
                code = 200;
                contentType = "text/plain; charset=utf-8";
                body = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/transaction")) {
                code = 200;
                contentType = HTML;
                body = transaction(p).getBytes(StandardCharsets.UTF_8);
                note = "Unpaid";
            } else if (path.equals("/Ccavresponsehandler")) {
                store.remember("Ccavresponsehandler", p);
                String orderId = p.getOrDefault("order_id", "");
                String status = p.getOrDefault("order_status", "");
                store.gatewayStatus(orderId, status);
                code = 200;
                contentType = HTML;
                note = status;
                body = page("Payment status: " + status, "<p>Order <span id=\"order_id\">" + esc(orderId)
                        + "</span>: <span id=\"order_status\">" + esc(status) + "</span></p>");
            } else if (path.startsWith("/uploads/") && !path.substring(9).contains("/")
                    && Files.isRegularFile(uploads.resolve(path.substring(9)))) {
                Path file = uploads.resolve(path.substring(9));
                code = 200;
                contentType = URLConnection.guessContentTypeFromName(file.toString());
                contentType = contentType == null ? "application/octet-stream" : contentType;
                body = Files.readAllBytes(file);
            } else {
                code = 404;
                body = gson.toJson(PortalStore.reply("failed", "Not found: " + path, null)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = multipart ? 200 : 500;
            note = e.toString();
            contentType = JSON;
            body = gson.toJson(PortalStore.reply("failed", "Server error: " + e.getMessage(), null))
                    .getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        } catch (IOException e) {
            note += " (reply lost: " + e + ")";
        } finally {
            ex.close();
        }
        System.out.printf("[portal] %s %s -> %d %s (%d ms)%n", ex.getRequestMethod(), path, code, note,
                (System.nanoTime() - start) / 1_000_000);
    }

    /** The gateway page: records the attempt, says the payment was not completed, posts Unpaid back. */
    private String transaction(Map<String, String> p) {
        store.remember("transaction", p);
        String orderId = p.getOrDefault("order_id", "");
        Map<String, String> details = new LinkedHashMap<>();
        KeyPair keys = rsaKeys.get(orderId);
        if (keys != null && p.containsKey("enc_val")) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                form(new String(c.doFinal(Base64.getMimeDecoder().decode(p.get("enc_val"))), StandardCharsets.UTF_8),
                        details);
            } catch (Exception e) {
                details.put("enc_val_error", e.toString());
            }
        }
        store.gatewayAttempt(orderId, details);
        String back = p.getOrDefault("redirect_url", rootUrl() + "Ccavresponsehandler");
        return new String(page("Payment not completed",
                "<p>The payment for order " + esc(orderId) + " was not completed.</p>"
                        + "<form method=\"post\" action=\"" + esc(back) + "\">"
                        + "<input type=\"hidden\" name=\"order_id\" value=\"" + esc(orderId) + "\">"
                        + "<input type=\"hidden\" name=\"order_status\" value=\"Unpaid\">"
                        + "<input type=\"submit\" value=\"Return to the merchant\"></form>"
                        + "<script>document.forms[0].submit();</script>"), StandardCharsets.UTF_8);
    }

    private static byte[] page(String title, String content) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + content + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void form(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!key.isEmpty()) {
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts go to p (read as UTF-8); each non-empty file is saved under uploads, p gets its file name. */
    private void multipart(HttpExchange ex, String type, Map<String, String> p, Map<String, Path> files)
            throws Exception {
        Headers h = ex.getRequestHeaders();
        FileUpload upload = new FileUpload();
        upload.setHeaderEncoding("UTF-8");
        FileItemIterator items = upload.getItemIterator(new UploadContext() {
            @Override public String getCharacterEncoding() { return "UTF-8"; }
            @Override public String getContentType() { return type; }
            @Override @Deprecated public int getContentLength() { return (int) contentLength(); }
            @Override public long contentLength() {
                String length = h.getFirst("Content-Length");
                return length == null ? -1 : Long.parseLong(length);
            }
            @Override public InputStream getInputStream() { return ex.getRequestBody(); }
        });
        while (items.hasNext()) {
            FileItemStream item = items.next();
            try (InputStream in = item.openStream()) {
                if (item.isFormField()) {
                    p.put(item.getFieldName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    continue;
                }
                byte[] content = in.readAllBytes();
                if (content.length > 0) {
                    String name = item.getName() == null ? "file" : item.getName().replace('\\', '/');
                    name = name.substring(name.lastIndexOf('/') + 1);
                    Path saved = uploads.resolve(fileCount.incrementAndGet() + "_"
                            + name.replaceAll("[^A-Za-z0-9._-]", "_"));
                    Files.write(saved, content);
                    p.put(item.getFieldName(), name);
                    files.put(item.getFieldName(), saved);
                }
            }
        }
    }

    private static InputStream resource(String name) {
        InputStream in = PortalServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path");
        }
        return in;
    }
}
