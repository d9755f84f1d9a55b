/*
 * Stand-in for the retail REST API that app.network.RestService talks to (the real one is not
 * reachable here). Listens on 127.0.0.1, keeps its state in memory, seeded from retail-data.json,
 * and answers every endpoint RestService declares with the JSON shapes of the model classes.
 * Runs alone (main prints its address) or in-process (start/stop, expireTokens, revokeUser).
 */
package retailserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Each exchange is parsed into a Request. Image GETs are answered outside the lock; all other
 * requests are counted and routed under this server's monitor. route tries its patterns in order,
 * and matches keeps the URL-decoded capture groups for the handler. A handler's ApiError becomes
 * an {message, code, statusCode} body, a null answer becomes 204, and "{base}/" in any JSON
 * becomes the server's URL. Users are keyed by phone, and their voucher, game, trophy, receipt and
 * card lists are deep copies of the seed, so changing one user's lists leaves the seed and other
 * users untouched.
 */
public final class RetailServer {
    /** Error codes the app reads (AuthInterceptor, SignupVerifyViewModel, ProfileEditViewModel). */
    public static final int BAD_AUTH_HEADER = 112, UNKNOWN_TOKEN = 111, EXPIRED_TOKEN = 1000,
            UNKNOWN_REFRESH_TOKEN = 118, USER_REVOKED = 119, WRONG_CODE = 110, EMAIL_IN_USE = 117,
            MISSING_FIELD = 100, NOT_FOUND = 404, NOT_ALLOWED = 400;

    private static final String DATA_FILE = "retail-data.json";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final Map<Integer, Play> plays = new HashMap<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1;
    private int nextPlayId = 1;
    private int nextVoucherId = 1000;
    private HttpServer http;
    private ExecutorService executor;

    private static final class User {
        int id;
        String phone;
        String country;
        String code;
        boolean revoked;
        String pushToken;
        Boolean pushAccepted;
        int sessionsStarted;
        int logouts;
        boolean gamesOverviewOpened;
        JsonObject profile = new JsonObject();
        JsonArray vouchers, games, trophies, receipts, cards;
        Set<String> newsRead = new LinkedHashSet<>();
        Set<String> favourites = new LinkedHashSet<>();
        Map<Integer, JsonObject> scores = new HashMap<>();
    }

    private static final class Session {
        final User user;
        boolean expired;

        Session(User user) {
            this.user = user;
        }
    }

    private static final class Play {
        int id;
        User user;
        JsonObject game;
        boolean played;
        boolean won;
        boolean scanned;
    }

    /** An answer other than 2xx, sent as the ErrorResponse body {message, code, statusCode}. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String authorization;
        String[] groups;
    }

    public RetailServer() {
        this.seed = loadSeed();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static RetailServer start(int port) throws IOException {
        RetailServer server = new RetailServer();
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        RetailServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Retail API stand-in listening on " + server.url());
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "retail-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give ApiClient (with the trailing slash Retrofit needs). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The verification code last issued to this phone number (the one printed on the console). */
    public synchronized String lastCode(String phoneNumber) {
        User user = users.get(phoneNumber);
        return user == null ? null : user.code;
    }

    /** Makes every access token of this user answer 401 with code 1000 until refreshed. */
    public synchronized void expireTokens(String phoneNumber) {
        for (Session session : sessions.values()) {
            if (session.user.phone.equals(phoneNumber)) {
                session.expired = true;
            }
        }
    }

    /** Revokes the user: calls get 401 code 111 and a refresh gets 401 code 119 until a new login. */
    public synchronized void revokeUser(String phoneNumber) {
        User user = users.get(phoneNumber);
        if (user != null) {
            user.revoked = true;
        }
    }

    /** What the server holds about a user beyond the profile (push token and state, sessions, logouts). */
    public synchronized JsonObject userState(String phoneNumber) {
        User user = users.get(phoneNumber);
        if (user == null) {
            return null;
        }
        JsonObject state = userJson(user);
        state.addProperty("pushToken", user.pushToken);
        state.addProperty("pushAccepted", user.pushAccepted);
        state.addProperty("sessionsStarted", user.sessionsStarted);
        state.addProperty("logouts", user.logouts);
        state.addProperty("revoked", user.revoked);
        return state;
    }

