/*
 * Stand-in for the comments server the LandaZo library talks REST to (the real one can't be had
 * here). It serves every method of the library's Retrofit services (CommentService,
 * ConversationService, AuthorizationService, AdService, AnalyticsService, NotificationsService,
 * ProfileService) at their paths, with the JSON their models' @SerializedName names give, doing the
 * work in memory (StandInStore). It also stands in for the host app's own backend in SSO
 * (POST /host/sso/code-b turns a code_a into a code_b). Per-spot config comes from config.json
 * beside it. It logs one line per request: method, path, status.
 *
 * In-process: new StandInServer().start(0) returns the bound port; point the library's base-URL
 * setting at http://127.0.0.1:<port>/. Standalone: see README.md (main takes the port).
 */
package landaZo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import landaZo.stubs.server.StandInStore.HttpError;
import landaZo.stubs.server.StandInStore.User;

public final class StandInServer {

    /** System property naming the address to listen on; the loopback address by default. */
    public static final String BIND_PROPERTY = "landazo.standin.bind";
    public static final int DEFAULT_PORT = 8080;

    private static final String AUTHORIZATION = "authorization";
    private static final String SPOT_HEADER = "x-spot-id";
    private static final String POST_HEADER = "x-post-id";

    private final StandInStore store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private PrintStream log = System.out;
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() throws IOException {
        this(StandInConfig.load());
    }

    StandInServer(StandInConfig config) {
        this.store = new StandInStore(config);
    }

    /** Where the per-request lines go; System.out by default. */
    public synchronized void setLog(PrintStream log) {
        this.log = log;
    }

