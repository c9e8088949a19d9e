// Part of the local stand-in for the app's server: the listing queries (new houses, rent,
// second-hand): region, keyword, collect/featured marks, the predicate filters and paging.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers a listing query by turning the request's region, keyword, the agent's collect and
 * featured marks and the predicate string into a list of filters. It keeps the listings of the
 * kind that pass every filter, sorts them if an order was asked for, and returns one page of
 * trimmed items with each item's marks and the page count. The area id and the predicate string
 * are both read left to right by longest-prefix match against known region ids or condition
 * params, and characters that match nothing are skipped. Options of one condition are joined into
 * a single any-of filter, while separate conditions must all hold. Range tokens are read with the
 * regex, and when several order params appear, the last one read sets the sort. A number that does
 * not parse becomes NaN and fails every range. A page size or index that does not parse falls back
 * to 10 or 0, and the page size is kept at 1 or more and the index at 0 or more.
 */
final class Listings {

    /** Custom or preset range: bae..eae area, btp..etp total price or rent, bap..eap average price. */
    private static final Pattern RANGE = Pattern.compile("(bae|btp|bap)(\\d*(?:\\.\\d+)?)(?:eae|etp|eap)(\\d*(?:\\.\\d+)?)");

    private static final String[] ITEM_SECOND = {"id", "title", "communityName", "houseYear", "bedroomTotal", "livingRoomTotal",
            "acreage", "remodelLevel", "total", "price", "houseCover", "publishTo"};
    private static final String[] ITEM_RENT = {"id", "communityName", "title", "bedroomTotal", "livingRoomTotal", "acreage",
            "remodelLevel", "isJointRent", "price", "payMode", "rentCover", "publishTo"};
    private static final String[] ITEM_NEW = {"id", "name", "housesCover", "averagePrice", "propertyType", "features",
            "housesAddress", "publishTo"};

    private Listings() {
    }

    static String mark(Data d, String agentId, String kind, String houseId, String type) {
        return d.marks.containsKey(agentId + "|" + Data.kind(kind) + "|" + houseId + "|" + type) ? "1" : "0";
    }

    /** One page of a kind's list item entities for the agent: {list, totalPage}. */
    static JsonObject query(Data d, String kind, Req r, String agentId) {
        kind = Data.kind(kind);
        List<Predicate<JsonObject>> filters = new ArrayList<>();

        Predicate<JsonObject> region = regionFilter(d, r.p("areaId"));
        if (region != null) {
            filters.add(region);
        }
        String kw = r.p("kw");
        if (!kw.isEmpty()) {
            filters.add(h -> Data.s(h, "title").contains(kw) || Data.s(h, "communityName").contains(kw)
                    || Data.s(h, "name").contains(kw));
        }
        final String k = kind;
        if ("1".equals(r.p("collectType"))) {
            filters.add(h -> "1".equals(mark(d, agentId, k, Data.s(h, "id"), "collect")));
        }
        if ("1".equals(r.p("selectedType"))) {
            filters.add(h -> "1".equals(mark(d, agentId, k, Data.s(h, "id"), "selected")));
        }
        Comparator<JsonObject> order = predicate(d, kind, r.p("predicate"), agentId, filters);

        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : d.houses(kind)) {
            JsonObject h = e.getAsJsonObject();
            if (filters.stream().allMatch(f -> f.test(h))) {
                hits.add(h);
            }
        }
        if (order != null) {
            hits.sort(order);
        }
        int size = Math.max(1, parseInt(r.p("pageSize"), 10));
        int index = Math.max(0, parseInt(r.p("index"), 0));
        JsonArray list = new JsonArray();
        String[] fields = "second".equals(kind) ? ITEM_SECOND : "rent".equals(kind) ? ITEM_RENT : ITEM_NEW;
        for (int i = index * size; i < Math.min(hits.size(), (index + 1) * size); i++) {
            JsonObject h = hits.get(i);
            JsonObject item = Data.pick(h, fields);
            item.addProperty("collectType", mark(d, agentId, kind, Data.s(h, "id"), "collect"));
            item.addProperty("selectedType", mark(d, agentId, kind, Data.s(h, "id"), "selected"));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalPage", (hits.size() + size - 1) / size);
        return o;
    }

