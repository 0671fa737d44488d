package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the app's outside API server, the WordPress-style REST API that RestApi calls.
 * It serves every RestApi endpoint under http://127.0.0.1:port/api/ from the JSON data file named
 * by the system property dizipal.api.data (default stubs/server/data.json), answering JSON as the
 * model classes read it, and computes each answer from that data: newest first for lists, views
 * for the top lists, 1-based pages, title search ignoring case, users kept in memory. Every
 * request must carry the header "Basic" equal to the key from dizipal.api.key or DIZIPAL_API_KEY
 * (default "test-key"), else it gets 401. A post's PostMeta is its "meta" plus, for a movie,
 * trglinks_0 (its video path Base64-encoded between "s:32:" and ";s", as AppUtils.decodeVideoUrl
 * reads it) and, for a series, number_of_seasons and number_of_episodes counted from its episodes.
 */
public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Data data;
    private final List<Post> newest;
    private final List<Episode> episodes = new ArrayList<>();
    private final String key;
    private final Random random = new Random();
    private volatile String latestVersion;

    private ApiServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("dizipal.api.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        newest = new ArrayList<>(data.posts);
        newest.sort(Comparator.comparing((Post p) -> p.date).thenComparingInt(p -> p.id).reversed());
        // Episode terms are numbered in file order from 1001.
        for (Post post : data.posts) {
            for (Episode episode : post.episodes) {
                episode.series = post;
                episode.termId = 1001 + episodes.size();
                episodes.add(episode);
            }
        }
        latestVersion = data.latestVersion;
        String configured = System.getProperty("dizipal.api.key", System.getenv("DIZIPAL_API_KEY"));
        key = configured == null || configured.isEmpty() ? "test-key" : configured;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts a server on the given loopback port; 0 picks a free one. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The version the version check treats as current; any other requested version gets the download URL. */
    public void setLatestVersion(String version) {
        latestVersion = version;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("dizipal.api.port", "0"));
        System.out.println(start(port).url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            if (!key.equals(exchange.getRequestHeaders().getFirst("Basic"))) {
                status = 401;
                answer = map("success", false, "message", "wrong or missing key");
            } else {
                answer = route(exchange.getRequestURI().getPath().substring("/api/".length()), exchange);
                if (answer == null) {
                    status = 404;
                    answer = map("success", false, "message", "no such endpoint");
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = map("success", false, "message", String.valueOf(e));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String path, HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        switch (path) {
            case "max_movies":
                return map("success", true, "maxMovies", mostViewed("movies"));
            case "max_series":
                return map("success", true, "maxSeries", mostViewed("series"));
            case "last_movie_posts":
                return map("success", true, "last25Movie", posts(filter(p -> p.type.equals("movies")), 25));
            case "last_series_posts":
                return map("success", true, "last25Series", posts(filter(p -> p.type.equals("series")), 25));
            case "random_episodes": {
                List<Episode> picked = new ArrayList<>(episodes);
                Collections.shuffle(picked, random);
                picked = picked.subList(0, Math.min(10, picked.size()));
                LinkedHashSet<Post> series = new LinkedHashSet<>();
                picked.forEach(e -> series.add(e.series));
                return map("success", true, "randomEpisodes", picked.stream().map(this::episodeTaxonomy).collect(Collectors.toList()),
                        "postDetails", posts(new ArrayList<>(series), Integer.MAX_VALUE));
            }
            case "episodes_img": {
                Post post = post(q, "object_id");
                return post == null ? map("success", false) : map("success", true, "imageLink", post.meta.get("poster_hotlink"));
            }
            case "post_details": {
                Post post = post(q, "id");
                return post == null ? map("success", false) : map("success", true, "postDetails", post(post));
            }
            case "post_category": {
                Post post = post(q, "id");
                if (post == null) return map("success", false);
                List<Object> items = new ArrayList<>();
                for (Category c : data.categories) {
                    if (post.cats.contains(c.id)) {
                        items.add(map("TermTaxonomies", List.of(map("term_id", c.id, "taxonomy", "category",
                                "Terms", List.of(category(c))))));
                    }
                }
                return map("success", true, "postCategory", items);
            }
            case "series_list": {
                Post post = post(q, "id");
                if (post == null || !post.type.equals("series")) return map("success", false);
                return map("success", true, "seriesAllList", post.episodes.stream().map(e -> map("object_id", post.id,
                        "term_taxonomy_id", e.termId, "term_order", 0, "TermTaxonomies", List.of(episodeTaxonomy(e))))
                        .collect(Collectors.toList()));
            }
            case "search": {
                String word = q.getOrDefault("key", "").toLowerCase(Locale.ROOT);
                return map("success", true, "search_key", posts(filter(p -> p.title.toLowerCase(Locale.ROOT).contains(word)), Integer.MAX_VALUE));
            }
            case "search_pagination": {
                String word = q.getOrDefault("key", "").toLowerCase(Locale.ROOT);
                return map("success", true, "movieList", page(filter(p -> p.title.toLowerCase(Locale.ROOT).contains(word)), q, "movieList"));
            }
            case "categories":
                return map("success", true, "category", data.categories.stream().map(this::category).collect(Collectors.toList()));
            case "categories/movie": {
                int id = number(q, "id");
                return map("success", true, "movieList", page(filter(p -> p.cats.contains(id)), q, "movieList"));
            }
            case "categories/type": {
                int id = number(q, "id");
                String type = q.get("type");
                return map("success", true, "movieList", page(filter(p -> p.cats.contains(id) && p.type.equals(type)), q, "movieList"));
            }
            case "movies_page":
                return map("success", true, "paginationMovies", page(filter(p -> p.type.equals("movies")), q, "movies"));
            case "series_page":
                return map("success", true, "paginationSeries", page(filter(p -> p.type.equals("series")), q, "series"));
            case "options":
                return map("success", true, "options", data.options);
            case "checkVersion":
                return map("success", true, "ver", latestVersion.equals(q.get("version")) ? "" : data.downloadUrl);
            case "login":
            case "register":
                return account(path, exchange);
            default:
                return null;
        }
    }

    /** Login matches e-mail and password; register adds a new e-mail. Both answer the user on success. */
    private Object account(String path, HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String email = text(body, "user_email");
        String pass = text(body, "user_pass");
        Account found = data.users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        if (path.equals("login")) {
            return found != null && found.pass.equals(pass) ? map("success", true, "user", user(found)) : map("success", false);
        }
        if (found != null || email.isEmpty() || pass.isEmpty()) return map("success", false);
        Account added = new Account();
        added.id = data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        added.email = email;
        added.pass = pass;
        added.login = text(body, "user_login").isEmpty() ? email.substring(0, Math.max(0, email.indexOf('@'))) : text(body, "user_login");
        added.name = added.login;
        added.registered = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        data.users.add(added);
        return map("success", true, "user", user(added));
    }

    private List<Post> filter(Predicate<Post> test) {
        return newest.stream().filter(test).collect(Collectors.toList());
    }

    private List<Object> mostViewed(String type) {
        List<Post> ranked = filter(p -> p.type.equals(type));
        ranked.sort(Comparator.comparingLong((Post p) -> Long.parseLong(p.meta.getOrDefault("views", "0"))).reversed());
        return posts(ranked, 10);
    }

    private List<Object> posts(List<Post> list, int limit) {
        return list.stream().limit(limit).map(this::post).collect(Collectors.toList());
    }

    /** One 1-based page as MovieList, PaginationMovies and PaginationSeries read it. */
    private Map<String, Object> page(List<Post> list, Map<String, String> q, String listName) {
        int page = number(q, "page");
        int size = number(q, "size");
        int from = Math.min(list.size(), (page - 1) * size);
        return map("currentPage", page, "totalPages", (list.size() + size - 1) / size, "totalItems", list.size(),
                listName, posts(list.subList(from, Math.min(list.size(), from + size)), size));
    }

    private Map<String, Object> post(Post p) {
        List<Object> meta = new ArrayList<>();
        p.meta.forEach((k, v) -> meta.add(meta(k, v)));
        if (p.video != null) meta.add(meta("trglinks_0", trglinks(p.video)));
        if (p.type.equals("series")) {
            meta.add(meta("number_of_seasons", String.valueOf(p.episodes.stream().mapToInt(e -> e.season).max().orElse(0))));
            meta.add(meta("number_of_episodes", String.valueOf(p.episodes.size())));
        }
        return map("ID", p.id, "post_title", p.title, "post_content", p.content, "post_date", p.date, "post_type", p.type, "PostMeta", meta);
    }

    /** An episode as its term taxonomy (RandomEpisodesItem, TermTaxonomiesItem) with its term and term meta. */
    private Map<String, Object> episodeTaxonomy(Episode e) {
        List<Object> meta = new ArrayList<>(List.of(meta("season_number", String.valueOf(e.season)),
                meta("episode_number", String.valueOf(e.episode)), meta("air_date", e.air)));
        if (e.still != null) meta.add(meta("still_path_hotlink", e.still));
        meta.add(meta("trglinks_0", trglinks(e.video)));
        meta.add(meta("tr_id_post", String.valueOf(e.series.id)));
        Map<String, Object> term = map("term_id", e.termId, "name", e.series.title + " " + e.season + ". Sezon " + e.episode + ". Bölüm",
                "slug", "dizi-" + e.series.id + "-" + e.season + "-sezon-" + e.episode + "-bolum", "term_group", 0, "TermMeta", meta);
        return map("term_id", e.termId, "term_taxonomy_id", e.termId, "taxonomy", "episodes", "description", "", "parent", 0,
                "count", 1, "Terms", List.of(term));
    }

    private Map<String, Object> category(Category c) {
        return map("term_id", c.id, "name", c.name, "slug", c.slug, "term_group", 0);
    }

    private static Map<String, Object> user(Account a) {
        return map("ID", a.id, "user_login", a.login, "user_pass", a.pass, "user_nicename", a.login, "user_email", a.email,
                "user_url", "", "user_registered", a.registered, "user_activation_key", "", "user_status", 0,
                "display_name", a.name, "UserMeta", List.of());
    }

    private static Map<String, Object> meta(String key, String value) {
        return map("meta_key", key, "meta_value", value);
    }

    private static String trglinks(String video) {
        return "a:1:{s:4:\"link\";s:32:" + Base64.getEncoder().encodeToString(video.getBytes(StandardCharsets.UTF_8)) + ";s:4:\"lang\";s:2:\"tr\";}";
    }

    private Post post(Map<String, String> q, String name) {
        int id = number(q, name);
        return data.posts.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private static int number(Map<String, String> q, String name) {
        return Integer.parseInt(q.get(name));
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The data file: options, version, users, categories and posts (series with their episodes). */
    static final class Data {
        Map<String, String> options;
        String latestVersion;
        String downloadUrl;
        List<Account> users;
        List<Category> categories;
        List<Post> posts;
    }

    static final class Account {
        int id;
        String email, pass, login, name, registered;
    }

    static final class Category {
        int id;
        String name, slug;
    }

    static final class Post {
        int id;
        String type, title, date, content, video;
        List<Integer> cats = List.of();
        Map<String, String> meta = Map.of();
        List<Episode> episodes = List.of();
    }

    static final class Episode {
        int season, episode;
        String air, still, video;
        transient int termId;
        transient Post series;
    }
}
