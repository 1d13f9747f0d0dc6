// Stand-in for the app's API server (outside server, not available): the in-memory store behind ApiServer. It keeps
// what the app sends (users, SMS codes, posts, questions, comments, likes, forwards, notes, cart, orders, addresses,
// collections, notifications, ...) and computes every answer from that store, the seed data and the request.
package com.cynolor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    /** A request the server can't serve: answered as {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    static final int COLLECT_GOODS = 1, COLLECT_PERIODICAL = 2, COLLECT_PAPER = 3, COLLECT_RESOURCE = 6;

    static final class User {
        String id, phone, nick = "", name = "", pic = "", birth = "", company = "", email = "", password, createTime;
        int sex;
    }

    /** A post (message) or a question; type 1 = a forward of the post refId, written by originalUserId. */
    static final class Post {
        String id, userId, title = "", content = "", address = "", refId, originalUserId;
        boolean question;
        long time;
        int type, isOpen, isHide;
        List<String> pics = new ArrayList<>();
        Set<String> likes = new LinkedHashSet<>(), forwards = new LinkedHashSet<>();
    }

    /** A comment on a post ("m"), a question ("q") or a periodical ("j"; parent = the comment replied to). */
    static final class Comment {
        String id, kind, target, parent, userId, toUserId, content, address = "";
        long time;
        int isOpen, isAdopt;
        Set<String> likes = new LinkedHashSet<>(), forwards = new LinkedHashSet<>();
    }

    private final String base;
    private final Random random = new Random();
    private int seq = 1000;
    private long lastPostTime;

    // seed
    private final List<JsonObject> periodicals, papers, news, goods, meetings, resources, notices;
    private final Map<String, JsonArray> factors = new HashMap<>();
    private final JsonArray categories;
    private final JsonObject home, appVersion;
    private final List<JsonObject> shares;

    // what the app sends
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();   // phone -> {code, expiry}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final List<JsonObject> goodsComments, cart = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
            collections = new ArrayList<>(), notes = new ArrayList<>(), reports = new ArrayList<>(), contacts = new ArrayList<>(),
            userNotices = new ArrayList<>();
    private final Map<String, Set<String>> blacklist = new HashMap<>(), paperLikes = new HashMap<>(), readNotices = new HashMap<>();
    private final Map<String, Integer> adClicks = new LinkedHashMap<>(), searchWords = new LinkedHashMap<>();

    Store(String base, JsonObject seed) {
        this.base = base;
        periodicals = objects(seed, "periodicals");
        for (JsonObject p : periodicals) factors.put(str(p, "issn"), p.remove("factors").getAsJsonArray());
        papers = objects(seed, "papers");
        news = objects(seed, "news");
        categories = seed.getAsJsonArray("categories");
        goods = objects(seed, "goods");
        goodsComments = objects(seed, "goodsComments");
        meetings = objects(seed, "meetings");
        resources = objects(seed, "resources");
        home = seed.getAsJsonObject("home");
        appVersion = seed.getAsJsonObject("appVersion");
        shares = objects(seed, "share");
        notices = objects(seed, "notifications");
    }

    // ---------------------------------------------------------------- user and login

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    JsonObject sendCode(JsonObject r) {
        String phone = str(r, "mobile");
        if (blank(phone)) throw new Fail(400, "手机号不能为空");
        if (!phone.matches("\\d{5,15}")) throw new Fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        lastCodes.put(phone, code);
        System.out.println("[api-server] SMS to " + phone + ": 验证码 " + code + " (" + CODE_LIFETIME_MS / 60000 + "分钟内有效)");
        return ok(null, "验证码已发送");
    }

    /** Checks the code (single use, expires); the first login makes the user. data = the user id. */
    JsonObject checkCode(JsonObject r) {
        String phone = str(r, "mobile"), code = str(r, "verificationCode");
        if (blank(phone)) throw new Fail(400, "手机号不能为空");
        if (blank(code)) throw new Fail(400, "验证码不能为空");
        String[] sent = codes.get(phone);
        if (sent == null) throw new Fail(400, "请先获取验证码");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            codes.remove(phone);
            throw new Fail(400, "验证码已过期，请重新获取");
        }
        if (!sent[0].equals(code)) throw new Fail(400, "验证码错误");
        codes.remove(phone);
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = nextId();
            u.phone = phone;
            u.createTime = now();
            users.put(u.id, u);
        }
        return ok(u.id, "登录成功");
    }

    JsonObject loginByPassword(JsonObject r) {
        String name = str(r, "userName"), password = str(r, "password");
        if (blank(name) || blank(password)) throw new Fail(400, "用户名和密码不能为空");
        User u = userByPhone(name);
        if (u == null) u = users.values().stream().filter(x -> name.equals(x.name)).findFirst().orElse(null);
        if (u == null) throw new Fail(404, "用户不存在");
        if (u.password == null || !u.password.equals(password)) throw new Fail(400, "密码错误");
        return ok(u.id);
    }

    /** {userId}: the user id, or (as the login screen sends it) the phone. */
    JsonObject getUser(JsonObject r) {
        String id = str(r, "userId");
        if (blank(id)) throw new Fail(400, "缺少userId");
        User u = users.containsKey(id) ? users.get(id) : userByPhone(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return ok(userJson(u));
    }

    JsonObject fillUserInfo(JsonObject r) {
        User u = user(r);
        String phone = str(r, "userPhone");
        if (!blank(phone) && !phone.equals(u.phone)) {
            if (userByPhone(phone) != null) throw new Fail(400, "该手机号已被使用");
            u.phone = phone;
        }
        if (r.has("userName")) u.name = str(r, "userName");
        if (r.has("userNickName")) u.nick = str(r, "userNickName");
        if (r.has("userSex")) u.sex = integer(r, "userSex", 0);
        if (r.has("userBirth")) u.birth = str(r, "userBirth");
        if (r.has("userCompany")) u.company = str(r, "userCompany");
        if (r.has("userEmail")) u.email = str(r, "userEmail");
        if (r.has("userPic")) u.pic = str(r, "userPic");
        String password = first(r, "userPassWord", "password");
        if (!blank(password)) u.password = password;
        return ok(userJson(u), "保存成功");
    }

    JsonObject statistics(JsonObject r) {
        User u = user(r);
        JsonObject data = new JsonObject();
        data.addProperty("messageCount", count(posts.values(), p -> !p.question && p.type == 0 && p.userId.equals(u.id)));
        data.addProperty("questionCount", count(posts.values(), p -> p.question && p.type == 0 && p.userId.equals(u.id)));
        data.addProperty("countComment", count(comments.values(), c -> c.userId.equals(u.id)));
        data.addProperty("tranSum", count(posts.values(), p -> p.type == 1 && p.userId.equals(u.id))
                + count(comments.values(), c -> c.forwards.contains(u.id)));
        return ok(data);
    }

    // ---------------------------------------------------------------- posts and questions

    JsonObject sendMessage(JsonObject r) {
        Post p = newPost(r, false);
        p.content = nz(str(r, "messageContent"));
        if (p.content.trim().isEmpty() && p.pics.isEmpty()) throw new Fail(400, "内容不能为空");
        posts.put(p.id, p);
        return ok(p.id, "发布成功");
    }

    JsonObject sendQuestion(JsonObject r) {
        Post p = newPost(r, true);
        p.title = nz(str(r, "title"));
        p.content = nz(str(r, "questionsContent"));
        p.isHide = integer(r, "isHide", 0);
        if (p.title.trim().isEmpty()) throw new Fail(400, "标题不能为空");
        posts.put(p.id, p);
        return ok(p.id, "发布成功");
    }

    private Post newPost(JsonObject r, boolean question) {
        Post p = new Post();
        p.userId = user(r).id;
        p.id = nextId();
        p.question = question;
        p.time = postTime();
        p.isOpen = integer(r, "isOpen", 0);
        p.address = nz(str(r, "address"));
        if (r.has("picList") && r.get("picList").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("picList")) {
                String url = e.isJsonObject() ? str(e.getAsJsonObject(), "url") : e.isJsonPrimitive() ? e.getAsString() : null;
                if (!blank(url)) p.pics.add(url);
            }
        }
        return p;
    }

    /** {userId, startTime, size}: newest first. A post's own time (messagesTime / questionsTime, with milliseconds) asks for
     *  the posts older than it; the app's "now" (whole seconds, from the device clock) asks for the newest. */
    JsonObject messageList(JsonObject r) {
        return ok(content(cursorPage(r, false)));
    }

    JsonObject questionList(JsonObject r) {
        return ok(content(cursorPage(r, true)));
    }

    private JsonArray cursorPage(JsonObject r, boolean question) {
        String viewer = str(r, "userId"), cursor = nz(str(r, "startTime")).trim();
        List<Post> list = visiblePosts(viewer, question);
        if (cursor.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}")) {
            long before = parseTime(cursor, "yyyy-MM-dd HH:mm:ss.SSS");
            list.removeIf(p -> p.time >= before);
        } else if (!cursor.isEmpty()) {
            parseTime(cursor, "yyyy-MM-dd HH:mm:ss");
        }
        return postsJson(list.subList(0, Math.min(list.size(), Math.max(0, integer(r, "size", 10)))), viewer);
    }

    /** Most liked, commented and forwarded first; {userId, pageNo, size}. */
    JsonObject hotMessageList(JsonObject r) {
        String viewer = str(r, "userId");
        List<Post> list = visiblePosts(viewer, false);
        list.sort(Comparator.comparingInt((Post p) -> -(p.likes.size() + commentCount(p) + p.forwards.size())).thenComparingLong(p -> -p.time));
        return ok(content(postsJson(page(list, r), viewer)));
    }

    /** My posts, my forwards among them. */
    JsonObject meMessage(JsonObject r) {
        User u = user(r);
        return ok(content(postsJson(page(userPosts(u.id, false, p -> true), r), u.id)));
    }

    JsonObject meQuestions(JsonObject r) {
        User u = user(r);
        return ok(content(postsJson(page(userPosts(u.id, true, p -> p.type == 0), r), u.id)));
    }

    JsonObject forwardQuestions(JsonObject r) {
        User u = user(r);
        return ok(content(postsJson(page(userPosts(u.id, true, p -> p.type == 1), r), u.id)));
    }

    JsonObject likedQuestions(JsonObject r) {
        User u = user(r);
        List<Post> list = visiblePosts(u.id, true);
        list.removeIf(p -> !p.likes.contains(u.id));
        return ok(content(postsJson(page(list, r), u.id)));
    }

    /** {userId, messageId | questionsId, count}: count > 0 likes, otherwise takes the like back. data = the like count. */
    JsonObject like(JsonObject r) {
        User u = user(r);
        Post p = post(r);
        if (integer(r, "count", 1) > 0) {
            if (p.likes.add(u.id)) notifyUser(p.userId, u, 2, "收到新的赞", nick(u) + " 赞了你的" + (p.question ? "问题" : "留言"));
        } else {
            p.likes.remove(u.id);
        }
        return ok(p.likes.size());
    }

    /** {userId, messageId | questionsId}: the user's own copy (type 1) of the original post. data = the new post id. */
    JsonObject forward(JsonObject r) {
        User u = user(r);
        Post p = post(r);
        Post root = p.type == 1 && posts.containsKey(p.refId) ? posts.get(p.refId) : p;
        if (root.forwards.contains(u.id)) throw new Fail(400, "您已经转发过了");
        Post f = new Post();
        f.id = nextId();
        f.userId = u.id;
        f.question = root.question;
        f.type = 1;
        f.refId = root.id;
        f.originalUserId = root.type == 1 ? root.originalUserId : root.userId;
        f.title = root.title;
        f.content = root.content;
        f.pics.addAll(root.pics);
        f.isHide = root.isHide;
        f.time = postTime();
        posts.put(f.id, f);
        root.forwards.add(u.id);
        notifyUser(root.userId, u, 2, "你的内容被转发", nick(u) + " 转发了你的" + (root.question ? "问题" : "留言"));
        return ok(f.id, "转发成功");
    }

    JsonObject deleteMessage(JsonObject r) {
        return deletePost(r, str(r, "messageId"), false);
    }

    JsonObject deleteQuestion(JsonObject r) {
        return deletePost(r, first(r, "questionId", "questionsId"), true);
    }

    private JsonObject deletePost(JsonObject r, String id, boolean question) {
        User u = user(r);
        if (blank(id)) throw new Fail(400, "缺少id");
        Post p = posts.get(id);
        if (p == null || p.question != question) throw new Fail(404, "内容不存在或已删除");
        if (!p.userId.equals(u.id)) throw new Fail(403, "只能删除自己发布的内容");
        posts.remove(id);
        if (p.type == 1 && posts.containsKey(p.refId)) posts.get(p.refId).forwards.remove(u.id);
        return ok(null, "删除成功");
    }

    // ---------------------------------------------------------------- comments on posts and questions

    JsonObject commentMessage(JsonObject r) {
        return addComment(r, "m");
    }

    JsonObject commentQuestion(JsonObject r) {
        return addComment(r, "q");
    }

    private JsonObject addComment(JsonObject r, String kind) {
        User u = user(r);
        Post p = post(r);
        Comment c = new Comment();
        c.content = nz(str(r, "commentsContent"));
        if (c.content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        c.id = nextId();
        c.kind = kind;
        c.target = p.id;
        c.userId = u.id;
        c.toUserId = blank(str(r, "toUserId")) ? null : str(r, "toUserId");
        c.isOpen = integer(r, "isOpen", 0);
        c.address = nz(str(r, "address"));
        c.time = System.currentTimeMillis();
        comments.put(c.id, c);
        notifyUser(p.userId, u, 2, "收到新的评论", nick(u) + " 评论了你的" + (p.question ? "问题" : "留言") + "：" + c.content);
        return ok(c.id, "评论成功");
    }

    JsonObject messageComments(JsonObject r) {
        return ok(commentsJson(postComments(post(r))));
    }

    JsonObject questionComments(JsonObject r) {
        return ok(commentsJson(postComments(post(r))));
    }

    /** {userId, pageNo, size}: {total, linit, offset, empty, results:[{appCommentsDO, appMessageDo}]}. */
    JsonObject myMessageComments(JsonObject r) {
        return myComments(r, "m", "appMessageDo");
    }

    JsonObject myQuestionComments(JsonObject r) {
        return myComments(r, "q", "qQuestionsDo");
    }

    private JsonObject myComments(JsonObject r, String kind, String postKey) {
        User u = user(r);
        List<Comment> mine = comments.values().stream()
                .filter(c -> c.kind.equals(kind) && c.userId.equals(u.id) && posts.containsKey(c.target))
                .sorted(Comparator.comparingLong(c -> -c.time)).collect(Collectors.toList());
        int size = size(r), pageNo = pageNo(r);
        JsonArray results = new JsonArray();
        for (Comment c : page(mine, r)) {
            JsonObject item = new JsonObject();
            item.add("appCommentsDO", commentJson(c));
            item.add(postKey, postJson(posts.get(c.target), u.id));
            results.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", mine.size());
        data.addProperty("linit", size);
        data.addProperty("offset", pageNo * size);
        data.addProperty("empty", results.size() == 0);
        data.add("results", results);
        return ok(data);
    }

    /** {userId, isAdopt 1/0, commentnumId}: only the asker adopts; one adopted answer per question. */
    JsonObject adopt(JsonObject r) {
        User u = user(r);
        Comment c = comments.get(nz(first(r, "commentnumId", "commentsId")));
        if (c == null || !c.kind.equals("q")) throw new Fail(404, "评论不存在");
        Post q = posts.get(c.target);
        if (q == null) throw new Fail(404, "问题不存在或已删除");
        if (!q.userId.equals(u.id)) throw new Fail(403, "只有提问者可以采纳");
        boolean adopt = integer(r, "isAdopt", 1) == 1;
        for (Comment other : postComments(q)) other.isAdopt = 0;
        c.isAdopt = adopt ? 1 : 0;
        if (adopt) notifyUser(c.userId, u, 2, "回答被采纳", nick(u) + " 采纳了你的回答");
        return ok(null, adopt ? "已采纳" : "已取消采纳");
    }

    JsonObject report(JsonObject r) {
        String id = str(r, "businessId");
        if (blank(id)) throw new Fail(400, "缺少businessId");
        if (!posts.containsKey(id)) throw new Fail(404, "内容不存在或已删除");
        if (blank(str(r, "content"))) throw new Fail(400, "请选择举报原因");
        JsonObject report = r.deepCopy();
        report.addProperty("id", nextId());
        report.addProperty("createTime", now());
        reports.add(report);
        return ok(str(report, "id"), "举报成功");
    }

    JsonObject blacklistAdd(JsonObject r) {
        User u = user(r);
        User black = otherUser(r);
        if (black.id.equals(u.id)) throw new Fail(400, "不能拉黑自己");
        if (!blacklist.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(black.id)) throw new Fail(400, "已在黑名单中");
        return ok(null, "已拉黑");
    }

    JsonObject blacklistDelete(JsonObject r) {
        User u = user(r);
        User black = otherUser(r);
        if (!blacklist.getOrDefault(u.id, new HashSet<>()).remove(black.id)) throw new Fail(404, "不在黑名单中");
        return ok(null, "已取消拉黑");
    }

    JsonObject blacklistList(JsonObject r) {
        User u = user(r);
        JsonArray list = new JsonArray();
        for (String id : blacklist.getOrDefault(u.id, new HashSet<>())) list.add(userJson(users.get(id)));
        return ok(list);
    }

    // ---------------------------------------------------------------- news, papers, periodicals

    /** {pageNum, pageSize, keywords, type (0 = all)}. */
    JsonObject newsList(JsonObject r) {
        int type = integer(r, "type", 0);
        List<JsonObject> list = filter(news, str(r, "keywords"), "title", "digest", "source");
        list.removeIf(n -> type != 0 && integer(n, "type", 0) != type);
        return ok(content(page(list, r)));
    }

    JsonObject paperSearch(JsonObject r) {
        return ok(content(page(filter(papers, str(r, "keywords"), PAPER_TEXT), r)));
    }

    JsonObject paperDetail(JsonObject r) {
        return ok(byId(papers, first(r, "paperId", "id"), "论文不存在"));
    }

    JsonObject papersByIssn(JsonObject r) {
        String issn = first(r, "journalIssn", "issn");
        if (blank(issn)) throw new Fail(400, "缺少journalIssn");
        return ok(content(page(papers.stream().filter(p -> issn.equals(str(p, "journal_issn"))).collect(Collectors.toList()), r)));
    }

    /** {paperId, pageNum, pageSize}: the other papers, those of the same journal first. */
    JsonObject recommendPapers(JsonObject r) {
        String id = first(r, "paperId", "id");
        JsonObject paper = blank(id) ? null : byId(papers, id, "论文不存在");
        List<JsonObject> list = new ArrayList<>(papers);
        if (paper != null) {
            list.remove(paper);
            String issn = str(paper, "journal_issn");
            list.sort(Comparator.comparingInt(p -> issn.equals(str(p, "journal_issn")) ? 0 : 1));
        }
        return ok(content(page(list, r)));
    }

    JsonObject paperLike(JsonObject r) {
        User u = user(r);
        JsonObject paper = byId(papers, first(r, "paperId", "id"), "论文不存在");
        Set<String> liked = paperLikes.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        if (integer(r, "count", 1) > 0) liked.add(str(paper, "id")); else liked.remove(str(paper, "id"));
        return ok(liked.size());
    }

    JsonObject paperLikeHistory(JsonObject r) {
        User u = user(r);
        Set<String> liked = paperLikes.getOrDefault(u.id, new HashSet<>());
        return ok(content(page(papers.stream().filter(p -> liked.contains(str(p, "id"))).collect(Collectors.toList()), r)));
    }

    /** {issn}: [{type "2019 JCR", factor}]. */
    JsonObject factors(JsonObject r) {
        String issn = str(r, "issn");
        if (blank(issn)) throw new Fail(400, "缺少issn");
        if (!factors.containsKey(issn)) throw new Fail(404, "期刊不存在");
        return ok(factors.get(issn).deepCopy());
    }

    /** {keywords, pageNo, size[, class1]}. */
    JsonObject periodicalList(JsonObject r) {
        List<JsonObject> list = filter(periodicals, str(r, "keywords"), PERIODICAL_TEXT);
        String class1 = str(r, "class1");
        if (!blank(class1)) list.removeIf(p -> !class1.equals(str(p, "class1")));
        return ok(content(page(list, r)));
    }

    JsonObject periodicalDetail(JsonObject r) {
        String issn = str(r, "issn");
        if (blank(str(r, "id")) && !blank(issn)) {
            return ok(periodicals.stream().filter(p -> issn.equals(str(p, "issn"))).findFirst().orElseThrow(() -> new Fail(404, "期刊不存在")));
        }
        return ok(byId(periodicals, str(r, "id"), "期刊不存在"));
    }

    /** The periodicals the user collected (collectType 2). */
    JsonObject likedPeriodicals(JsonObject r) {
        User u = user(r);
        Set<String> ids = collections.stream().filter(c -> u.id.equals(str(c, "user_id")) && integer(c, "collect_type", 0) == COLLECT_PERIODICAL)
                .map(c -> str(c, "item_id")).collect(Collectors.toSet());
        return ok(content(page(periodicals.stream().filter(p -> ids.contains(str(p, "id"))).collect(Collectors.toList()), r)));
    }

    /** {keyword(s) | title | abstract}: periodicals whose field or name shares words with the text; probability = share of matched words. */
    JsonObject recommendPeriodicals(JsonObject r) {
        String text = nz(first(r, "keyword", "keywords", "title")) + " " + nz(str(r, "abstract"));
        List<String> words = words(text);
        if (words.isEmpty()) throw new Fail(400, "请输入标题或关键词");
        List<JsonObject> scored = new ArrayList<>();
        for (JsonObject p : periodicals) {
            String hay = join(p, PERIODICAL_TEXT).toLowerCase(Locale.ROOT);
            long hits = words.stream().filter(hay::contains).count();
            JsonObject item = new JsonObject();
            item.add("journal", p);
            item.addProperty("probability", Math.round(100.0 * hits / words.size()) + "%");
            item.addProperty("_hits", hits);
            scored.add(item);
        }
        scored.sort(Comparator.comparingLong(i -> -i.get("_hits").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject item : scored) {
            item.remove("_hits");
            data.add(item);
        }
        return ok(data);
    }

    /** {journalId, userId, start (page), size}: top comments, newest first, with their replies. */
    JsonObject journalComments(JsonObject r) {
        JsonObject journal = byId(periodicals, str(r, "journalId"), "期刊不存在");
        String viewer = str(r, "userId");
        List<Comment> top = comments.values().stream()
                .filter(c -> c.kind.equals("j") && c.parent == null && c.target.equals(str(journal, "id")))
                .sorted(Comparator.comparingLong(c -> -c.time)).collect(Collectors.toList());
        int size = size(r), start = integer(r, "start", 0);
        JsonArray list = new JsonArray();
        for (Comment c : top.subList(Math.min(top.size(), start * size), Math.min(top.size(), start * size + size))) {
            list.add(journalCommentJson(c, viewer));
        }
        return ok(content(list));
    }

    /** {userId, journalId, commentsContent[, toCommentId]}: toCommentId is the id of the comment replied to. */
    JsonObject commentJournal(JsonObject r) {
        User u = user(r);
        JsonObject journal = byId(periodicals, str(r, "journalId"), "期刊不存在");
        String journalId = str(journal, "id");
        Comment c = new Comment();
        c.content = nz(str(r, "commentsContent"));
        if (c.content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        String to = str(r, "toCommentId");
        Comment replied = null;
        if (!blank(to)) {
            replied = comments.get(to);
            if (replied == null || !replied.kind.equals("j")) throw new Fail(404, "回复的评论不存在");
            if (replied.parent != null) replied = comments.get(replied.parent);
        }
        c.id = nextId();
        c.kind = "j";
        c.target = journalId;
        c.userId = u.id;
        c.parent = replied == null ? null : replied.id;
        c.toUserId = replied == null ? u.id : replied.userId;
        c.time = System.currentTimeMillis();
        comments.put(c.id, c);
        if (replied != null) notifyUser(replied.userId, u, 2, "收到新的回复", nick(u) + " 回复了你的期刊评论：" + c.content);
        return ok(c.id, "评论成功");
    }

    JsonObject likeJournalComment(JsonObject r) {
        User u = user(r);
        Comment c = journalComment(r);
        if (integer(r, "count", 1) > 0) {
            if (c.likes.add(u.id)) notifyUser(c.userId, u, 2, "收到新的赞", nick(u) + " 赞了你的期刊评论");
        } else {
            c.likes.remove(u.id);
        }
        return ok(c.likes.size());
    }

    JsonObject forwardJournalComment(JsonObject r) {
        User u = user(r);
        Comment c = journalComment(r);
        if (!c.forwards.add(u.id)) throw new Fail(400, "您已经转发过此评论");
        notifyUser(c.userId, u, 2, "你的评论被转发", nick(u) + " 转发了你的期刊评论");
        return ok(c.forwards.size(), "转发成功");
    }

    private Comment journalComment(JsonObject r) {
        Comment c = comments.get(nz(str(r, "commentId")));
        if (c == null || !c.kind.equals("j")) throw new Fail(404, "评论不存在");
        return c;
    }

    // ---------------------------------------------------------------- search

    /** {keywords, type (1 goods, 2 papers, 3 news, 4 questions), pageNum, pageSize}. */
    JsonObject bigSearch(JsonObject r) {
        String keywords = str(r, "keywords");
        int type = integer(r, "type", 0);
        if (!blank(keywords)) searchWords.merge(keywords.trim() + "\u0000" + type, 1, Integer::sum);
        switch (type) {
            case 1:
                return ok(searchGoods(page(filter(goods, keywords, GOODS_TEXT), r)));
            case 2:
                return ok(content(page(filter(papers, keywords, PAPER_TEXT), r)));
            case 3:
                return ok(content(page(filter(news, keywords, "title", "digest", "source"), r)));
            case 4: {
                String viewer = str(r, "userId");
                List<Post> list = visiblePosts(viewer, true);
                list.removeIf(p -> !matches(p.title + " " + p.content, keywords));
                return ok(content(postsJson(page(list, r), viewer)));
            }
            default:
                throw new Fail(400, "type 应为 1-4");
        }
    }

    /** The most searched words: [{id, hot_word, classification, weight, create_time}]. */
    JsonObject hotWords(JsonObject r) {
        String[] kinds = {"", "商品", "论文", "新闻", "问答"};
        JsonArray list = new JsonArray();
        searchWords.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).forEach(e -> {
            String[] key = e.getKey().split("\u0000");
            int type = Integer.parseInt(key[1]);
            JsonObject w = new JsonObject();
            w.addProperty("id", String.valueOf(list.size() + 1));
            w.addProperty("hot_word", key[0]);
            w.addProperty("classification", type >= 1 && type <= 4 ? kinds[type] : "");
            w.addProperty("weight", e.getValue());
            w.addProperty("create_time", now());
            list.add(w);
        });
        return ok(list);
    }

    // ---------------------------------------------------------------- shop

    JsonObject categories(JsonObject r) {
        return ok(categories.deepCopy());
    }

    /** {class1, class2, class3 (brand), pagesize, pagenum, rules (field to sort on), orderby ASC/DESC}. */
    JsonObject goodsByClass(JsonObject r) {
        String c1 = str(r, "class1"), c2 = str(r, "class2"), c3 = str(r, "class3"), rule = str(r, "rules");
        List<JsonObject> list = goods.stream()
                .filter(g -> (blank(c1) || c1.equals(str(g, "class1"))) && (blank(c2) || c2.equals(str(g, "class2")))
                        && (blank(c3) || c3.equals(str(g, "class3"))))
                .collect(Collectors.toList());
        if (!blank(rule)) {
            Comparator<JsonObject> order = "price".equals(rule)
                    ? Comparator.comparingDouble(g -> g.get("price").getAsDouble())
                    : Comparator.comparing(g -> nz(str(g, rule)));
            list.sort("DESC".equalsIgnoreCase(str(r, "orderby")) ? order.reversed() : order);
        }
        return ok(searchGoods(page(list, r)));
    }

    /** A page of goods as the search lists read them (SearchGood): the categories under class_1 .. class_4. */
    private static JsonObject searchGoods(List<JsonObject> list) {
        JsonArray array = toArray(list);
        for (JsonElement item : array) {
            for (int i = 1; i <= 4; i++) item.getAsJsonObject().add("class_" + i, item.getAsJsonObject().get("class" + i));
        }
        return content(array);
    }

    JsonObject goodsDetail(JsonObject r) {
        return ok(byId(goods, first(r, "id", "commodityId"), "商品不存在"));
    }

    /** {commodityId, size, number}: the comments from index `number` (default 0) up to index `size`, newest first. */
    JsonObject goodsComments(JsonObject r) {
        JsonObject g = byId(goods, first(r, "commodityId", "id"), "商品不存在");
        List<JsonObject> list = goodsComments.stream().filter(c -> str(g, "id").equals(str(c, "commodity_id")))
                .sorted(Comparator.comparing((JsonObject c) -> nz(str(c, "createTime"))).reversed()).collect(Collectors.toList());
        int from = Math.min(list.size(), Math.max(0, integer(r, "number", 0)));
        int to = Math.min(list.size(), Math.max(from, integer(r, "size", 10)));
        return ok(content(toArray(list.subList(from, to))));
    }

    JsonObject addGoodsComment(JsonObject r) {
        User u = user(r);
        JsonObject g = byId(goods, first(r, "commodityId", "commodity_id"), "商品不存在");
        String text = str(r, "content");
        if (blank(text)) throw new Fail(400, "评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("commodity_id", str(g, "id"));
        c.addProperty("user_id", u.id);
        c.addProperty("user_name", nick(u));
        c.addProperty("user_profile_url", u.pic);
        c.addProperty("content", text);
        c.addProperty("pictures_url", nz(str(r, "pictures_url")));
        c.addProperty("like_count", 0);
        c.addProperty("view_count", 0);
        c.addProperty("createTime", now());
        goodsComments.add(c);
        return ok(str(c, "id"), "评论成功");
    }

    /** {userId, commodityId, commodity_mount[, commodity_url, commodity_title, commodity_price, dealer]}: adds to the line of that goods. */
    JsonObject addToCart(JsonObject r) {
        User u = user(r);
        JsonObject g = byId(goods, first(r, "commodityId", "commodity_id"), "商品不存在");
        int mount = integer(r, "commodity_mount", 1);
        if (mount < 1) throw new Fail(400, "数量至少为1");
        JsonObject line = cart.stream().filter(c -> u.id.equals(str(c, "user_id")) && str(g, "id").equals(str(c, "commodity_id")))
                .findFirst().orElse(null);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", nextId());
            line.addProperty("user_id", u.id);
            line.addProperty("commodity_id", str(g, "id"));
            line.addProperty("commodity_title", or(str(r, "commodity_title"), str(g, "name")));
            line.addProperty("commodity_url", or(str(r, "commodity_url"), nz(str(g, "picture_1")).split(",")[0]));
            line.addProperty("commodity_price", g.get("price").getAsDouble());
            line.addProperty("commodity_style", nz(str(g, "mode")));
            line.addProperty("dealer", or(str(r, "dealer"), str(g, "dealer")));
            line.addProperty("commodity_mount", "0");
            line.addProperty("createTime", now());
            cart.add(line);
        }
        line.addProperty("commodity_mount", String.valueOf(integer(line, "commodity_mount", 0) + mount));
        return ok(str(line, "id"), "已加入购物车");
    }

    JsonObject cart(JsonObject r) {
        User u = user(r);
        return ok(content(page(cart.stream().filter(c -> u.id.equals(str(c, "user_id"))).collect(Collectors.toList()), r)));
    }

    JsonObject modifyCart(JsonObject r) {
        User u = user(r);
        String id = first(r, "shopping_cart_id", "id");
        JsonObject line = cart.stream().filter(c -> Objects.equals(id, str(c, "id")) && u.id.equals(str(c, "user_id")))
                .findFirst().orElseThrow(() -> new Fail(404, "购物车中没有该商品"));
        int mount = integer(r, "commodity_mount", 0);
        if (mount < 1) throw new Fail(400, "数量至少为1");
        line.addProperty("commodity_mount", String.valueOf(mount));
        return ok(null, "修改成功");
    }

    /** {ids:[cart line id, ...]}. data = the number of lines removed. */
    JsonObject deleteCart(JsonObject r) {
        Set<String> ids = strings(r, "ids");
        if (ids.isEmpty()) throw new Fail(400, "请选择要删除的商品");
        int before = cart.size();
        cart.removeIf(c -> ids.contains(str(c, "id")));
        if (cart.size() == before) throw new Fail(404, "购物车中没有这些商品");
        return ok(before - cart.size(), "删除成功");
    }

    JsonObject addresses(JsonObject r) {
        User u = user(r);
        List<JsonObject> list = addresses.stream().filter(a -> u.id.equals(str(a, "user_id"))).collect(Collectors.toList());
        list.sort(Comparator.comparingInt(a -> a.get("is_default").getAsBoolean() ? 0 : 1));
        return ok(toArray(list));
    }

    /** UserAddress keys: {userId | user_id, receiver, cellphone, province_or_city, address, is_default, tags}. */
    JsonObject addAddress(JsonObject r) {
        User u = userOf(first(r, "userId", "user_id"));
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId());
        a.addProperty("user_id", u.id);
        a.addProperty("createTime", now());
        a.addProperty("is_default", false);
        setAddress(a, r);
        if (blank(str(a, "receiver")) || blank(str(a, "cellphone")) || blank(str(a, "address"))) {
            throw new Fail(400, "收货人、手机号和地址不能为空");
        }
        addresses.add(a);
        if (addresses.stream().noneMatch(x -> u.id.equals(str(x, "user_id")) && x.get("is_default").getAsBoolean())) makeDefault(a);
        return ok(str(a, "id"), "添加成功");
    }

    JsonObject updateAddress(JsonObject r) {
        JsonObject a = address(r);
        setAddress(a, r);
        return ok(null, "修改成功");
    }

    JsonObject deleteAddress(JsonObject r) {
        JsonObject a = address(r);
        addresses.remove(a);
        if (a.get("is_default").getAsBoolean()) {
            addresses.stream().filter(x -> str(a, "user_id").equals(str(x, "user_id"))).findFirst().ifPresent(this::makeDefault);
        }
        return ok(null, "删除成功");
    }

    private JsonObject address(JsonObject r) {
        String id = first(r, "id", "addressId", "shipping_address_id");
        String userId = first(r, "userId", "user_id");
        return addresses.stream().filter(a -> Objects.equals(id, str(a, "id")) && (blank(userId) || userId.equals(str(a, "user_id"))))
                .findFirst().orElseThrow(() -> new Fail(404, "地址不存在"));
    }

    private void setAddress(JsonObject a, JsonObject r) {
        for (String key : new String[]{"receiver", "cellphone", "province_or_city", "address", "tags"}) {
            if (r.has(key)) a.addProperty(key, nz(str(r, key)));
            else if (!a.has(key)) a.addProperty(key, "");
        }
        if (r.has("is_default") && bool(r, "is_default")) makeDefault(a);
        else if (r.has("is_default")) a.addProperty("is_default", false);
    }

    private void makeDefault(JsonObject a) {
        for (JsonObject x : addresses) if (str(a, "user_id").equals(str(x, "user_id"))) x.addProperty("is_default", false);
        a.addProperty("is_default", true);
    }

    /** {userId, shipping_address_id | addressId (default: the default address), orders | goods | list: [item]} or the list itself;
     *  an item has Order keys (commodity_id, commodity_mount, ...) or AddOrder keys (id, count, ...). data = the order ids. */
    JsonObject addOrders(JsonObject r) {
        JsonArray items = null;
        for (String key : new String[]{"orders", "goods", "list", "content"}) {
            if (r.has(key) && r.get(key).isJsonArray()) items = r.getAsJsonArray(key);
            else if (r.has(key) && r.get(key).isJsonPrimitive()) items = JsonParser.parseString(str(r, key)).getAsJsonArray();
            if (items != null) break;
        }
        if (items == null || items.size() == 0) throw new Fail(400, "没有要下单的商品");
        JsonObject firstItem = items.get(0).getAsJsonObject();
        User u = userOf(or(first(r, "userId", "user_id"), first(firstItem, "user_id", "userId")));
        String aid = nz(or(first(r, "shipping_address_id", "addressId"), first(firstItem, "shipping_address_id", "addressId")));
        JsonObject address = addresses.stream()
                .filter(a -> u.id.equals(str(a, "user_id")) && (aid.isEmpty() ? a.get("is_default").getAsBoolean() : aid.equals(str(a, "id"))))
                .findFirst().orElseThrow(() -> new Fail(aid.isEmpty() ? 400 : 404, aid.isEmpty() ? "请先添加收货地址" : "收货地址不存在"));
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = byId(goods, first(item, "commodity_id", "commodityId", "id"), "商品不存在");
            int mount = integer(item, item.has("commodity_mount") ? "commodity_mount" : "count", 1);
            if (mount < 1) throw new Fail(400, "数量至少为1");
            double price = g.get("price").getAsDouble();
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId());
            o.addProperty("commodity_id", str(g, "id"));
            o.addProperty("shipping_address_id", str(address, "id"));
            o.addProperty("user_id", u.id);
            o.addProperty("user_name", blank(u.name) ? nick(u) : u.name);
            o.addProperty("commodity_mount", String.valueOf(mount));
            o.addProperty("commodity_price", money(price));
            o.addProperty("total_money", price < 0 ? "面议" : money(price * mount));
            o.addProperty("commodity_title", str(g, "name"));
            o.addProperty("commodity_url", nz(str(g, "picture_1")).split(",")[0]);
            o.addProperty("commodity_style", or(str(item, "commodity_style"), str(g, "mode")));
            o.addProperty("shipping_status", "待付款");
            o.addProperty("_payed", false);
            o.addProperty("_shipping", false);
            o.addProperty("_received", false);
            o.addProperty("createTime", now());
            made.add(o);
        }
        orders.addAll(made);
        notifyUser(u.id, null, 3, "订单已提交", "您的订单（" + made.size() + "件商品）已提交，等待付款。");
        JsonArray ids = new JsonArray();
        made.forEach(o -> ids.add(str(o, "id")));
        return ok(ids, "下单成功");
    }

    /** {userId, status (0 all, 1 to pay, 2 to ship, 3 to receive, 4 done), pageNo, size}: {content, last}. */
    JsonObject orders(JsonObject r) {
        User u = user(r);
        int status = integer(r, r.has("status") ? "status" : "type", 0);
        List<JsonObject> list = orders.stream().filter(o -> u.id.equals(str(o, "user_id")) && orderStatus(o, status)).collect(Collectors.toList());
        Collections.reverse(list);
        JsonObject data = content(page(list, r));
        data.addProperty("last", (pageNo(r) + 1) * size(r) >= list.size());
        return ok(data);
    }

    private static boolean orderStatus(JsonObject o, int status) {
        boolean payed = bool(o, "_payed"), shipping = bool(o, "_shipping"), received = bool(o, "_received");
        switch (status) {
            case 1: return !payed;
            case 2: return payed && !shipping;
            case 3: return shipping && !received;
            case 4: return received;
            default: return true;
        }
    }

    // ---------------------------------------------------------------- collections

    /** {userId, collectType | typeId (absent = all), pageNo, size}. */
    JsonObject collections(JsonObject r) {
        User u = user(r);
        int type = integer(r, r.has("collectType") ? "collectType" : "typeId", 0);
        List<JsonObject> list = collections.stream()
                .filter(c -> u.id.equals(str(c, "user_id")) && (type == 0 || integer(c, "collect_type", 0) == type))
                .collect(Collectors.toList());
        JsonArray content = new JsonArray();
        for (JsonObject c : page(list, r)) {
            JsonObject item = c.deepCopy();
            item.addProperty("collectMount", String.valueOf(collections.stream()
                    .filter(x -> str(c, "item_id").equals(str(x, "item_id")) && str(c, "collect_type").equals(str(x, "collect_type"))).count()));
            content.add(item);
        }
        return ok(content(content));
    }

    /** {userId, itermId, collectType (1 goods, 2 periodical, 3 paper, 6 resource)}. */
    JsonObject collect(JsonObject r) {
        User u = user(r);
        int type = integer(r, "collectType", 0);
        JsonObject item = collectItem(type, str(r, "itermId"));
        if (findCollection(u, type, str(item, "id")) != null) throw new Fail(400, "已收藏");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("user_id", u.id);
        c.addProperty("collect_type", String.valueOf(type));
        c.addProperty("collect_client", "android");
        c.addProperty("item_id", str(item, "id"));
        switch (type) {
            case COLLECT_GOODS:
                set(c, nz(str(item, "name")), nz(str(item, "picture_1")).split(",")[0], nz(str(item, "mode")));
                break;
            case COLLECT_PERIODICAL:
                set(c, str(item, "journalName"), "", "ISSN " + str(item, "issn") + " · IF " + str(item, "ifFactor"));
                break;
            case COLLECT_PAPER:
                set(c, str(item, "article_title"), "", str(item, "journal_title") + " " + str(item, "pub_year"));
                break;
            default:
                set(c, str(item, "title"), "", str(item, "type") + " " + str(item, "sixe") + "M");
        }
        c.addProperty("createTime", now());
        collections.add(c);
        return ok(str(c, "id"), "收藏成功");
    }

    JsonObject cancelCollect(JsonObject r) {
        User u = user(r);
        int type = integer(r, "collectType", 0);
        JsonObject c = findCollection(u, type, str(collectItem(type, str(r, "itermId")), "id"));
        if (c == null) throw new Fail(404, "尚未收藏");
        collections.remove(c);
        return ok(null, "已取消收藏");
    }

    /** data = true when the user collected that item. */
    JsonObject collectStatus(JsonObject r) {
        User u = user(r);
        int type = integer(r, "collectType", 0);
        return ok(findCollection(u, type, str(collectItem(type, str(r, "itermId")), "id")) != null);
    }

    private JsonObject collectItem(int type, String id) {
        switch (type) {
            case COLLECT_GOODS: return byId(goods, id, "商品不存在");
            case COLLECT_PERIODICAL: return byId(periodicals, id, "期刊不存在");
            case COLLECT_PAPER: return byId(papers, id, "论文不存在");
            case COLLECT_RESOURCE: return byId(resources, id, "资源不存在");
            default: throw new Fail(400, "collectType 应为 1 商品、2 期刊、3 论文、6 资源");
        }
    }

    private JsonObject findCollection(User u, int type, String itemId) {
        return collections.stream().filter(c -> u.id.equals(str(c, "user_id")) && integer(c, "collect_type", 0) == type
                && itemId.equals(str(c, "item_id"))).findFirst().orElse(null);
    }

    private static void set(JsonObject c, String title, String img, String spec) {
        c.addProperty("item_title", title);
        c.addProperty("item_img", img);
        c.addProperty("item_spec", spec);
    }

    // ---------------------------------------------------------------- notes, resources, meetings

    /** {userId, keyWord, pageNo, size}: [{id, createTime, map:{journalName, userName, password, email, remark}}], newest first. */
    JsonObject notes(JsonObject r) {
        User u = user(r);
        String key = str(r, "keyWord");
        List<JsonObject> list = notes.stream()
                .filter(n -> u.id.equals(str(n, "userId")) && matches(join(n.getAsJsonObject("map"), "journalName", "userName", "email", "remark"), key))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return ok(content(page(list, r)));
    }

    /** {userId, journalName, userName, password, email, remark[, noteId to edit]}. data = the note id. */
    JsonObject saveNote(JsonObject r) {
        User u = user(r);
        String id = str(r, "noteId");
        JsonObject note;
        if (blank(id)) {
            if (blank(str(r, "journalName"))) throw new Fail(400, "期刊名称不能为空");
            note = new JsonObject();
            note.addProperty("id", nextId());
            note.addProperty("userId", u.id);
            note.addProperty("createTime", now());
            note.add("map", new JsonObject());
            notes.add(note);
        } else {
            note = notes.stream().filter(n -> id.equals(str(n, "id"))).findFirst().orElseThrow(() -> new Fail(404, "笔记不存在"));
            if (!u.id.equals(str(note, "userId"))) throw new Fail(403, "只能修改自己的笔记");
        }
        JsonObject map = note.getAsJsonObject("map");
        for (String key : new String[]{"journalName", "userName", "password", "email", "remark"}) {
            if (r.has(key)) map.addProperty(key, nz(str(r, key)));
            else if (!map.has(key)) map.addProperty(key, "");
        }
        notes.remove(note);
        notes.add(note);
        return ok(str(note, "id"), "保存成功");
    }

    JsonObject deleteNote(JsonObject r) {
        String id = str(r, "noteId");
        if (blank(id)) throw new Fail(400, "缺少noteId");
        if (!notes.removeIf(n -> id.equals(str(n, "id")))) throw new Fail(404, "笔记不存在");
        return ok(null, "删除成功");
    }

    JsonObject resources(JsonObject r) {
        return ok(content(page(filter(resources, str(r, "keywords"), "title", "type", "desc", "uploadUser"), r)));
    }

    JsonObject resource(JsonObject r) {
        return ok(byId(resources, str(r, "id"), "资源不存在"));
    }

    /** {pageNo, size, keywords}: [{id, title, date, address, url}], soonest first. */
    JsonObject meetings(JsonObject r) {
        List<JsonObject> list = filter(meetings, str(r, "keywords"), "title", "geographical", "organization", "conferenceDescription");
        list.sort(Comparator.comparing(m -> str(m, "startTime")));
        JsonArray content = new JsonArray();
        for (JsonObject m : page(list, r)) {
            JsonObject e = new JsonObject();
            e.addProperty("id", str(m, "id"));
            e.addProperty("title", str(m, "title"));
            e.addProperty("date", nz(str(m, "startTime")).split(" ")[0]);
            e.addProperty("address", str(m, "geographical"));
            e.addProperty("url", str(m, "url"));
            content.add(e);
        }
        return ok(content(content));
    }

    // ---------------------------------------------------------------- home, version, share, notifications

    /** Unwrapped HomeDateEntity. */
    JsonObject frontPage(JsonObject r) {
        JsonObject data = new JsonObject();
        JsonObject broadcast = new JsonObject();
        broadcast.add("broadcastList", home.get("broadcast").deepCopy());
        data.add("broadcast", broadcast);
        JsonObject ad = new JsonObject();
        ad.add("adList", home.get("ads").deepCopy());
        data.add("ad", ad);
        JsonObject article = new JsonObject();
        article.add("articleList", content(home.getAsJsonArray("articles").deepCopy()));
        data.add("article", article);
        JsonObject notice = new JsonObject();
        notice.addProperty("noticePic", str(home, "noticePic"));
        notice.add("meetingInfo", byId(meetings, str(home, "noticeMeetingId"), "会议不存在"));
        data.add("notice", notice);
        return data;
    }

    JsonObject appVersion(JsonObject r) {
        JsonObject v = new JsonObject();
        v.addProperty("appVersionCode", appVersion.get("appVersionCode").getAsInt());
        v.addProperty("appVersionName", str(appVersion, "appVersionName"));
        v.addProperty("pointStr", str(appVersion, "pointStr"));
        v.addProperty("androidUrl", base + "download/" + str(appVersion, "file"));
        return ok(v);
    }

    /** DownloadEntity {code, msg, data}: the prefix the app appends a DOI to. */
    JsonObject downloadAddress(JsonObject r) {
        return ok(base + "download/");
    }

    /** The title of the file /download/<name> serves, or null: the update APK, a resource's PDF, or a paper by DOI. */
    String downloadTitle(String name) {
        if (name.equals(str(appVersion, "file"))) return "Cynolor " + str(appVersion, "appVersionName");
        for (JsonObject res : resources) if ((base + "download/" + name).equals(str(res, "url"))) return str(res, "title");
        String doi = name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
        for (JsonObject p : papers) if (!blank(str(p, "doi_num")) && doi.equals(str(p, "doi_num"))) return str(p, "article_title") + " (doi:" + doi + ")";
        return null;
    }

    /** {type, id}: type 1 = the app's share card. */
    JsonObject shareInfo(JsonObject r) {
        int type = integer(r, "type", 1);
        return ok(shares.stream().filter(s -> integer(s, "type", 0) == type).findFirst()
                .orElseThrow(() -> new Fail(404, "没有该分享信息")));
    }

    /** {adId | id | url | redirectUrl}: counts a click on that ad. data = its click count. */
    JsonObject adClick(JsonObject r) {
        String key = first(r, "adId", "id", "url", "redirectUrl");
        if (blank(key)) throw new Fail(400, "缺少adId");
        return ok(adClicks.merge(key, 1, Integer::sum));
    }

    JsonObject contact(JsonObject r) {
        if (r.entrySet().stream().noneMatch(e -> !e.getKey().equals("userId") && !blank(str(r, e.getKey())))) {
            throw new Fail(400, "留言内容不能为空");
        }
        JsonObject c = r.deepCopy();
        c.addProperty("id", nextId());
        c.addProperty("createTime", now());
        contacts.add(c);
        return ok(str(c, "id"), "提交成功，感谢您的反馈");
    }

    /** {userId, type 1 system / 2 social / 3 shop, start (page), end (size)}: [{id, type, title, content, createTime, isRead}]. */
    JsonObject notifications(JsonObject r) {
        User u = user(r);
        int type = integer(r, "type", 1), size = Math.max(1, integer(r, "end", 10)), start = Math.max(0, integer(r, "start", 0));
        List<JsonObject> list = userNoticeList(u).stream().filter(n -> integer(n, "type", 0) == type).collect(Collectors.toList());
        JsonArray content = new JsonArray();
        for (JsonObject n : list.subList(Math.min(list.size(), start * size), Math.min(list.size(), start * size + size))) {
            JsonObject item = n.deepCopy();
            item.remove("userId");
            item.addProperty("isRead", readNotices.getOrDefault(u.id, new HashSet<>()).contains(str(n, "id")) ? 1 : 0);
            content.add(item);
        }
        return ok(content(content));
    }

    /** {userId[, id]}: marks that notification, or all of the user's, read. data = how many were newly marked. */
    JsonObject readNotification(JsonObject r) {
        User u = user(r);
        String id = first(r, "id", "messageId");
        Set<String> ids = new HashSet<>();
        if (blank(id)) userNoticeList(u).forEach(n -> ids.add(str(n, "id")));
        else ids.add(id);
        return markRead(u, ids);
    }

    JsonObject readNotifications(JsonObject r) {
        User u = user(r);
        Set<String> ids = strings(r, "ids");
        if (ids.isEmpty()) throw new Fail(400, "缺少ids");
        return markRead(u, ids);
    }

    private JsonObject markRead(User u, Set<String> ids) {
        Set<String> known = userNoticeList(u).stream().map(n -> str(n, "id")).collect(Collectors.toSet());
        if (!known.containsAll(ids)) throw new Fail(404, "消息不存在");
        Set<String> read = readNotices.computeIfAbsent(u.id, k -> new HashSet<>());
        int before = read.size();
        read.addAll(ids);
        return ok(read.size() - before);
    }

    private List<JsonObject> userNoticeList(User u) {
        List<JsonObject> list = new ArrayList<>(notices);
        userNotices.stream().filter(n -> u.id.equals(str(n, "userId"))).forEach(list::add);
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).thenComparing(n -> str(n, "id")).reversed());
        return list;
    }

    private void notifyUser(String userId, User from, int type, String title, String text) {
        if (from != null && from.id.equals(userId)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("userId", userId);
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("content", text);
        n.addProperty("createTime", now());
        userNotices.add(n);
    }

    // ---------------------------------------------------------------- JSON of stored things

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_phone", u.phone);
        o.addProperty("user_nick_name", u.nick);
        o.addProperty("user_name", u.name);
        o.addProperty("user_pic", u.pic);
        o.addProperty("user_birth", u.birth);
        o.addProperty("user_company", u.company);
        o.addProperty("user_email", u.email);
        o.addProperty("user_sex", u.sex);
        o.addProperty("active", 1);
        o.addProperty("create_time", u.createTime);
        return o;
    }

    private JsonObject postJson(Post p, String viewer) {
        String k = p.question ? "questions" : "messages";
        Post root = p.type == 1 && posts.containsKey(p.refId) ? posts.get(p.refId) : p;
        User author = users.get(p.userId), original = users.get(p.type == 1 ? p.originalUserId : p.userId);
        JsonObject o = new JsonObject();
        o.addProperty(k + "Id", p.id);
        o.addProperty("userId", p.userId);
        if (p.question) {
            o.addProperty("title", p.title);
            o.addProperty("isHide", p.isHide);
        }
        o.addProperty(p.question ? "questionsContent" : "messagesContent", p.content);
        o.addProperty(k + "Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(p.time)));
        o.addProperty("formatDateTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(p.time)));
        o.addProperty(k + "Type", p.type);
        o.addProperty(k + "IdRef", p.refId);
        o.addProperty("originalAuthor", original == null ? null : original.id);
        o.addProperty("isLike", p.likes.contains(viewer) ? 1 : 0);
        o.addProperty("isTranspondnum", viewer != null && root.forwards.contains(viewer) ? 1 : 0);
        o.addProperty(k + "Agreenum", p.likes.size());
        o.addProperty(k + "Commentnum", commentCount(p));
        o.addProperty(k + "Transpondnum", p.forwards.size());
        o.addProperty("isOpen", p.isOpen);
        o.addProperty("address", p.address);
        o.add("userDO", author == null ? null : userJson(author));
        o.add("originalAuthorUser", original == null ? null : userJson(original));
        JsonArray pics = new JsonArray();
        for (String url : p.pics) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pictureId", p.id + "-" + pics.size());
            pic.addProperty(p.question ? "questionsId" : "messageId", p.id);
            pic.addProperty("pictureUrl", url);
            pic.addProperty("pictureTime", time(p.time));
            pic.addProperty("pictureType", 0);
            pic.addProperty("userId", p.userId);
            pics.add(pic);
        }
        o.add(p.question ? "appQuestionsPicturesDos" : "appPicturesDoList", pics);
        if (!p.question) o.add("appCommentsDOList", commentsJson(postComments(p)));
        return o;
    }

    private JsonArray postsJson(List<Post> list, String viewer) {
        JsonArray a = new JsonArray();
        for (Post p : list) a.add(postJson(p, viewer));
        return a;
    }

    /** Message Comment / QuestionComment / AppCommentsDO keys. */
    private JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("commentsId", c.id);
        o.addProperty(c.kind.equals("q") ? "questionsId" : "messagesId", c.target);
        o.addProperty("commentsContent", c.content);
        o.addProperty("commentsTime", time(c.time));
        o.addProperty("isOpen", c.isOpen);
        o.addProperty("isAdopt", c.isAdopt);
        o.addProperty("address", c.address);
        o.addProperty("userId", c.userId);
        o.addProperty("toUserId", c.toUserId);
        o.add("user", users.containsKey(c.userId) ? userJson(users.get(c.userId)) : null);
        o.add("toUser", c.toUserId != null && users.containsKey(c.toUserId) ? userJson(users.get(c.toUserId)) : null);
        o.add("appCommentsDOList", new JsonArray());
        return o;
    }

    private JsonArray commentsJson(List<Comment> list) {
        JsonArray a = new JsonArray();
        for (Comment c : list) a.add(commentJson(c));
        return a;
    }

    /** hot.periodical.Comment keys. */
    private JsonObject journalCommentJson(Comment c, String viewer) {
        List<Comment> replies = comments.values().stream().filter(x -> c.id.equals(x.parent)).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("commentsId", c.id);
        o.addProperty("journalId", c.target);
        o.addProperty("commentsContent", c.content);
        o.addProperty("commentsTime", time(c.time));
        o.addProperty("userId", c.userId);
        o.addProperty("toUserId", c.toUserId);
        o.add("user", users.containsKey(c.userId) ? userJson(users.get(c.userId)) : null);
        o.add("toUser", users.containsKey(c.toUserId) ? userJson(users.get(c.toUserId)) : null);
        o.addProperty("clickCount", c.likes.size());
        o.addProperty("commentCount", replies.size());
        o.addProperty("forwardingNumber", c.forwards.size());
        o.addProperty("isLike", viewer != null && c.likes.contains(viewer));
        o.addProperty("isForward", viewer != null && c.forwards.contains(viewer));
        JsonArray list = new JsonArray();
        for (Comment reply : replies) list.add(journalCommentJson(reply, viewer));
        o.add("appJournalCommentsDos", list);
        return o;
    }

    // ---------------------------------------------------------------- lookups

    /** The user named by userId; 400 when it is missing, 404 when unknown. */
    private User user(JsonObject r) {
        return userOf(str(r, "userId"));
    }

    private User otherUser(JsonObject r) {
        if (blank(str(r, "blackUserId"))) throw new Fail(400, "缺少blackUserId");
        return userOf(str(r, "blackUserId"));
    }

    private User userOf(String id) {
        if (blank(id)) throw new Fail(400, "缺少userId，请先登录");
        User u = users.get(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    /** The post named by messageId or questionsId. */
    private Post post(JsonObject r) {
        String id = first(r, "messageId", "questionsId");
        if (blank(id)) throw new Fail(400, "缺少messageId/questionsId");
        Post p = posts.get(id);
        if (p == null) throw new Fail(404, "内容不存在或已删除");
        return p;
    }

    private List<Post> visiblePosts(String viewer, boolean question) {
        Set<String> blocked = viewer == null ? new HashSet<>() : blacklist.getOrDefault(viewer, new HashSet<>());
        return posts.values().stream().filter(p -> p.question == question && !blocked.contains(p.userId))
                .sorted(Comparator.comparingLong(p -> -p.time)).collect(Collectors.toList());
    }

    private List<Post> userPosts(String userId, boolean question, Predicate<Post> which) {
        return posts.values().stream().filter(p -> p.question == question && p.userId.equals(userId) && which.test(p))
                .sorted(Comparator.comparingLong(p -> -p.time)).collect(Collectors.toList());
    }

    private List<Comment> postComments(Post p) {
        String kind = p.question ? "q" : "m";
        return comments.values().stream().filter(c -> c.kind.equals(kind) && c.target.equals(p.id)).collect(Collectors.toList());
    }

    private int commentCount(Post p) {
        return postComments(p).size();
    }

    private static JsonObject byId(List<JsonObject> list, String id, String notFound) {
        if (blank(id)) throw new Fail(400, "缺少id");
        return list.stream().filter(o -> id.equals(str(o, "id"))).findFirst().orElseThrow(() -> new Fail(404, notFound));
    }

    private static final String[] PAPER_TEXT = {"article_title", "abstract_text", "keyword_text", "author_list", "journal_title", "doi_num", "pmid"};
    private static final String[] PERIODICAL_TEXT = {"journalName", "abbreviation", "issn", "researchField", "class1", "class2"};
    private static final String[] GOODS_TEXT = {"name", "english_name", "alias_name", "brand", "chemical_CAS", "chemical_formula", "number", "description"};

    private static List<JsonObject> filter(List<JsonObject> list, String keywords, String... fields) {
        return list.stream().filter(o -> matches(join(o, fields), keywords)).collect(Collectors.toList());
    }

    /** Every word of the keywords appears in the text (case ignored); no keywords match everything. */
    private static boolean matches(String text, String keywords) {
        String hay = text.toLowerCase(Locale.ROOT);
        return words(keywords).stream().allMatch(hay::contains);
    }

    private static List<String> words(String text) {
        if (text == null) return new ArrayList<>();
        return Arrays.stream(text.toLowerCase(Locale.ROOT).split("[\\s,;，；、]+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
    }

    private static String join(JsonObject o, String... fields) {
        StringBuilder b = new StringBuilder();
        for (String f : fields) b.append(nz(str(o, f))).append(' ');
        return b.toString();
    }

    // ---------------------------------------------------------------- paging and envelopes

    private static int pageNo(JsonObject r) {
        return Math.max(0, integer(r, r.has("pageNo") ? "pageNo" : r.has("pageNum") ? "pageNum" : "pagenum", 0));
    }

    private static int size(JsonObject r) {
        return Math.max(1, integer(r, r.has("size") ? "size" : r.has("pageSize") ? "pageSize" : "pagesize", 10));
    }

    /** Page pageNo | pageNum | pagenum (from 0) of size | pageSize | pagesize (default 10). */
    private static <T> List<T> page(List<T> list, JsonObject r) {
        int size = size(r), from = Math.min(list.size(), pageNo(r) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonObject content(List<JsonObject> list) {
        return content(toArray(list));
    }

    private static JsonObject content(JsonArray array) {
        JsonObject o = new JsonObject();
        o.add("content", array);
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    static JsonObject ok(Object data) {
        return ok(data, "success");
    }

    static JsonObject ok(Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        if (data instanceof JsonElement) o.add("data", ((JsonElement) data).deepCopy());
        else if (data instanceof Number) o.addProperty("data", (Number) data);
        else if (data instanceof Boolean) o.addProperty("data", (Boolean) data);
        else if (data != null) o.addProperty("data", data.toString());
        return o;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---------------------------------------------------------------- small helpers

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!blank(str(o, k))) return str(o, k);
        return null;
    }

    private static int integer(JsonObject o, String key, int def) {
        try {
            String s = str(o, key);
            return blank(s) ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, key + " 应为数字");
        }
    }

    private static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    private static Set<String> strings(JsonObject o, String key) {
        Set<String> set = new LinkedHashSet<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) set.add(e.getAsString());
        else if (!blank(str(o, key))) set.addAll(Arrays.asList(str(o, key).split(",")));
        return set;
    }

    private static <T> long count(java.util.Collection<T> items, Predicate<T> which) {
        return items.stream().filter(which).count();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String or(String s, String otherwise) {
        return blank(s) ? otherwise : s;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String nick(User u) {
        return blank(u.nick) ? "用户" + u.phone.substring(Math.max(0, u.phone.length() - 4)) : u.nick;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    /** Post times are distinct, so a post's time can serve as the paging cursor. */
    private long postTime() {
        lastPostTime = Math.max(System.currentTimeMillis(), lastPostTime + 1);
        return lastPostTime;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static long parseTime(String s, String format) {
        try {
            return new SimpleDateFormat(format).parse(s).getTime();
        } catch (ParseException e) {
            throw new Fail(400, "startTime 格式应为 yyyy-MM-dd HH:mm:ss");
        }
    }
}
