// Stand-in for the app's backend, which can't be had: a localhost JDK HttpServer serving the API the
// client calls, from data.json, in the client's envelope {code,message,result,server_time}. It checks
// X-Validate as BaseInterceptor signs (MD5 hex of token + decoded device id + body or path), answers
// 101001 for an unknown or replaced token, keeps what the app writes in memory, and never marks an
// order paid.
package com.zennora.reader.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zennora.reader.jinshu.lib_common.data.repository.AppWholeRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.zmdata.MyZMDataSDKManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.HttpUrl;

public class BackendServer {
    private static final int TOKEN_INVALID = 101001;
    private static final String ZMDATA_PATH = "/dc/fcompb.pgs";
    private static final String PROFILE_PATH = "/v3/ad/profile";
    private static final String DOWNLOAD_PATH = "/v3/book/download";

    interface Handler {
        JsonElement handle(Call c);
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Session {
        final long device;
        final JsonObject user;

        Session(long device, JsonObject user) {
            this.device = device;
            this.user = user;
        }
    }

    /** One request: its path parameters, query and JSON body, and the caller's session (or none). */
    class Call {
        final HttpUrl url;
        final JsonObject body;
        final Map<String, String> path;
        final Session session;

        Call(HttpUrl url, JsonObject body, Map<String, String> path, Session session) {
            this.url = url;
            this.body = body;
            this.path = path;
            this.session = session;
        }

        String p(String name) {
            if (path.containsKey(name)) return path.get(name);
            String q = url.queryParameter(name);
            if (q != null) return q;
            JsonElement v = body.get(name);
            return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }

        int n(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String uid() {
            return session == null ? "" : session.user.get("id").getAsString();
        }

        JsonObject user() {
            if (session == null) throw new ApiError(TOKEN_INVALID, "请先登录");
            return session.user;
        }

        /** Stores the named body fields (all of them when none are named) with the caller and time. */
        JsonObject save(String coll, String... fields) {
            JsonObject rec = fields.length == 0 ? body.deepCopy() : new JsonObject();
            for (String f : fields) rec.addProperty(f, p(f));
            rec.addProperty("id", ids.incrementAndGet());
            rec.addProperty("uid", uid());
            rec.addProperty("create_time", now());
            records(coll).add(rec);
            return rec;
        }

        List<JsonObject> mine(String coll) {
            return where(coll, r -> r.get("uid").getAsString().equals(uid()));
        }

        boolean has(String coll, String field, String value) {
            return !where(coll, r -> r.get("uid").getAsString().equals(uid()) && value.equals(str(r, field))).isEmpty();
        }

        JsonElement drop(String coll, String field, String... values) {
            List<String> vs = java.util.Arrays.asList(values);
            records(coll).removeIf(r -> r.get("uid").getAsString().equals(uid()) && vs.contains(str(r, field)));
            return new JsonPrimitive(true);
        }

        JsonArray page(List<? extends JsonElement> items) {
            int limit = n("limit", n("page_size", 20));
            int offset = !p("page_num").isEmpty() || !p("page").isEmpty()
                    ? Math.max(0, n("page_num", n("page", 1)) - 1) * limit : n("offset", n("last_id", 0));
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, offset); i < items.size() && out.size() < limit; i++) out.add(items.get(i));
            return out;
        }
    }

    private static BackendServer instance;
    private static HttpServer server;
    private static String baseUrl;

    private final JsonObject data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final List<JsonObject> feeds = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(100000);

