/*
 * Stand-in for the app's back end (which can't be had): the in-memory store behind AppServer,
 * seeded from data/seed.json. Members, tokens, SMS codes, study records, collected cards and
 * orders live only as long as the process. No member is seeded; a membership comes only from a
 * paid order, and only a test marks an order paid (markOrderPaid): billing answers unpaid.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Store {
    final JsonObject seed;
    final JsonArray tabs = new JsonArray();
    // 主题、视频、题目、卡片; ids follow topic → video (topic*10+n) → card (= video id), question (video*10+n)
    final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
    final Map<Integer, JsonArray> videos = new HashMap<>();
    final Map<Integer, JsonArray> questions = new HashMap<>();
    final Map<Integer, JsonObject> cards = new HashMap<>();

    final Map<Integer, JsonObject> members = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    // 学习记录, oldest first; re-studying a topic moves its record to the end
    final List<JsonObject> records = new ArrayList<>();
    final Map<Integer, Set<Integer>> collected = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    final Random random = new Random();
    int nextMemberId = 1001, nextOrder = 1;

    Store(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        JsonObject tabImages = seed.getAsJsonObject("tabImages");
        int topicId = 1;
        for (JsonElement t : seed.getAsJsonArray("tabs")) {
            JsonObject seedTab = t.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.add("id", seedTab.get("id"));
            tab.add("name", seedTab.get("name"));
            tabImages.entrySet().forEach(e -> tab.add(e.getKey(), e.getValue()));
            JsonArray topicList = new JsonArray();
            for (JsonElement p : seedTab.getAsJsonArray("topics")) {
                JsonArray nameAndTag = p.getAsJsonArray();
                topicList.add(addTopic(topicId++, seedTab, nameAndTag.get(0).getAsString(), nameAndTag.get(1).getAsString()));
            }
            tab.add("topicList", topicList);
            tabs.add(tab);
        }
        // 只在主题页（我的卡片）出现的主题
        JsonObject more = seed.getAsJsonObject("moreTopics");
        for (int i = 1; i <= more.get("count").getAsInt(); i++) {
            addTopic(topicId++, null, String.format(more.get("name").getAsString(), i), "0");
        }
    }

    private JsonObject addTopic(int id, JsonObject tab, String name, String tagType) {
        JsonObject topic = new JsonObject();
        topic.addProperty("id", id);
        topic.addProperty("tabId", tab == null ? 0 : tab.get("id").getAsInt());
        topic.addProperty("tabName", tab == null ? "" : tab.get("name").getAsString());
        topic.addProperty("name", name);
        topic.addProperty("tagType", tagType);
        seed.getAsJsonObject("topicImages").entrySet().forEach(e -> topic.add(e.getKey(), e.getValue()));
        topics.put(id, topic);

        JsonArray list = new JsonArray();
        JsonObject files = seed.getAsJsonObject("videoFiles"), card = seed.getAsJsonObject("card");
        JsonArray videoSeeds = seed.getAsJsonArray("videos");
        for (int n = 1; n <= videoSeeds.size(); n++) {
            JsonObject vs = videoSeeds.get(n - 1).getAsJsonObject();
            int videoId = id * 10 + n;
            JsonObject video = new JsonObject();
            video.addProperty("id", videoId);
            video.add("name", vs.get("name"));
            video.add("freeType", vs.get("freeType"));
            files.entrySet().forEach(e -> video.add(e.getKey(), e.getValue()));
            list.add(video);

            JsonObject c = new JsonObject();
            c.addProperty("id", videoId);
            String label = String.format(card.get("cardLabel").getAsString(), name, vs.get("name").getAsString());
            c.addProperty("cardLabel", label);
            c.addProperty("remark", String.format(card.get("remark").getAsString(), label));
            for (String k : new String[]{"smallImg", "smallImgGray", "cardImgUrl"}) c.add(k, card.get(k));
            c.addProperty("videoId", videoId);
            cards.put(videoId, c);

            if (vs.get("quiz").getAsBoolean()) questions.put(videoId, makeQuestions(videoId));
        }
        videos.put(id, list);
        return pick(topic, "id", "tabId", "tabName", "name", "backgroundImg", "tagType", "coverImgV", "coverImgH");
    }

    private JsonArray makeQuestions(int videoId) {
        JsonArray list = new JsonArray();
        JsonArray qs = seed.getAsJsonArray("questions");
        for (int q = 1; q <= qs.size(); q++) {
            JsonObject qsd = qs.get(q - 1).getAsJsonObject();
            JsonObject ques = new JsonObject();
            ques.add("quesTextTitle", qsd.get("quesTextTitle"));
            seed.getAsJsonObject("questionFiles").entrySet().forEach(e -> ques.add(e.getKey(), e.getValue()));
            JsonArray opts = new JsonArray();
            JsonArray labels = qsd.getAsJsonArray("options");
            for (int o = 0; o < labels.size(); o++) {
                JsonObject opt = new JsonObject();
                opt.add("optionLabel", labels.get(o));
                opt.addProperty("isRight", o == qsd.get("right").getAsInt() ? "1" : "0");
                opts.add(opt);
            }
            ques.add("optList", opts);
            list.add(ques);
        }
        return list;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- 登录 ----

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Null when the code is not the one last sent to that phone. */
    JsonObject login(String phone, String code, String baseUrl) {
        if (code == null || !code.equals(smsCodes.get(phone))) return null;
        smsCodes.remove(phone);
        JsonObject member = null;
        for (JsonObject m : members.values()) {
            if (m.get("phone").getAsString().equals(phone)) member = m;
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", nextMemberId++);
            member.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            member.addProperty("imgUrl", baseUrl + "/upload/img/avatar.png");
            member.addProperty("phone", phone);
            member.addProperty("birthday", "");
            member.addProperty("sex", "0");
            member.addProperty("memberStatus", "0");
            member.addProperty("memberEndTime", "");
            members.put(member.get("id").getAsInt(), member);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.get("id").getAsInt());
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("memInfo", pick(member, "id"));
        return result;
    }

    void deleteMember(int id) {
        members.remove(id);
        tokens.values().removeIf(m -> m == id);
        records.removeIf(r -> r.get("memId").getAsInt() == id);
        collected.remove(id);
    }

    // ---- 学习记录 ----

    JsonObject findRecord(int memId, int topicId) {
        for (JsonObject r : records) {
            if (r.get("memId").getAsInt() == memId && r.get("topicId").getAsInt() == topicId) return r;
        }
        return null;
    }

    void addRecord(int memId, int topicId, int videoId, int watchedSeconds) {
        JsonObject r = findRecord(memId, topicId);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("memId", memId);
            r.addProperty("topicId", topicId);
        }
        records.remove(r);
        records.add(r);
        r.addProperty("videoId", videoId);
        r.addProperty("watchedSeconds", watchedSeconds);
    }

    JsonArray studiedTopics(int memId) {
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            JsonObject topic = topics.get(r.get("topicId").getAsInt());
            if (r.get("memId").getAsInt() != memId) continue;
            JsonObject item = pick(topic, "id", "tabId", "tabName", "backgroundImg", "coverImgH");
            item.add("topicName", topic.get("name"));
            list.add(item);
        }
        return list;
    }

    // ---- 卡片 ----

    JsonArray topicCards(int memId, int topicId) {
        JsonArray list = new JsonArray();
        Set<Integer> mine = collected.getOrDefault(memId, Collections.emptySet());
        for (JsonElement v : videos.getOrDefault(topicId, new JsonArray())) {
            JsonObject card = cards.get(v.getAsJsonObject().get("id").getAsInt());
            JsonObject item = pick(card, "id", "cardLabel", "smallImg", "smallImgGray", "cardImgUrl");
            item.addProperty("getFlag", mine.contains(card.get("id").getAsInt()) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    void collectCard(int memId, int cardId) {
        collected.computeIfAbsent(memId, k -> new HashSet<>()).add(cardId);
    }

    // ---- 支付 ----

    JsonObject createOrder(int memId, int productId) {
        JsonObject sale = null;
        for (JsonElement s : seed.getAsJsonArray("sales")) {
            if (s.getAsJsonObject().get("id").getAsInt() == productId) sale = s.getAsJsonObject();
        }
        if (sale == null) return null;
        String orderNo = now("yyyyMMddHHmmss") + String.format("%04d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("memId", memId);
        order.addProperty("memberMonth", sale.get("memberMonth").getAsInt());
        order.addProperty("trade_state", "NOTPAY");
        orders.put(orderNo, order);
        return order;
    }

    /** Only tests call this (the stand-in's billing never pays): the order is paid, its member gets the membership. */
    void markOrderPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("trade_state", "SUCCESS");
        JsonObject member = members.get(order.get("memId").getAsInt());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar end = Calendar.getInstance();
        try {
            // 续费：会员未到期时从到期日往后延
            Date current = day.parse(member.get("memberEndTime").getAsString());
            if (current.after(end.getTime())) end.setTime(current);
        } catch (java.text.ParseException notMember) {
            // 空的到期日：从今天算起
        }
        end.add(Calendar.MONTH, order.get("memberMonth").getAsInt());
        member.addProperty("memberStatus", "1");
        member.addProperty("memberEndTime", day.format(end.getTime()));
    }

    // ---- 家长验证 ----

    JsonObject parentVerification() {
        List<String> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) digits.add(String.valueOf(i));
        Collections.shuffle(digits, random);
        List<String> four = new ArrayList<>(digits.subList(0, 4));
        Collections.sort(four);
        JsonObject result = new JsonObject();
        result.addProperty("answerText", String.join("", four));
        List<String> rest = new ArrayList<>(four.subList(1, 4));
        Collections.shuffle(rest, random);
        JsonArray opts = new JsonArray();
        opts.add(four.get(0));
        rest.forEach(opts::add);
        result.add("optList", opts);
        return result;
    }
}
