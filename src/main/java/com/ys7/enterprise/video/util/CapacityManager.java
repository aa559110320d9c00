/*
 * Parses a pipe-separated settings string into fields addressed by 1-based position and exposes
 * typed getters for many positions. Numeric getters go through parseIntSetting, which turns
 * missing, empty or unparsable fields into 0 and clamps negatives to 0. String getters go through
 * getStringSetting, which maps empty fields and "-1" to "". A few getters combine or adjust
 * fields: 104 falls back on field 444, 87 depends on field 2, 103 has a floor of 120, and one
 * getter sums 31 and 30. Only the constructor assigns the parsed parts.
 */
package com.ys7.enterprise.video.util;

import android.text.TextUtils;

import java.io.Serializable;

public class CapacityManager implements Serializable {

    private final String rawSettings;
    private String[] settingParts;

    private CapacityManager(String settings) {
        rawSettings = settings;
        // A null string leaves settingParts null, so every lookup yields "" and every int getter
        // yields 0.
        if (rawSettings != null) {
            // The regex escapes the pipe so it is split literally. String.split drops trailing
            // empty fields: "5|a|" gives two parts, and field 3 then reads as missing, which also
            // gives "".
            settingParts = rawSettings.split("\\|");
        }
    }

    public static CapacityManager create(String settings) {
        return new CapacityManager(settings);
    }

    private String getStringSetting(int i) {
        String s = getRawSetting(i);

        // For example, "-1" or an absent field become "", while "abc" is returned unchanged.
        if (TextUtils.isEmpty(s) || s.equalsIgnoreCase("-1")) {
            s = "";
        }
        return s;
    }

    private String getRawSetting(int i) {
        String s = "";

        // Positions are 1-based, so field 1 is settingParts[0]. Zero, negative positions and
        // positions past the end all return "".
        if (settingParts != null && i > 0 && i <= settingParts.length) {
            s = settingParts[i - 1];
        }

        return s;
    }

    public int getIntSetting104() {
        int value = parseIntSetting(104);
        // A positive field 104 is returned as is. Otherwise the result is 1 when field 444 is
        // non-empty and not "-1", else 0. For example, 104="0" with 444="x" gives 1.
        return value > 0 ? value : getStringSetting(444).isEmpty() ? 0 : 1;
    }

    public int getIntSetting2() {
        return parseIntSetting(2);
    }

    public int getIntSetting73() {
        return parseIntSetting(73);
    }

    public int getIntSetting51() {
        return parseIntSetting(51);
    }

    public int getIntSetting20() {
        return parseIntSetting(20);
    }

    public int getIntSetting76() {
        return parseIntSetting(76);
    }

    public int getIntSetting74() {
        return parseIntSetting(74);
    }

    public int getIntSetting46() {
        return parseIntSetting(46);
    }

    public String getStringSetting47() {
        return getStringSetting(47);
    }

    public int getIntSetting44() {
        return parseIntSetting(44);
    }

    public int getIntSetting301() {
        return parseIntSetting(301);
    }

    public int getIntSetting10() {
        return parseIntSetting(10);
    }

    public int getIntSetting6() {
        return parseIntSetting(6);
    }

    public int getIntSetting18() {
        return parseIntSetting(18);
    }

    public int getIntSetting60() {
        return parseIntSetting(60);
    }

    public int getIntSetting75() {
        return parseIntSetting(75);
    }

    public int getIntSetting49() {
        return parseIntSetting(49);
    }

    public int getIntSetting203() {
        return parseIntSetting(203);
    }

    public String getStringSetting23() {
        return getStringSetting(23);
    }

    public int getIntSetting13() {
        return parseIntSetting(13);
    }

    public int getIntSetting21() {
        return parseIntSetting(21);
    }

    public int getIntSetting41() {
        return parseIntSetting(41);
    }

    public int getIntSetting54() {
        return parseIntSetting(54);
    }

    public int getIntSetting42() {
        return parseIntSetting(42);
    }

    public int getIntSetting17() {
        return parseIntSetting(17);
    }

    public int getIntSetting43() {
        return parseIntSetting(43);
    }

    public int getIntSetting67() {
        return parseIntSetting(67);
    }

    public String getStringSetting502() {
        return getStringSetting(502);
    }

    public int getIntSetting84() {
        return parseIntSetting(84);
    }

    public int getIntSetting3() {
        return parseIntSetting(3);
    }

    public boolean isSetting3Enabled() {
        // True only for exactly 1; for example, a stored 2 gives false.
        return getIntSetting3() == 1;
    }

    public int getIntSetting87() {
        // When field 2 parses to 3, the result is 0 whatever field 87 holds.
        return getIntSetting2() == 3 ? 0 : parseIntSetting(87);
    }

    public int getIntSetting68() {
        return parseIntSetting(68);
    }

    public boolean isSetting68Enabled() {
        return getIntSetting68() == 1;
    }

    public int getIntSetting206() {
        return parseIntSetting(206);
    }