    /** Starts the server once on a free localhost port and returns its base URL (ending in /). */
    public static synchronized String start() {
        try {
            if (server == null) {
                instance = new BackendServer();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", instance::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            }
            return baseUrl;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the API client and the fixed report addresses at baseUrl, also when a client is already built. */
    public static void connectApp(String baseUrl) {
        // The API client and both report addresses are pointed at this loopback server, so nothing
        // the app sends leaves the device.
        RetrofitClient.baseUrl = baseUrl;
        if (RetrofitClient.retrofit != null) RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(baseUrl).build();
        if (RetrofitClient.debugRetrofit != null) RetrofitClient.debugRetrofit = RetrofitClient.debugRetrofit.newBuilder().baseUrl(baseUrl).build();
        MyZMDataSDKManager.reportUrl = baseUrl + ZMDATA_PATH.substring(1);
        AppWholeRepository.statReportUrl = baseUrl + "stat/report";
    }

    /** What the app wrote under a name (events, push_ids, favorites, orders, ...), oldest first. */
    public static List<JsonObject> records(String coll) {
        return instance.store.computeIfAbsent(coll, k -> new CopyOnWriteArrayList<>());
    }

    BackendServer() {
        data = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "id"), u.getAsJsonObject().deepCopy());
        for (JsonElement f : data.getAsJsonArray("feeds")) {
            JsonObject o = f.getAsJsonObject().deepCopy();
            o.add("uid", o.get("user_id"));
            feeds.add(o);
        }
        for (Map.Entry<String, JsonElement> conf : data.getAsJsonObject("conf").entrySet()) {
            route((conf.getKey().contains("/ad/") || conf.getKey().endsWith("/home/conf") ? "POST " : "GET ") + conf.getKey(), c -> conf.getValue());
        }
        route("GET " + PROFILE_PATH, c -> data.getAsJsonObject("conf").get(PROFILE_PATH));

        // device auth and boot
        route("POST /v3/auth/auto", c -> authData(c.session != null ? c.session : newSession(ids.incrementAndGet(), guest(), null)));
        route("POST /v3/user/updateImei", c -> authData(c.session != null ? c.session : newSession(ids.incrementAndGet(), guest(), null)));
        route("POST /v3/home/feed", c -> obj("open_feed", episode(drama(c.p("feed_id")), feedIndex(c.p("feed_id")), c)));

        // login and account
        route("POST /v3/login/auto", c -> login(c, c.session != null ? c.session.user : guest()));
        route("GET /v3/user/info", c -> userInfo(c.user()));
        route("POST /v3/login/password", c -> { // 6026: no such phone, 6025: wrong password
            if (users(c.p("mobile")) == null) throw new ApiError(6026, "手机号未注册");
            if (!c.p("passwd").equals(str(users(c.p("mobile")), "passwd"))) throw new ApiError(6025, "用户名或者登陆密码错误");
            return login(c, users(c.p("mobile")));
        });
        route("POST /v3/sms/send", c -> { // the code "sent" is printed, as an SMS gateway's test mode does
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            c.save("sms", "mobile").addProperty("code", code);
            System.out.println("[backend] SMS code for " + c.p("mobile") + ": " + code);
            return JsonNull.INSTANCE;
        });
        // Here the code last printed for that mobile stays valid with no expiry or attempt limit,
        // where a login code sent by SMS runs out.
        route("POST /v3/login/sms", c -> login(c, userWhere("mobile", c.p("mobile"), lastCode("mobile", c.p("mobile")).equals(c.p("code")), true)));
        // Here any non-empty gytoken is accepted for its gyuid, and nothing asks the one-tap login
        // provider whether the token is real. An unknown gyuid gets a new guest account that
        // carries that gyuid.
        route("POST /v3/login/gy", c -> login(c, userWhere("gyuid", c.p("gyuid"), !c.p("gyuid").isEmpty() && !c.p("gytoken").isEmpty(), true)));
        route("POST /v3/user/setPassword", c -> {
            c.user().addProperty("passwd", c.p("passwd"));
            return JsonNull.INSTANCE;
        });
        route("POST /v3/my/modifyuser", c -> {
            for (String f : new String[]{"nickname", "avatar", "birthday", "intro"}) if (c.body.has(f)) c.user().addProperty(f, c.p(f));
            if (c.body.has("gender")) c.user().addProperty("sex", c.n("gender", 0));
            return userInfo(c.user());
        });
        route("GET /v3/my/avatars", c -> data.get("avatars"));
        // The deletion code is only printed to standard output; the user is never sent it.
        route("GET /v3/logoff/sendcode", c -> {
            String code = String.valueOf(1000 + (int) (Math.random() * 9000));
            c.save("logoff_codes").addProperty("code", code);
            System.out.println("[backend] account deletion code for user " + c.uid() + ": " + code);
            return JsonNull.INSTANCE;
        });
        route("POST /v3/logoff/apply", c -> {
            if (!lastCode("uid", c.uid()).equals(c.p("code"))) throw new ApiError(100003, "验证码错误");
            users.remove(c.uid());
            sessions.values().removeIf(s -> s.user == c.user());
            return new JsonObject();
        });

        // follows
        route("POST /v2/user/follow/{user_id}", c -> follow(c, true));
        route("POST /v3/user/follow/{user_id}", c -> follow(c, true));
        route("POST /v2/user/unfollow/{user_id}", c -> follow(c, false));
        route("GET /v3/user/getFollowingList", c -> { // the followed users whose nickname holds keyword, each with its follow_item
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.mine("follows")) {
                JsonObject u = userCard(users.get(str(r, "user_id")), c);
                u.add("follow_item", obj("fans_num", u.get("fans_count"), "is_follow", u.get("is_follow")));
                if (str(u, "nickname").contains(c.p("keyword"))) rows.add(u);
            }
            return list(c.page(rows));
        });
        route("GET /v2/usercenter/index/{user_id}", c -> {
            JsonObject out = userCard(knownUser(c.p("user_id")), c);
            List<JsonObject> posts = feedsWhere(f -> c.p("user_id").equals(str(f, "uid")));
            out.addProperty("feed_count", posts.size());
            out.addProperty("like_count", where("likes", r -> posts.stream().anyMatch(f -> str(f, "feed_id").equals(str(r, "subject_id")))).size());
            return out;
        });

        // dramas: home feed, detail, play, favourites, history, tags
        route("POST /v3/home/index", c -> c.page(allEpisodes(c)));
        route("POST /v3/home/page", c -> obj("list", c.page(allEpisodes(c))));
        route("POST /v3/novelhome/index", c -> { // the dramas' first episodes (by their uploaders) and the users' posts, in turn
            List<JsonElement> dramas = allEpisodes(c), posts = map(feedsWhere(f -> true), f -> feed(f, c)), cards = new ArrayList<>();
            for (int i = 0; i < Math.max(dramas.size(), posts.size()); i++) {
                if (i < dramas.size()) cards.add(homeCard(dramas.get(i).getAsJsonObject(), c));
                if (i < posts.size()) cards.add(posts.get(i));
            }
            for (JsonElement card : cards) if (!card.getAsJsonObject().has("book_id")) card.getAsJsonObject().addProperty("book_id", 0); // no book: collected as a feed
            return c.page(cards);
        });
        route("POST /v3/collection/front", c -> {
            JsonObject d = drama(c.p("collection_id")), card = card(d, c);
            return obj("id", d.get("collection_id"), "title", d.get("collection_title"), "cover", d.get("collection_cover"),
                    "episode_number", card.get("episode_number"), "history_episode", card.get("position_order"),
                    "max_unlock_number", card.get("unlock_max_seqid"), "history_feed_id", card.get("feed_id"));
        });
        route("POST /v3/collection/detail", c -> around(c, collection(c, "unlock_feed_num", "cover", "collection_cover")));
        route("POST /v3/collection/slide", c -> around(c, collection(c, "collection_type", "level", "level")));
        route("POST /v3/collection/catalog", c -> {
            JsonObject out = collection(c, "collection_type", "level", "level");
            int start = Math.max(1, c.n("start", 1)), end = c.n("end", Integer.MAX_VALUE);
            JsonArray list = new JsonArray();
            for (JsonElement e : out.getAsJsonArray("list")) {
                int order = e.getAsJsonObject().get("position_order").getAsInt();
                if (order >= start && order <= end) list.add(e);
            }
            out.add("list", list);
            return out;
        });
        route("GET /v3/play/collectionFinish", c -> otherDramas(c));
        route("GET /v3/play/collectionQuit", c -> c.page(otherDramas(c).asList()));
        route("POST /v3/history/add", c -> {
            c.drop("history", "collection_id", c.p("collection_id"));
            c.save("history", "collection_id", "feed_id", "episode");
            return new JsonPrimitive("");
        });
        route("GET /v3/history", c -> cards(c, "history"));
        route("POST /v3/favorite/add", c -> {
            if (!c.has("favorites", "collection_id", c.p("collection_id"))) c.save("favorites", "collection_id", "feed_id", "episode");
            return new JsonPrimitive("");
        });
        route("POST /v3/favorite/remove", c -> c.drop("favorites", "collection_id", c.p("collection_id").split(",")));
        route("GET /v3/favorite", c -> cards(c, "favorites"));
        route("GET /v3/catalog/tag", c -> data.get("tags"));
        route("GET /v3/catalog/collection", c -> {
            List<JsonElement> cards = new ArrayList<>();
            for (JsonElement d : data.getAsJsonArray("dramas")) {
                if (c.p("tag_id").isEmpty() || d.getAsJsonObject().getAsJsonArray("tag_ids").contains(new JsonPrimitive(c.n("tag_id", 0)))) cards.add(card(d.getAsJsonObject(), c));
            }
            return list(c.page(cards), "total", cards.size());
        });

        // novels: book mall, ranks, categories, bookshelf
        // novel mall: page 0 holds the sections the mall draws (view types 10 three rank tabs, 5 the first rank as the hot
        // list, 7 six covers, 6 newest books, 9 books by tag); each later page ten books of the book feed (8)
        route("POST /v3/bookmall", c -> {
            if (c.n("channel_key", 0) != 5) return theaterMall(c);
            int page = Math.max(0, c.n("page", 0));
            List<JsonObject> all = books(c, b -> true), ranks = new ArrayList<>();
            for (JsonElement ch : data.getAsJsonArray("ranks")) for (JsonElement r : ch.getAsJsonObject().getAsJsonArray("rank")) ranks.add(r.getAsJsonObject());
            JsonArray blocks = new JsonArray();
            if (page == 0) {
                JsonArray tabs = new JsonArray();
                for (JsonObject r : ranks.subList(0, Math.min(3, ranks.size()))) {
                    JsonArray books = new JsonArray();
                    rankBooks(r, c).forEach(books::add);
                    JsonObject b = obj("rank_id", str(r, "rank_id"), "rank_name", r.get("name"), "rank_list", books);
                    tabs.add(obj("view_type", 1, "item_type", "rank", "book", b));
                }
                blocks.add(obj("key", "rank", "view_type", 10, "title", "排行榜", "has_more_btn", 1, "list", tabs));
                blocks.add(obj("key", str(ranks.get(0), "tab_key"), "view_type", 5, "title", str(ranks.get(0), "name"), "has_more_btn", 1, "list", bookItems(rankBooks(ranks.get(0), c))));
                blocks.add(obj("key", "six", "view_type", 7, "title", "精选好书", "list", bookItems(all)));
                List<JsonObject> newest = new ArrayList<>(all);
                newest.sort((a, b) -> Long.compare(b.get("last_update_timestamp").getAsLong(), a.get("last_update_timestamp").getAsLong()));
                blocks.add(obj("key", "new", "view_type", 6, "title", "新书上架", "list", bookItems(newest)));
                JsonArray tags = new JsonArray();
                for (JsonObject b : all) for (JsonElement t : b.getAsJsonArray("tags")) if (!tags.contains(t)) tags.add(t);
                String first = str(tags.get(0).getAsJsonObject(), "id");
                blocks.add(obj("key", "classic", "view_type", 9, "title", "分类精选", "has_more_btn", 1, "tags_list", tags,
                        "list", bookItems(books(c, b -> hasTag(b, first)))));
            } else blocks.add(obj("key", "feed", "view_type", 8, "title", "猜你喜欢", "list",
                    bookItems(all.subList(Math.min(all.size(), page * 10 - 10), Math.min(all.size(), page * 10)))));
            return obj("page", page + 1, "list", blocks);
        });
        route("GET /v3/bookmall/page", c -> { // a rank by tab_key, or with tags_id the books of that tag
            if (c.n("tags_id", 0) > 0) {
                List<JsonObject> books = books(c, b -> hasTag(b, c.p("tags_id")));
                return obj("name", "", "intro", "", "tab_key", c.p("tab_key"), "total", books.size(), "list", c.page(books));
            }
            JsonObject r = rank(c.p("tab_key"), "tab_key");
            List<JsonObject> books = rankBooks(r, c);
            return obj("name", r.get("name"), "intro", r.get("rank_title"), "tab_key", str(r, "tab_key"), "total", books.size(), "list", c.page(books));
        });
        route("GET /v3/rank/index", c -> {
            JsonArray out = data.getAsJsonArray("ranks").deepCopy();
            for (JsonElement ch : out) for (JsonElement r : ch.getAsJsonObject().getAsJsonArray("rank")) r.getAsJsonObject().remove("book_ids");
            return out;
        });
        route("GET /v3/rank/list", c -> {
            List<JsonObject> books = rankBooks(rank(c.p("rank_id"), "rank_id"), c);
            return obj("items", c.page(books), "count", books.size());
        });
        route("GET /v3/cate/index", c -> { // one tab per channel, its categories taken from the books under one label, the channel's
            JsonArray channels = new JsonArray();
            for (JsonElement ch : data.getAsJsonArray("ranks")) {
                String id = str(ch.getAsJsonObject(), "channel_id");
                channels.add(obj("id", Integer.parseInt(id), "name", str(ch.getAsJsonObject(), "channel_name"), "labels", arr(obj("id", id, "name", str(ch.getAsJsonObject(), "channel_name"))),
                        "category_list", arr(obj("title", str(ch.getAsJsonObject(), "channel_name"), "list", categories(c, id)))));
            }
            return obj("cate", channels);
        });
        // a channel's categories; channel 0 (a book's tag) gives the books' tags across channels; cate/book: the books of a category or tag
        route("GET /v3/cate/option", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement cate : categories(c, c.p("channel_id"))) items.add(obj("id", cate.getAsJsonObject().get("id"), "name", cate.getAsJsonObject().get("name"), "type", 1));
            for (JsonObject b : c.n("channel_id", 0) == 0 ? books(c, b -> true) : new ArrayList<JsonObject>())
                for (JsonElement t : b.getAsJsonArray("tags")) {
                    JsonObject item = obj("id", t.getAsJsonObject().get("id"), "name", t.getAsJsonObject().get("tag_name"), "type", 1);
                    if (!items.contains(item)) items.add(item);
                }
            return obj("title", "分类", "options", obj("max_count", 1, "items", items));
        });
        route("GET /v3/cate/book", c -> {
            List<JsonObject> books = books(c, b -> c.p("cate1_id").isEmpty() || c.p("cate1_id").equals(str(b, "cate1_id")) || hasTag(b, c.p("cate1_id")));
            return obj("items", c.page(books), "query", c.p("cate1_id"), "total", books.size());
        });
        route("GET /v3/collect/list", this::shelf);
        route("GET /v2/collect/list", this::shelf);
        route("POST /v3/book/batch", c -> {
            List<String> wanted = java.util.Arrays.asList(c.p("book_ids").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject b : books(c, b -> wanted.contains(str(b, "id")))) out.add(b);
            return out;
        });
        route("POST /v3/book/quitRead", c -> { // other books to read on leaving one, from offset, limit of them
            List<JsonObject> others = books(c, b -> !c.p("book_id").equals(str(b, "id")));
            return obj("list", c.page(others));
        });
        route("POST /v3/collect/batchremove", c -> c.drop("collects", "subject_id", c.p("book_ids").split(",")));
        for (String v : new String[]{"/v3/", "/v2/"}) {
            route("POST " + v + "uc/collect", c -> {
                if (!c.has("collects", "subject_id", c.p("subject_id"))) c.save("collects", "subject_type", "subject_id", "addition_id");
                return new JsonPrimitive(true);
            });
            route("POST " + v + "uc/uncollect", c -> c.drop("collects", "subject_id", c.p("subject_id")));
        }

        // reader: book detail, volume and chapter tables (column titles + rows; chapter pages from 0, page_size =
        // page count, md5 of the text), chapter text by chapter_id (or seq_id), read progress
        route("GET /v3/book/detail", c -> book(bookData(c.p("book_id")), c));
        route("GET /v3/book/volumes", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement v : bookData(c.p("book_id")).getAsJsonArray("volumes")) {
                JsonObject vo = v.getAsJsonObject();
                items.add(arr(vo.get("volume_id"), vo.get("name"), new JsonPrimitive(vo.getAsJsonArray("chapters").size()), new JsonPrimitive(items.size() + 1)));
            }
            return obj("titles", arr(new JsonPrimitive("volume_id"), new JsonPrimitive("name"), new JsonPrimitive("chapter_count"), new JsonPrimitive("seq_id")), "items", items);
        });
        route("GET /v3/book/chapters", c -> {
            List<JsonObject> rows = chapters(bookData(c.p("book_id")));
            int limit = Math.max(1, c.n("limit", 500)), page = c.n("page", 0);
            JsonArray items = new JsonArray();
            for (int i = page * limit; i < Math.min(rows.size(), (page + 1) * limit); i++) {
                JsonObject ch = rows.get(i);
                items.add(arr(ch.get("volume_id"), ch.get("chapter_id"), ch.get("name"), ch.get("word_count"), ch.get("seq_id"), ch.get("publish_time"), new JsonPrimitive(md5(str(ch, "content")))));
            }
            JsonArray titles = new JsonArray();
            for (String t : new String[]{"volume_id", "chapter_id", "name", "word_count", "seq_id", "publish_time", "md5"}) titles.add(t);
            return obj("titles", titles, "items", items, "page_size", (rows.size() + limit - 1) / limit);
        });
        // reading a chapter; no chapter_id nor seq_id (a book opened before its chapter list is there): the first chapter
        route("POST /v3/book/read", c -> {
            List<JsonObject> rows = chapters(bookData(c.p("book_id")));
            for (JsonObject ch : rows)
                if (c.p("chapter_id").equals(str(ch, "chapter_id")) || c.n("chapter_id", 0) <= 0 && (c.n("seq_id", 0) <= 0 || c.p("seq_id").equals(str(ch, "seq_id"))))
                    return chapterData(c, rows, ch);
            throw new ApiError(100404, "章节不存在");
        });
        // offline download, read by ReaderRepository.downloadBook as a zip (no envelope): one entry per chapter named by
        // its chapter_id, holding the chapter as /v3/book/read sends it; at most limit chapters in seq order from seq_id
        route("POST " + DOWNLOAD_PATH, c -> {
            List<JsonObject> rows = chapters(bookData(c.p("book_id")));
            JsonArray out = new JsonArray();
            for (JsonObject ch : rows)
                if (ch.get("seq_id").getAsInt() >= c.n("seq_id", 0) && out.size() < c.n("limit", rows.size())) out.add(chapterData(c, rows, ch));
            return out;
        });
        route("POST /v3/book/progress", c -> { // kept for the shelf's chapter last read; each book read goes to the top of the history
            for (JsonElement e : c.body.getAsJsonArray("items")) {
                String book = str(e.getAsJsonObject(), "book_id");
                c.drop("read_history", "book_id", book);
                c.save("read_history", "book_id").addProperty("book_id", book);
            }
            return saved(c.save("read_progress"));
        });
        // listening: how a chapter is played (no recorded audio here: read by the TTS voice), its neighbours
        // (0 = none); no chapter_id: the first chapter
        route("GET /v3/audio/info", c -> {
            JsonObject b = bookData(c.p("book_id"));
            List<JsonObject> rows = chapters(b);
            int i = 0;
            while (i < rows.size() - 1 && c.n("chapter_id", 0) > 0 && !c.p("chapter_id").equals(str(rows.get(i), "chapter_id"))) i++;
            if (c.n("chapter_id", 0) > 0 && !c.p("chapter_id").equals(str(rows.get(i), "chapter_id"))) throw new ApiError(100404, "章节不存在");
            JsonObject ch = rows.get(i);
            return obj("book_id", b.get("id"), "book_name", b.get("name"), "book_cover", b.get("cover"), "ting_book_id", b.get("audio_book_id"),
                    "ting_chapter_id", ch.get("chapter_id"), "ting_chapter_name", ch.get("name"), "ting_chapter_seq_id", ch.get("seq_id"),
                    "ting_prev_chapter_id", i > 0 ? rows.get(i - 1).get("chapter_id") : new JsonPrimitive(0),
                    "ting_next_chapter_id", i < rows.size() - 1 ? rows.get(i + 1).get("chapter_id") : new JsonPrimitive(0),
                    "url", "", "voice_type", "female", "tts_voice", "zh-CN-female", "tts_voice_type", "female", "is_free_audio", 1,
                    "is_collect_book", c.has("collects", "subject_id", c.p("book_id")) ? 1 : 0,
                    "audio_info", arr(obj("voice_name", "女声", "tts_voice", "zh-CN-female", "tts_voice_type", "female", "vt", 1)));
        });
        route("GET /v3/audio/recommend", c -> c.page(books(c, b -> !c.p("book_id").equals(str(b, "id"))))); // other books to listen to, page/limit

        // search: books (novel/audio) and dramas whose title holds the keyword, hot words (pages from 0), suggestions
        route("GET /v3/search", c -> {
            List<JsonElement> hits = searchHits(c);
            int from = Math.max(0, c.n("from_value", 0)), end = Math.min(hits.size(), from + 10);
            JsonArray page = new JsonArray();
            for (JsonElement e : hits.subList(Math.min(from, end), end)) page.add(e);
            return obj("matches", page, "has_more", end < hits.size(), "next_idx_type", c.n("type", 0), "next_from_value", end);
        });
        route("GET /v3/search/hot", c -> {
            List<JsonObject> titles = titles();
            JsonArray out = new JsonArray();
            int size = Math.max(1, c.n("page_size", 6)), pages = (titles.size() + size - 1) / size; // past the last page: the first again
            for (int i = Math.floorMod(c.n("page_num", 0), pages) * size; i < titles.size() && out.size() < size; i++) out.add(obj("item", str(titles.get(i), "title")));
            return out;
        });
        route("GET /v3/search/associate", c -> {
            JsonArray out = new JsonArray();
            String kw = c.p("keyword");
            for (JsonObject t : titles()) {
                String title = str(t, "title");
                if (!kw.isEmpty() && title.contains(kw) && out.size() < c.n("limit", 10))
                    out.add(obj("word", title, "highlight_word", title.replace(kw, "<font color='#EE5228'>" + kw + "</font>")));
            }
            return out;
        });

        // comments, likes, shares, own feed and reading history
        route("GET /v2/comment/list", c -> comments(c, r -> str(r, "parent_id").matches("0?") && c.p("subject_id").equals(str(r, "subject_id"))
                && c.p("subject_type").equals(str(r, "subject_type"))));
        route("GET /v2/comment/children", c -> comments(c, r -> c.p("parent_id").equals(str(r, "parent_id"))));
        route("POST /v2/comment/add", c -> c.save("comments", "subject_type", "subject_id", "addition_id", "content", "parent_id", "reply_id", "reply_user_id").get("id"));
        route("POST /v2/comment/like", c -> {
            if (!c.has("comment_likes", "comment_id", c.p("comment_id"))) c.save("comment_likes", "comment_id");
            return new JsonPrimitive(true);
        });
        route("POST /v2/comment/unlike", c -> c.drop("comment_likes", "comment_id", c.p("comment_id")));
        route("POST /v2/uc/like", c -> saved(c.has("likes", "subject_id", c.p("subject_id")) ? null : c.save("likes", "subject_type", "subject_id", "addition_id")));
        route("POST /v2/uc/dislike", c -> saved(c.drop("likes", "subject_id", c.p("subject_id")))); // undoes a like
        route("POST /v2/uc/share", c -> {
            c.save("shares");
            return new JsonPrimitive(true);
        });
        // posts: data.json's and those written to "feeds"
        route("POST /v2/feed/list", c -> { // is_publish 1: the caller's published posts (state 1, the default), 0: the others
            List<JsonObject> mine = feedsWhere(f -> c.uid().equals(str(f, "uid")) && published(f) == (c.n("is_publish", 1) == 1));
            return list(c.page(map(mine, f -> feed(f, c))), "total", mine.size());
        });
        route("POST /v2/feed/getList", c -> list(c.page(map(feedsWhere(f -> c.p("user_id").equals(str(f, "uid"))), f -> feed(f, c)))));
        route("POST /v2/feed/delete", c -> {
            feeds.removeIf(f -> c.uid().equals(str(f, "uid")) && c.p("feed_id").equals(str(f, "feed_id")));
            records("feeds").removeIf(f -> c.uid().equals(str(f, "uid")) && c.p("feed_id").equals(str(f, "feed_id")));
            return new JsonPrimitive("");
        });
        route("POST /v2/feed/report", c -> saved(c.save("reports", "feed_id", "type", "content")));
        route("GET /v2/history/all", c -> { // dramas watched and books read, newest first; a book's row has no feed_id
            List<JsonObject> rows = c.mine("history");
            rows.addAll(c.mine("read_history"));
            rows.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            return list(c.page(map(rows, r -> r.has("book_id") ? bookRow(book(bookData(str(r, "book_id")), c), c) : card(drama(str(r, "collection_id")), c))));
        });
        route("POST /v2/uc/flushhistory", c -> {
            c.drop("read_history", "uid", c.uid());
            return c.drop("history", "uid", c.uid());
        });

        // VIP and payment: orders are kept and never become paid
        route("GET /v3/vip/list", c -> data.get("vip"));
        route("POST /v3/charge/order/{buy_type}", c -> {
            JsonObject o = order(c);
            // No payment service is asked here. The appid and partnerid are fixed strings, the
            // prepayid is made from the order id, and sign is an MD5 of the order record, so
            // WeChat Pay gets nothing it can open.
            return obj("order_id", o.get("id"), "appid", "wx_app", "partnerid", "partner", "prepayid", "prepay" + o.get("id"),
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(now()), "sign", md5(o.toString()));
        });
        route("POST /v3/charge/alipay", c -> {
            JsonObject o = order(c);
            // Here order_info holds only the trade number and the amount, unsigned, where Alipay's
            // app payment takes a signed order string.
            return obj("order_id", o.get("id"), "order_info", "out_trade_no=" + o.get("id") + "&total_amount=" + str(o, "amount"));
        });
        route("POST /v3/charge/confirm", c -> {
            ownOrder(c).addProperty("confirmed", true);
            return JsonNull.INSTANCE;
        });
        // Buying never sets vip_endtime here, so vip_info shows only what data.json gave the user.
        route("POST /v3/charge/check/{buy_type}", c -> obj("state", ownOrder(c).get("state"), "vip_info", vipInfo(c.user())));
        route("GET /v3/charge/history/{page}/{limit}", c -> obj("total", c.mine("orders").size(), "items", c.page(map(c.mine("orders"), o -> obj("id", o.get("id"),
                "amount", o.get("amount"), "created_time", o.get("create_time"), "pay_way", payWayName(str(o, "pay_way")), "pay_title", vipTitle(str(o, "pay_way_item_id")))))));

        // ads, attribution, stats, push, upload
        route("POST /v3/report2", c -> {
            c.save("ad_reports");
            // This always answers stop_report false, so reporting is never turned off from here.
            return obj("stop_report", false);
        });
        route("POST /v3/rewardvideo/startreport", c -> {
            JsonObject r = c.save("reward_orders", "prize_type", "collection_id");
            return obj("order_id", r.get("id"), "unlock_num", 1, "tips", "看完视频解锁1集");
        });
        route("POST /v3/rewardvideo/endreport", c -> {
            JsonObject r = ownRecord(c, "reward_orders", c.p("order_id"));
            if (r.has("done")) throw new ApiError(100005, "奖励已领取");
            r.addProperty("done", true);
            c.save("unlocks").addProperty("collection_id", str(r, "collection_id"));
            JsonObject d = drama(str(r, "collection_id"));
            int n = Math.min(unlocked(d, c), d.getAsJsonArray("episodes").size());
            return obj("unlock_num", 1, "tips", "已解锁1集", "free_page_ad_time", 0, "vip_minute", 0,
                    "unlock_ret", arr(obj("episode", n, "feed_id", str(d.getAsJsonArray("episodes").get(n - 1).getAsJsonObject(), "feed_id"))));
        });
        route("POST /v3/invest/report", c -> {
            c.save("invest_reports");
            return obj("stop_report", false);
        });
        route("POST /v3/stat/report", this::stats);
        route("POST /stat/report", this::stats);
        route("POST " + ZMDATA_PATH, c -> {
            for (JsonElement e : c.body.getAsJsonArray("items")) records("events").add(obj("source", "zmdata", "uid", c.uid(), "event", e));
            return JsonNull.INSTANCE;
        });
        route("POST /v3/push/clientId", c -> {
            c.drop("push_ids", "dhid", c.p("dhid"));
            return saved(c.save("push_ids", "dhid", "pkg"));
        });
        // The uptoken is an MD5 of a random UUID, and no storage service stands behind it or the
        // key, so an upload made with them has nowhere to go.
        route("GET /v3/upload/token", c -> obj("uptoken", md5(UUID.randomUUID().toString()), "key", "upload/" + c.uid() + "/" + ids.incrementAndGet()));
    }

    private void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject env = dispatch(ex);
        int status = env.remove("status").getAsInt();
        JsonElement files = env.remove("zip");
        byte[] out = files == null ? env.toString().getBytes(StandardCharsets.UTF_8) : zip(files.getAsJsonArray());
        ex.getResponseHeaders().set("Content-Type", files == null ? "application/json; charset=utf-8" : "application/zip");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject dispatch(HttpExchange req) throws IOException {
        HttpUrl url = HttpUrl.get(baseUrl).resolve(req.getRequestURI().toString());
        String path = url.encodedPath(), text = new String(readAll(req.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        Handler handler = match(req.getRequestMethod() + " " + path, params);
        if (handler == null) return reply(404, 404, "no such api: " + path, null, "result");
        String token = req.getRequestHeaders().getFirst("X-Token") == null ? "" : req.getRequestHeaders().getFirst("X-Token");
        Session session = sessions.get(token);
        boolean auth = path.equals("/v3/auth/auto");
        if (!token.isEmpty() && session == null && !auth) return reply(200, TOKEN_INVALID, "登录已失效，请重新登录", null, "result");
        if (!path.equals(ZMDATA_PATH) && (session != null || token.isEmpty())) {
            String signed = token + (session != null && session.device > 0 ? String.valueOf(session.device) : "") + ("GET".equals(req.getRequestMethod()) ? path : text);
            if (!md5(signed).equals(req.getRequestHeaders().getFirst("X-Validate"))) return reply(403, 403, "签名错误", null, "result");
        }
        try {
            JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonElement result = handler.handle(new Call(url, body.isJsonObject() ? body.getAsJsonObject() : obj("items", body), params, session));
            if (path.equals(DOWNLOAD_PATH)) return obj("status", 200, "zip", result); // a zip archive, no envelope
            return reply(200, 0, "", result, path.equals(PROFILE_PATH) ? "data" : "result");
        } catch (ApiError e) {
            return reply(path.equals(DOWNLOAD_PATH) ? 404 : 200, e.code, e.getMessage(), null, "result");
        } catch (RuntimeException e) {
            return reply(500, 500, String.valueOf(e), null, "result");
        }
    }

    private Handler match(String key, Map<String, String> params) {
        String[] want = key.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] have = route.getKey().split("/");
            if (have.length != want.length) continue;
            params.clear();
            boolean ok = true;
            for (int i = 0; i < have.length && ok; i++) {
                if (have[i].startsWith("{")) params.put(have[i].substring(1, have[i].length() - 1), want[i]);
                else ok = have[i].equals(want[i]);
            }
            if (ok) return route.getValue();
        }
        return null;
    }

    private JsonObject reply(int status, int code, String message, JsonElement result, String resultKey) {
        JsonObject env = obj("code", code, "message", message, "server_time", now());
        if (result != null && !result.isJsonNull()) env.add(resultKey, result);
        env.addProperty("status", status);
        return env;
    }

    /** A zip archive with one entry per chapter, named by its chapter_id, holding the chapter's JSON. */
    private static byte[] zip(JsonArray chapters) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (JsonElement ch : chapters) {
                zip.putNextEntry(new ZipEntry(str(ch.getAsJsonObject(), "chapter_id")));
                zip.write(ch.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // sessions and users

    private Session newSession(long device, JsonObject user, String replaces) {
        if (replaces != null) sessions.remove(replaces);
        Session s = new Session(device, user);
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        sessions.put(str(user, "token"), s);
        return s;
    }

    private JsonObject guest() {
        String id = String.valueOf(ids.incrementAndGet());
        JsonObject u = obj("id", id, "nickname", "游客" + id, "avatar", "", "sex", 0, "birthday", "", "intro", "");
        users.put(id, u);
        return u;
    }

    private JsonObject authData(Session s) {
        JsonObject u = s.user;
        return obj("token", str(u, "token"), "device_id", Long.toString(s.device, 32), "user_id", str(u, "id"), "nickname", u.get("nickname"), "user_private_key", md5("key" + str(u, "id")),
                "token_key_h5", md5("h5" + str(u, "token")), "fix_channel", "", "hosts", new JsonArray(), "is_gray", 0, "gzip_on", 0, "close_for_market", 0,
                "page_down_num", 3, "wx_report", obj("status", 0, "domain", "", "report", "", "domain_status", 0), "vip_info", vipInfo(u),
                "is_need_login", 0, "unlock_feed_num", 1, "is_live_stat", false, "open_book_id", 0, "good_playlet_conf", obj("title", "好剧推荐"));
    }

    private JsonObject login(Call c, JsonObject user) {
        Session s = newSession(c.session != null ? c.session.device : 0, user, c.session != null ? str(c.session.user, "token") : null);
        return obj("token", str(s.user, "token"));
    }

    private JsonObject users(String mobile) {
        for (JsonObject u : users.values()) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    /** The user whose field has value, made on first sign-in when create; refused unless the proof holds. */
    private JsonObject userWhere(String field, String value, boolean proof, boolean create) {
        if (!proof) throw new ApiError(100002, "账号或验证信息错误");
        for (JsonObject u : users.values()) if (value.equals(str(u, field))) return u;
        if (!create) throw new ApiError(100002, "账号或验证信息错误");
        JsonObject u = guest();
        u.addProperty(field, value);
        return u;
    }

    private String lastCode(String field, String value) {
        List<JsonObject> sent = where(field.equals("uid") ? "logoff_codes" : "sms", r -> value.equals(str(r, field)));
        return sent.isEmpty() ? "-" : str(sent.get(sent.size() - 1), "code");
    }

    private JsonObject knownUser(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw new ApiError(100004, "用户不存在");
        return u;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject out = obj("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "sex", u.get("sex"),
                "birthday", u.get("birthday"), "intro", u.get("intro"), "vip_info", vipInfo(u));
        out.addProperty("private_key", md5("key" + str(u, "id")));
        out.addProperty("token_key_h5", md5("h5" + str(u, "token")));
        return out;
    }

    private JsonObject userCard(JsonObject u, Call c) {
        JsonObject out = userInfo(u);
        out.addProperty("is_follow", c.has("follows", "user_id", str(u, "id")) ? 1 : 0);
        out.addProperty("is_me", str(u, "id").equals(c.uid()));
        out.addProperty("fans_count", where("follows", r -> str(u, "id").equals(str(r, "user_id"))).size());
        return out;
    }

    private JsonObject vipInfo(JsonObject u) {
        long end = u.has("vip_endtime") ? u.get("vip_endtime").getAsLong() : 0;
        return obj("is_vip", end > now() ? 1 : 0, "vip_endtime", end);
    }

    private JsonElement follow(Call c, boolean on) {
        knownUser(c.p("user_id"));
        c.drop("follows", "user_id", c.p("user_id"));
        if (on) c.save("follows", "user_id");
        return new JsonPrimitive("");
    }

    // dramas

    private JsonObject drama(String collectionOrFeedId) {
        for (JsonElement d : data.getAsJsonArray("dramas")) {
            JsonObject o = d.getAsJsonObject();
            if (collectionOrFeedId.equals(str(o, "collection_id")) || feedIndexIn(o, collectionOrFeedId) >= 0) return o;
        }
        throw new ApiError(100404, "内容不存在");
    }

    private int feedIndex(String feedId) {
        return Math.max(0, feedIndexIn(drama(feedId), feedId));
    }

    private static int feedIndexIn(JsonObject drama, String feedId) {
        JsonArray eps = drama.getAsJsonArray("episodes");
        for (int i = 0; i < eps.size(); i++) if (feedId.equals(str(eps.get(i).getAsJsonObject(), "feed_id"))) return i;
        return -1;
    }

    private int unlocked(JsonObject d, Call c) {
        String id = str(d, "collection_id");
        return d.get("free_number").getAsInt() + where("unlocks", r -> r.get("uid").getAsString().equals(c.uid()) && id.equals(str(r, "collection_id"))).size();
    }

    private JsonObject episode(JsonObject d, int index, Call c) {
        JsonObject ep = d.getAsJsonArray("episodes").get(index).getAsJsonObject();
        JsonObject video = obj("id", str(ep, "feed_id"), "list", arr(obj("url", ep.get("url"), "image_url", ep.get("image_url"), "width", 720, "height", 1280)));
        return obj("feed_id", ep.get("feed_id"), "feed_type", 4, "collection_id", d.get("collection_id"), "collection_title", d.get("collection_title"),
                "collection_cover", d.get("collection_cover"), "title", d.get("collection_title").getAsString() + " 第" + (index + 1) + "集",
                "episode_number", d.getAsJsonArray("episodes").size(), "position_order", index + 1, "is_collect", c.has("favorites", "collection_id", str(d, "collection_id")) ? 1 : 0,
                "is_lock", index + 1 > unlocked(d, c) ? 1 : 0, "unlock_max_seqid", unlocked(d, c), "video", video,
                "collection", obj("collection_id", d.get("collection_id"), "collection_title", d.get("collection_title"), "collection_cover", d.get("collection_cover"),
                        "collection_type", 1, "episode_number", d.getAsJsonArray("episodes").size(), "position_order", index + 1));
    }

    /** An episode as the home cards and the collection page read it: its drama's uploader (user_id, nickname, avatar),
     *  whether the viewer follows them, and no book (book_id 0: collected as a feed). */
    private JsonObject homeCard(JsonObject ep, Call c) {
        JsonObject author = users.getOrDefault(str(drama(str(ep, "collection_id")), "user_id"), new JsonObject());
        ep.add("user_id", author.get("id"));
        ep.add("nickname", author.get("nickname"));
        ep.add("avatar", author.get("avatar"));
        ep.addProperty("is_follow", c.has("follows", "user_id", str(author, "id")) ? 1 : 0);
        ep.addProperty("book_id", 0);
        return ep;
    }

    private List<JsonElement> allEpisodes(Call c) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement d : data.getAsJsonArray("dramas")) out.add(episode(d.getAsJsonObject(), 0, c));
        return out;
    }

    /** The theater's book mall: every drama in the hot, six-cover, four-cover and recommend blocks; pages after the first are empty. */
    private JsonObject theaterMall(Call c) {
        JsonArray items = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("dramas")) {
            JsonObject o = d.getAsJsonObject();
            JsonArray tags = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("tags")) {
                if (o.getAsJsonArray("tag_ids").contains(t.getAsJsonObject().get("tag_id"))) tags.add(obj("id", t.getAsJsonObject().get("tag_id"), "tag_name", t.getAsJsonObject().get("tag_name")));
            }
            items.add(obj("view_type", 4, "item_type", "video", "video", obj("id", o.get("collection_id"), "title", o.get("collection_title"), "cover", o.get("collection_cover"),
                    "feed_id", o.getAsJsonArray("episodes").get(0).getAsJsonObject().get("feed_id"), "episode_number", o.getAsJsonArray("episodes").size(), "score", o.get("score"),
                    "is_favorite", c.has("favorites", "collection_id", str(o, "collection_id")) ? 1 : 0, "tags", tags)));
        }
        JsonArray blocks = new JsonArray();
        String[] titles = {"热播榜", "必看好剧", "新剧抢先看", "为你推荐"};
        for (int v = 1; v <= 4; v++) blocks.add(obj("key", "theater" + v, "view_type", v, "title", titles[v - 1], "list", items));
        return obj("page", c.n("page", 0) + 1, "list", c.n("page", 0) > 0 ? new JsonArray() : blocks);
    }

    /** A drama as a card, at the viewer's last watched episode. */
    private JsonObject card(JsonObject d, Call c) {
        List<JsonObject> seen = where("history", r -> r.get("uid").getAsString().equals(c.uid()) && str(d, "collection_id").equals(str(r, "collection_id")));
        int index = seen.isEmpty() ? 0 : Math.max(0, feedIndexIn(d, str(seen.get(0), "feed_id")));
        JsonObject ep = episode(d, index, c);
        boolean fav = ep.get("is_collect").getAsInt() == 1;
        ep.addProperty("feed_video", ep.getAsJsonObject("video").getAsJsonArray("list").get(0).getAsJsonObject().get("url").getAsString());
        ep.addProperty("is_collected", fav ? 1 : 0);
        ep.addProperty("is_favorite", fav ? 1 : 0);
        return ep;
    }

    private JsonObject cards(Call c, String coll) {
        List<JsonObject> rows = c.mine(coll);
        java.util.Collections.reverse(rows);
        JsonArray page = c.page(map(rows, r -> card(drama(str(r, "collection_id")), c)));
        int last = c.n("last_id", 0) + page.size();
        return obj("has_more", last < rows.size(), "last_id", last, "list", page);
    }

    private JsonObject collection(Call c, String field, String extraField, String extraSource) {
        JsonObject d = drama(c.p("collection_id"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < d.getAsJsonArray("episodes").size(); i++) list.add(homeCard(episode(d, i, c), c));
        return obj("collection_id", d.get("collection_id"), "collection_name", d.get("collection_title"), "episode_number", list.size(),
                field, "collection_type".equals(field) ? new JsonPrimitive(1) : new JsonPrimitive(unlocked(d, c)), extraField, d.get(extraSource), "list", list);
    }

    /** The episodes action asks for around position_order: 1 the ten before it, 2 the ten after it, any other all of them. */
    private static JsonObject around(Call c, JsonObject out) {
        int pos = c.n("position_order", 0), action = c.n("action", 3);
        JsonArray list = new JsonArray();
        for (JsonElement e : out.getAsJsonArray("list")) {
            int order = e.getAsJsonObject().get("position_order").getAsInt();
            if (action == 1 ? order < pos && order >= pos - 10 : action != 2 || order > pos && order <= pos + 10) list.add(e);
        }
        out.add("list", list);
        return out;
    }

    private JsonArray otherDramas(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("dramas")) if (!str(d.getAsJsonObject(), "collection_id").equals(c.p("collection_id"))) out.add(card(d.getAsJsonObject(), c));
        return out;
    }

    // search

    private List<JsonObject> titles() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : data.getAsJsonArray("books")) out.add(obj("title", b.getAsJsonObject().get("name")));
        for (JsonElement d : data.getAsJsonArray("dramas")) out.add(obj("title", d.getAsJsonObject().get("collection_title")));
        return out;
    }

    /** Matches of the keyword for search type 0 (all), 1 (novels), 2 (audio books) or 3 (videos); hit_type 1 is a full-title hit. */
    private List<JsonElement> searchHits(Call c) {
        String kw = c.p("keyword");
        int type = c.n("type", 0);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : books(c, b -> !kw.isEmpty() && str(b, "name").contains(kw))) {
            boolean audio = b.get("audio_flag").getAsInt() == 1;
            if (type != 0 && type != (audio ? 2 : 1)) continue;
            out.add(obj("type", audio ? "audio" : "novel", "hit_type", kw.equals(str(b, "name")) ? 1 : 2, "collection_id", str(b, "id"),
                    "collection_name", b.get("name"), "collection_cover", b.get("cover"), "collection_intro_name", b.get("name"),
                    "feed_number", b.get("chapter_count"), "finish", b.get("finish"), "read_count", b.get("read_count"), "score", str(b, "grade"),
                    "is_collect", b.get("is_collect"), "recommend_slogan", b.get("description"), "tags", b.get("tags"),
                    "ext", obj("word_count", b.get("word_count"), "audio_book_id", b.get("audio_book_id"))));
        }
        if (type != 0 && type != 3) return out;
        for (JsonElement e : data.getAsJsonArray("dramas")) {
            JsonObject d = e.getAsJsonObject();
            if (kw.isEmpty() || !str(d, "collection_title").contains(kw)) continue;
            JsonObject card = card(d, c);
            out.add(obj("type", "video", "hit_type", kw.equals(str(d, "collection_title")) ? 1 : 2, "collection_id", str(d, "collection_id"),
                    "collection_name", d.get("collection_title"), "collection_cover", d.get("collection_cover"), "feed_id", str(card, "feed_id"),
                    "feed_name", card.get("title"), "feed_content", card.get("title"), "feed_number", card.get("episode_number"),
                    "is_collect", card.get("is_collect")));
        }
        return out;
    }

    // books

    private JsonObject book(JsonObject b, Call c) {
        JsonObject out = b.deepCopy();
        JsonArray vols = (JsonArray) out.remove("volumes");
        JsonArray chapters = vols.get(vols.size() - 1).getAsJsonObject().getAsJsonArray("chapters");
        JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
        int count = 0;
        for (JsonElement v : vols) count += v.getAsJsonObject().getAsJsonArray("chapters").size();
        out.addProperty("chapter_count", count);
        out.add("last_update_chapter", obj("id", last.get("chapter_id"), "name", last.get("name"), "timestamp", last.get("publish_time"), "publish_timestamp", last.get("publish_time")));
        out.add("last_update_timestamp", last.get("publish_time"));
        boolean collected = c.has("collects", "subject_id", str(b, "id"));
        out.addProperty("is_collect", collected ? 1 : 0);
        out.addProperty("is_collect_book", collected ? 1 : 0);
        out.addProperty("is_favorite", collected ? 1 : 0);
        return out;
    }

    /** A chapter as /v3/book/read sends it. */
    private static JsonObject chapterData(Call c, List<JsonObject> rows, JsonObject ch) {
        return obj("book_id", c.n("book_id", 0), "chapter_id", ch.get("chapter_id"), "seq_id", ch.get("seq_id"), "name", ch.get("name"), "content", ch.get("content"), "chapter_count", rows.size());
    }

    private JsonObject bookData(String id) {
        for (JsonElement b : data.getAsJsonArray("books")) if (id.equals(str(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        throw new ApiError(100404, "书籍不存在");
    }

    /** The book's chapters in reading order, each with its volume_id and seq_id (from 1). */
    private static List<JsonObject> chapters(JsonObject book) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement v : book.getAsJsonArray("volumes"))
            for (JsonElement ch : v.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject row = ch.getAsJsonObject().deepCopy();
                row.add("volume_id", v.getAsJsonObject().get("volume_id"));
                row.addProperty("seq_id", out.size() + 1);
                out.add(row);
            }
        return out;
    }

    private List<JsonObject> books(Call c, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement b : data.getAsJsonArray("books")) if (which.test(b.getAsJsonObject())) out.add(book(b.getAsJsonObject(), c));
        return out;
    }

    private static boolean hasTag(JsonObject book, String tagId) {
        for (JsonElement t : book.getAsJsonArray("tags")) if (tagId.equals(str(t.getAsJsonObject(), "id"))) return true;
        return false;
    }

    /** Books as the mall's section items. */
    private static JsonArray bookItems(List<JsonObject> books) {
        JsonArray out = new JsonArray();
        for (JsonObject b : books) out.add(obj("view_type", 1, "item_type", "book", "book", b));
        return out;
    }

    private JsonArray categories(Call c, String channelId) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject b : books(c, b -> channelId.equals(str(b, "channel_id")))) {
            if (!seen.add(str(b, "cate1_id"))) continue;
            int count = books(c, o -> str(o, "cate1_id").equals(str(b, "cate1_id"))).size();
            out.add(obj("id", b.get("cate1_id"), "name", b.get("cate1_name"), "channel_id", b.get("channel_id"), "label_id", channelId, "book_count", count,
                    "cover", b.get("cover"), "covers", arr(b.get("cover")), "type", 1));
        }
        return out;
    }

    private JsonObject rank(String id, String field) {
        for (JsonElement ch : data.getAsJsonArray("ranks"))
            for (JsonElement r : ch.getAsJsonObject().getAsJsonArray("rank")) if (id.equals(str(r.getAsJsonObject(), field))) return r.getAsJsonObject();
        throw new ApiError(100404, "榜单不存在");
    }

    private List<JsonObject> rankBooks(JsonObject rank, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : rank.getAsJsonArray("book_ids")) out.addAll(books(c, b -> id.getAsString().equals(str(b, "id"))));
        return out;
    }

    private JsonObject shelf(Call c) {
        // group_id 1 lists the collected feeds, 3 the collected books with audio, any other group (or none) the collected
        // books; v2 and v3 share one store.
        String group = c.p("group_id");
        List<JsonObject> rows = where("collects", r -> r.get("uid").getAsString().equals(c.uid()) && "1".equals(group) == !feedsOf(r).isEmpty()
                && (!"3".equals(group) || !books(c, b -> str(r, "subject_id").equals(str(b, "id")) && b.get("audio_flag").getAsInt() == 1).isEmpty()));
        JsonArray list = c.page(map(rows, r -> {
            if (!feedsOf(r).isEmpty()) return feed(feedsOf(r).get(0), c);
            List<JsonObject> b = books(c, x -> str(r, "subject_id").equals(str(x, "id")));
            if (b.isEmpty()) return obj("subject_id", r.get("subject_id"), "subject_type", r.get("subject_type"));
            JsonObject row = bookRow(b.get(0), c);
            row.add("create_time", r.get("create_time"));
            return row;
        }));
        return list(list, "total", rows.size());
    }

    /** A book (as book() sends it) as the shelf and the history list it: the chapter last read (else the first) and the chapters after it. */
    private JsonObject bookRow(JsonObject b, Call c) {
        List<JsonObject> chapters = chapters(bookData(str(b, "id")));
        int read = -1;
        for (JsonObject p : c.mine("read_progress"))
            for (JsonElement e : p.getAsJsonArray("items"))
                if (str(e.getAsJsonObject(), "book_id").equals(str(b, "id")))
                    for (int i = 0; i < chapters.size(); i++) if (str(chapters.get(i), "chapter_id").equals(str(e.getAsJsonObject(), "chapter_id"))) read = i;
        return obj("book_id", b.get("id"), "title", b.get("name"), "cover", b.get("cover"),
                "total_chapter_num", b.get("chapter_count"), "book_detail", b,
                "content", b.get("description"), "audio_flag", b.get("audio_flag"), "chapter_id", chapters.get(Math.max(0, read)).get("chapter_id"),
                "chapter_name", chapters.get(Math.max(0, read)).get("name"), "remain_num", chapters.size() - read - 1);
    }

    private List<JsonObject> feedsOf(JsonObject collect) {
        return feedsWhere(f -> str(collect, "subject_id").equals(str(f, "feed_id")));
    }

    // feeds (users' posts)

    private List<JsonObject> feedsWhere(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : feeds) if (which.test(f)) out.add(f);
        out.addAll(where("feeds", which));
        return out;
    }

    /** A post is published unless it carries another state (as one in review does). */
    private static boolean published(JsonObject f) {
        return str(f, "state").matches("1?");
    }

    /** A post as its cards read it: author, counts, the viewer's like/collect/follow, its book, its media under its type's key, its share. */
    private JsonObject feed(JsonObject f, Call c) {
        JsonObject out = f.deepCopy();
        String id = str(f, "feed_id"), uid = str(f, "user_id");
        JsonArray media = (JsonArray) out.remove("media");
        JsonObject author = users.getOrDefault(uid, out);
        out.addProperty("id", id);
        out.add("nickname", author.get("nickname"));
        out.add("avatar", author.get("avatar"));
        out.addProperty("is_follow", c.has("follows", "user_id", uid) ? 1 : 0);
        out.addProperty("is_like", c.has("likes", "subject_id", id) ? 1 : 0);
        out.addProperty("like_count", where("likes", r -> id.equals(str(r, "subject_id"))).size());
        out.addProperty("is_collect", c.has("collects", "subject_id", id) ? 1 : 0);
        out.addProperty("collect_count", where("collects", r -> id.equals(str(r, "subject_id"))).size());
        out.addProperty("comment_count", where("comments", r -> id.equals(str(r, "subject_id"))).size());
        out.addProperty("share_count", where("shares", r -> id.equals(str(r, "subject_id"))).size());
        if (!out.has("state")) out.addProperty("state", 1);
        out.add("publish_time", f.get("create_time"));
        if (!out.has("tags")) out.add("tags", new JsonArray());
        String cover = "";
        if (!str(f, "book_id").isEmpty()) {
            JsonObject b = book(bookData(str(f, "book_id")), c);
            out.addProperty("book_id", str(f, "book_id"));
            out.addProperty("chapter_id", str(f, "chapter_id"));
            out.add("book_name", b.get("name"));
            out.addProperty("book_cover", cover = str(b, "cover"));
            out.add("book_detail", b);
        }
        if (media != null && media.size() > 0) {
            String image = str(media.get(0).getAsJsonObject(), "image_url");
            out.add(new String[]{"", "", "pic", "audio", "video", "cartoon"}[out.get("feed_type").getAsInt()],
                    obj("id", id, "background_url", image, "link_url", "", "list", media));
            cover = image;
        }
        // The share link points at a placeholder host, so a shared post leads to no page.
        out.add("forward", obj("title", f.get("title"), "description", f.get("content"), "coverUrl", cover, "linkUrl", "https://share.example/feed/" + id,
                "feedId", Long.parseLong(id), "userId", uid.isEmpty() ? 0 : Long.parseLong(uid), "nickName", author.get("nickname"), "avater", author.get("avatar"),
                "isFollow", out.get("is_follow")));
        return out;
    }

    // comments, stats, orders

    private JsonObject comments(Call c, Predicate<JsonObject> which) {
        List<JsonObject> rows = where("comments", which);
        return list(c.page(map(rows, r -> {
            JsonObject author = users.getOrDefault(str(r, "uid"), obj("id", r.get("uid"), "nickname", "", "avatar", ""));
            return obj("id", r.get("id"), "content", r.get("content"), "ip", "", "create_time", r.get("create_time"), "parent_id", r.get("parent_id"),
                    "reply_comment_id", r.get("reply_id"), "is_like", c.has("comment_likes", "comment_id", str(r, "id")),
                    "like_num", where("comment_likes", l -> str(r, "id").equals(str(l, "comment_id"))).size(),
                    "children_num", where("comments", x -> str(r, "id").equals(str(x, "parent_id"))).size(),
                    "author", obj("id", author.get("id"), "nickname", author.get("nickname"), "avatar", author.get("avatar"), "is_me", str(r, "uid").equals(c.uid())),
                    "reply_user", users.containsKey(str(r, "reply_user_id")) ? userCard(users.get(str(r, "reply_user_id")), c) : new JsonObject());
        })), "total", rows.size());
    }

    private JsonElement stats(Call c) {
        JsonArray accepted = new JsonArray();
        for (JsonElement e : c.body.getAsJsonArray("data")) {
            records("events").add(obj("source", "stat", "uid", c.uid(), "is_realtime", c.n("is_realtime", 0), "event", e));
            accepted.add(str(e.getAsJsonObject(), "report_id"));
        }
        return accepted;
    }

    private JsonObject order(Call c) {
        JsonObject o = c.save("orders", "buy_vip", "amount", "pay_way", "pay_way_item_id", "source");
        o.addProperty("state", 1);
        o.addProperty("buy_type", c.p("buy_type"));
        return o;
    }

    private String vipTitle(String itemId) {
        for (JsonElement v : data.getAsJsonObject("vip").getAsJsonArray("vipitems")) if (itemId.equals(str(v.getAsJsonObject(), "id"))) return str(v.getAsJsonObject(), "title");
        return "";
    }

    /** The name a pay way code is shown by. */
    private String payWayName(String code) {
        for (JsonElement w : data.getAsJsonObject("vip").getAsJsonArray("payways")) if (code.equals(str(w.getAsJsonObject(), "code"))) return str(w.getAsJsonObject(), "name");
        return code;
    }

    private JsonObject ownOrder(Call c) {
        return ownRecord(c, "orders", c.p("order_id"));
    }

    private JsonObject ownRecord(Call c, String coll, String id) {
        for (JsonObject r : c.mine(coll)) if (id.equals(str(r, "id"))) return r;
        throw new ApiError(100006, "订单不存在");
    }

    // JSON helpers

    private List<JsonObject> where(String coll, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(coll)) if (which.test(r)) out.add(r);
        return out;
    }

    private static List<JsonElement> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonElement> f) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(f.apply(r));
        return out;
    }

    private static JsonObject list(JsonArray page, Object... more) {
        JsonObject out = obj(more);
        out.add("list", page);
        return out;
    }

    private static JsonPrimitive saved(Object ignored) {
        return new JsonPrimitive("");
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
