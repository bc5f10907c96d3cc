/*
 * Builds a per-character substitution table once and uses it to fold SMS text into a plain form
 * before keyword matching. The private constructor fills replacements from three source strings in
 * a fixed order: letters, then variants, then digits. Later passes overwrite keys set by earlier
 * ones. getInstance hands out the one lazily built object. normalize sends every UTF-16 unit
 * through that table, so fullwidth letters become lowercase ASCII, and characters such as 'z', 'l'
 * and 'O', circled and parenthesized numbers and Chinese numerals become ASCII digits.
 * stripSymbols then removes everything except CJK ideographs, ASCII letters and digits.
 */
package com.zalbefen.mobileguard.module.pandora.sms;

import com.zalbefen.mobileguard.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsFilterPretreat {

    /**
     * Created on the first getInstance call; the constructor fills the table at that point, so
     * later calls reuse it without rebuilding.
     */
    private static SmsFilterPretreat instance = null;
    /**
     * Indexed by UTF-16 code unit value, so 65536 slots cover every char. A null slot means
     * normalize emits that char unchanged. A filled slot holds the UnicodeUtil escape of the
     * replacement text, which can be longer than one char, as with the entries for '⑩' and '⒑'.
     */
    public String[] replacements = new String[65536];
    /**
     * Source characters for initLetters. A switch case there only assigns a key when its character
     * occurs in this string, so adding a case without adding the character here changes nothing.
     */
    public final String letters;
    /**
     * Source characters for initDigits; the same rule applies: a case fires only for a character
     * listed here.
     */
    public final String digits;
    /**
     * Source characters for initVariants. A character listed here that has no matching case leaves
     * its slot as the earlier initLetters pass set it.
     */
    public final String variants;

    /**
     * Private, so the table is only built through getInstance and exists once per process.
     */
    private SmsFilterPretreat() {
        letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ\uff21\uff22\uff23\uff24\uff25\uff26\uff27\uff28\uff29\uff2a\uff2b\uff2c\uff2d\uff2e\uff2f\uff30\uff31\uff32\uff33\uff34\uff35\uff36\uff37\uff38\uff39\uff3a\uff41\uff42\uff43\uff44\uff45\uff46\uff47\uff48\uff49\uff4a\uff4b\uff4c\uff4d\uff4e\uff4f\uff50\uff51\uff52\uff53\uff54\uff55\uff56\uff57\uff58\uff59\uff5a";
        digits = "\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19";
        variants = "zZ\uff5a\uff3aI\uff29l\uff4cO\uff4f\uff2fq\uff51B\uff22!\uff01\u0101\u00e0\u01ce\u00e1\u014d\u00f3\u01d2\u00f2\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469\u3220\u3221\u3222\u3223\u3224\u3225\u3226\u3227\u3228\u2474\u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c\u2488\u2489\u248a\u248b\u248c\u248d\u248e\u248f\u2490\u2491\u58f9\u8d30\u53c1\u8086\u4f0d\u9646\u67d2\u634c\u7396\u96f6\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d";
        // Order matters because these passes share keys. initLetters first sets 'B' to "b", then
        // initVariants overwrites it with "8", so normalize turns "B" into "8". initDigits runs
        // last, but its keys do not collide with the other two passes.
        initLetters();
        initVariants();
        initDigits();
    }

    public static SmsFilterPretreat getInstance() {
        // Lazy creation: the first caller pays for filling the table, and every later caller gets
        // the same instance and table.
        if (instance == null) {
            instance = new SmsFilterPretreat();
        }
        return instance;
    }

    /**
     * 标准化字符串，如 Ａ -> a, ① -> 1 等
     */
    public String normalize(String string) {
        StringBuilder sb = new StringBuilder();
        // The whole input is escaped in one call. The loop below treats each piece left after
        // splitting on 'U' and removing backslashes as the hex code of one UTF-16 unit. A piece
        // holding any non-hex character makes Integer.parseInt throw NumberFormatException out of
        // normalize.
        String unicodeEscape = UnicodeUtil.toUnicodeEscape(string);
        String[] hexValues = unicodeEscape.split("U");

        for (String hex : hexValues) {
            hex = hex.replace("\\", "");
            // Pieces that are empty after removing backslashes are skipped rather than parsed,
            // since parsing "" would throw.
            if (!hex.equals("")) {
                // The parsed value is used both as the table index and, when the slot is empty, as
                // the char to emit.
                int index = Integer.parseInt(hex, 16);
                // A mapped unit is replaced by the chars parsed from its stored escape. An unmapped
                // unit is rebuilt from its own hex, so characters outside the table, including
                // Chinese text, come out unchanged.
                if (replacements[index] != null) {
                    // A stored entry is split and parsed the same way as the input, so one key can
                    // expand into several chars: the entry for '⑩' yields '1' then '0'. Lookup is
                    // done once and not repeated on the output. 'L' becomes "l" and stays "l" even
                    // though initVariants maps 'l' to "1".
                    for (String part : replacements[index].split("U")) {
                        part = part.replace("\\", "");
                        if (!part.equals("")) {
                            // Each part is the code of one UTF-16 unit and is cast straight to
                            // char.
                            sb.append(new Character((char) Integer.parseInt(part, 16)));
                        }
                    }
                } else {
                    sb.append(new Character((char) Integer.parseInt(hex, 16)));
                }
            }
        }
        // Example: "Ｚ①ā" becomes "2", "1" and "a" in turn, giving "21a". Characters outside the
        // table, such as punctuation, are still present here and are left for stripSymbols to
        // drop.
        return sb.toString();
    }

    /**
     * 去除字符串中除中文、字母和数字以外的字符
     */
    public String stripSymbols(String text) {
        // Keeps CJK ideographs in U+4E00..U+9FA5, ASCII letters and digits; every other character,
        // including the underscore, is removed. Call normalize first: fullwidth forms and enclosed
        // numerals fall outside these ranges and would be deleted rather than folded.
        // Example: "a，b 1" becomes "ab1".
        Matcher m = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9]|[_]").matcher(text);
        // find only decides whether replaceAll runs. When nothing matches, the text is returned as
        // is, which is the same result replaceAll would give.
        if (m.find()) {
            text = text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]|[_]", "");
        }
        // Logs the stripped text under the tag "clearMsg" on every call, whether or not anything
        // was removed.
        LogUtil.info("clearMsg", text);
        return text;
    }

    /**
     * 数字替换
     */
    public void initDigits() {
        // The keys are the fullwidth digits '０' to '９', mapped to their ASCII digits. None of
        // these labels appear in initLetters or initVariants, so running this pass last does not
        // change any other entry.
        for (char c : digits.toCharArray()) {
            String unicodeEscape = UnicodeUtil.toUnicodeEscape(String.valueOf(c));
            // The char's own code is recovered from its escape and used as the table index. A
            // negative result from parseHex skips the char and leaves its slot untouched.
            int hex = UnicodeUtil.parseHex(unicodeEscape);

            if (hex >= 0) {
                switch (c) {
                    case '０':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("0");
                        break;
                    case '１':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '２':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '３':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '４':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '５':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;
                    case '６':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '７':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '８':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '９':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                }
            }
        }
    }

    /**
     * 一些变异字符的替换
     */
    public void initVariants() {
        // Runs after initLetters. For keys both passes handle ('B', 'Ｂ', 'I', 'Ｉ', 'O', 'Ｏ', 'ｏ',
        // 'Z', 'Ｚ', 'ｚ' and 'ｌ'), the value set here replaces the lowercase letter set earlier.
        for (char c : variants.toCharArray()) {
            String unicodeEscape = UnicodeUtil.toUnicodeEscape(String.valueOf(c));
            int hex = UnicodeUtil.parseHex(unicodeEscape);
            if (hex >= 0) {
                // Only characters with a case below get an entry. Any other character in variants
                // keeps whatever initLetters stored, or null.
                switch (c) {
                    // ASCII 'z' has no case in initLetters, so this is its only entry. All four z
                    // forms fold to the digit 2.
                    case 'z':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case 'Z':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case 'ｚ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case 'Ｚ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    // 'I' and 'Ｉ' become "1", overwriting the "i" initLetters gave them. 'l' and
                    // 'ｌ' below also become "1", so "Il" normalizes to "11".
                    case 'I':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case 'Ｉ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case 'l':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case 'ｌ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    // 'O', 'ｏ' and 'Ｏ' become the digit 0. The ASCII 'o' has no case here or in
                    // initLetters, so it stays the letter.
                    case 'O':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("0");
                        break;
                    case 'ｏ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("0");
                        break;
                    case 'Ｏ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("0");
                        break;
                    // 'B' and 'Ｂ' become "8"; the lowercase fullwidth 'ｂ' is not listed here and
                    // keeps "b".
                    case 'B':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case 'Ｂ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    // Both exclamation marks map to the letter i rather than a digit. That keeps
                    // them from being deleted by stripSymbols, which would otherwise remove them
                    // as symbols.
                    case '！':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("i");
                        break;
                    case '!':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("i");
                        break;
                    // Accented a and o forms fold to the plain ASCII vowel, so "ā" and "à" both
                    // match a keyword containing "a".
                    case 'ā':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    case 'à':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    case 'ǎ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    case 'á':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    case 'ō':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case 'ó':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case 'ǒ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case 'ò':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case '①':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '②':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '③':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '④':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '⑤':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;
                    case '⑥':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '⑦':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '⑧':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '⑨':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                    // '⑩' maps to the two-char text "10". normalize expands it into two chars, so
                    // its output can be longer than its input: "⑩" becomes "10".
                    case '⑩':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("10");
                        break;
                    case '㈠':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '㈡':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '㈢':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '㈣':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '㈤':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;
                    case '㈥':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '㈦':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '㈧':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '㈨':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                    // Parenthesized numbers ⑴ to ⑼ and, below, dotted numbers ⒈ to ⒑ reuse the
                    // same digit values. '⒑' again gives "10".
                    case '⑴':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '⑵':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '⑶':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '⑷':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '⑸':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;
                    case '⑹':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '⑺':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '⑻':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '⑼':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                    case '⒈':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '⒉':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '⒊':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '⒋':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '⒌':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;
                    case '⒍':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '⒎':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '⒏':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '⒐':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                    case '⒑':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("10");
                        break;
                    // Financial and then common Chinese numerals map to ASCII digits. A number
                    // written with them normalizes to the same digit string as one written in
                    // ASCII: "壹贰三" becomes "123".
                    case '壹':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '贰':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '叁':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '肆':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '伍':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;
                    case '陆':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '柒':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '捌':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '玖':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                    // '零' maps to "0", completing the common numerals below so all ten digits have
                    // a Chinese form.
                    case '零':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("0");
                        break;
                    case '一':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("1");
                        break;
                    case '二':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("2");
                        break;
                    case '三':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("3");
                        break;
                    case '四':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("4");
                        break;
                    case '五':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("5");
                        break;

                    case '六':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("6");
                        break;
                    case '七':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("7");
                        break;
                    case '八':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("8");
                        break;
                    case '九':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("9");
                        break;
                }
            }
        }
    }

    /**
     * 字母替换
     */
    public void initLetters() {
        // Case folding: every source letter maps to ASCII lowercase. This runs first, so
        // initVariants can overwrite some of these keys.
        // 循环构造映射表
        for (char c : letters.toCharArray()) {
            // Same escape-then-parse step as in the other passes: the char's code becomes its
            // table index.
            String unicodeEscape = UnicodeUtil.toUnicodeEscape(String.valueOf(c));
            int hex = UnicodeUtil.parseHex(unicodeEscape);

            if (hex >= 0) {
                // Every case stores a lowercase ASCII letter. ASCII lowercase letters have no case
                // here, so unless initVariants maps them, as it does 'z' and 'l', they stay
                // unmapped and pass through normalize unchanged.
                switch (c) {
                    case 'A':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    case 'Ａ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    case 'ａ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("a");
                        break;
                    // 'B' and 'Ｂ' end up as "8", not "b", because initVariants runs later and
                    // overwrites them. Only 'ｂ' keeps "b".
                    case 'B':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("b");
                        break;
                    case 'Ｂ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("b");
                        break;
                    case 'ｂ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("b");
                        break;
                    case 'C':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("c");
                        break;
                    case 'Ｃ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("c");
                        break;
                    case 'ｃ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("c");
                        break;
                    case 'D':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("d");
                        break;
                    case 'Ｄ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("d");
                        break;
                    case 'ｄ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("d");
                        break;
                    case 'E':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("e");
                        break;
                    case 'Ｅ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("e");
                        break;
                    case 'ｅ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("e");
                        break;
                    case 'F':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("f");
                        break;
                    case 'Ｆ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("f");
                        break;
                    case 'ｆ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("f");
                        break;
                    case 'G':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("g");
                        break;
                    case 'Ｇ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("g");
                        break;
                    case 'ｇ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("g");
                        break;
                    case 'H':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("h");
                        break;
                    case 'Ｈ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("h");
                        break;
                    case 'ｈ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("h");
                        break;
                    // 'I' and 'Ｉ' are later overwritten with "1"; only 'ｉ' keeps "i".
                    case 'I':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("i");
                        break;
                    case 'Ｉ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("i");
                        break;
                    case 'ｉ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("i");
                        break;
                    case 'J':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("j");
                        break;
                    case 'Ｊ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("j");
                        break;
                    case 'ｊ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("j");
                        break;
                    case 'K':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("k");
                        break;
                    case 'Ｋ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("k");
                        break;
                    case 'ｋ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("k");
                        break;
                    // 'ｌ' is later overwritten with "1", while 'L' and 'Ｌ' keep "l".
                    case 'L':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("l");
                        break;
                    case 'Ｌ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("l");
                        break;
                    case 'ｌ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("l");
                        break;
                    case 'M':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("m");
                        break;
                    case 'Ｍ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("m");
                        break;
                    case 'ｍ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("m");
                        break;
                    case 'N':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("n");
                        break;
                    case 'Ｎ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("n");
                        break;
                    case 'ｎ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("n");
                        break;
                    // All three O keys end up as "0" once initVariants has run, so the "o" stored
                    // here does not survive for them.
                    case 'O':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case 'Ｏ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case 'ｏ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("o");
                        break;
                    case 'P':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("p");
                        break;
                    case 'Ｐ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("p");
                        break;
                    case 'ｐ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("p");
                        break;
                    case 'Q':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("q");
                        break;
                    case 'Ｑ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("q");
                        break;
                    case 'ｑ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("q");
                        break;
                    case 'R':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("r");
                        break;
                    case 'Ｒ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("r");
                        break;
                    case 'ｒ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("r");
                        break;
                    case 'S':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("s");
                        break;
                    case 'Ｓ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("s");
                        break;
                    case 'ｓ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("s");
                        break;
                    case 'T':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("t");
                        break;
                    case 'Ｔ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("t");
                        break;
                    case 'ｔ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("t");
                        break;
                    case 'U':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("u");
                        break;
                    case 'Ｕ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("u");
                        break;
                    case 'ｕ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("u");
                        break;
                    case 'V':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("v");
                        break;
                    case 'Ｖ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("v");
                        break;
                    case 'ｖ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("v");
                        break;
                    case 'W':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("w");
                        break;
                    case 'Ｗ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("w");
                        break;
                    case 'ｗ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("w");
                        break;
                    case 'X':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("x");
                        break;
                    case 'Ｘ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("x");
                        break;
                    case 'ｘ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("x");
                        break;
                    case 'Y':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("y");
                        break;
                    case 'Ｙ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("y");
                        break;
                    case 'ｙ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("y");
                        break;
                    // All three Z keys, and the ASCII 'z' from initVariants, end up as "2". The
                    // "z" values stored here are replaced.
                    case 'Z':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("z");
                        break;
                    case 'Ｚ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("z");
                        break;
                    case 'ｚ':
                        replacements[hex] = UnicodeUtil.toUnicodeEscape("z");
                        break;
                }
            }
        }
    }
}
