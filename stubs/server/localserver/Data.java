// Part of the local stand-in for the app's server: the in-memory state, seeded from seed.json,
// with the lookups and the entity shapes (field names as the app's entity classes read them).
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Data {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final String[] HOUSE_FIELDS = {"id", "title", "houseNo", "houseStatus", "houseCover", "total", "price", "acreage",
            "area", "layer", "direction", "bedroomTotal", "livingRoomTotal", "toiletRoomTotal", "remodelLevel", "propertyRight",
            "houseYear", "houseCreatedYear", "lat", "lng"};
    static final String[] RENT_FIELDS = {"id", "title", "houseNo", "rentStatus", "rentCover", "price", "payMode", "deposit",
            "acreage", "area", "layer", "direction", "bedroomTotal", "livingRoomTotal", "toiletRoomTotal", "remodelLevel",
            "isJointRent", "expireTime", "lat", "lng"};
    static final String[] NEW_FIELDS = {"id", "name", "housesCover", "averagePrice", "propertyType", "propertyPrice",
            "propertyCompany", "propertyRight", "developCompany", "housesAddress", "saleAddress", "remodelLevel", "usersTotal",
            "carTotal", "carRatio", "greenRate", "plotRate", "housesBrief", "lat", "lng"};
    static final String[] USER_FIELDS = {"id", "userId", "mobile", "username", "title", "companyId", "companyName",
            "activeReply", "houseRemind", "articleRemind", "vipType"};
    static final String[] CARD_FIELDS = {"agentId", "username", "mobile", "title", "email", "companyName", "avatar",
            "wechatNum", "companyAddress", "wechatQrCode", "appletCardQrCode", "companyLogo", "voiceTimes", "voiceBrief",
            "wordBrief", "homeAddress", "homeShow", "schoolName", "schoolShow", "posterJobUrl", "posterJobImg", "contactUsImg",
            "posterJobShow", "contactUsShow", "lng", "lat"};
    static final String[] GUEST_FIELDS = {"id", "source", "clientName", "clientNickName", "clientMobile", "clientOpenId",
            "headImage", "clientSex", "clientLabel", "remark", "isSchool", "isHome"};
    static final String[] COLLEAGUE_FIELDS = {"username", "mobile", "avatar", "storeName", "title"};
    static final String[] ENTRUST_FIELDS = {"id", "status", "contact", "username", "communityName", "cityName", "areaCodes",
            "acreage", "acreageMin", "acreageMax", "bedroomTotal", "livingRoomTotal", "toiletRoomTotal", "expectPrice",
            "expectPriceMin", "expectPriceMax", "expectDownPayment", "rentType", "houseNumber", "createTime"};
    static final String[] ENTRUST_TYPES = {"seller", "rent", "buyHouse", "rental"};

    final String base;
    final JsonObject seed;
    final JsonArray agents, companies, colleagues, cards, labels, second, rent, newHouses, visitors, clients, articles,
            innerArticles, posterTypes, vipAttributes, shareWords, entrusts;
    final JsonObject city, conditions, posters, shareWordTypes, shareWordTemplates;

    /** {agentMobile, clientOpenId, type, source, time (ms), message}. */
    final List<JsonObject> visitLogs = new ArrayList<>();
    /** {agentMobile, openId, source, time (ms), totalTimes}. */
    final List<JsonObject> callLogs = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new HashMap<>();
    /** agentId|kind|houseId|collect or selected, present when marked. */
    final Map<String, String> marks = new HashMap<>();
    final Map<String, Long> cosTokens = new HashMap<>();
    String appVersion = "1.3.8";
    private long nextId = 100000;

    Data(String base) throws IOException {
        this.base = base;
        String text;
        try (InputStream in = Data.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found beside localserver.Data");
            }
            text = new String(Req.readAll(in), StandardCharsets.UTF_8);
        }
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        agents = seed.getAsJsonArray("agents");
        companies = seed.getAsJsonArray("companies");
        colleagues = seed.getAsJsonArray("colleagues");
        cards = seed.getAsJsonArray("cards");
        labels = seed.getAsJsonArray("labels");
        second = seed.getAsJsonArray("second");
        rent = seed.getAsJsonArray("rent");
        newHouses = seed.getAsJsonArray("new");
        visitors = seed.getAsJsonArray("visitors");
        clients = seed.getAsJsonArray("clients");
        articles = seed.getAsJsonArray("articles");
        innerArticles = seed.getAsJsonArray("innerArticles");
        posterTypes = seed.getAsJsonArray("posterTypes");
        vipAttributes = seed.getAsJsonArray("vipAttributes");
        shareWords = seed.getAsJsonArray("shareWords");
        entrusts = seed.getAsJsonArray("entrusts");
        city = seed.getAsJsonObject("city");
        conditions = seed.getAsJsonObject("conditions");
        posters = seed.getAsJsonObject("posters");
        shareWordTypes = seed.getAsJsonObject("shareWordTypes");
        shareWordTemplates = seed.getAsJsonObject("shareWordTemplates");

        long now = System.currentTimeMillis();
        for (JsonElement e : entrusts) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("createTime", time(now - o.remove("hoursAgo").getAsLong() * 3600_000L));
        }
        for (JsonElement e : seed.getAsJsonArray("visitLogs")) {
            JsonObject o = e.getAsJsonObject();
            String agentMobile = s(o, "agentMobile"), openId = s(o, "openId"), type = s(o, "type");
            JsonObject visitor = visitor(openId);
            long time = now - o.get("hoursAgo").getAsLong() * 3600_000L;
            String message = type.startsWith("entrust-") ? entrustMessage(entrust(s(o, "refId")))
                    : visitMessage(type, s(o, "refId"), agentMobile, time);
            addVisit(agentMobile, openId, s(visitor, "source"), type, message, time);
        }
        for (JsonElement e : seed.getAsJsonArray("callLogs")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject log = new JsonObject();
            log.addProperty("agentMobile", s(o, "agentMobile"));
            log.addProperty("openId", s(o, "openId"));
            log.addProperty("source", s(o, "source"));
            log.addProperty("time", now - o.get("hoursAgo").getAsLong() * 3600_000L);
            log.addProperty("totalTimes", o.get("totalTimes").getAsInt());
            callLogs.add(log);
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    // ---------------------------------------------------------------- lookups

    JsonObject agentByMobile(String mobile) {
        return find(agents, "mobile", mobile);
    }

    JsonObject agentById(String id) {
        return find(agents, "id", id);
    }

    JsonObject company(String id) {
        return find(companies, "id", id);
    }

    JsonObject cardOf(JsonObject agent) {
        return find(cards, "agentId", s(agent, "id"));
    }

    JsonArray houses(String kind) {
        switch (kind(kind)) {
            case "second":
                return second;
            case "rent":
                return rent;
            case "new":
                return newHouses;
            default:
                return new JsonArray();
        }
    }

    JsonObject house(String kind, String id) {
        return find(houses(kind), "id", id);
    }

    JsonObject entrust(String id) {
        return find(entrusts, "id", id);
    }

    JsonObject article(String id) {
        return find(articles, "id", id);
    }

    JsonObject innerArticle(String id) {
        return find(innerArticles, "id", id);
    }

    /** The visitor of an open id; an unknown one is registered with a made-up nickname. */
    JsonObject visitor(String openId) {
        JsonObject v = find(visitors, "openId", openId);
        if (v == null) {
            v = new JsonObject();
            v.addProperty("openId", openId);
            String plain = openId.replaceAll("[^A-Za-z0-9]", "");
            String tail = plain.length() > 4 ? plain.substring(plain.length() - 4) : plain;
            v.addProperty("nickName", "访客" + tail);
            v.addProperty("headImage", base + "img/132x132/95a5a6/head-" + tail + ".png");
            v.addProperty("source", "applet");
            v.addProperty("mobile", "");
            visitors.add(v);
        }
        return v;
    }

    JsonObject client(String agentMobile, String openId) {
        for (JsonElement e : clients) {
            JsonObject c = e.getAsJsonObject();
            if (agentMobile.equals(s(c, "agentMobile")) && !openId.isEmpty() && openId.equals(s(c, "clientOpenId"))) {
                return c;
            }
        }
        return null;
    }

    /** The agent's customer record of a visitor, created on the visitor's first contact. */
    JsonObject ensureClient(String agentMobile, String openId, String source) {
        JsonObject c = client(agentMobile, openId);
        if (c == null) {
            JsonObject v = visitor(openId);
            c = new JsonObject();
            c.addProperty("agentMobile", agentMobile);
            c.addProperty("id", newId());
            c.addProperty("clientOpenId", openId);
            c.addProperty("clientName", s(v, "nickName"));
            c.addProperty("clientNickName", "");
            c.addProperty("clientMobile", s(v, "mobile"));
            c.addProperty("clientSex", "1");
            c.addProperty("clientLabel", "");
            c.addProperty("remark", "");
            c.addProperty("source", source.isEmpty() ? s(v, "source") : source);
            c.addProperty("headImage", s(v, "headImage"));
            c.addProperty("isSchool", 0);
            c.addProperty("isHome", 0);
            clients.add(c);
        }
        return c;
    }

    // ---------------------------------------------------------------- visits and calls

    void addVisit(String agentMobile, String openId, String source, String type, String message, long time) {
        ensureClient(agentMobile, openId, source);
        JsonObject log = new JsonObject();
        log.addProperty("agentMobile", agentMobile);
        log.addProperty("clientOpenId", openId);
        log.addProperty("source", source);
        log.addProperty("type", type);
        log.addProperty("message", message == null || message.isEmpty() ? "{}" : message);
        log.addProperty("time", time);
        visitLogs.add(log);
    }

    void addCall(String agentMobile, String openId, String source) {
        ensureClient(agentMobile, openId, source);
        for (JsonObject log : callLogs) {
            if (agentMobile.equals(s(log, "agentMobile")) && openId.equals(s(log, "openId")) && source.equals(s(log, "source"))) {
                log.addProperty("time", System.currentTimeMillis());
                log.addProperty("totalTimes", log.get("totalTimes").getAsInt() + 1);
                return;
            }
        }
        JsonObject log = new JsonObject();
        log.addProperty("agentMobile", agentMobile);
        log.addProperty("openId", openId);
        log.addProperty("source", source);
        log.addProperty("time", System.currentTimeMillis());
        log.addProperty("totalTimes", 1);
        callLogs.add(log);
    }

    /** A VisitorsLogEntity of a stored visit. */
    JsonObject visitEntity(JsonObject log) {
        String openId = s(log, "clientOpenId");
        JsonObject v = visitor(openId);
        JsonObject c = client(s(log, "agentMobile"), openId);
        JsonObject o = new JsonObject();
        o.addProperty("clientOpenId", openId);
        o.addProperty("name", s(v, "nickName"));
        String clientName = c == null ? "" : (s(c, "clientNickName").isEmpty() ? s(c, "clientName") : s(c, "clientNickName"));
        o.addProperty("clientName", clientName);
        o.addProperty("headImage", s(v, "headImage"));
        o.addProperty("source", s(log, "source"));
        o.addProperty("type", s(log, "type"));
        o.addProperty("sendTime", time(log.get("time").getAsLong()));
        o.addProperty("message", s(log, "message"));
        return o;
    }

    /** The TwHouseEntity JSON a visitor's view of a listing, article or card carries. */
    String visitMessage(String type, String refId, String agentMobile) {
        return visitMessage(type, refId, agentMobile, System.currentTimeMillis());
    }

    String visitMessage(String type, String refId, String agentMobile, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("mobile", agentMobile);
        o.addProperty("sendTime", time(time));
        if ("card".equals(type)) {
            JsonObject agent = agentByMobile(agentMobile);
            o.addProperty("title", (agent == null ? "" : s(agent, "username")) + "的名片");
            return GSON.toJson(o);
        }
        if ("article".equals(type)) {
            JsonObject a = article(refId);
            boolean company = a == null;
            if (a == null) {
                a = innerArticle(refId);
            }
            if (a == null) {
                return null;
            }
            o.addProperty("id", refId);
            o.addProperty("houseId", refId);
            o.addProperty("housetype", company ? "company" : "platform");
            o.addProperty("title", s(a, "title"));
            o.addProperty("cover", s(a, "mainCover"));
            return GSON.toJson(o);
        }
        JsonObject h = house(type, refId);
        if (h == null) {
            return null;
        }
        o.addProperty("id", refId);
        o.addProperty("houseId", refId);
        o.addProperty("originId", refId);
        o.addProperty("housetype", type);
        if ("new".equals(kind(type))) {
            o.addProperty("title", s(h, "name"));
            o.addProperty("communityName", s(h, "name"));
            o.addProperty("cover", s(h, "housesCover"));
            o.addProperty("price", s(h, "averagePrice"));
        } else {
            boolean sell = "second".equals(kind(type));
            o.addProperty("title", s(h, "title"));
            o.addProperty("communityName", s(h, "communityName"));
            o.addProperty("cover", s(h, sell ? "houseCover" : "rentCover"));
            o.addProperty("price", s(h, "price"));
            o.addProperty("total", sell ? s(h, "total") : "");
            o.addProperty("acreage", s(h, "acreage"));
            o.addProperty("bedroomTotal", s(h, "bedroomTotal"));
            o.addProperty("livingRoomTotal", s(h, "livingRoomTotal"));
            o.addProperty("direction", s(h, "direction"));
        }
        return GSON.toJson(o);
    }

    /**
     * An entrustment as a visit message: the EntrustEntity fields plus the TwHouseEntity ones the
     * visit list shows (a range keeps its lower end in acreage/price, its upper in originId/total).
     */
    String entrustMessage(JsonObject e) {
        JsonObject o = entrustEntity(e);
        String type = "entrust-" + s(e, "entrustType");
        o.addProperty("type", type);
        o.addProperty("title", s(e, "username") + "的委托");
        if (s(e, "communityName").isEmpty()) {
            o.addProperty("communityName", s(e, "areaCodes"));
        }
        if (type.endsWith("buyHouse") || type.endsWith("rental")) {
            o.addProperty("acreage", s(e, "acreageMin"));
            o.addProperty("originId", s(e, "acreageMax"));
            o.addProperty("price", s(e, "expectPriceMin"));
            o.addProperty("total", s(e, "expectPriceMax"));
        } else {
            o.addProperty("price", s(e, "expectPrice"));
        }
        return GSON.toJson(o);
    }

    // ---------------------------------------------------------------- entity shapes

    JsonObject userEntity(JsonObject agent) {
        return pick(agent, USER_FIELDS);
    }

    JsonObject cardEntity(JsonObject card) {
        return pick(card, CARD_FIELDS);
    }

    JsonObject colleagueEntity(JsonObject c) {
        return pick(c, COLLEAGUE_FIELDS);
    }

    JsonObject entrustEntity(JsonObject e) {
        return pick(e, ENTRUST_FIELDS);
    }

    JsonObject guestEntity(JsonObject c) {
        JsonObject o = pick(c, GUEST_FIELDS);
        o.addProperty("pinyin", initial(displayName(c)));
        int visits = 0;
        for (JsonObject log : visitLogs) {
            if (s(log, "agentMobile").equals(s(c, "agentMobile")) && !s(c, "clientOpenId").isEmpty()
                    && s(log, "clientOpenId").equals(s(c, "clientOpenId"))) {
                visits++;
            }
        }
        o.addProperty("totalCount", String.valueOf(visits));
        return o;
    }

    static String displayName(JsonObject client) {
        String nick = s(client, "clientNickName");
        return nick.isEmpty() ? s(client, "clientName") : nick;
    }

    JsonObject cardDetail(JsonObject agent, JsonObject card) {
        JsonObject o = new JsonObject();
        o.add("agentCard", cardEntity(card));
        JsonObject company = company(s(agent, "companyId"));
        JsonObject jc = new JsonObject();
        if (company != null) {
            jc.addProperty("brief", s(company, "brief"));
            jc.add("jobList", company.get("jobList").deepCopy());
            jc.add("contactList", company.get("contactList").deepCopy());
        }
        o.add("company", jc);
        JsonArray labelList = new JsonArray();
        for (JsonElement id : card.getAsJsonArray("labelIds")) {
            JsonObject l = find(labels, "labelId", id.getAsString());
            if (l != null) {
                labelList.add(l.deepCopy());
            }
        }
        o.add("agentLabelList", labelList);
        JsonArray workers = new JsonArray();
        for (JsonElement m : card.getAsJsonArray("workerMobiles")) {
            JsonObject c = find(colleagues, "mobile", m.getAsString());
            if (c != null) {
                workers.add(colleagueEntity(c));
            }
        }
        o.add("agentWorkerList", workers);
        o.add("agentShowList", card.getAsJsonArray("shows").deepCopy());
        return o;
    }

    /** A new card made from the agent's account, as the createCard=yes lookup does. */
    JsonObject createCard(JsonObject agent) {
        JsonObject company = company(s(agent, "companyId"));
        JsonObject c = new JsonObject();
        for (String f : CARD_FIELDS) {
            c.addProperty(f, "");
        }
        for (String f : new String[]{"voiceTimes", "homeShow", "schoolShow", "posterJobShow", "contactUsShow"}) {
            c.addProperty(f, 0);
        }
        c.addProperty("agentId", s(agent, "id"));
        c.addProperty("username", s(agent, "username"));
        c.addProperty("mobile", s(agent, "mobile"));
        c.addProperty("title", s(agent, "title"));
        c.addProperty("companyName", s(agent, "companyName"));
        c.addProperty("companyAddress", company == null ? "" : s(company, "address"));
        c.addProperty("companyLogo", company == null ? "" : s(company, "logo"));
        c.addProperty("appletCardQrCode", base + "qr/card/" + s(agent, "mobile") + ".jpg");
        c.add("labelIds", new JsonArray());
        c.add("workerMobiles", new JsonArray());
        c.add("shows", new JsonArray());
        cards.add(c);
        return c;
    }

    // ---------------------------------------------------------------- helpers

    /** "second_hand" and "second" are the same listing kind. */
    static String kind(String type) {
        if (type == null) {
            return "";
        }
        return type.equals("second_hand") ? "second" : type;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement v = src.get(f);
            if (v != null && !v.isJsonNull()) {
                o.add(f, v.deepCopy());
            }
        }
        return o;
    }

    /** The string value of a member, or "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    // Pinyin initials: the Chinese collator orders common characters by pinyin, so the first
    // character of each letter's range tells the letter; surnames read otherwise are listed.
    private static final String BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Map<Character, Character> SURNAMES = new HashMap<>();

    static {
        String[] pairs = {"曾Z", "单S", "区O", "闫Y", "覃Q", "解X", "仇Q", "朴P", "查Z", "盖G", "缪M", "尉Y", "乐Y", "沈S", "翟Z", "长C"};
        for (String p : pairs) {
            SURNAMES.put(p.charAt(0), p.charAt(1));
        }
    }

    /** The A–Z group of a name; "#" when it starts with neither a letter nor a Chinese character. */
    static String initial(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char ch = name.trim().charAt(0);
        if (ch < 128) {
            return Character.isLetter(ch) ? String.valueOf(Character.toUpperCase(ch)) : "#";
        }
        Character fixed = SURNAMES.get(ch);
        if (fixed != null) {
            return String.valueOf(fixed);
        }
        if (ch < 0x4e00 || ch > 0x9fa5) {
            return "#";
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        String s = String.valueOf(ch);
        for (int i = BOUNDS.length() - 1; i >= 0; i--) {
            if (collator.compare(s, String.valueOf(BOUNDS.charAt(i))) >= 0) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
