/*
 * Stand-in for the app's server: the readings it computes. Calendar facts (eight characters,
 * zodiac, lunar date, five elements, hidden stems, ten gods, 纳音, 大运, 流年, 宜/忌) come from
 * cn.6tail lunar; the texts are plain stand-in sentences picked from what was asked.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.util.LunarUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static stubserver.StubServer.obj;

/**
 * Static helpers that build the server's reading objects. Text and scores are not random: each is
 * chosen by pick from a seed built from the request, so the same question always gets the same
 * answer.
 */
class Readings {

    /**
     * Indexes matter: relation() and zodiacLuck work with positions in this order, 0 being 鼠.
     */
    static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * pair() scores two signs by the distance between their positions in this order.
     */
    static final String[] CONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * stage() counts positions in this cycle, starting from 长生 at 0.
     */
    static final String[] STAGES = {"长生", "沐浴", "冠带", "临官", "帝旺", "衰", "病", "死", "墓", "绝", "胎", "养"};
    /**
     * Each element generates the next one, wrapping round, and overcomes the one two places on;
     * merry() relies on this order.
     */
    static final String WX = "木火土金水";

    static String hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            // SHA-256 of the UTF-8 bytes, written as 64 lowercase hex digits.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest lookup are rethrown unchecked, so callers need no
            // try block.
            throw new IllegalStateException(e);
        }
    }

    /** A number in [0, n) that follows from seed. */
    static int pick(String seed, int n) {
        // The first 12 hex digits are 48 bits, so the long is never negative and the remainder
        // lies in [0, n); n must be positive, since 0 throws ArithmeticException.
        return (int) (Long.parseLong(hex(seed).substring(0, 12), 16) % n);
    }

    static String stars(String seed) {
        // Always one of "1" to "5".
        return String.valueOf(1 + pick(seed, 5));
    }

    static int compareVersion(String a, String b) {
        // Parts are compared as numbers, so "1.10" is newer than "1.9". A missing part counts as
        // 0, so "1.2" equals "1.2.0".
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Non-digits become 0 before parsing, so a part "2b" reads as 20.
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A small solid PNG, its colour from n. */
    static byte[] png(int n) {
        try {
            BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            // The sum is masked to 24 bits, so any n, negative or large, gives a valid RGB colour.
            g.setColor(new Color(0xC0392B + n * 0x1F2F3F & 0xFFFFFF));
            g.fillRect(0, 0, 160, 160);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "<date> <hour index 0..11>" with the date as yyyy-MM-dd (or yyyy年M月d日) to a Solar; null if unreadable. */
    static Solar birth(String s) {
        // find() is not anchored at the start, so leading text is skipped, but the match must end
        // the string. "1990-05-17 3" gives 1990, 5, 17 and hour index 3. "1990年5月17日" also
        // matches, with no hour.
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})\\D*?(?:\\s+(\\d{1,2}))?\\s*$").matcher(s.trim());
        if (!m.find()) return null;
        // A missing hour index is 0, and anything above 11 is capped at 11.
        int hour = m.group(4) == null ? 0 : Math.min(11, Integer.parseInt(m.group(4)));
        try {
            // Hour index i becomes 2i:30, which falls inside the i-th two-hour branch counting
            // from 子. Index 3 gives 06:30.
            return Solar.fromYmdHms(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), hour * 2, 30, 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String stage(String dayGan, String zhi) {
        // dayGan must be one of the ten stems. An unknown one gives -1, and birthZhi[-1] throws.
        int g = "甲乙丙丁戊己庚辛壬癸".indexOf(dayGan);
        int z = "子丑寅卯辰巳午未申酉戌亥".indexOf(zhi);
        int[] birthZhi = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};   // 长生 of 甲乙丙丁戊己庚辛壬癸: 亥午寅酉寅酉巳子申卯
        // Yang stems (even index) count forward from their 长生 branch and yin stems count backward.
        // 甲 with 子 gives 0 - 11 = -11, which floorMod turns into 1, 沐浴. 乙 with 巳 gives 6 - 5 = 1,
        // also 沐浴.
        int i = g % 2 == 0 ? z - birthZhi[g] : birthZhi[g] - z;
        return STAGES[Math.floorMod(i, 12)];
    }

    static String wuxing(int n) {
        // Only the last digit of n counts. 23 gives index 3, 火. floorMod keeps negative n in
        // range.
        return String.valueOf("水木木火火土土金金水".charAt(Math.floorMod(n, 10)));
    }

    // ---- 八字 ----

    static JsonObject bazi(String birthdate, int sex) {
        // An unreadable birthdate makes the whole reading null.
        Solar solar = birth(birthdate);
        if (solar == null) return null;
        Lunar lunar = solar.getLunar();
        EightChar ec = lunar.getEightChar();
        String wx = ec.getYearWuXing() + ec.getMonthWuXing() + ec.getDayWuXing() + ec.getTimeWuXing();
        JsonObject counts = new JsonObject();
        // Each element's count is how many characters disappear when it is removed from the joined
        // pillar elements. For wx "木水火木" the count for 木 is 4 - 2 = 2.
        for (char c : "金水木火土".toCharArray()) counts.addProperty(String.valueOf(c), wx.length() - wx.replace(String.valueOf(c), "").length());
        List<String> dayun = new ArrayList<>(), stages = new ArrayList<>(), gods = new ArrayList<>(), shensha = new ArrayList<>(), liunian = new ArrayList<>();
        // Only sex == 1 is passed on as 1. Every other value becomes 0, and it is reported the
        // same way.
        DaYun[] yun = ec.getYun(sex == 1 ? 1 : 0).getDaYun();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The loop starts at 1, so the first entry of getDaYun is left out of all four parallel
        // lists.
        for (int i = 1; i < yun.length; i++) {
            String gz = yun[i].getGanZhi();
            dayun.add(gz);
            // The ganzhi's first character is the stem and the rest is the branch. The branch
            // gives the day master's stage and the stem gives its ten god through SHI_SHEN_GAN,
            // keyed by day stem plus stem.
            stages.add(stage(ec.getDayGan(), gz.substring(1)));
            gods.add(LunarUtil.SHI_SHEN_GAN.get(ec.getDayGan() + gz.substring(0, 1)));
            shensha.add(yun[i].getStartAge() + "岁起 空亡" + yun[i].getXunKong());
            for (LiuNian ln : yun[i].getLiuNian()) {
                // Only 流年 from this calendar year through the nine years after it are kept.
                if (ln.getYear() >= thisYear && ln.getYear() < thisYear + 10) {
                    liunian.add(ln.getYear() + "年 " + ln.getGanZhi() + " " + ln.getAge() + "岁 " + LunarUtil.SHI_SHEN_GAN.get(ec.getDayGan() + ln.getGanZhi().substring(0, 1)));
                }
            }
        }
        // When none fall in that window, because the birth is far from now, the years of yun[1]
        // are listed instead, without ten gods.
        if (liunian.isEmpty()) {
            for (LiuNian ln : yun[1].getLiuNian()) liunian.add(ln.getYear() + "年 " + ln.getGanZhi() + " " + ln.getAge() + "岁");
        }
        // The four-item lists run year, month, day and time pillar, in that order.
        return obj("sex", sex == 1 ? 1 : 0,
                "chineseDate", solar.toYmd() + " " + lunar.getTimeZhi() + "时",
                "theLunar", lunar.getYearShengXiaoByLiChun(),
                "bazi", ec.toString(),
                "lunarBirthday", lunarText(lunar),
                "wuXingCounts", counts,
                "tiangan", List.of(ec.getYearGan(), ec.getMonthGan(), ec.getDayGan(), ec.getTimeGan()),
                "dizhi", List.of(ec.getYearZhi(), ec.getMonthZhi(), ec.getDayZhi(), ec.getTimeZhi()),
                "nayin", List.of(ec.getYearNaYin(), ec.getMonthNaYin(), ec.getDayNaYin(), ec.getTimeNaYin()),
                "zanggan", List.of(String.join("", ec.getYearHideGan()), String.join("", ec.getMonthHideGan()),
                        String.join("", ec.getDayHideGan()), String.join("", ec.getTimeHideGan())),
                "sizhuShishen", List.of(ec.getYearShiShenGan(), ec.getMonthShiShenGan(), ec.getDayShiShenGan(), ec.getTimeShiShenGan()),
                "dayun", dayun, "dayunshengwangsijue", stages, "dayunshishen", gods, "dayunshensha", shensha,
                "liunian", liunian);
    }

    static String lunarText(Lunar lunar) {
        return "农历" + lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + " " + lunar.getTimeZhi() + "时";
    }

    // ---- 合婚 ----

    static String relation(int a, int b) {
        // The checks run in order and the first match wins. Indexes 6 apart clash. A sum of 1 mod
        // 12 (鼠 0 + 牛 1) is 六合. A sum of 7 (鼠 0 + 羊 7) is 相害. Equal remainders mod 4 (鼠, 龙, 猴) are
        // 三合, and that includes two people of the same animal.
        if (Math.abs(a - b) == 6) return "相冲";
        if ((a + b) % 12 == 1) return "六合";
        if ((a + b) % 12 == 7) return "相害";
        if (a % 4 == b % 4) return "三合";
        return "无冲无合";
    }

    static int gua(int year, boolean male) {
        int s = year;
        while (s > 9) s = String.valueOf(s).chars().map(c -> c - '0').sum();
        // For 1990, a man gets 11 - 1 = 10, reduced by 9 to 1 (坎), and a woman gets 1 + 4 = 5.
        int n = male ? 11 - s : s + 4;
        while (n > 9) n -= 9;
        if (n <= 0) n += 9;
        // 5 is never returned: it becomes 2 for a man and 8 for a woman. So the 1990 woman gets 8
        // (艮), and guaName[5] is never read.
        return n == 5 ? (male ? 2 : 8) : n;
    }

    static JsonObject merry(String m, String w) {
        // m is the man's birth string and w is the woman's. Either one unreadable gives null.
        Solar sm = birth(m), sw = birth(w);
        if (sm == null || sw == null) return null;
        Lunar lm = sm.getLunar(), lw = sw.getLunar();
        EightChar em = lm.getEightChar(), ew = lw.getEightChar();
        String zm = lm.getYearShengXiaoByLiChun(), zw = lw.getYearShengXiaoByLiChun();
        String rel = relation(List.of(ZODIAC).indexOf(zm), List.of(ZODIAC).indexOf(zw));
        String xm = LunarUtil.WU_XING_GAN.get(em.getDayGan()), xw = LunarUtil.WU_XING_GAN.get(ew.getDayGan());
        int im = WX.indexOf(xm), iw = WX.indexOf(xw);
        // This uses WX order. Same index is 比和, one step on is generation and two steps on is
        // overcoming. The last branch is the one case left, where the woman's element overcomes
        // the man's. For 木 and 火 the result is "木生火".
        String wxRel = im == iw ? xm + "与" + xw + "比和" : (im + 1) % 5 == iw ? xm + "生" + xw : (iw + 1) % 5 == im ? xw + "生" + xm
                : (im + 2) % 5 == iw ? xm + "克" + xw : xw + "克" + xm;
        // The match is good only when neither element overcomes the other.
        boolean good = !wxRel.contains("克");
        String[] guaName = {"", "坎", "坤", "震", "巽", "", "乾", "兑", "艮", "离"};
        int gm = gua(sm.getYear(), true), gw = gua(sw.getYear(), false);
        // '0' + gm is the digit's character code. Gua 1, 3, 4 and 9 count as the east group and
        // all others as the west.
        boolean east = "1934".indexOf('0' + gm) >= 0, eastW = "1934".indexOf('0' + gw) >= 0;
        boolean sameGroup = east == eastW;
        // The score runs from 0 to 4. The zodiac relation gives 2, 1 or 0, then 1 for a good
        // element match and 1 for the same group. 六合, 生 and different groups give 3, which is 上等婚.
        int score = (rel.equals("六合") || rel.equals("三合") ? 2 : rel.equals("相冲") || rel.equals("相害") ? 0 : 1) + (good ? 1 : 0) + (sameGroup ? 1 : 0);
        String type = score >= 3 ? "上等婚" : score == 2 ? "中等婚" : "下等婚";
        return obj("zodiacPhaseGrams", "男" + zm + "女" + zw + rel,
                "wuResult", "男" + xm + "女" + xw,
                "sxxkResult", "男方属" + zm + "，女方属" + zw + "，两者" + rel + "。" + (rel.equals("相冲") || rel.equals("相害")
                        ? "性情有别，遇事宜多沟通，彼此包容。" : "性情相投，相处融洽，可互相扶持。"),
                "wuXingMMingzhu", "男方八字" + em + "，日主" + em.getDayGan() + xm + "命",
                "wuXingWMingzhu", "女方八字" + ew + "，日主" + ew.getDayGan() + xw + "命",
                "wuXingXiangShengZiangKe", wxRel,
                "wuXingXiangKeJieXi", good ? "五行相生相合，夫妻同心，家道兴旺。" : "五行相克，需以和为贵，化克为生。",
                "wuXingMWStr", "男" + xm + "命，女" + xw + "命",
                "wuXingMWJiexi", "男命" + em.getDayNaYin() + "，女命" + ew.getDayNaYin() + "，" + (good ? "纳音相配，感情和顺。" : "纳音有克，宜多体谅。"),
                "baguaResult", "男命" + guaName[gm] + "卦，女命" + guaName[gw] + "卦，" + (sameGroup ? "同属" + (east ? "东四命" : "西四命") + "，宅命相配。" : "东西四命相异，宜多调和。"),
                "jieXi", "综合生肖、五行、命卦来看，此为" + type + "。" + (score >= 3 ? "婚后生活美满。" : "用心经营，亦可白头偕老。"),
                "marriageType", type,
                "thePalaceDiagrams", "男" + guaName[gm] + "女" + guaName[gw]);
    }

    // ---- 姓名 ----

    static int strokes(char c) {
        // Not a real stroke count: a value from 2 to 21 taken from the character's hash, the same
        // every time for a given character.
        return 2 + pick(String.valueOf(c), 20);
    }

    static List<JsonObject> names(String xing, int sex, int hs, int start, String birthdate) {
        String boy = "浩宇轩博文俊杰子涵睿哲明远志诚天佑嘉树承泽一鸣";
        String girl = "欣怡梓涵若曦雨桐思语佳琪诗雅婉清可馨梦瑶雪婷";
        String pool = sex == 1 ? boy : girl;
        List<JsonObject> rows = new ArrayList<>();
        // Each page holds 12 names. start counts from 1, and k is the name's index over all pages,
        // shown as id k + 1.
        for (int i = 0; i < 12; i++) {
            int k = (start - 1) * 12 + i;
            String seed = xing + birthdate + sex + k;
            // c chooses one of n² character pairs. The offset is fixed by surname, birthdate and
            // sex, and each further name moves 37 pairs on. With n = 23, k = 0 and offset 100, c =
            // 100 gives characters 4 and 8, "文涵".
            int n = pool.length(), c = (k * 37 + pick(xing + birthdate + sex, n * n)) % (n * n);
            // With hs == 1 only the second character of the pair is used.
            String ming = hs == 1 ? String.valueOf(pool.charAt(c % n)) : "" + pool.charAt(c / n) + pool.charAt(c % n);
            // count runs from 80 to 99 and is seeded per name.
            rows.add(obj("id", k + 1, "name", xing + ming, "xing", xing, "count", 80 + pick(seed + "s", 20)));
        }
        return rows;
    }

    static JsonObject ge(String key, String suffix, int n, JsonObject o) {
        // Numbers outside this list are treated as 凶.
        boolean lucky = List.of(1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17, 18, 21, 23, 24, 25, 29, 31, 32, 33, 35, 37, 39,
                41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81).contains(n);
        String w = wuxing(n);
        // Odd numbers are 阳 and even ones 阴, joined to the element of n's last digit. key labels
        // the two short fields and suffix the four text fields, so each of the four grids keeps
        // its own fields in the shared object.
        o.addProperty(key + "gyy", n % 2 == 1 ? "阳" + w : "阴" + w);
        o.addProperty(key + "gjx", lucky ? "吉" : "凶");
        o.addProperty("xiangxi" + suffix, n + "数，五行属" + w + "，" + (lucky ? "主贵人相助，事业顺遂。" : "主多有波折，宜稳扎稳打。"));
        o.addProperty("shiyue" + suffix, lucky ? "春风得意马蹄疾，一日看尽长安花。" : "山重水复疑无路，柳暗花明又一村。");
        o.addProperty("jiye" + suffix, lucky ? "福寿、文昌、财库" : "劳碌、孤独、破财");
        o.addProperty("hanyi" + suffix, lucky ? "此数温和诚实，能得众望。" : "此数起伏不定，需坚韧不拔。");
        return o;
    }

    static JsonObject xingMing(String xing, String ming) {
        // Surname and given name are cut to at most two characters each, so x3 and x4 always stay
        // empty with 0 strokes.
        String x = xing.length() > 2 ? xing.substring(0, 2) : xing;
        String m = ming.length() > 2 ? ming.substring(0, 2) : ming;
        JsonObject o = new JsonObject();
        int[] b = new int[6];
        String[] keys = {"x1", "x2", "x3", "x4", "m1", "m2"};
        for (int i = 0; i < 6; i++) {
            String ch = i < 4 ? (i < x.length() ? x.substring(i, i + 1) : "") : (i - 4 < m.length() ? m.substring(i - 4, i - 3) : "");
            o.addProperty(keys[i], ch);
            b[i] = ch.isEmpty() ? 0 : strokes(ch.charAt(0));
            o.addProperty("bihua" + (i + 1), b[i]);
        }
        int xs = b[0] + b[1], ms = b[4] + b[5];
        // A one-character surname adds 1 to 天格, and a one-character given name gives 地格 its first
        // character's strokes plus 1. For surname strokes 10 and given 5 and 7: 天 11, 人 10 + 5 =
        // 15, 地 12, 总 22.
        int tian = x.length() == 1 ? b[0] + 1 : xs;
        int ren = (x.length() == 1 ? b[0] : b[1]) + b[4];
        int di = m.length() == 1 ? b[4] + 1 : ms;
        int zong = xs + ms;
        // 外格 is 总格 minus 人格, plus 1 for each single-character part, and never below 2. In the
        // example above that is 22 - 15 + 1 = 8.
        int wai = Math.max(2, zong - ren + (x.length() == 1 ? 1 : 0) + (m.length() == 1 ? 1 : 0));
        o.addProperty("zhongge", zong);
        o.addProperty("waige", wai);
        o.addProperty("tiange", tian);
        o.addProperty("dige", di);
        o.addProperty("rege", ren);
        o.addProperty("tiange1", tian);
        o.addProperty("rege1", ren);
        o.addProperty("dige1", di);
        o.addProperty("waige1", wai);
        ge("t", "", tian, o);
        ge("r", "1", ren, o);
        ge("d", "2", di, o);
        ge("w", "3", wai, o);
        // The elements of 天格, 人格 and 地格 in that order. The example gives "木土木".
        String title = wuxing(tian) + wuxing(ren) + wuxing(di);
        o.addProperty("title", title);
        o.addProperty("name", x + m);
        // Each sentence is chosen by a seed of the title plus a digit, so two names with the same
        // title read alike.
        o.add("sancaicontents", StubServer.GSON.toJsonTree(List.of(
                x + m + "的三才配置为" + title + "，天格" + tian + "，人格" + ren + "，地格" + di + "，总格" + zong + "。",
                "基础运：地格属" + wuxing(di) + "，" + (pick(title + 1, 2) == 0 ? "根基稳固，家庭和睦。" : "根基尚浅，需自立自强。"),
                "成功运：人格属" + wuxing(ren) + "，" + (pick(title + 2, 2) == 0 ? "易得成功，名利双收。" : "成功在于坚持，先苦后甜。"),
                "人际关系：外格" + wai + "，" + (pick(title + 3, 2) == 0 ? "待人宽厚，朋友众多。" : "处事谨慎，知己难得。"))));
        return o;
    }

    static JsonObject nameTest(String w, String m) {
        int sw = 0, sm = 0;
        for (char c : w.toCharArray()) sw += strokes(c);
        for (char c : m.toCharArray()) sm += strokes(c);
        // add ranges over 60 to 99%, from the summed pseudo strokes of both names.
        int add = 60 + (sw + sm) % 40;
        int sub = Math.abs(sw - sm);
        String[] addText = {"两人一见如故，心意相通。", "两人相处和谐，彼此珍惜。", "两人缘分深厚，天生一对。", "两人需多沟通，方能长久。"};
        String[] subText = {"性格互补，相得益彰。", "偶有分歧，包容为上。", "志趣相投，携手同行。"};
        // Each result is a three-item list. resultAdding holds the percent, a sentence and the
        // label; resultSubtract holds the difference, a sentence and a summary.
        return obj("resultAdding", List.of(add + "%", m + "与" + w + "的缘分指数为" + add + "%，" + addText[(sw + sm) % 4], "加法"),
                "resultSubtract", List.of(sub + "", m + "与" + w + "的笔画相差" + sub + "，" + subText[sub % 3],
                        m + "共" + sm + "画，" + w + "共" + sw + "画。" + (add >= 80 ? "两人缘分天定，珍惜眼前人。" : "缘分需要经营，用心便有结果。")));
    }

    // ---- 星座、生肖 ----

    static JsonObject luck(String cons, String day) {
        // Only the exact names in CONS are accepted; anything else gives null.
        if (!List.of(CONS).contains(cons)) return null;
        boolean week = "week".equals(day);
        // The weekly seed uses only the week number, with no year, so the same week in different
        // years reads the same.
        String seed = cons + (week ? "W" + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) : StubServer.day(0));
        String[] colors = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "金色", "粉色"};
        // all runs from 50 to 99, and the summary wording changes at 80 and 65.
        int all = 50 + pick(seed + "all", 50);
        JsonObject r = obj("color", colors[pick(seed + "c", colors.length)], "number", String.valueOf(1 + pick(seed + "n", 9)),
                "QFriend", CONS[pick(seed + "f", 12)], "all", all + "%",
                "summary", cons + (week ? "本周" : "今日") + "整体运势" + (all >= 80 ? "旺盛，诸事顺利。" : all >= 65 ? "平稳，宜按部就班。" : "一般，凡事宜谨慎。"));
        String[] fields = {"love", "work", "health", "money"};
        String[] label = {"爱情运", "事业运", "健康运", "财运"};
        for (int i = 0; i < 4; i++) {
            int p = 40 + pick(seed + fields[i], 60);
            // A daily reading gives each field as a 40–99% figure. A weekly one gives a sentence
            // instead, chosen at 70.
            r.addProperty(fields[i], week ? cons + "本周" + label[i] + (p >= 70 ? "良好，把握机会。" : "平平，耐心等待。") : p + "%");
        }
        return obj("consName", cons, "day", week ? "week" : "today", "result1", r);
    }

    static JsonObject pair(String a, String b) {
        int i = List.of(CONS).indexOf(a), j = List.of(CONS).indexOf(b);
        if (i < 0 || j < 0) return null;
        // The indexes are already below 12, so d is their plain distance from 0 to 11.
        int d = Math.abs(i - j) % 12;
        // Distances 4 and 8 score 5, the same sign or opposites 4, distances 2 and 10 score 3, and
        // every odd distance 2.
        int base = d == 4 || d == 8 ? 5 : d == 0 || d == 6 ? 4 : d == 2 || d == 10 ? 3 : 2;
        String[] labels = {"友情", "爱情", "婚姻", "亲情"};
        StringBuilder c1 = new StringBuilder();
        // Each line gets base - 1 to base + 1 stars, clamped to 1–5. 白羊座 and 狮子座 are 4 apart, so
        // base 5 gives 4 or 5 stars.
        for (String l : labels) c1.append(l).append("：").append("★".repeat(Math.max(1, Math.min(5, base + pick(a + b + l, 3) - 1))));
        String text = a + "与" + b + (base >= 4 ? "十分投缘，彼此欣赏，相处轻松自在。" : "性格差异较大，需要更多理解与磨合。")
                + (d == 6 ? "两者为对宫星座，相互吸引又相互制衡。" : "") + "相处时多一些耐心，感情会更加稳固。";
        return obj("content1", c1.toString(), "content2", text);
    }

    static JsonObject zodiacLuck(String dateTime, String zodiac) {
        int z = List.of(ZODIAC).indexOf(zodiac);
        Solar s = birth(dateTime);
        // An unknown animal or an unreadable date gives null.
        if (z < 0 || s == null) return null;
        Lunar lunar = s.getLunar();
        String rel = relation(z, List.of(ZODIAC).indexOf(lunar.getDayShengXiao()));
        // The person's animal against that day's animal moves every score up or down by one.
        int bonus = rel.equals("六合") || rel.equals("三合") ? 1 : rel.equals("相冲") || rel.equals("相害") ? -1 : 0;
        String seed = zodiac + s.toYmd();
        String[] keys = {"comprehensiveLuck", "forLove", "business", "luckInMakingMoney", "health"};
        JsonObject o = new JsonObject();
        // Each score is 2 to 4 plus the bonus, clamped to 1–5, and seeded by animal and date, so
        // it is fixed for that day.
        for (String k : keys) o.addProperty(k, String.valueOf(Math.max(1, Math.min(5, 2 + pick(seed + k, 3) + bonus))));
        String head = "属" + zodiac + "的人" + s.getMonth() + "月" + s.getDay() + "日（" + lunar.getDayInGanZhi() + "日，与日支" + rel + "）";
        o.addProperty("loveTodayp", head + (bonus >= 0 ? "感情甜蜜，单身者有机会遇到心仪之人。" : "感情易起波澜，说话宜温和。"));
        o.addProperty("businessToday", head + (pick(seed + "b", 2) == 0 ? "工作顺利，适合推进计划。" : "工作琐事较多，宜专注眼前。"));
        o.addProperty("todaysFortune", head + (pick(seed + "m", 2) == 0 ? "财运不错，正财稳定。" : "财运平平，不宜冒险投资。"));
        o.addProperty("zodiacLuck", zodiac);
        o.addProperty("dateTime", s.toYmd());
        return o;
    }

    static JsonObject index() {
        Calendar now = Calendar.getInstance();
        // Calendar months are 0-based, so 1 is added for Solar.
        Solar today = Solar.fromYmd(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        Lunar lunar = today.getLunar();
        String zodiac = lunar.getYearShengXiaoByLiChun();
        JsonObject laoHuang = obj("stringTime", today.getYear() + "年" + today.getMonth() + "月" + today.getDay() + "日 ",
                "weekDay", "星期" + today.getWeekInChinese(),
                "lunar", "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                "lunarBirthday", lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日",
                "theLunar", zodiac + "年",
                "suit", String.join(" ", lunar.getDayYi()),
                "avoid", String.join(" ", lunar.getDayJi()));
        String[] menu = {"八字算命", "八字合婚", "周公解梦", "宝宝起名", "姓名测算", "星座配对", "风水", "姓名缘分"};
        List<JsonObject> icons = new ArrayList<>();
        // Menu ids run from 1 in array order.
        for (int i = 0; i < menu.length; i++) icons.add(obj("id", i + 1, "name", menu[i]));
        List<JsonObject> bulletin = new ArrayList<>();
        String[] products = {"八字算命", "八字合婚", "姓名算命", "观音灵签", "AI面相"};
        for (int i = 0; i < 10; i++) {
            // The ten entries are seeded by today's date, so the list stays the same all day.
            String seed = today.toYmd() + i;
            // Each number is "1", a digit from 3 to 8, a digit, four stars, then 1000–9999.
            bulletin.add(obj("number", "1" + (3 + pick(seed, 6)) + pick(seed + "a", 10) + "****" + (1000 + pick(seed + "b", 9000)),
                    "result", products[pick(seed + "p", products.length)] + "测算完成"));
        }
        // The day's zodiac reading is for the current year's animal on today's date, read at hour
        // index 0.
        return StubServer.ok(obj("laoHuang", laoHuang, "zodiacLuck", zodiacLuck(today.toYmd(), zodiac),
                "iconDynamicList", icons, "bulletinList", bulletin));
    }

    // ---- 面相 ----

    static JsonObject face(String name, String url, byte[] image) {
        String seed;
        try {
            StringBuilder sb = new StringBuilder();
            // The image's raw bytes are hashed, not a string, so the same picture and name always
            // give the same reading. url is only echoed back.
            for (byte x : MessageDigest.getInstance("SHA-256").digest(image)) sb.append(String.format("%02x", x));
            seed = sb + name;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String[][] kinds = {
                {"brow", "浓黑", "清秀", "弯月", "一字"},
                {"feature", "圆脸", "方脸", "瓜子脸", "鹅蛋脸"},
                {"mouth", "饱满", "小巧", "厚唇", "薄唇"},
                {"nose", "挺直", "圆润", "悬胆", "小巧"},
                {"eye", "明亮", "丹凤", "杏眼", "细长"}};
        // age runs from 18 to 57 and beauty from 60.00 to 99.98.
        JsonObject o = obj("name", name, "faceImageUrl", url, "age", 18 + pick(seed + "age", 40),
                "gender", pick(seed + "g", 2) == 0 ? "male" : "female",
                "beauty", (6000 + pick(seed + "b", 3999)) / 100.0);
        for (String[] k : kinds) {
            String v = k[1 + pick(seed + k[0], 4)];
            o.addProperty(k[0], v);
            o.addProperty(k[0] + "Content", name + "的" + v + "之相，" + (pick(seed + k[0] + "c", 2) == 0 ? "主为人正直，心思细腻。" : "主性格开朗，人缘极佳。"));
            // Each feature's number runs from 100 to 400.
            o.addProperty(k[0] + "Num", 100 + pick(seed + k[0] + "n", 301));
        }
        o.addProperty("facesAnOverview", name + "面相端正，五官协调，" + (pick(seed + "o", 2) == 0 ? "早年顺遂，中年发达。" : "少年辛苦，晚景安康。"));
        o.addProperty("causeContent", name + (pick(seed + "1", 2) == 0 ? "思维敏捷，善于学习。" : "沉稳踏实，厚积薄发。"));
        o.addProperty("wealthContent", name + (pick(seed + "2", 2) == 0 ? "财运亨通，正财稳定。" : "财来财去，宜量入为出。"));
        o.addProperty("loveContent", name + (pick(seed + "3", 2) == 0 ? "感情专一，婚姻美满。" : "桃花较旺，宜慎重选择。"));
        o.addProperty("healthContent", name + (pick(seed + "4", 2) == 0 ? "身体健康，精力充沛。" : "注意作息，少熬夜。"));
        return o;
    }
}
