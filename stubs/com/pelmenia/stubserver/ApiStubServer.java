/*
 * Stand-in for the app's REST API server, which can't be had (see README). A small HTTP server on
 * the JDK's com.sun.net.httpserver, bound to 127.0.0.1. It answers the paths the app posts to from
 * the state that StubApi holds, and serves the uploaded files, placeholder images and the web pages
 * that its configuration reply points the app at.
 */
package com.pelmenia.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ApiStubServer {

    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final HttpServer server;
    private final StubApi api;

    private ApiStubServer(HttpServer server) throws IOException {
        this.server = server;
        this.api = new StubApi(readSeed(), getBaseUrl());
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 picks a free one) with fresh state from
     * seed.json.
     */
    public static ApiStubServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiStubServer stub = new ApiStubServer(server);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in server did not start", e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The verification code last issued to this phone, as the text message would carry it, or null.
     */
    public String getVerificationCode(String phone) {
        return api.verificationCode(phone);
    }

    /** Copies of the records the server holds under that name, e.g. "feedback" (read only). */
    public List<JsonObject> getRecords(String name) {
        return api.records(name);
    }

    /**
     * Runs the server until the process is killed: java ... ApiStubServer [port] (default 8080).
     */
    public static void main(String[] args) {
        ApiStubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in server at " + stub.getBaseUrl());
    }

    private static String readSeed() throws IOException {
        try (InputStream in = ApiStubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = api.file(path.substring(7));
                send(exchange, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/h5/") || path.startsWith("/download/")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        api.webPage(path, exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                StubApi.Request request = parse(exchange, path);
                JsonObject reply = api.handle(request);
                if (reply == null) {
                    send(exchange, request.staleToken ? 401 : 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static StubApi.Request parse(HttpExchange exchange, String path) throws IOException {
        Map<String, String> form = new HashMap<>();
        Map<String, List<byte[]>> files = new HashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        decodeForm(exchange.getRequestURI().getRawQuery(), form);
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0], form, files);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher version = Pattern.compile("dataVersion=(\\d+)").matcher(cookies == null ? "" : cookies);
        return new StubApi.Request(path, form, files, exchange.getRequestHeaders().getFirst("access-token"),
                version.find() ? Integer.parseInt(version.group(1)) : 0);
    }

    private static void decodeForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Splits a multipart body into its text fields and its file parts (several parts may share a
     * name). Bytes are carried through ISO-8859-1, which maps each byte to one char and back.
     */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> form,
                                      Map<String, List<byte[]>> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(bytes);
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * A plain one-colour PNG; the colour follows the image's name, so different images differ.
     */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // Each reply closes its connection, so no client reuses one the server has since dropped.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