    /**
     * areaId is a district id followed by sub-district ids with no separator. With sub-districts
     * a listing must lie in one of them; with a district alone, anywhere in it.
     */
    private static Predicate<JsonObject> regionFilter(Data d, String areaId) {
        if (areaId.isEmpty()) {
            return null;
        }
        List<String> known = new ArrayList<>();
        for (JsonElement dist : d.city.getAsJsonArray("children")) {
            known.add(Data.s(dist.getAsJsonObject(), "id"));
            for (JsonElement sub : dist.getAsJsonObject().getAsJsonArray("children")) {
                known.add(Data.s(sub.getAsJsonObject(), "id"));
            }
        }
        known.sort((a, b) -> b.length() - a.length());
        List<String> districts = new ArrayList<>(), subs = new ArrayList<>();
        int i = 0;
        while (i < areaId.length()) {
            String hit = null;
            for (String id : known) {
                if (areaId.startsWith(id, i)) {
                    hit = id;
                    break;
                }
            }
            if (hit == null) {
                i++;
                continue;
            }
            (isDistrict(d, hit) ? districts : subs).add(hit);
            i += hit.length();
        }
        if (!subs.isEmpty()) {
            return h -> subs.contains(Data.s(h, "subDistrictId"));
        }
        if (!districts.isEmpty()) {
            return h -> districts.contains(Data.s(h, "districtId"));
        }
        return h -> false; // ids of no known region
    }