    public boolean isSetting149Enabled() {
        return parseIntSetting(149) == 1;
    }

    public int getIntSetting79() {
        return parseIntSetting(79);
    }

    public int getIntSetting59() {
        return parseIntSetting(59);
    }

    public int getIntSetting34() {
        return parseIntSetting(34);
    }

    public int getIntSetting72() {
        return parseIntSetting(72);
    }

    public int getIntSetting5() {
        return parseIntSetting(5);
    }

    public int getIntSetting64() {
        return parseIntSetting(64);
    }

    public int getIntSetting31() {
        return parseIntSetting(31);
    }

    public int getIntSetting30() {
        return parseIntSetting(30);
    }

    public int getIntSetting31and30() {
        // Both parts are already clamped to at least 0, so a missing field adds nothing.
        return getIntSetting31() + getIntSetting30();
    }

    public int getIntSetting32() {
        return parseIntSetting(32);
    }

    public int getIntSetting45() {
        return parseIntSetting(45);
    }

    public int getIntSetting90() {
        return parseIntSetting(90);
    }

    public int getIntSetting8() {
        return parseIntSetting(8);
    }

    public int getIntSetting37() {
        return parseIntSetting(37);
    }

    public int getIntSetting58() {
        return parseIntSetting(58);
    }

    public int getIntSetting35() {
        return parseIntSetting(35);
    }

    public int getIntSetting14() {
        return parseIntSetting(14);
    }

    public int getIntSetting36() {
        return parseIntSetting(36);
    }

    public int getIntSetting52() {
        return parseIntSetting(52);
    }

    /**
     * Reads the same position, 37, as getIntSetting37.
     */
    public int getIntSetting37Other() {
        return parseIntSetting(37);
    }

    public int getIntSetting15() {
        return parseIntSetting(15);
    }

    public int getIntSetting70() {
        return parseIntSetting(70);
    }

    public int getIntSetting50() {
        return parseIntSetting(50);
    }

    public int getIntSetting48() {
        return parseIntSetting(48);
    }

    public int getIntSetting40() {
        return parseIntSetting(40);
    }

    public int getIntSetting11() {
        return parseIntSetting(11);
    }

    public int getIntSetting12() {
        return parseIntSetting(12);
    }

    public int getIntSetting39() {
        return parseIntSetting(39);
    }

    public int getIntSetting222() {
        return parseIntSetting(222);
    }

    public int getIntSetting33() {
        return parseIntSetting(33);
    }

    public int getIntSetting92() {
        return parseIntSetting(92);
    }

    public int getIntSetting65() {
        return parseIntSetting(65);
    }

    public int getIntSetting1() {
        return parseIntSetting(1);
    }

    public int getIntSetting26() {
        return parseIntSetting(26);
    }

    public int getIntSetting28() {
        return parseIntSetting(28);
    }

    public int getIntSetting4() {
        return parseIntSetting(4);
    }

    public int getIntSetting55() {
        return parseIntSetting(55);
    }

    public int getIntSetting9() {
        return parseIntSetting(9);
    }

    public int getIntSetting615() {
        return parseIntSetting(615);
    }

    public String getStringSetting16() {
        return getStringSetting(16);
    }

    public int getIntSetting91() {
        return parseIntSetting(91);
    }

    public int getIntSetting103() {
        // Never below 120: a missing field gives 0 and so returns 120, while "300" returns 300.
        return Math.max(parseIntSetting(103), 120);
    }

    public int getIntSetting53() {
        return parseIntSetting(53);
    }

    public int getIntSetting22() {
        return parseIntSetting(22);
    }

    public int getIntSetting150() {
        return parseIntSetting(150);
    }

    public int getIntSetting29() {
        return parseIntSetting(29);
    }

    public int getIntSetting88() {
        return parseIntSetting(88);
    }

    public int getIntSetting61() {
        return parseIntSetting(61);
    }

    public int getIntSetting81() {
        return parseIntSetting(81);
    }

    public int getIntSetting274() {
        return parseIntSetting(274);
    }

    public int getIntSetting95() {
        return parseIntSetting(95);
    }

    public int getIntSetting25() {
        return parseIntSetting(25);
    }

    /**
     * Parses the raw field as a decimal int. Empty or missing text returns 0 without parsing, and
     * any negative result is clamped up to 0.
     */
    private int parseIntSetting(int i) {
        int value = 0;
        String s = getRawSetting(i);
        if (!TextUtils.isEmpty(s)) {
            try {
                value = Integer.parseInt(s);
                // Field 50 alone maps -1 to 2 before the clamp, so "-1" there yields 2. Elsewhere
                // "-1", like "-5", ends as 0.
                if (i == 50 && value == -1) {
                    value = 2;
                }
                value = Math.max(value, 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public int getIntSetting19() {
        return parseIntSetting(19);
    }

    public int getIntSetting7() {
        return parseIntSetting(7);
    }

    public int getIntSetting96() {
        return parseIntSetting(96);
    }
}