    /** Starts listening; port 0 takes a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started on port " + port());
        }
        String bind = System.getProperty(BIND_PROPERTY);
        InetAddress address = bind == null || bind.isEmpty() ? InetAddress.getLoopbackAddress() : InetAddress.getByName(bind);
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StandInServer.this.handle(exchange);
            }
        });
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return port();
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** The base URL to point the library at, ending in "/". */
    public synchronized String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Standalone start: the first argument is the port (8080 when absent, 0 for a free one). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && !args[0].trim().isEmpty() ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        final StandInServer standIn = new StandInServer();
        standIn.start(port);
        System.out.println("Comments server stand-in listening at " + standIn.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                standIn.stop();
            }
        }));
    }

    // ---------------------------------------------------------------- HTTP

    /** One request as the handlers see it. */
    private final class Call {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<String, String>();
        final HttpExchange exchange;
        final JsonObject body;
        final Map<String, String> replyHeaders = new LinkedHashMap<String, String>();
        private User caller;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            String p = exchange.getRequestURI().getPath();
            this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            String text = readAll(exchange.getRequestBody());
            JsonElement parsed = text.trim().isEmpty() ? null : JsonParser.parseString(text);
            this.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value.trim();
        }

        String spotId() {
            String spot = header(SPOT_HEADER);
            return spot.isEmpty() ? StandInConfig.DEFAULT_SPOT : spot;
        }

        String postId() {
            return header(POST_HEADER);
        }

        String token() {
            String token = header(AUTHORIZATION);
            return token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7).trim() : token;
        }

        /** The caller: the token's user, else the device's guest, whose token goes back in "authorization". */
        User caller(String spotId) {
            if (caller == null) {
                caller = store.userByToken(token());
                if (caller == null) {
                    caller = store.guestFor(spotId, header("x-guid"));
                    replyHeaders.put(AUTHORIZATION, caller.token);
                }
                store.seen(caller);
            }
            return caller;
        }

        User caller() {
            return caller(spotId());
        }

        String serverBase() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + port() : host);
        }
    }

    private static final class Reply {
        final int status;
        final String body;
        final String contentType;

        Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private Reply json(JsonElement element) {
        return new Reply(200, gson.toJson(element), "application/json; charset=utf-8");
    }

    private Reply ok() {
        return json(new JsonObject());
    }

    private Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.addProperty("status", status);
        return new Reply(status, gson.toJson(o), "application/json; charset=utf-8");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        Call call = null;
        try {
            call = new Call(exchange);
            synchronized (store) {
                reply = route(call);
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException
                | UnsupportedOperationException | NullPointerException e) {
            reply = error(400, "bad request: " + e);
        } catch (RuntimeException e) {
            reply = error(500, e.toString());
        }
        try {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if (call != null) {
                for (Map.Entry<String, String> header : call.replyHeaders.entrySet()) {
                    exchange.getResponseHeaders().set(header.getKey(), header.getValue());
                }
            }
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        } finally {
            exchange.close();
            PrintStream out;
            synchronized (this) {
                out = log;
            }
            out.println(method + " " + path + " " + reply.status);
        }
    }

    /** Every path the library's services use, plus the host's SSO backend and the stand-in's own pages. */
    private Reply route(Call call) {
        String m = call.method;
        String p = call.path;
        String[] parts = p.substring(1).split("/");
        boolean get = "GET".equals(m);
        boolean post = "POST".equals(m);
        boolean delete = "DELETE".equals(m);

        // The host app's backend (SSO code_a -> code_b) and the stand-in's own pages: no user.
        if (post && p.equals("/host/sso/code-b")) {
            JsonObject request = call.body.deepCopy();
            for (Map.Entry<String, String> q : call.query.entrySet()) {
                request.addProperty(q.getKey(), q.getValue());
            }
            return json(store.hostCodeB(request));
        }
        if (get && p.equals("/stand-in/stats")) {
            return json(store.stats());
        }
        if (get && parts.length == 4 && parts[0].equals("share")) {
            return new Reply(200, store.sharedText(parts[1], parts[2], parts[3]), "text/plain; charset=utf-8");
        }

        // AuthorizationService
        if (get && parts.length == 2 && parts[0].equals("config")) {
            call.caller(parts[1]);
            return json(store.config().configFor(parts[1]));
        }
        if (get && p.equals("/user/data")) {
            return json(store.userJson(call.caller()));
        }
        if (post && p.equals("/user/refresh")) {
            User user = call.caller();
            call.replyHeaders.put(AUTHORIZATION, store.issueToken(user));
            return json(store.userJson(user));
        }
        if (post && p.equals("/user/logout")) {
            User user = store.userByToken(call.token());
            if (user != null) {
                store.logout(user);
            }
            return ok();
        }
        if (post && p.equals("/user/sso/start")) {
            return json(store.startSso(call.caller(), call.body));
        }
        if (post && p.equals("/user/sso/complete")) {
            User user = store.completeSso(call.caller(), call.body);
            call.replyHeaders.put(AUTHORIZATION, user.token);
            return json(store.completeSsoJson(user));
        }
        if (post && p.equals("/user/single-use-token")) {
            return json(store.singleUseToken(call.caller(), call.body));
        }

        // ConversationService
        if (post && p.equals("/conversation/read")) {
            User user = call.caller();
            return json(store.readConversation(user, store.conversation(call.spotId(), call.postId()), call.body));
        }
        if (post && p.equals("/conversation/realtime/read")) {
            return json(store.realtime(call.caller(), call.spotId(), call.body));
        }
        if (post && p.equals("/conversation/async")) {
            call.caller();
            store.recordHostUrl(store.conversation(call.spotId(), call.postId()), call.body);
            return ok();
        }
        if (post && p.equals("/conversation/counters")) {
            call.caller();
            return json(store.counters(call.spotId(), call.body));
        }

        // CommentService
        if (post && p.equals("/conversation/comment")) {
            User user = call.caller();
            String conversationId = StandInConfig.string(call.body, "conversation_id", "");
            return json(store.createComment(user, store.conversation(call.spotId(),
                    conversationId.isEmpty() ? call.postId() : conversationId), call.body));
        }
        if (delete && p.equals("/conversation/comment")) {
            return json(store.delete(call.caller(), call.body));
        }
        if (post && p.equals("/conversation/typing/create")) {
            User user = call.caller();
            String conversationId = StandInConfig.string(call.body, "conversation_id", "");
            store.typing(user, store.conversation(call.spotId(), conversationId.isEmpty() ? call.postId() : conversationId));
            return ok();
        }
        if (post && p.equals("/rank/rank/message")) {
            return json(store.rank(call.caller(), call.body));
        }
        if (post && p.equals("/conversation/message/share")) {
            call.caller();
            return json(store.share(call.body, call.serverBase()));
        }
        if (post && p.equals("/conversation/report/message")) {
            store.report(call.caller(), call.body);
            return ok();
        }

        // AdService
        if (post && p.equals("/ads/config")) {
            call.caller();
            return json(store.adsConfig(call.spotId(), call.body));
        }
        if (get && p.equals("/ads/ab-test/groups")) {
            return json(store.abTestGroups(call.caller(), call.spotId()));
        }

        // AnalyticsService
        if (post && p.equals("/analytics/event")) {
            call.caller();
            store.analyticsEvent(call.body);
            return ok();
        }
        if (post && p.equals("/analytics/error")) {
            call.caller();
            store.errorEvent(call.body);
            return ok();
        }

        // NotificationsService
        if (get && p.equals("/notifications")) {
            return json(store.notifications(call.caller()));
        }
        if (post && p.equals("/notifications/read")) {
            store.markRead(call.caller(), call.body);
            return ok();
        }

        // ProfileService
        if (post && p.equals("/profile/follow")) {
            store.follow(call.caller(), call.body);
            return ok();
        }
        if (delete && parts.length == 3 && parts[0].equals("profile") && parts[1].equals("follow")) {
            store.unfollow(call.caller(), parts[2]);
            return ok();
        }
        if (get && parts.length == 2 && parts[0].equals("profile")) {
            return json(store.profile(call.caller(), parts[1]));
        }
        if (get && parts.length == 3 && parts[0].equals("profile") && parts[2].equals("posts")) {
            call.caller();
            int offset = call.query.containsKey("offset") ? Integer.parseInt(call.query.get("offset")) : 0;
            int count = call.query.containsKey("count") ? Integer.parseInt(call.query.get("count")) : 10;
            return json(store.posts(parts[1], offset, count));
        }

        return error(404, "no such endpoint: " + m + " " + p);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