    private static boolean isDistrict(Data d, String id) {
        for (JsonElement dist : d.city.getAsJsonArray("children")) {
            if (id.equals(Data.s(dist.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the predicate: range tokens and the params of the kind's condition data. Options
     * of one filter are alternatives; different filters must all hold. Unknown text is skipped.
     * Returns the sort order an order param asks for, or null.
     */
    private static Comparator<JsonObject> predicate(Data d, String kind, String pred, String agentId,
                                                    List<Predicate<JsonObject>> filters) {
        if (pred.isEmpty()) {
            return null;
        }
        // param -> [filter name, bean]
        Map<String, Object[]> params = new LinkedHashMap<>();
        JsonObject cond = d.conditions.getAsJsonObject(kind);
        if (cond != null) {
            for (Map.Entry<String, JsonElement> c : cond.getAsJsonObject("conditionList").entrySet()) {
                for (JsonElement b : c.getValue().getAsJsonObject().getAsJsonArray("condition")) {
                    params.put(Data.s(b.getAsJsonObject(), "param"), new Object[]{c.getKey(), b.getAsJsonObject()});
                }
            }
            for (Map.Entry<String, JsonElement> c : cond.getAsJsonObject("order").entrySet()) {
                for (JsonElement b : c.getValue().getAsJsonArray()) {
                    params.put(Data.s(b.getAsJsonObject(), "param"), new Object[]{"order", b.getAsJsonObject()});
                }
            }
            for (JsonElement b : cond.getAsJsonArray("multiple")) {
                params.put(Data.s(b.getAsJsonObject(), "param"), new Object[]{"multiple", b.getAsJsonObject()});
            }
        }
        List<String> keys = new ArrayList<>(params.keySet());
        keys.sort((a, b) -> b.length() - a.length());

        Map<String, List<Predicate<JsonObject>>> groups = new LinkedHashMap<>();
        Comparator<JsonObject> order = null;
        int i = 0;
        while (i < pred.length()) {
            Matcher m = RANGE.matcher(pred).region(i, pred.length());
            if (m.lookingAt()) {
                String field = rangeField(kind, m.group(1));
                if (field != null) {
                    groups.computeIfAbsent(m.group(1), g -> new ArrayList<>())
                            .add(range(h -> num(Data.s(h, field)), m.group(2), m.group(3)));
                }
                i = m.end();
                continue;
            }
            String hit = null;
            for (String p : keys) {
                if (!p.isEmpty() && pred.startsWith(p, i)) {
                    hit = p;
                    break;
                }
            }
            if (hit == null) {
                i++;
                continue;
            }
            i += hit.length();
            String name = (String) params.get(hit)[0];
            JsonObject bean = (JsonObject) params.get(hit)[1];
            if ("order".equals(name)) {
                order = order(hit, kind);
                continue;
            }
            Predicate<JsonObject> f = option(d, kind, name, hit, bean, agentId);
            if (f != null) {
                groups.computeIfAbsent(name, g -> new ArrayList<>()).add(f);
            }
        }
        for (List<Predicate<JsonObject>> group : groups.values()) {
            filters.add(h -> group.stream().anyMatch(f -> f.test(h)));
        }
        return order;
    }

    private static String rangeField(String kind, String prefix) {
        switch (prefix) {
            case "bae":
                return "new".equals(kind) ? null : "acreage";
            case "btp":
                return "second".equals(kind) ? "total" : "rent".equals(kind) ? "price" : null;
            default: // bap
                return "new".equals(kind) ? "averagePrice" : "second".equals(kind) ? "price" : null;
        }
    }

    private static Predicate<JsonObject> option(Data d, String kind, String name, String param, JsonObject bean, String agentId) {
        String label = Data.s(bean, "label");
        switch (name) {
            case "户型":
                return range(h -> num(Data.s(h, "bedroomTotal")), Data.s(bean, "b"), Data.s(bean, "e"));
            case "楼龄":
                int year = Calendar.getInstance().get(Calendar.YEAR);
                return range(h -> year - num(Data.s(h, "houseCreatedYear")), Data.s(bean, "b"), Data.s(bean, "e"));
            case "装修":
                return h -> label.equals(Data.s(h, "remodelLevel"));
            case "朝向":
                return h -> label.equals(Data.s(h, "direction"));
            case "楼层":
                return h -> label.equals(Data.s(h, "floorLevel"));
            case "入住":
                return h -> label.equals(Data.s(h, "moveIn"));
            case "用途":
                return h -> label.equals(Data.s(h, "propertyType"));
            case "特色":
                return h -> Data.s(h, "features").contains(label);
            case "multiple":
                if (param.startsWith("mj")) {
                    return h -> "1".equals(mark(d, agentId, kind, Data.s(h, "id"), "selected"));
                }
                String media = param.startsWith("mv") ? "video" : "vr";
                return h -> h.has("pictures") && h.get("pictures").isJsonObject()
                        && h.getAsJsonObject("pictures").getAsJsonArray(media).size() > 0;
            default:
                // preset ranges (总价, 租金, 面积, 均价) are read as range tokens before this
                return null;
        }
    }

    private static Comparator<JsonObject> order(String param, String kind) {
        String field = param.startsWith("ot") ? ("second".equals(kind) ? "total" : "price")
                : param.startsWith("oa") ? "acreage" : ("new".equals(kind) ? "averagePrice" : "price");
        Comparator<JsonObject> c = Comparator.comparingDouble(h -> num(Data.s(h, field)));
        return param.endsWith("2") ? c.reversed() : c;
    }

    private static Predicate<JsonObject> range(java.util.function.ToDoubleFunction<JsonObject> value, String b, String e) {
        double lo = b.isEmpty() ? Double.NEGATIVE_INFINITY : num(b);
        double hi = e.isEmpty() ? Double.POSITIVE_INFINITY : num(e);
        return h -> {
            double v = value.applyAsDouble(h);
            return !Double.isNaN(v) && v >= lo && v <= hi;
        };
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
