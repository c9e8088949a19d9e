// Part of the local stand-in for the app's server: the endpoints of the app's MainService. Each
// handler returns the reply's data; LocalServer wraps it as {"code":200,"message":"ok","data":...}.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static localserver.Data.s;

final class MainApi {

    /** A failed call: code 500 (or 401) with a message for the user. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String message) {
            this(500, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r, JsonObject me);
    }

    /** Calls that need no login token. */
    static final List<String> PUBLIC = Arrays.asList("house/common/app/login", "house/sms/send",
            "house/common/agent/find/password");

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Data d;
    private final Media media;
    final Map<String, Handler> routes = new HashMap<>();
    private int orderSeq;

    MainApi(Data d, Media media) {
        this.d = d;
        this.media = media;
        // login
        routes.put("house/common/app/login", (r, me) -> {
            String mobile = r.p("username"), password = r.p("password");
            if (mobile.isEmpty() || password.isEmpty()) {
                throw new Fail("请输入账号和密码");
            }
            JsonObject agent = d.agentByMobile(mobile);
            if (agent == null) {
                throw new Fail("账号不存在");
            }
            if (!password.equals(s(agent, "password"))) {
                throw new Fail("密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            d.tokens.put(token, s(agent, "id"));
            JsonObject user = d.userEntity(agent);
            user.addProperty("token", token);
            JsonObject res = new JsonObject();
            res.add("agent", user);
            return res;
        });
        // card basics
        routes.put("house/agent/card/addOrUpdate", (r, me) -> {
            JsonObject card = card(agentById(r, me));
            for (String f : new String[]{"username", "mobile", "wechatNum", "companyAddress", "lng", "lat", "wechatQrCode"}) {
                if (r.has(f)) {
                    card.addProperty(f, r.p(f));
                }
            }
            if (!r.p("avatar").isEmpty()) {
                String b64 = r.p("avatar");
                if (b64.startsWith("data:") && b64.contains(",")) {
                    b64 = b64.substring(b64.indexOf(',') + 1);
                }
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
                } catch (IllegalArgumentException e) {
                    throw new Fail("头像格式错误");
                }
                boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
                card.addProperty("avatar", d.base + media.store("avatar", png ? "a.png" : "a.jpg", bytes));
            }
            return d.cardEntity(card);
        });
        // card
        routes.put("house/agent/card/detail", (r, me) -> {
            JsonObject res = new JsonObject();
            res.add("agentCard", d.cardEntity(card(agentById(r, me))));
            return res;
        });
        // card with company, labels, recommended colleagues and style photos
        routes.put("house/agent/card/all/detail", (r, me) -> {
            JsonObject agent = agentById(r, me);
            JsonObject card = d.cardOf(agent);
            if (card == null) {
                if (!"yes".equals(r.p("createCard"))) {
                    throw new Fail("名片不存在");
                }
                card = d.createCard(agent);
            }
            return d.cardDetail(agent, card);
        });
        routes.put("house/agent/info", (r, me) -> {
            JsonObject res = new JsonObject();
            res.add("agent", d.userEntity(agentByMobile(r, "mobile", me)));
            return res;
        });
        // customers, grouped by initial, or those of the given open ids
        routes.put("public/my/client/list", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            String mobile = s(agent, "mobile");
            JsonObject res = new JsonObject();
            if (r.has("clientOpenIds")) {
                List<String> ids = split(r.p("clientOpenIds"));
                JsonArray list = new JsonArray();
                for (JsonElement e : d.clients) {
                    JsonObject c = e.getAsJsonObject();
                    if (mobile.equals(s(c, "agentMobile")) && ids.contains(s(c, "clientOpenId"))) {
                        list.add(d.guestEntity(c));
                    }
                }
                res.add("list", list);
                return res;
            }
            String kw = r.p("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : d.clients) {
                JsonObject c = e.getAsJsonObject();
                if (mobile.equals(s(c, "agentMobile")) && (kw.isEmpty() || s(c, "clientName").contains(kw)
                        || s(c, "clientNickName").contains(kw) || s(c, "clientMobile").contains(kw))) {
                    hits.add(d.guestEntity(c));
                }
            }
            res.add("list", groups(hits, o -> Data.displayName(o)));
            return res;
        });
        // add or edit a customer
        routes.put("public/my/client/saveOrUpdate", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            String mobile = s(agent, "mobile");
            if (r.p("clientNickName").isEmpty()) {
                throw new Fail("请输入姓名");
            }
            if (r.p("clientMobile").isEmpty()) {
                throw new Fail("请输入手机号");
            }
            if (!r.p("clientMobile").matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            JsonObject c = null;
            String openId = r.p("clientOpenId");
            if (!openId.isEmpty()) {
                c = d.ensureClient(mobile, openId, "");
            } else {
                for (JsonElement e : d.clients) {
                    JsonObject o = e.getAsJsonObject();
                    if (mobile.equals(s(o, "agentMobile")) && s(o, "clientOpenId").isEmpty()
                            && r.p("clientMobile").equals(s(o, "clientMobile"))) {
                        c = o;
                    }
                }
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("agentMobile", mobile);
                    c.addProperty("id", d.newId());
                    c.addProperty("clientOpenId", "");
                    c.addProperty("clientName", "");
                    c.addProperty("source", "manual");
                    c.addProperty("headImage", "");
                    c.addProperty("isSchool", 0);
                    c.addProperty("isHome", 0);
                    d.clients.add(c);
                }
            }
            c.addProperty("clientNickName", r.p("clientNickName"));
            c.addProperty("clientMobile", r.p("clientMobile"));
            c.addProperty("clientSex", "2".equals(r.p("clientSex")) ? "2" : "1");
            c.addProperty("clientLabel", r.p("clientLabel"));
            c.addProperty("remark", r.p("remark"));
            return d.guestEntity(c);
        });
        routes.put("public/my/client/detail", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            JsonObject c = d.client(s(agent, "mobile"), r.p("clientOpenId"));
            JsonObject res = new JsonObject();
            res.add("myClient", c == null ? null : d.guestEntity(c));
            return res;
        });
        // colleagues of the agent's company, grouped by initial
        routes.put("house/agent/worker/list", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            String kw = r.p("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : d.colleagues) {
                JsonObject c = e.getAsJsonObject();
                if (s(agent, "companyId").equals(s(c, "companyId")) && !s(agent, "mobile").equals(s(c, "mobile"))
                        && (kw.isEmpty() || s(c, "username").contains(kw) || s(c, "mobile").contains(kw)
                        || s(c, "storeName").contains(kw))) {
                    hits.add(d.colleagueEntity(c));
                }
            }
            JsonObject res = new JsonObject();
            res.add("list", groups(hits, o -> s(o, "username")));
            return res;
        });
        // upload (card QR code, report photos): the stored file's URL
        routes.put("house/upload/file", (r, me) -> {
            Req.Part file = file(r);
            String type = r.p("businessType").isEmpty() ? "file" : r.p("businessType");
            return d.base + media.store(type, file.fileName, file.bytes);
        });
        // add a style photo
        routes.put("house/agent/show/upload/file", (r, me) -> {
            Req.Part file = file(r);
            JsonObject card = card(agentById(r, me));
            JsonObject show = new JsonObject();
            show.addProperty("id", d.newId());
            show.addProperty("imgUrl", d.base + media.store("show", file.fileName, file.bytes));
            show.addProperty("imgBrief", r.p("imgBrief"));
            card.getAsJsonArray("shows").add(show);
            return show;
        });
        // delete style photos
        routes.put("house/agent/show/delete", (r, me) -> {
            JsonObject card = card(agentById(r, me));
            List<String> ids = split(r.p("ids"));
            JsonArray shows = card.getAsJsonArray("shows"), kept = new JsonArray();
            for (JsonElement e : shows) {
                if (!ids.contains(s(e.getAsJsonObject(), "id"))) {
                    kept.add(e);
                }
            }
            if (ids.isEmpty() || kept.size() == shows.size()) {
                throw new Fail("图片不存在");
            }
            card.add("shows", kept);
            return kept.deepCopy();
        });
        // voice introduction upload: the stored file's URL
        routes.put("house/agent/card/voice/upload", (r, me) -> {
            Req.Part file = file(r);
            return d.base + media.store("voice", file.fileName, file.bytes);
        });
        routes.put("house/agent/label/show/list", (r, me) -> {
            agentById(r, me);
            JsonObject res = new JsonObject();
            res.add("labelList", d.labels.deepCopy());
            return res;
        });
        // set the recommended colleagues
        routes.put("house/agent/trust/worker/add", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            List<String> mobiles = new ArrayList<>(new LinkedHashSet<>(split(r.p("workerMobiles"))));
            if (mobiles.size() < 3 || mobiles.size() > 15) {
                throw new Fail("限制3-15人");
            }
            JsonArray list = new JsonArray();
            for (String m : mobiles) {
                JsonObject c = Data.find(d.colleagues, "mobile", m);
                if (c == null || !s(c, "companyId").equals(s(agent, "companyId"))) {
                    throw new Fail("同事不存在：" + m);
                }
                list.add(m);
            }
            card(agent).add("workerMobiles", list);
            return list;
        });
        // remove one recommended colleague
        routes.put("house/agent/trust/worker/delete", (r, me) -> {
            JsonObject card = card(agentByMobile(r, "mobile", me));
            JsonArray workers = card.getAsJsonArray("workerMobiles"), kept = new JsonArray();
            for (JsonElement e : workers) {
                if (!e.getAsString().equals(r.p("workerMobile"))) {
                    kept.add(e);
                }
            }
            if (kept.size() == workers.size()) {
                throw new Fail("该同事不在推荐列表中");
            }
            card.add("workerMobiles", kept);
            return kept.deepCopy();
        });
        // record a share
        routes.put("house/agent/card/share/add", (r, me) -> {
            JsonObject agent = agentById(r, me);
            String idType = r.p("idType");
            if (idType.isEmpty()) {
                throw new Fail("分享类型为空");
            }
            if (Arrays.asList("second", "rent", "new").contains(idType) && d.house(idType, r.p("houseId")) == null) {
                throw new Fail("房源不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("agentId", s(agent, "id"));
            share.addProperty("idType", idType);
            share.addProperty("houseId", r.p("houseId"));
            share.addProperty("shareTo", r.p("shareTo"));
            share.addProperty("time", Data.time(System.currentTimeMillis()));
            d.shares.add(share);
            return share;
        });
        // report a visitor
        routes.put("house/feedback/app/send", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            if (r.p("content").isEmpty()) {
                throw new Fail("请输入举报内容");
            }
            JsonObject report = new JsonObject();
            report.addProperty("mobile", s(agent, "mobile"));
            report.addProperty("content", r.p("content"));
            JsonArray images = new JsonArray();
            split(r.p("images")).forEach(images::add);
            report.add("images", images);
            report.addProperty("time", Data.time(System.currentTimeMillis()));
            d.feedback.add(report);
            return report;
        });
        // profile: the app sends its whole form, so an absent optional field means empty
        routes.put("house/agent/card/brief/update", (r, me) -> {
            JsonObject card = card(agentById(r, me));
            card.addProperty("wordBrief", r.p("wordBrief"));
            card.addProperty("homeShow", Listings.parseInt(r.p("homeShow"), 0));
            card.addProperty("schoolShow", Listings.parseInt(r.p("schoolShow"), 0));
            card.addProperty("homeAddress", r.p("homeAddress"));
            card.addProperty("schoolName", r.p("schoolName"));
            card.addProperty("voiceBrief", r.p("voiceBrief"));
            card.addProperty("voiceTimes", r.p("voiceBrief").isEmpty() ? 0 : Listings.parseInt(r.p("voiceTimes"), 0));
            JsonArray ids = new JsonArray();
            for (String id : split(r.p("labelIds"))) {
                if (Data.find(d.labels, "labelId", id) == null) {
                    throw new Fail("标签不存在：" + id);
                }
                ids.add(id);
            }
            if (ids.size() > 6) {
                throw new Fail("最多选择6个标签");
            }
            card.add("labelIds", ids);
            return d.cardEntity(card);
        });
        // recruitment poster
        routes.put("house/agent/card/job/poster/update", (r, me) -> {
            JsonObject card = card(agentById(r, me));
            card.addProperty("posterJobShow", Listings.parseInt(r.p("posterJobShow"), 0));
            if (!r.p("posterJobImg").isEmpty()) {
                card.addProperty("posterJobImg", r.p("posterJobImg"));
                card.addProperty("posterJobUrl", r.p("posterJobImg"));
            }
            return d.cardEntity(card);
        });
        // contact-us poster
        routes.put("house/agent/card/contact/us/update", (r, me) -> {
            JsonObject card = card(agentById(r, me));
            card.addProperty("contactUsShow", Listings.parseInt(r.p("contactUsShow"), 0));
            if (!r.p("contactUsImg").isEmpty()) {
                card.addProperty("contactUsImg", r.p("contactUsImg"));
            }
            return d.cardEntity(card);
        });
        routes.put("house/common/agent/change/password", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            if (!r.p("oldPassword").equals(s(agent, "password"))) {
                throw new Fail("原密码错误");
            }
            checkPassword(r.p("newPassword"));
            agent.addProperty("password", r.p("newPassword"));
            return "ok";
        });
        // settings kept on the agent
        routes.put("house/agent/update", (r, me) -> {
            JsonObject agent = r.p("id").isEmpty() ? me : d.agentById(r.p("id"));
            if (agent == null) {
                throw new Fail("经纪人不存在");
            }
            for (String f : new String[]{"activeReply", "houseRemind", "articleRemind"}) {
                if (r.has(f)) {
                    agent.addProperty(f, r.p(f));
                }
            }
            return d.userEntity(agent);
        });
        // SMS code (printed: the gateway is a host)
        routes.put("house/sms/send", (r, me) -> {
            String mobile = r.p("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            if ("10".equals(r.p("smsType")) && d.agentByMobile(mobile) == null) {
                throw new Fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject sms = new JsonObject();
            sms.addProperty("code", code);
            sms.addProperty("smsType", r.p("smsType"));
            sms.addProperty("time", System.currentTimeMillis());
            d.smsCodes.put(mobile, sms);
            System.out.println("[localserver] 短信验证码 " + mobile + " (smsType " + r.p("smsType") + "): " + code);
            return "验证码已发送";
        });
        routes.put("house/common/agent/find/password", (r, me) -> {
            String mobile = r.p("mobile");
            JsonObject agent = d.agentByMobile(mobile);
            if (agent == null) {
                throw new Fail("该手机号未注册");
            }
            JsonObject sms = d.smsCodes.get(mobile);
            if (sms == null || System.currentTimeMillis() - sms.get("time").getAsLong() > 5 * 60_000L) {
                throw new Fail("验证码已失效，请重新获取");
            }
            if (!s(sms, "code").equals(r.p("smsCode"))) {
                throw new Fail("验证码错误");
            }
            checkPassword(r.p("password"));
            agent.addProperty("password", r.p("password"));
            d.smsCodes.remove(mobile);
            return "ok";
        });
        // collect / feature a listing
        routes.put("house/tt/house/agent/operate", (r, me) -> {
            JsonObject agent = agentById(r, me);
            String type = r.p("type"), kind = Data.kind(r.p("idType")), status = r.p("status");
            if (!type.equals("collect") && !type.equals("selected")) {
                throw new Fail("操作类型错误");
            }
            if (d.house(kind, r.p("houseId")) == null) {
                throw new Fail("房源不存在");
            }
            String key = s(agent, "id") + "|" + kind + "|" + r.p("houseId") + "|" + type;
            if ("1".equals(status)) {
                d.marks.put(key, "1");
            } else if ("0".equals(status)) {
                d.marks.remove(key);
            } else {
                throw new Fail("状态错误");
            }
            JsonObject res = new JsonObject();
            res.addProperty("houseId", r.p("houseId"));
            res.addProperty("idType", kind);
            res.addProperty("collectType", Listings.mark(d, s(agent, "id"), kind, r.p("houseId"), "collect"));
            res.addProperty("selectedType", Listings.mark(d, s(agent, "id"), kind, r.p("houseId"), "selected"));
            return res;
        });
        routes.put("house/city/regions/tree", (r, me) -> {
            JsonObject res = new JsonObject();
            res.add("list", d.city.getAsJsonArray("children").deepCopy());
            return res;
        });
        // listing queries
        routes.put("house/houses/tt/config/query", (r, me) -> Listings.query(d, "new", r, s(agentById(r, me), "id")));
        routes.put("house/rent/tt/config/query", (r, me) -> Listings.query(d, "rent", r, s(agentById(r, me), "id")));
        routes.put("house/second/tt/config/query", (r, me) -> Listings.query(d, "second", r, s(agentById(r, me), "id")));
        // new house
        routes.put("house/houses/tt/details", (r, me) -> newHouseDetail(r.p("housesId"), agentById(r, me)));
        routes.put("house/houses/details", (r, me) -> newHouseDetail(r.p("housesId"), null));
        // rent
        routes.put("house/rent/tt/details", (r, me) -> houseDetail("rent", r.p("rentHouseId"), agentById(r, me)));
        routes.put("house/rent/details", (r, me) -> houseDetail("rent", r.p("rentHouseId"), null));
        // second-hand ("senondHandId" is the wire key)
        routes.put("house/second/tt/details", (r, me) -> houseDetail("second", r.p("senondHandId"), agentById(r, me)));
        routes.put("house/second/details", (r, me) -> houseDetail("second", r.p("senondHandId"), null));
        // condition data, as a JSON string
        routes.put("house/config/condition/data", (r, me) -> {
            JsonObject c = d.conditions.getAsJsonObject(r.p("type"));
            if (c == null) {
                throw new Fail("未知的筛选类型：" + r.p("type"));
            }
            return Data.GSON.toJson(c);
        });
        // visit log, newest first
        routes.put("push/tt/house/visit/log", (r, me) -> {
            String mobile = s(agentByMobile(r, "mobile", me), "mobile");
            String openId = r.p("clientOpenId");
            List<JsonObject> hits = new ArrayList<>();
            for (int i = d.visitLogs.size() - 1; i >= 0; i--) {
                JsonObject log = d.visitLogs.get(i);
                if (mobile.equals(s(log, "agentMobile")) && (!r.has("clientOpenId") || openId.equals(s(log, "clientOpenId")))) {
                    hits.add(log);
                }
            }
            hits.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject log : page(hits, r)) {
                list.add(d.visitEntity(log));
            }
            JsonObject res = new JsonObject();
            res.add("list", list);
            res.addProperty("totalCount", hits.size());
            return res;
        });
        // call log of one visitor
        routes.put("push/tt/house/call/log", (r, me) -> {
            String mobile = s(agentByMobile(r, "mobile", me), "mobile");
            JsonArray list = new JsonArray();
            for (JsonObject log : d.callLogs) {
                if (mobile.equals(s(log, "agentMobile")) && r.p("openId").equals(s(log, "openId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("source", s(log, "source"));
                    o.addProperty("lastTime", Data.time(log.get("time").getAsLong()));
                    o.addProperty("totalTimes", log.get("totalTimes").getAsInt());
                    list.add(o);
                }
            }
            JsonObject res = new JsonObject();
            res.add("list", list);
            return res;
        });
        // articles
        routes.put("house/infoContent/query", (r, me) -> articleList(d.articles, r, "classifyId", r.p("classifyId")));
        routes.put("house/infoContent/details", (r, me) -> {
            JsonObject a = d.article(r.p("id"));
            if (a == null) {
                throw new Fail("文章不存在");
            }
            JsonObject res = new JsonObject();
            res.add("content", articleEntity(a));
            return res;
        });
        routes.put("house/inner/info/query", (r, me) ->
                articleList(d.innerArticles, r, "companyId", s(agentByMobile(r, "mobile", me), "companyId")));
        routes.put("house/inner/info/detail", (r, me) -> {
            JsonObject a = d.innerArticle(r.p("id"));
            if (a == null) {
                throw new Fail("文章不存在");
            }
            return articleEntity(a);
        });
        // share-word templates (the app fills lpName, houseType, layer, area, price, agent, mobile)
        routes.put("house/friends/help/query", (r, me) -> {
            JsonObject res = new JsonObject();
            res.add("list", d.shareWords.deepCopy());
            return res;
        });
        // share-word kinds, share words of a kind filled for a listing
        routes.put("house/dict/type/list", (r, me) -> arrayOr(d.shareWordTypes, r.p("dictType")));
        routes.put("house/dict/data/list", (r, me) -> shareWordList(r, me));
        // posters
        routes.put("public/dict/type/list", (r, me) -> "poster".equals(r.p("dictType")) ? d.posterTypes.deepCopy() : new JsonArray());
        routes.put("public/dict/data/list", (r, me) -> arrayOr(d.posters, r.p("dictType")));
        // VIP plans
        routes.put("house/vip/common/attribute/list", (r, me) -> {
            JsonObject agent = agentByMobile(r, "mobile", me);
            JsonObject res = new JsonObject();
            res.add("list", d.vipAttributes.deepCopy());
            JsonObject topic = d.topics.get(s(agent, "mobile"));
            res.add("enjoyTopicLog", topic == null ? null : topic.deepCopy());
            return res;
        });
        // a new order number
        routes.put("public/pay/genOrderNo", (r, me) -> {
            long no = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())) * 1000 + (++orderSeq % 1000);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", String.valueOf(no));
            order.addProperty("status", "NEW");
            order.addProperty("agentMobile", s(me, "mobile"));
            order.addProperty("createTime", Data.time(System.currentTimeMillis()));
            d.orders.put(String.valueOf(no), order);
            return no;
        });
        // WeChat prepay of an order; nothing here ever marks an order paid
        routes.put("public/pay/goPay", (r, me) -> {
            JsonObject order = d.orders.get(r.p("orderNo"));
            if (order == null) {
                throw new Fail("订单不存在");
            }
            if (r.p("amount").isEmpty() || Listings.num(r.p("amount")) <= 0) {
                throw new Fail("支付金额错误");
            }
            order.addProperty("status", "NOTPAY");
            order.addProperty("openId", r.p("openId"));
            order.addProperty("amount", r.p("amount"));
            order.addProperty("attributeType", r.p("attributeType"));
            order.addProperty("depositType", r.p("depositType"));
            order.addProperty("tradeType", r.p("tradeType"));
            order.addProperty("useEnv", r.p("useEnv"));
            // The prepay fields are made up locally: a random prepayId and a sign computed with a
            // fixed key. WeChat Pay works differently: the prepayId comes from its own order API,
            // and the sign uses the merchant's API key. So the WeChat client cannot complete a
            // real payment with these fields.
            TreeMap<String, String> pay = new TreeMap<>();
            pay.put("appId", r.p("appId"));
            pay.put("partnerId", "1900000109");
            pay.put("prepayId", "wx" + Long.toHexString(RANDOM.nextLong()).replace("-", "") + r.p("orderNo"));
            pay.put("packageValue", "Sign=WXPay");
            pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            pay.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
            sb.append("key=localserver");
            pay.put("sign", Media.md5(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)).toUpperCase());
            order.addProperty("prepayId", pay.get("prepayId"));
            return Data.GSON.toJsonTree(pay);
        });
        routes.put("public/pay/detail", (r, me) -> {
            JsonObject order = d.orders.get(r.p("orderNo"));
            if (order == null) {
                throw new Fail("订单不存在");
            }
            return order.deepCopy();
        });
        // subscribe to the VIP topic
        routes.put("house/vip/common/agent/enjoy/topic/save", (r, me) -> {
            String mobile = s(agentByMobile(r, "mobile", me), "mobile");
            JsonObject topic = d.topics.get(mobile);
            if (topic == null) {
                topic = new JsonObject();
                topic.addProperty("id", d.newId());
                topic.addProperty("mobile", mobile);
                topic.addProperty("createTime", Data.time(System.currentTimeMillis()));
                d.topics.put(mobile, topic);
            }
            return topic.deepCopy();
        });
        // entrustments
        routes.put("house/entrust/total", (r, me) -> {
            String mobile = s(agentByMobile(r, "shareMobile", me), "mobile");
            JsonObject res = new JsonObject();
            for (String t : Data.ENTRUST_TYPES) {
                res.addProperty(t, entrusts(mobile, t).size());
            }
            return res;
        });
        routes.put("house/entrust/query", (r, me) -> {
            String mobile = s(agentByMobile(r, "shareMobile", me), "mobile");
            if (!Arrays.asList(Data.ENTRUST_TYPES).contains(r.p("entrustType"))) {
                throw new Fail("委托类型错误");
            }
            JsonArray list = new JsonArray();
            for (JsonObject e : page(entrusts(mobile, r.p("entrustType")), r)) {
                list.add(d.entrustEntity(e));
            }
            JsonObject res = new JsonObject();
            res.add("list", list);
            return res;
        });
        routes.put("house/entrust/detail", (r, me) -> {
            JsonObject e = d.entrust(r.p("entrustId"));
            if (e == null) {
                throw new Fail("委托不存在");
            }
            if (!s(e, "shareMobile").equals(s(agentByMobile(r, "agentMobile", me), "mobile"))) {
                throw new Fail("无权查看该委托");
            }
            return d.entrustEntity(e);
        });
        routes.put("house/entrust/update", (r, me) -> {
            JsonObject e = d.entrust(r.p("entrustId"));
            if (e == null) {
                throw new Fail("委托不存在");
            }
            JsonObject agent = agentById(r, me);
            if (!s(e, "shareMobile").equals(s(agent, "mobile"))) {
                throw new Fail("无权处理该委托");
            }
            e.addProperty("status", "10");
            e.addProperty("handledBy", s(agent, "id"));
            e.addProperty("handleTime", Data.time(System.currentTimeMillis()));
            return d.entrustEntity(e);
        });
        // estate or new-house names containing the keyword
        routes.put("house/community/tt/syn/search", (r, me) -> {
            boolean isNew = "new".equals(r.p("idType"));
            String kw = r.p("keyword");
            LinkedHashSet<String> names = new LinkedHashSet<>();
            if (isNew) {
                for (JsonElement e : d.newHouses) {
                    names.add(s(e.getAsJsonObject(), "name"));
                }
            } else {
                for (JsonElement e : d.second) {
                    names.add(s(e.getAsJsonObject(), "communityName"));
                }
                for (JsonElement e : d.rent) {
                    names.add(s(e.getAsJsonObject(), "communityName"));
                }
            }
            JsonArray list = new JsonArray();
            for (String n : names) {
                if (!n.isEmpty() && (kw.isEmpty() || n.contains(kw)) && list.size() < 20) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", n);
                    list.add(o);
                }
            }
            JsonObject res = new JsonObject();
            res.add("list", list);
            return res;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The agent named by a mobile parameter, or the logged-in one when the parameter is absent. */
    private JsonObject agentByMobile(Req r, String param, JsonObject me) {
        if (r.p(param).isEmpty()) {
            if (me == null) {
                throw new Fail("经纪人不存在");
            }
            return me;
        }
        JsonObject a = d.agentByMobile(r.p(param));
        if (a == null) {
            throw new Fail("经纪人不存在");
        }
        return a;
    }

    private JsonObject agentById(Req r, JsonObject me) {
        if (r.p("agentId").isEmpty()) {
            if (me == null) {
                throw new Fail("经纪人不存在");
            }
            return me;
        }
        JsonObject a = d.agentById(r.p("agentId"));
        if (a == null) {
            throw new Fail("经纪人不存在");
        }
        return a;
    }

    private JsonObject card(JsonObject agent) {
        JsonObject card = d.cardOf(agent);
        return card != null ? card : d.createCard(agent);
    }

    private static Req.Part file(Req r) {
        Req.Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new Fail("请选择上传的文件");
        }
        return file;
    }

    private static void checkPassword(String password) {
        if (password.isEmpty()) {
            throw new Fail("请输入新密码");
        }
        if (password.length() < 6) {
            throw new Fail("密码长度不能少于6位");
        }
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, Listings.parseInt(r.p("pageSize"), 10));
        int index = Math.max(0, Listings.parseInt(r.p("index"), 0));
        int from = Math.min(all.size(), index * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** [{pinyin, children}] sorted A–Z with "#" last. */
    private static JsonArray groups(List<JsonObject> items, java.util.function.Function<JsonObject, String> name) {
        TreeMap<String, JsonArray> byLetter = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1)
                : b.equals("#") ? -1 : a.compareTo(b));
        items.sort((a, b) -> java.text.Collator.getInstance(java.util.Locale.CHINA).compare(name.apply(a), name.apply(b)));
        for (JsonObject o : items) {
            String letter = Data.initial(name.apply(o));
            o.addProperty("pinyin", letter);
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(o);
        }
        JsonArray list = new JsonArray();
        byLetter.forEach((letter, children) -> {
            JsonObject g = new JsonObject();
            g.addProperty("pinyin", letter);
            g.add("children", children);
            list.add(g);
        });
        return list;
    }

    private JsonObject houseAgent(JsonObject agent, String kind, String id) {
        JsonObject ha = new JsonObject();
        ha.addProperty("collectType", Listings.mark(d, s(agent, "id"), kind, id, "collect"));
        ha.addProperty("selectedType", Listings.mark(d, s(agent, "id"), kind, id, "selected"));
        return ha;
    }

    /** HouseDetailEntity / RentDetailEntity (with an agent) or their Tw forms (without). */
    private JsonObject houseDetail(String kind, String id, JsonObject agent) {
        JsonObject h = d.house(kind, id);
        if (h == null) {
            throw new Fail("房源不存在");
        }
        boolean sell = "second".equals(kind);
        JsonObject o = new JsonObject();
        o.add(sell ? "secondHandHouse" : "rentHouse", Data.pick(h, sell ? Data.HOUSE_FIELDS : Data.RENT_FIELDS));
        JsonObject community = new JsonObject();
        community.addProperty("name", s(h, "communityName"));
        o.add("community", community);
        o.addProperty("communityId", s(h, "communityId"));
        o.add("pictures", h.get("pictures").deepCopy());
        o.add("agentVo", new JsonObject());
        if (sell) {
            o.add("company", new JsonObject());
        }
        JsonArray same = new JsonArray();
        for (JsonElement e : d.houses(kind)) {
            JsonObject other = e.getAsJsonObject();
            if (s(other, "communityId").equals(s(h, "communityId")) && !s(other, "id").equals(id)) {
                same.add(Data.pick(other, sell ? Data.HOUSE_FIELDS : Data.RENT_FIELDS));
            }
        }
        o.add(sell ? "secondHandHouses" : "rentHouses", same);
        int shares = 0;
        for (JsonObject sh : d.shares) {
            if (Data.kind(s(sh, "idType")).equals(kind) && id.equals(s(sh, "houseId"))) {
                shares++;
            }
        }
        o.addProperty("trustAgentCount", String.valueOf(shares));
        o.addProperty("followType", agent != null ? Listings.mark(d, s(agent, "id"), kind, id, "collect") : "0");
        if (sell) {
            int follows = 0;
            for (String key : d.marks.keySet()) {
                if (key.endsWith("|second|" + id + "|collect")) {
                    follows++;
                }
            }
            o.addProperty("secondFollowCount", String.valueOf(follows));
        }
        if (agent != null) {
            o.add("houseAgent", houseAgent(agent, kind, id));
        }
        return o;
    }

    private JsonObject newHouseDetail(String id, JsonObject agent) {
        JsonObject h = d.house("new", id);
        if (h == null) {
            throw new Fail("楼盘不存在");
        }
        JsonObject o = new JsonObject();
        o.add("houses", Data.pick(h, Data.NEW_FIELDS));
        o.add("pictures", h.get("pictures").deepCopy());
        if (agent != null) {
            o.add("houseAgent", houseAgent(agent, "new", id));
        }
        return o;
    }

    private static JsonObject articleEntity(JsonObject a) {
        return Data.pick(a, "id", "title", "brief", "content", "mainCover", "source", "publishTime");
    }

    private JsonObject articleList(JsonArray all, Req r, String key, String value) {
        String kw = r.p("keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if ((value.isEmpty() || value.equals(s(a, key))) && (kw.isEmpty() || s(a, "title").contains(kw))) {
                hits.add(a);
            }
        }
        hits.sort((a, b) -> s(b, "publishTime").compareTo(s(a, "publishTime")));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(hits, r)) {
            JsonObject o = articleEntity(a);
            o.remove("content");
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return res;
    }

    private static JsonArray arrayOr(JsonObject map, String key) {
        JsonElement e = map.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** The templates of a kind with the listing's and the agent's words filled in. */
    private JsonArray shareWordList(Req r, JsonObject me) {
        String kind = Data.kind(r.p("idType"));
        JsonObject h = d.house(kind, r.p("houseId"));
        if (h == null) {
            throw new Fail("房源不存在");
        }
        boolean sell = "second".equals(kind);
        String houseType = s(h, "bedroomTotal") + "室" + s(h, "livingRoomTotal") + "厅"
                + (s(h, "toiletRoomTotal").isEmpty() ? "" : s(h, "toiletRoomTotal") + "卫");
        String price = sell ? s(h, "total") + "万" : s(h, "price") + "元/月";
        JsonArray list = new JsonArray();
        for (JsonElement t : arrayOr(d.shareWordTemplates, r.p("dictType"))) {
            String text = t.getAsString().replace("lpName", s(h, "communityName"))
                    .replace("houseType", houseType)
                    .replace("layer", s(h, "layer") + "层")
                    .replace("area", s(h, "acreage") + "㎡")
                    .replace("price", price)
                    .replace("agent", s(me, "username"))
                    .replace("mobile", s(me, "mobile"));
            JsonObject o = new JsonObject();
            o.addProperty("dictType", r.p("dictType"));
            o.addProperty("content", text);
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> entrusts(String shareMobile, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.entrusts) {
            JsonObject o = e.getAsJsonObject();
            if (shareMobile.equals(s(o, "shareMobile")) && type.equals(s(o, "entrustType"))) {
                out.add(o);
            }
        }
        out.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return out;
    }
}
