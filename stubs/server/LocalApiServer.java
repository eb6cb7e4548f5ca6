// A stand-in of the project's own for the shop's ScanAPI (InsertVehDetail) and its logging API, for runs and
// tests on this machine. It listens on 127.0.0.1 only and keeps what it accepts, one JSON line per record, in FILE:
//   {"endpoint":"InsertVehDetail","body":{...}}   or   {"endpoint":"LogApi","body":{...}}
// Run: java stubs/server/LocalApiServer.java PORT FILE
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class LocalApiServer {

    /** The credentials retrofit/UploadResponse sends. */
    static final String BASIC = "Basic " + Base64.getEncoder()
            .encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(StandardCharsets.UTF_8));
    static Path file;

    public static void main(String[] args) throws IOException {
        file = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/ScanAPI/api/InsertVehDetail", ex -> handle(ex, "InsertVehDetail"));
        server.createContext("/~logger/Api-Manager/LogApi", ex -> handle(ex, "LogApi"));
        server.start();
        System.out.println("LocalApiServer on 127.0.0.1:" + args[0] + ", records in " + file);
    }

    static void handle(HttpExchange ex, String endpoint) throws IOException {
        try (ex) {
            if (!ex.getRequestMethod().equals("POST")) {
                answer(ex, HttpURLConnection.HTTP_BAD_METHOD, "{\"resp\":\"405\"}");
                return;
            }
            if (endpoint.equals("LogApi") && !BASIC.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                answer(ex, HttpURLConnection.HTTP_UNAUTHORIZED, "{\"resp\":\"401\"}");
                return;
            }
            // The app writes its bodies in UTF-8, JSON's encoding.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Map<String, Object> object;
            try {
                object = new Parser(body).document();
            } catch (RuntimeException e) {
                object = null;
            }
            boolean ok = object != null && (endpoint.equals("LogApi")
                    || object.get("VIN") instanceof String && !((String) object.get("VIN")).isEmpty());
            if (!ok) {
                answer(ex, HttpURLConnection.HTTP_BAD_REQUEST, "{\"resp\":\"400\"}");
                return;
            }
            // Valid JSON has line breaks only between tokens, so the record stays on one line.
            String line = "{\"endpoint\":\"" + endpoint + "\",\"body\":" + body.replaceAll("[\r\n]", " ") + "}\n";
            synchronized (LocalApiServer.class) {
                Files.writeString(file, line, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer(ex, HttpURLConnection.HTTP_OK, "{\"resp\":\"200\"}");
        }
    }

    static void answer(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Checks one JSON value strictly; keeps the top-level object's string members, skips the rest. */
    static class Parser {
        final String s;
        int i;

        Parser(String s) { this.s = s; }

        Map<String, Object> document() {
            space();
            if (peek() != '{') throw new IllegalArgumentException("not an object");
            Map<String, Object> top = new HashMap<>();
            expect('{');
            space();
            if (peek() != '}') {
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    top.put(key, value());
                    space();
                } while (take(','));
            }
            expect('}');
            space();
            if (i != s.length()) throw new IllegalArgumentException("text after the object");
            return top;
        }

        Object value() {
            space();
            char c = peek();
            if (c == '"') return string();
            if (c == '{' || c == '[') {
                char close = c == '{' ? '}' : ']';
                i++;
                space();
                if (take(close)) return null;
                do {
                    if (close == '}') { space(); string(); space(); expect(':'); }
                    value();
                    space();
                } while (take(','));
                expect(close);
                return null;
            }
            int start = i;
            while (i < s.length() && "+-.0123456789eEtruefalsn".indexOf(s.charAt(i)) >= 0) i++;
            String word = s.substring(start, i);
            if (!word.matches("true|false|null|-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?"))
                throw new IllegalArgumentException("bad value at " + start);
            return null;
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c < 0x20) throw new IllegalArgumentException("control character in a string");
                if (c == '\\') {
                    char e = s.charAt(i++);
                    int k = "\"\\/bfnrt".indexOf(e);
                    if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else if (k >= 0) b.append("\"\\/\b\f\n\r\t".charAt(k));
                    else throw new IllegalArgumentException("bad escape");
                } else b.append(c);
            }
        }

        char peek() { return i < s.length() ? s.charAt(i) : 0; }

        boolean take(char c) { if (peek() != c) return false; i++; return true; }

        void expect(char c) { if (!take(c)) throw new IllegalArgumentException("expected " + c + " at " + i); }

        void space() { while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++; }
    }
}
