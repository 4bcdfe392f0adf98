package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's PHP back end, which is not part of this project. It serves the four paths
 * of APIInterface on loopback, keeping tokens and bookings in memory:
 * pushnotification/firebase.php, api_qr/booking.php, api_qr/showbooking.php, qrencode/exec.php.
 * Start it with: mvn -q compile exec:java -Dexec.mainClass=backend.BackEndServer
 */
public class BackEndServer {

    /** The port of the manifest's api_base_url. */
    public static final int PORT = 8765;

    public final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> bookings = Collections.synchronizedList(new ArrayList<>());

    private final Gson gson = new Gson();
    private final HttpServer server;

    public BackEndServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/pushnotification/firebase.php", this::registerToken);
        server.createContext("/api_qr/booking.php", this::book);
        server.createContext("/api_qr/showbooking.php", this::showBookings);
        server.createContext("/qrencode/exec.php", this::encodeQRCode);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new BackEndServer(PORT);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + PORT + "/");
    }

    public void stop() {
        server.stop(0);
    }

    private void registerToken(HttpExchange exchange) throws IOException {
        String token = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("firebase_token=")) {
                token = URLDecoder.decode(pair.substring("firebase_token=".length()), StandardCharsets.UTF_8);
            }
        }
        if (token == null || token.isEmpty()) {
            answer(exchange, 400, Map.of("status", "firebase_token is missing"));
            return;
        }
        tokens.add(token);
        answer(exchange, 200, Map.of("status", "success"));
    }

    private void book(HttpExchange exchange) throws IOException {
        Map<String, String> request = readBody(exchange);
        Map<String, Object> booking = new LinkedHashMap<>();
        synchronized (bookings) {
            booking.put("id", bookings.size() + 1);
            booking.put("userId", request.get("userId"));
            booking.put("hotelName", request.get("hotelName"));
            booking.put("date", request.get("date"));
            booking.put("timing", request.get("timing"));
            booking.put("timestamp", LocalDateTime.now().withNano(0).toString());
            bookings.add(booking);
        }
        answer(exchange, 200, Map.of("status", "success"));
    }

    private void showBookings(HttpExchange exchange) throws IOException {
        List<Map<String, Object>> all;
        synchronized (bookings) {
            all = new ArrayList<>(bookings);
        }
        answer(exchange, 200, Map.of("data", all));
    }

    private void encodeQRCode(HttpExchange exchange) throws IOException {
        Map<String, String> request = readBody(exchange);
        List<String> selections = new ArrayList<>();
        for (String key : new String[] {"hotel", "menu", "table", "time"}) {
            String value = request.get(key);
            if (value == null || value.isEmpty()) {
                answer(exchange, 200, Map.of("status", "failed", "fileName", "Nothing to encode: no " + key));
                return;
            }
            selections.add(key + ": " + value);
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(String.join("\n", selections), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            String fileName = request.getOrDefault("filename", "qrcode") + ".png";
            answer(exchange, 200, Map.of("status", "success", "fileName", fileName,
                    "fileContent", Base64.getEncoder().encodeToString(png.toByteArray())));
        } catch (WriterException e) {
            answer(exchange, 200, Map.of("status", "failed", "fileName", String.valueOf(e.getMessage())));
        }
    }

    private Map<String, String> readBody(HttpExchange exchange) throws IOException {
        Map<String, String> body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType());
        return body == null ? Map.of() : body;
    }

    private void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