    /** How many requests came for a method and path, e.g. "GET api/v1/stores" (query left out). */
    public synchronized int requestCount(String methodAndPath) {
        return requestCounts.getOrDefault(methodAndPath, 0);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonElement answer;
        try {
            Request request = parse(exchange);
            if (request.method.equals("GET") && request.path.startsWith("images/")) {
                sendImage(exchange, request.path);
                return;
            }
            synchronized (this) {
                requestCounts.merge(request.method + " " + request.path, 1, Integer::sum);
                answer = route(request);
            }
            status = answer == null ? 204 : 200;
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("code", e.code);
            error.addProperty("statusCode", e.status);
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            error.addProperty("statusCode", 500);
            answer = error;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = gson.toJson(answer).replace("{base}/", url()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Every image the data names is a plain square of one colour, picked from its name. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        byte[] png = png(path);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
        exchange.close();
    }

    /** A plain square of one colour, picked from the name, as PNG (a voucher's barcode takes it as a data URI). */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        request.path = path.replaceAll("^/+|/+$", "");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.query.put(key, value);
            }
        }
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if (raw.length > 0) {
            JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                request.body = body.getAsJsonObject();
            }
        }
        return request;
    }

    private static boolean matches(Request request, String method, String pathPattern) {
        if (!request.method.equals(method)) {
            return false;
        }
        Matcher m = Pattern.compile(pathPattern).matcher(request.path);
        if (!m.matches()) {
            return false;
        }
        request.groups = new String[m.groupCount()];
        for (int i = 0; i < m.groupCount(); i++) {
            request.groups[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
        }
        return true;
    }

    private JsonElement route(Request r) {
        if (matches(r, "POST", "api/v1/user/signup") || matches(r, "POST", "api/v1/user/login")) return signupOrLogin(r);
        if (matches(r, "POST", "api/v1/user/verify")) return verify(r);
        if (matches(r, "POST", "api/v1/user/token")) return refresh(r);
        if (matches(r, "POST", "api/v1/user/logout")) return logout(r);
        if (matches(r, "GET", "api/v1/user/me")) return userJson(auth(r));
        if (matches(r, "DELETE", "api/v1/user")) return deleteUser(r);
        if (matches(r, "PATCH", "api/v1/user")) return updateUser(r);
        if (matches(r, "GET", "api/v1/user/cards")) return auth(r).cards;
        if (matches(r, "DELETE", "api/v1/user/cards/([^/]+)")) return deleteCard(r);
        if (matches(r, "GET", "api/v1/selvania/receipts")) return receipts(r);
        if (matches(r, "GET", "api/v1/selvania/receipts/([^/]+)")) return receipt(r);
        if (matches(r, "GET", "api/v1/games/campaigns")) return games(auth(r));
        if (matches(r, "POST", "api/v1/games/open")) return gamesOpened(r);
        if (matches(r, "POST", "api/v1/games/preplay")) return preplay(r);
        if (matches(r, "POST", "api/v1/games/play")) return startGame(r);
        if (matches(r, "PATCH", "api/v1/games/play")) return gamePlayed(r);
        if (matches(r, "PATCH", "api/v1/games/score")) return score(r);
        if (matches(r, "POST", "api/v1/games/scanqrcode")) return scanQrCode(r);
        if (matches(r, "GET", "api/v1/trophies/campaigns")) return auth(r).trophies;
        if (matches(r, "POST", "api/v1/trophies/campaigns/achievement/([^/]+)")) return completeAchievement(r);
        if (matches(r, "GET", "api/v1/user/me/stores")) return favouriteStores(auth(r));
        if (matches(r, "POST", "api/v1/user/me/stores")) return addFavourite(r);
        if (matches(r, "DELETE", "api/v1/user/me/stores/([^/]+)")) return removeFavourite(r);
        if (matches(r, "GET", "api/v1/stores")) return searchStores(r);
        if (matches(r, "GET", "api/v1/app/countries")) return countries(r);
        if (matches(r, "GET", "api/v1/app/texts")) return texts(r);
        if (matches(r, "GET", "api/v1/app/frontpage")) return frontpage(r);
        if (matches(r, "GET", "api/v1/news")) return news(r);
        if (matches(r, "POST", "api/v1/news/open")) return openNews(r);
        if (matches(r, "POST", "api/v1/news/read-all")) return readAllNews(r);
        if (matches(r, "GET", "api/v1/vouchers")) return vouchers(auth(r));
        if (matches(r, "POST", "api/v1/vouchers/use")) return useVoucher(r);
        if (matches(r, "POST", "api/v1/vouchers/set-seen")) return vouchersSeen(r);
        if (matches(r, "PATCH", "api/v1/push/token/add")) return pushToken(r);
        if (matches(r, "POST", "api/v1/user/push/state")) return pushState(r);
        if (matches(r, "POST", "api/v1/user/session/start")) return sessionStart(r);
        throw new ApiError(404, NOT_FOUND, "No endpoint " + r.method + " /" + r.path);
    }

    // ---------------------------------------------------------------- sessions

    private static String token(String authorization) {
        return authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
    }

    private User auth(Request r) {
        if (r.authorization == null || token(r.authorization).isEmpty()) {
            throw new ApiError(400, BAD_AUTH_HEADER, "Authorization header missing");
        }
        Session session = sessions.get(token(r.authorization));
        if (session != null && session.expired) {
            throw new ApiError(401, EXPIRED_TOKEN, "Token expired");
        }
        if (session == null || session.user.revoked) {
            throw new ApiError(401, UNKNOWN_TOKEN, "Not logged in");
        }
        return session.user;
    }

    /** Guest calls send no (or an empty) Authorization header; a given one is checked. */
    private User optionalAuth(Request r) {
        return r.authorization == null || token(r.authorization).isEmpty() ? null : auth(r);
    }

    private JsonObject issueTokens(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(access, new Session(user));
        refreshTokens.put(refresh, user);
        JsonObject pair = new JsonObject();
        pair.addProperty("token", access);
        pair.addProperty("refreshToken", refresh);
        return pair;
    }

    private void dropSessions(User user) {
        sessions.values().removeIf(s -> s.user == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    private JsonObject signupOrLogin(Request r) {
        String phone = requireString(r.body, "phoneNumber");
        User user = users.get(phone);
        if (user == null) {
            user = newUser(phone);
        }
        user.code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        System.out.println("[retail-server] verification code for " + phone + ": " + user.code);
        JsonObject answer = message("Verification code sent");
        answer.addProperty("code", 0);
        return answer;
    }

    private JsonObject verify(Request r) {
        String phone = requireString(r.body, "phoneNumber");
        User user = users.get(phone);
        String code = string(r.body, "code");
        if (user == null || user.code == null || !user.code.equals(code)) {
            throw new ApiError(400, WRONG_CODE, "Wrong verification code");
        }
        boolean created = !user.profile.has("verified");
        user.profile.addProperty("verified", true);
        user.code = null;
        if (user.revoked) {
            dropSessions(user);
            user.revoked = false;
        }
        String country = string(r.body, "country");
        if (country != null && !country.isEmpty()) {
            user.country = country;
        }
        JsonObject answer = issueTokens(user);
        answer.addProperty("userId", user.id);
        answer.addProperty("created", created);
        answer.addProperty("selvaniaUserId", "S" + (100000 + user.id));
        answer.addProperty("country", user.country);
        return answer;
    }

    private JsonObject refresh(Request r) {
        User user = refreshTokens.remove(string(r.body, "refreshtoken"));
        if (user == null) {
            throw new ApiError(401, UNKNOWN_REFRESH_TOKEN, "Unknown refresh token");
        }
        if (user.revoked) {
            throw new ApiError(401, USER_REVOKED, "User is deleted");
        }
        sessions.values().removeIf(s -> s.user == user && s.expired);
        return issueTokens(user);
    }

    private JsonObject logout(Request r) {
        User user = auth(r);
        sessions.remove(token(r.authorization));
        refreshTokens.remove(string(r.body, "refreshtoken"));
        String push = string(r.body, "pushToken");
        if (push != null && push.equals(user.pushToken)) {
            user.pushToken = null;
        }
        user.logouts++;
        return message("Logged out");
    }

    private JsonElement deleteUser(Request r) {
        User user = auth(r);
        dropSessions(user);
        users.remove(user.phone);
        return null;
    }

    // ---------------------------------------------------------------- user

    private User newUser(String phone) {
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.country = seed.getAsJsonArray("countries").get(0).getAsJsonObject().get("code").getAsString();
        user.vouchers = seed.getAsJsonArray("vouchers").deepCopy();
        user.games = new JsonArray();
        for (JsonElement game : seed.getAsJsonArray("games")) {
            JsonObject overview = game.getAsJsonObject().deepCopy();
            overview.remove("start");
            overview.remove("qrCode");
            user.games.add(overview);
        }
        user.trophies = seed.getAsJsonArray("trophies").deepCopy();
        user.receipts = seed.getAsJsonArray("receipts").deepCopy();
        user.cards = seed.getAsJsonArray("creditCards").deepCopy();
        users.put(phone, user);
        return user;
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        // Fields the user has not set yet are left out, so the app keeps its defaults for them.
        for (String key : new String[]{"name", "birthday", "gender", "email"}) {
            if (user.profile.has(key)) {
                json.add(key, user.profile.get(key));
            }
        }
        json.addProperty("country", user.country);
        json.addProperty("phoneNumber", user.phone);
        json.addProperty("selvaniaId", "S" + (100000 + user.id));
        json.addProperty("creditCardCount", user.cards.size());
        json.addProperty("getMarketing", user.profile.has("getMarketing") && user.profile.get("getMarketing").getAsBoolean());
        json.add("anniversaries", user.profile.has("anniversaries") ? user.profile.get("anniversaries") : new JsonArray());
        json.addProperty("canChangeCountry", !seed.getAsJsonArray("countryLockedPhoneNumbers").contains(new com.google.gson.JsonPrimitive(user.phone)));
        json.addProperty("countryName", country(user.country).get("name").getAsString());
        json.addProperty("webGameConsentAccepted", user.profile.has("webGameConsentAccepted") && user.profile.get("webGameConsentAccepted").getAsBoolean());
        return json;
    }

    private JsonObject updateUser(Request r) {
        User user = auth(r);
        JsonObject body = r.body;
        String email = string(body, "email");
        if (email != null) {
            for (User other : users.values()) {
                if (other != user && other.profile.has("email") && email.equalsIgnoreCase(other.profile.get("email").getAsString())) {
                    throw new ApiError(400, EMAIL_IN_USE, "E-mail already in use");
                }
            }
        }
        for (String key : new String[]{"name", "gender", "email", "getMarketing", "webGameConsentAccepted"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                user.profile.add(key, body.get(key));
            }
        }
        if (string(body, "birthday") != null) {
            user.profile.addProperty("birthday", string(body, "birthday") + "T00:00:00.000Z");
        }
        if (string(body, "country") != null) {
            country(string(body, "country"));
            user.country = string(body, "country");
        }
        if (body.has("anniversaries") && body.get("anniversaries").isJsonArray()) {
            JsonArray anniversaries = new JsonArray();
            for (JsonElement a : body.getAsJsonArray("anniversaries")) {
                JsonObject day = new JsonObject();
                day.add("name", a.getAsJsonObject().get("name"));
                String date = string(a.getAsJsonObject(), "date");
                day.addProperty("date", date == null ? null : date + "T00:00:00.000Z");
                anniversaries.add(day);
            }
            user.profile.add("anniversaries", anniversaries);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        answer.add("token", JsonNull.INSTANCE);
        return answer;
    }

    private JsonObject deleteCard(Request r) {
        User user = auth(r);
        removeById(user.cards, "id", r.groups[0], "credit card");
        return message("Credit card deleted");
    }

    /** The seeded cards are C-1 and C-2. */
    private int nextCardId = 3;

    /** The user with this Selvania id (the card service's user id), or null. */
    private User bySelvaniaId(String selvaniaId) {
        for (User user : users.values()) {
            if (("S" + (100000 + user.id)).equals(selvaniaId)) {
                return user;
            }
        }
        return null;
    }

    /** Whether a user has this Selvania id (the card service checks the frame's user id). */
    public synchronized boolean hasSelvaniaUser(String selvaniaId) {
        return bySelvaniaId(selvaniaId) != null;
    }

    /**
     * Registers a card the card service took for the user with this Selvania id: the number is kept
     * masked but its last four digits; returns the new card's id.
     */
    public synchronized String addCard(String selvaniaId, String cardNumber, String cardTypeId, int expiryMonth, int expiryYear) {
        User user = bySelvaniaId(selvaniaId);
        JsonObject card = new JsonObject();
        card.addProperty("id", "C-" + nextCardId++);
        card.addProperty("cardNumber", "*".repeat(cardNumber.length() - 4) + cardNumber.substring(cardNumber.length() - 4));
        card.addProperty("cardTypeId", cardTypeId);
        card.addProperty("expiryMonth", expiryMonth);
        card.addProperty("expiryYear", expiryYear);
        card.addProperty("created", now(0));
        card.addProperty("blacklisted", false);
        card.add("accountNo", JsonNull.INSTANCE);
        card.add("accountNoTypeId", JsonNull.INSTANCE);
        user.cards.add(card);
        return card.get("id").getAsString();
    }

    /** Puts a BankAxept account number on the user's newest card without one; its id, or null. */
    public synchronized String addAccountNumber(String selvaniaId, String accountNo) {
        User user = bySelvaniaId(selvaniaId);
        for (int i = user.cards.size() - 1; i >= 0; i--) {
            JsonObject card = user.cards.get(i).getAsJsonObject();
            if (card.get("accountNo").isJsonNull()) {
                card.addProperty("accountNo", accountNo);
                card.addProperty("accountNoTypeId", "16");
                return card.get("id").getAsString();
            }
        }
        return null;
    }

    private JsonObject pushToken(Request r) {
        User user = auth(r);
        user.pushToken = string(r.body, "pushToken");
        return message("Push token saved");
    }

    private JsonObject pushState(Request r) {
        User user = auth(r);
        user.pushAccepted = r.body.has("isAccepted") && r.body.get("isAccepted").getAsBoolean();
        JsonObject answer = new JsonObject();
        answer.addProperty("result", user.pushAccepted);
        return answer;
    }

    private JsonObject sessionStart(Request r) {
        auth(r).sessionsStarted++;
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "ok");
        return answer;
    }

    // ---------------------------------------------------------------- app data

    private JsonObject country(String code) {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(code)) {
                return c.getAsJsonObject();
            }
        }
        throw new ApiError(400, NOT_ALLOWED, "Unknown country " + code);
    }

    private JsonArray countries(Request r) {
        optionalAuth(r);
        return seed.getAsJsonArray("countries");
    }

    private JsonObject texts(Request r) {
        optionalAuth(r);
        return seed.getAsJsonObject("texts");
    }

    private JsonObject frontpage(Request r) {
        User user = optionalAuth(r);
        JsonObject page = seed.getAsJsonObject("frontpage").deepCopy();
        int unread = 0, playable = 0, newVouchers = 0, newTrophies = 0;
        if (user != null) {
            unread = (int) newsFor(countryOf(r, user)).stream().filter(n -> !user.newsRead.contains(n.get("id").getAsString())).count();
            for (JsonElement g : games(user)) {
                playable += g.getAsJsonObject().get("canPlay").getAsBoolean() ? 1 : 0;
            }
            for (JsonElement v : ofCountry(user.vouchers, user.country)) {
                JsonObject voucher = v.getAsJsonObject();
                newVouchers += !voucher.get("seen").getAsBoolean() && "1".equals(voucher.get("voucherStatus").getAsString()) ? 1 : 0;
            }
            for (JsonElement t : user.trophies) {
                newTrophies += t.getAsJsonObject().get("seen").getAsBoolean() ? 0 : 1;
            }
        }
        page.addProperty("unreadNewsCount", unread);
        page.addProperty("playableGamesCount", playable);
        page.addProperty("newVouchersCount", newVouchers);
        page.addProperty("newTrophiesCount", newTrophies);
        page.addProperty("badgeCount", unread + newVouchers + (user != null && user.gamesOverviewOpened ? 0 : playable));
        return page;
    }

    private static String countryOf(Request r, User user) {
        String country = r.query.get("country");
        return country != null && !country.isEmpty() ? country : user == null ? null : user.country;
    }

    private List<JsonObject> newsFor(String country) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement n : seed.getAsJsonArray("news")) {
            JsonArray countries = n.getAsJsonObject().getAsJsonArray("countries");
            if (country == null || countries == null || countries.contains(new com.google.gson.JsonPrimitive(country))) {
                list.add(n.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonArray news(Request r) {
        User user = optionalAuth(r);
        JsonArray answer = new JsonArray();
        for (JsonObject n : newsFor(countryOf(r, user))) {
            JsonObject item = n.deepCopy();
            item.remove("countries");
            item.addProperty("newsRead", user != null && user.newsRead.contains(n.get("id").getAsString()));
            answer.add(item);
        }
        return answer;
    }

    private JsonObject openNews(Request r) {
        User user = auth(r);
        String id = requireString(r.body, "newsId");
        findById(seed.getAsJsonArray("news"), "id", id, "news");
        user.newsRead.add(id);
        return message("News opened");
    }

    private JsonObject readAllNews(Request r) {
        User user = auth(r);
        for (JsonElement n : seed.getAsJsonArray("news")) {
            user.newsRead.add(n.getAsJsonObject().get("id").getAsString());
        }
        return message("All news read");
    }

    // ---------------------------------------------------------------- stores

    private JsonObject store(JsonObject store, User user) {
        JsonObject item = store.deepCopy();
        item.addProperty("isFavorite", user != null && user.favourites.contains(store.get("id").getAsString()));
        return item;
    }

    private JsonArray searchStores(Request r) {
        User user = optionalAuth(r);
        String query = r.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        JsonArray answer = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("stores")) {
            JsonObject store = s.getAsJsonObject();
            String text = (store.get("name").getAsString() + " " + store.get("city").getAsString() + " "
                    + store.get("address").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(query)) {
                answer.add(store(store, user));
            }
        }
        return answer;
    }

    private JsonArray favouriteStores(User user) {
        JsonArray answer = new JsonArray();
        for (String id : user.favourites) {
            answer.add(store(findById(seed.getAsJsonArray("stores"), "id", id, "store"), user));
        }
        return answer;
    }

    private JsonObject addFavourite(Request r) {
        User user = auth(r);
        String id = requireString(r.body, "storeId");
        findById(seed.getAsJsonArray("stores"), "id", id, "store");
        user.favourites.add(id);
        return message("Store added to favourites");
    }

    private JsonObject removeFavourite(Request r) {
        User user = auth(r);
        if (!user.favourites.remove(r.groups[0])) {
            throw new ApiError(404, NOT_FOUND, "Store " + r.groups[0] + " is no favourite");
        }
        return message("Store removed from favourites");
    }

    // ---------------------------------------------------------------- receipts

    private JsonObject receipts(Request r) {
        User user = auth(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : ofCountry(user.receipts, user.country)) {
            JsonObject receipt = e.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.add("storeName", receipt.getAsJsonObject("merchant").get("name"));
            summary.add("purchaseDate", receipt.get("purchaseDateTime"));
            summary.add("grandTotal", receipt.getAsJsonObject("grandTotal").get("value"));
            summary.add("receiptId", receipt.get("receiptId"));
            list.add(summary);
        }
        JsonObject answer = new JsonObject();
        answer.add("receipts", list);
        answer.addProperty("totalSize", list.size());
        return answer;
    }

    private JsonObject receipt(Request r) {
        User user = auth(r);
        return findById(ofCountry(user.receipts, user.country), "receiptId", r.groups[0], "receipt");
    }

    // ---------------------------------------------------------------- vouchers

    /** The items of a list that are for the given country: those naming it, and those naming none. */
    private static JsonArray ofCountry(JsonArray items, String country) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : items) {
            JsonArray countries = item.getAsJsonObject().getAsJsonArray("countries");
            if (countries == null || countries.contains(new com.google.gson.JsonPrimitive(country))) {
                answer.add(item);
            }
        }
        return answer;
    }

    private JsonObject vouchers(User user) {
        JsonObject answer = new JsonObject();
        answer.add("vouchers", ofCountry(user.vouchers, user.country));
        answer.addProperty("voucherStartIndex", 0);
        return answer;
    }

    private JsonObject useVoucher(Request r) {
        User user = auth(r);
        JsonObject voucher = findById(ofCountry(user.vouchers, user.country), "id", requireString(r.body, "voucherId"), "voucher");
        if (!"1".equals(voucher.get("voucherStatus").getAsString())) {
            throw new ApiError(400, NOT_ALLOWED, "Voucher is not valid");
        }
        voucher.addProperty("voucherStatus", "3");
        voucher.addProperty("redeemedDate", now(0));
        voucher.addProperty("seen", true);
        return message("Voucher used");
    }

    private JsonObject vouchersSeen(Request r) {
        User user = auth(r);
        for (JsonElement v : ofCountry(user.vouchers, user.country)) {
            v.getAsJsonObject().addProperty("seen", true);
        }
        return message("Vouchers seen");
    }

    // ---------------------------------------------------------------- games

    private JsonArray games(User user) {
        long nowMillis = System.currentTimeMillis();
        for (JsonElement g : user.games) {
            JsonObject game = g.getAsJsonObject();
            long next = game.has("nextPlay") ? game.get("nextPlay").getAsLong() : 0;
            game.addProperty("canPlay", next <= nowMillis);
            game.addProperty("secondsToPlay", Math.max(0, (next - nowMillis) / 1000));
        }
        JsonArray answer = new JsonArray();
        for (JsonElement g : user.games) {
            JsonObject game = g.getAsJsonObject().deepCopy();
            game.remove("nextPlay");
            answer.add(game);
        }
        return answer;
    }

    private JsonObject gamesOpened(Request r) {
        auth(r).gamesOverviewOpened = true;
        return message("Games overview opened");
    }

    private JsonObject campaign(User user, int campaignId) {
        games(user);
        return findById(user.games, "id", String.valueOf(campaignId), "campaign");
    }

    private JsonObject seedGame(int campaignId) {
        return findById(seed.getAsJsonArray("games"), "id", String.valueOf(campaignId), "campaign");
    }

    private JsonObject preplay(Request r) {
        User user = auth(r);
        JsonObject game = campaign(user, requireInt(r.body, "campaignId"));
        JsonObject answer = new JsonObject();
        JsonElement voucherId = JsonNull.INSTANCE;
        for (JsonElement v : user.vouchers) {
            JsonObject voucher = v.getAsJsonObject();
            if (voucher.has("campaignId") && voucher.get("campaignId").getAsInt() == game.get("id").getAsInt()
                    && "1".equals(voucher.get("voucherStatus").getAsString())) {
                voucherId = voucher.get("id");
            }
        }
        answer.add("voucherId", voucherId);
        return answer;
    }

    private JsonObject startGame(Request r) {
        User user = auth(r);
        int campaignId = requireInt(r.body, "campaignId");
        JsonObject game = campaign(user, campaignId);
        if (!game.get("canPlay").getAsBoolean()) {
            throw new ApiError(400, NOT_ALLOWED, "The game cannot be played yet");
        }
        game.addProperty("playedDate", now(0));
        game.addProperty("nextPlay", System.currentTimeMillis() + game.get("hoursBetweenGame").getAsLong() * 3_600_000L);
        Play play = new Play();
        play.id = nextPlayId++;
        play.user = user;
        play.game = seedGame(campaignId);
        plays.put(play.id, play);
        JsonObject answer = play.game.getAsJsonObject("start").deepCopy();
        if ("welvinor".equals(game.get("gameType").getAsString())) {
            answer.add("highscores", highscores(campaignId));
            answer.add("myPlayer", myPlayer(user, campaignId));
        } else {
            answer.addProperty("gamePlayedId", play.id);
        }
        return answer;
    }

    private JsonObject gamePlayed(Request r) {
        User user = auth(r);
        Play play = plays.get(requireInt(r.body, "gamePlayedId"));
        if (play == null || play.user != user) {
            throw new ApiError(404, NOT_FOUND, "Unknown game play");
        }
        if (play.played) {
            throw new ApiError(400, NOT_ALLOWED, "The game play is already reported");
        }
        play.played = true;
        play.won = r.body.has("didWin") && r.body.get("didWin").getAsBoolean();
        if (play.won) {
            addReward(user, play.game);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", play.won ? "won" : "played");
        return answer;
    }

    private void addReward(User user, JsonObject game) {
        JsonObject start = game.getAsJsonObject("start");
        if (start == null || !start.has("reward") || start.get("reward").isJsonNull()) {
            return;
        }
        JsonObject reward = start.getAsJsonObject("reward");
        JsonObject voucher = new JsonObject();
        voucher.addProperty("expiresDate", now(30));
        voucher.addProperty("redeemedDate", now(0));
        voucher.addProperty("receivedDate", now(0));
        voucher.addProperty("id", nextVoucherId++);
        voucher.addProperty("voucherType", "game");
        voucher.addProperty("seen", false);
        voucher.add("title", reward.get("title"));
        voucher.add("description", reward.get("description"));
        voucher.addProperty("barcodeImage", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png("barcode-" + voucher.get("id").getAsString())));
        JsonObject image = new JsonObject();
        image.add("image", reward.get("image"));
        image.add("thumbnail", reward.get("image"));
        voucher.add("image", image);
        voucher.addProperty("sortDate", now(0));
        voucher.addProperty("voucherStatus", "1");
        voucher.addProperty("source", "game");
        voucher.add("campaignId", game.get("id"));
        user.vouchers.add(voucher);
    }

    private JsonObject score(Request r) {
        User user = auth(r);
        int campaignId = requireInt(r.body, "campaignId");
        campaign(user, campaignId);
        int score = requireInt(r.body, "score");
        JsonObject best = user.scores.get(campaignId);
        if (best == null || best.get("score").getAsInt() < score) {
            String name = string(r.body, "name");
            // A player who gave a name before is not asked again: the new best keeps that name.
            if (name == null && best != null) {
                name = best.get("name").getAsString();
            }
            best = new JsonObject();
            best.addProperty("score", score);
            best.add("level", r.body.get("level"));
            best.addProperty("name", name != null ? name : user.profile.has("name") ? user.profile.get("name").getAsString() : user.phone);
            user.scores.put(campaignId, best);
        }
        JsonObject answer = message("Score saved");
        JsonElement reward = JsonNull.INSTANCE;
        if (r.body.has("voucherWonId") && !r.body.get("voucherWonId").isJsonNull()) {
            addReward(user, seedGame(campaignId));
            reward = seedGame(campaignId).getAsJsonObject("start").get("reward");
        }
        answer.add("reward", reward == null ? JsonNull.INSTANCE : reward);
        return answer;
    }

    private List<Map.Entry<User, JsonObject>> ranking(int campaignId) {
        List<Map.Entry<User, JsonObject>> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.scores.containsKey(campaignId)) {
                list.add(Map.entry(u, u.scores.get(campaignId)));
            }
        }
        list.sort((a, b) -> b.getValue().get("score").getAsInt() - a.getValue().get("score").getAsInt());
        return list;
    }

    private JsonArray highscores(int campaignId) {
        JsonArray answer = new JsonArray();
        int rank = 1;
        for (Map.Entry<User, JsonObject> e : ranking(campaignId)) {
            JsonObject row = e.getValue().deepCopy();
            row.addProperty("isCurrentUser", false);
            row.addProperty("rank", rank++);
            answer.add(row);
        }
        return answer;
    }

    private JsonObject myPlayer(User user, int campaignId) {
        JsonObject me = new JsonObject();
        me.addProperty("isCurrentUser", true);
        List<Map.Entry<User, JsonObject>> ranking = ranking(campaignId);
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getKey() == user) {
                JsonObject best = ranking.get(i).getValue();
                me.add("level", best.get("level"));
                me.add("name", best.get("name"));
                me.addProperty("rank", i + 1);
                me.add("score", best.get("score"));
            }
        }
        return me;
    }

    private JsonObject scanQrCode(Request r) {
        User user = auth(r);
        Play play = plays.get(requireInt(r.body, "gamePlayedId"));
        if (play == null || play.user != user || !play.game.has("qrCode")) {
            throw new ApiError(404, NOT_FOUND, "Unknown QR game play");
        }
        if (play.scanned) {
            throw new ApiError(400, NOT_ALLOWED, "This QR game is already scanned");
        }
        if (!play.game.get("qrCode").getAsString().equals(string(r.body, "code"))) {
            throw new ApiError(400, NOT_ALLOWED, "Wrong QR code");
        }
        play.scanned = true;
        play.played = true;
        if ("won".equals(play.game.getAsJsonObject("start").get("wonType").getAsString())) {
            play.won = true;
            addReward(user, play.game);
        }
        JsonObject answer = message("QR code accepted");
        answer.addProperty("code", 0);
        return answer;
    }

    // ---------------------------------------------------------------- trophies

    private JsonElement completeAchievement(Request r) {
        User user = auth(r);
        for (JsonElement t : user.trophies) {
            JsonObject trophy = t.getAsJsonObject();
            for (JsonElement a : trophy.getAsJsonArray("achieveList")) {
                JsonObject achievement = a.getAsJsonObject();
                if (achievement.get("id").getAsString().equals(r.groups[0])) {
                    if (!achievement.get("active").getAsBoolean()) {
                        achievement.addProperty("active", true);
                        double count = trophy.get("currentCount").getAsDouble() + 1;
                        trophy.addProperty("currentCount", count);
                        trophy.addProperty("currentProgress", count / trophy.get("achieveTrophyCount").getAsDouble());
                        trophy.addProperty("seen", false);
                    }
                    return null;
                }
            }
        }
        // A won trophy's dialog is answered under its item id: the trophy shows it no more.
        for (JsonElement t : user.trophies) {
            JsonObject trophy = t.getAsJsonObject();
            JsonElement dialog = trophy.get("wonDialog");
            if (dialog != null && dialog.isJsonObject() && dialog.getAsJsonObject().get("itemId").getAsString().equals(r.groups[0])) {
                trophy.add("wonDialog", JsonNull.INSTANCE);
                return null;
            }
        }
        throw new ApiError(404, NOT_FOUND, "Unknown achievement " + r.groups[0]);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static String requireString(JsonObject body, String key) {
        String value = string(body, key);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, MISSING_FIELD, key + " is missing");
        }
        return value;
    }

    private static int requireInt(JsonObject body, String key) {
        try {
            return Integer.parseInt(requireString(body, key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, MISSING_FIELD, key + " is no number");
        }
    }

    private static JsonObject findById(JsonArray list, String key, String id, String what) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, NOT_FOUND, "Unknown " + what + " " + id);
    }

    private static void removeById(JsonArray list, String key, String id, String what) {
        list.remove(findById(list, key, id, what));
    }

    /** A date-time the way the data file writes them (UTC, ISO 8601 with milliseconds). */
    private static String now(int plusDays) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + plusDays * 86_400_000L));
    }

    private static JsonObject loadSeed() {
        try (InputStream in = RetailServer.class.getResourceAsStream("/" + DATA_FILE)) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            try (Reader reader = Files.newBufferedReader(Path.of("stubs/server", DATA_FILE), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }
}
