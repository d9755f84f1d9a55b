/*
 * Stand-in for the card service that the embedded card frames (com.selvania.cardscanner) load from
 * Environment.baseURL (the real one is not reachable here). Listens on 127.0.0.1. It checks the
 * signature of the frame URL with the provider's secret, serves the card form (or the account number
 * form for type=accountno), takes the posted card, registers it for the user at the retail server's
 * card list and redirects to the accept URL with the card's id (or to /cards/cancel). A Mastercard
 * needs a 3-D Secure step first: the accept URL then carries a token, which POST /cards/3ds turns
 * into the URL of an approve/reject page that ends on /cards/3ds/success or /cards/3ds/failure.
 */
package retailserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Both maps are plain HashMaps and are used only inside the lock on this service, so the two pool
 * threads never touch them at once; a request body is read in full before that lock is taken. A
 * session id from /cards/url lets /cards/submit find its frame. An invalid post shows the form
 * again and keeps the frame; an accepted card or account number removes it. A 3-D Secure token
 * made at submit gets its phone from /cards/3ds and is removed by /cards/3ds/answer, approved or
 * not. Cards are stored through RetailServer's synchronized addCard and addAccountNumber.
 */
public final class CardService {
    private final RetailServer retail;
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, Frame> frames = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** One loaded form: whose it is and where it returns to. */
    private static final class Frame {
        String userId;
        String acceptUrl;
        boolean accountNumber;
    }

    /** A card waiting for its 3-D Secure answer. */
    private static final class Pending {
        String userId;
        String number;
        String type;
        int month;
        int year;
        String phone;
    }

    private CardService(RetailServer retail) {
        this.retail = retail;
    }

    /** Starts the service on 127.0.0.1 (port 0 = any free port) for one provider and its secret. */
    public static CardService start(RetailServer retail, String provider, String secret) throws IOException {
        CardService service = new CardService(retail);
        service.secrets.put(provider, secret);
        service.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.executor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "card-service");
            t.setDaemon(true);
            return t;
        });
        service.http.setExecutor(service.executor);
        service.http.createContext("/", service::handle);
        service.http.start();
        return service;
    }

    /** The base URL for Environment (no trailing slash: the frames append "/cards/..."). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                switch (path) {
                    case "/cards/url":
                        cardForm(exchange, query);
                        break;
                    case "/cards/submit":
                        submit(exchange, form(body));
                        break;
                    case "/cards/3ds":
                        secureUrl(exchange, JsonParser.parseString(body).getAsJsonObject());
                        break;
                    case "/cards/3ds/page":
                        securePage(exchange, query);
                        break;
                    case "/cards/3ds/answer":
                        secureAnswer(exchange, query);
                        break;
                    case "/cards/complete":
                    case "/cards/cancel":
                    case "/cards/3ds/success":
                    case "/cards/3ds/failure":
                        send(exchange, 200, "text/html", page("<p>" + path.substring(path.lastIndexOf('/') + 1) + "</p>"));
                        break;
                    default:
                        send(exchange, 404, "text/plain", "No page " + path);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void cardForm(HttpExchange exchange, Map<String, String> q) throws IOException {
        String secret = secrets.get(q.get("provider"));
        boolean accountNumber = "accountno".equals(q.get("type"));
        String[] signed = accountNumber
                ? new String[]{q.get("provider"), q.get("id"), q.get("deviceid"), q.get("accepturl"), q.get("cssurl"), q.get("languageurl"), q.get("type")}
                : new String[]{q.get("provider"), q.get("id"), q.get("deviceid"), q.get("accepturl"), q.get("cssurl"), q.get("languageurl")};
        if (secret == null || q.get("signature") == null || !sign(secret, signed).equals(q.get("signature"))) {
            send(exchange, 403, "text/plain", "Bad signature");
            return;
        }
        if (!retail.hasSelvaniaUser(q.get("id"))) {
            send(exchange, 404, "text/plain", "Unknown user " + q.get("id"));
            return;
        }
        Frame frame = new Frame();
        frame.userId = q.get("id");
        frame.acceptUrl = q.get("accepturl");
        frame.accountNumber = accountNumber;
        String session = UUID.randomUUID().toString();
        frames.put(session, frame);
        send(exchange, 200, "text/html", form(session, frame, q.get("cssurl"), null));
    }

    private static String form(String session, Frame frame, String cssUrl, String error) {
        StringBuilder html = new StringBuilder();
        html.append("<link rel=\"stylesheet\" href=\"").append(escape(cssUrl)).append("\">");
        html.append("<form id=\"CardForm\" method=\"post\" action=\"/cards/submit\">");
        html.append("<input type=\"hidden\" name=\"session\" value=\"").append(session).append("\">");
        if (frame.accountNumber) {
            html.append("<label>Account number</label><input id=\"AccountNo\" name=\"AccountNo\" value=\"\">");
        } else {
            html.append("<label>Card number</label><input id=\"CardNumber\" name=\"CardNumber\" value=\"\">");
            html.append("<label>Expiry</label><input id=\"ExpMonth\" name=\"ExpMonth\" value=\"\">");
            html.append("<input id=\"ExpYear\" name=\"ExpYear\" value=\"\">");
            html.append("<label>CVC</label><input id=\"Cvc\" name=\"Cvc\" value=\"\">");
        }
        html.append("<button type=\"submit\">Save</button></form>");
        html.append("<a id=\"Cancel\" href=\"/cards/cancel\">Cancel</a>");
        if (error != null) {
            html.append("<p id=\"Error\">").append(escape(error)).append("</p>");
        }
        return page(html.toString());
    }

    private void submit(HttpExchange exchange, Map<String, String> f) throws IOException {
        Frame frame = frames.get(f.get("session"));
        if (frame == null) {
            send(exchange, 400, "text/plain", "Unknown form");
            return;
        }
        if (frame.accountNumber) {
            String accountNo = f.getOrDefault("AccountNo", "").replace(" ", "");
            if (!accountNo.matches("[0-9]{11}")) {
                send(exchange, 200, "text/html", form(f.get("session"), frame, "", "An account number has 11 digits"));
                return;
            }
            String cardId = retail.addAccountNumber(frame.userId, accountNo);
            frames.remove(f.get("session"));
            redirect(exchange, cardId == null ? "/cards/cancel" : frame.acceptUrl + "?cardId=" + cardId);
            return;
        }
        String number = f.getOrDefault("CardNumber", "").replace(" ", "");
        int month = number(f.get("ExpMonth"));
        int year = number(f.get("ExpYear"));
        if (!number.matches("[0-9]{12,19}") || !luhn(number) || month < 1 || month > 12 || year < 0 || year > 99
                || !f.getOrDefault("Cvc", "").matches("[0-9]{3,4}")) {
            send(exchange, 200, "text/html", form(f.get("session"), frame, "", "Check the card number, expiry and CVC"));
            return;
        }
        frames.remove(f.get("session"));
        String type = type(number);
        if (type.equals("4")) {
            Pending card = new Pending();
            card.userId = frame.userId;
            card.number = number;
            card.type = type;
            card.month = month;
            card.year = 2000 + year;
            String token = token();
            pending.put(token, card);
            redirect(exchange, frame.acceptUrl + "?token=" + token);
            return;
        }
        String cardId = retail.addCard(frame.userId, number, type, month, 2000 + year);
        redirect(exchange, frame.acceptUrl + "?cardId=" + cardId);
    }

    private void secureUrl(HttpExchange exchange, JsonObject body) throws IOException {
        String token = body.has("token") ? body.get("token").getAsString() : null;
        Pending card = pending.get(token);
        JsonObject answer = new JsonObject();
        if (card == null) {
            answer.addProperty("message", "Unknown token");
            send(exchange, 400, "application/json", answer.toString());
            return;
        }
        card.phone = body.has("phoneNumber") ? body.get("phoneNumber").getAsString() : null;
        answer.addProperty("url", url() + "/cards/3ds/page?token=" + token);
        send(exchange, 200, "application/json", answer.toString());
    }

    private void securePage(HttpExchange exchange, Map<String, String> q) throws IOException {
        Pending card = pending.get(q.get("token"));
        if (card == null) {
            send(exchange, 404, "text/plain", "Unknown token");
            return;
        }
        String token = URLEncoder.encode(q.get("token"), StandardCharsets.UTF_8);
        send(exchange, 200, "text/html", page("<p>Approve the card ending " + card.number.substring(card.number.length() - 4)
                + (card.phone == null ? "" : " with the code sent to " + escape(card.phone)) + "</p>"
                + "<a id=\"Approve\" href=\"/cards/3ds/answer?approve=true&token=" + token + "\">Approve</a>"
                + "<a id=\"Reject\" href=\"/cards/3ds/answer?approve=false&token=" + token + "\">Reject</a>"));
    }

    private void secureAnswer(HttpExchange exchange, Map<String, String> q) throws IOException {
        Pending card = pending.remove(q.get("token"));
        if (card == null || !"true".equals(q.get("approve"))) {
            redirect(exchange, "/cards/3ds/failure");
            return;
        }
        String cardId = retail.addCard(card.userId, card.number, card.type, card.month, card.year);
        redirect(exchange, "/cards/3ds/success?cardId=" + cardId);
    }

    /** The card type codes of CreditCardType, by the number's first digits. */
    private static String type(String number) {
        if (number.startsWith("34") || number.startsWith("37")) return "9";
        if (number.startsWith("35")) return "6";
        if (number.matches("5[1-5].*")) return "4";
        if (number.startsWith("4")) return "3";
        return "1";
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A JWT-shaped token for the 3-D Secure step, valid for ten minutes. */
    private static String token() {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"exp\":" + (System.currentTimeMillis() / 1000 + 600) + ",\"jti\":\""
                + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".";
    }

    /** The same keyed signature as the app's signing.SignatureGenerator: HMAC-SHA256 over the lines. */
    private static String sign(String secret, String... values) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(String.join("\n", values).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location.startsWith("/") ? url() + location : location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
