/*
 * Holds shared string constants and static lookups that turn short code strings into Chinese
 * display labels. Each lookup tests the input against fixed codes through a chained conditional
 * and returns the label of the first match. A local default is set before the try block, so input
 * that matches nothing, and a null input whose equals call throws inside the swallowed catch, both
 * come back as a preset label. The methods share no state and can be called in any order.
 */
package com.jalrinex.android.povertyrelief.config;

public class   Constants {

    /**
     * Shared action string; any code that sends or matches on this action must use this constant
     * so the strings agree exactly.
     */
    public static final String LOCATION_ACTION = "com.lingkj.fuping.location";

    /**
     * Shared keys; the code that stores a value and the code that reads it back must use the same
     * constant for the lookup to succeed.
     */
    public static final String TEMP_KEY = "temp_key";

    public static final String TEMP_SEARCH ="temp_search";

    /* *********** WEBKEY ********** */
    public static final String KEY_WEB_TITLE = "title";
    public static final String KEY_WEB_URL = "url";
    /* *********** WEBKEY ********** */


    public static String getJz(String value) {
        // This default is what a null value returns, because the NullPointerException from
        // value.equals is caught below before string is reassigned.
        String  string = "未开工";
        try {
            // Accepts both padded and unpadded codes: getJz("2") and getJz("02") both give 开工在建,
            // while "5", "002" or " 2" match nothing and fall to 未开工, the same label as code 1.
            string = value.equals("01")|| value.equals("1") ? "未开工" :
                value.equals("02")|| value.equals("2") ? "开工在建":
                 value.equals("03")|| value.equals("3") ? "已完成":
                  value.equals("04")|| value.equals("4") ? "已验收" :"未开工";
        } catch (Exception e) {
        }
        return string;
    }

    public static String getXz(String value) {
        String  string = "新建";
        try {
            // Same pattern as getJz: "3" or "03" gives 整修, and any unknown code or a null input
            // gives 新建, which is also the label for code 1.
            string = value.equals("01")|| value.equals("1")  ? "新建" :
                value.equals("02")|| value.equals("2")  ? "改建":
                 value.equals("03")|| value.equals("3")  ? "整修":
                  value.equals("04")|| value.equals("4")  ? "硬化" : "新建";
        } catch (Exception e) {
        }
        return string;
    }

    public static String getSx(String value) {
        // Unlike getJz and getXz, this default 一般农户 differs from the label for code 1 (一般困难户); it
        // is what unknown or null input returns.
        String  string = "一般农户";
        try {
            string = value.equals("01")|| value.equals("1")  ? "一般困难户" :
                value.equals("02")|| value.equals("2")  ? "低保户":
                 value.equals("03")|| value.equals("3")  ? "五保户":
                  value.equals("04")|| value.equals("4")  ? "低保贫困户" : "一般农户";
        } catch (Exception e) {
        }
        return string;
    }

    public static String getSecondReason(String value) {
        String  string = "其他";
        try {
            // Only two-digit padded codes match here: "01" gives 因病 but "1" falls through to 其他,
            // unlike getJz, getXz and getSx, which accept both forms.
            string = value.equals("01") ? "因病" :
                value.equals("02") ? "因残":
                 value.equals("03") ? "因学":
                  value.equals("04") ? "因灾":
                   value.equals("05") ? "缺土地":
                    value.equals("06") ? "缺水":
                     value.equals("07") ? "缺技术":
                      value.equals("08") ? "缺劳力":
                       value.equals("09") ? "缺资金":
                        value.equals("10") ? "交通条件落后":
                         value.equals("11") ? "自身发展动力不足":
                          value.equals("12") ? "因婚" : "其他";
        } catch (Exception e) {
        }
        return string;
    }

    public static String getMainReason(String value) {
        String  string = "其他";
        try {
            // Uses the same twelve codes and labels as getSecondReason, so the two methods return
            // identical output for any input.
            string = value.equals("01") ? "因病" :
                value.equals("02") ? "因残":
                 value.equals("03") ? "因学":
                  value.equals("04") ? "因灾":
                   value.equals("05") ? "缺土地":
                    value.equals("06") ? "缺水":
                     value.equals("07") ? "缺技术":
                      value.equals("08") ? "缺劳力":
                       value.equals("09") ? "缺资金":
                        value.equals("10") ? "交通条件落后":
                         value.equals("11") ? "自身发展动力不足":
                          value.equals("12") ? "因婚" : "其他";
        } catch (Exception e) {
        }
        return string;
    }

    public static String getSchool(String value) {
        String  string = "学龄前儿童";
        try {
            // Code "06", every unmatched string and a null input all yield 学龄前儿童, so the result
            // cannot tell a real 06 apart from bad input.
            string = value.equals("01") ? "文盲或半文盲" :
                value.equals("02") ? "小学":
                 value.equals("03") ? "初中":
                  value.equals("04") ? "高中":
                   value.equals("05") ? "大专及以上":
                    value.equals("06") ? "学龄前儿童":"学龄前儿童";
        } catch (Exception e) {
        }
        return string;
    }

    public static String getNation(String value) {
        String  string = "其他";
        try {
            // Codes "01" to "56" each map to one label in order; any other string, including
            // unpadded "1", or a null input returns 其他.
            string = value.equals("01") ? "汉族" :
                 value.equals("02") ? "满族":
                  value.equals("03") ? "回族":
                   value.equals("04") ? "蒙古族":
                    value.equals("05") ? "藏族":
                     value.equals("06") ? "维吾尔族":
                      value.equals("07") ? "苗族":
                       value.equals("08") ? "彝族":
                        value.equals("09") ? "壮族":
                         value.equals("10") ? "布依族":
                          value.equals("11") ? "朝鲜族":
                           value.equals("12") ? "侗族":
                            value.equals("13") ? "瑶族":
                             value.equals("14") ? "白族":
                              value.equals("15") ? "土家族":
                               value.equals("16") ? "哈尼族":
                                value.equals("17") ? "哈萨克族":
                                 value.equals("18") ? "傣族":
                                  value.equals("19") ? "黎族":
                                   value.equals("20") ? "傈僳族":
                                    value.equals("21") ? "佤族":
                                     value.equals("22") ? "畲族":
                                      value.equals("23") ? "高山族":
                                       value.equals("24") ? "拉祜族":
                                        value.equals("25") ? "水族":
                                         value.equals("26") ? "东乡族":
                                          value.equals("27") ? "纳西族":
                                           value.equals("28") ? "景颇族":
                                            value.equals("29") ? "柯尔克孜族":
                                             value.equals("30") ? "土族":
                                              value.equals("31") ? "达斡尔族":
                                               value.equals("32") ? "仫佬族":
                                                value.equals("33") ? "羌族":
                                                 value.equals("34") ? "布朗族":
                                                  value.equals("35") ? "撒拉族":
                                                   value.equals("36") ? "毛难族":
                                                    value.equals("37") ? "仡佬族":
                                                     value.equals("38") ? "锡伯族":
                                                      value.equals("39") ? "阿昌族":
                                                       value.equals("40") ? "普米族":
                                                        value.equals("41") ? "塔吉克族":
                                                         value.equals("42") ? "怒族":
                                                          value.equals("43") ? "乌孜别克族":
                                                           value.equals("44") ? "俄罗斯族":
                                                            value.equals("45") ? "鄂温克族":
                                                             value.equals("46") ? "德昂族":
                                                              value.equals("47") ? "保安族":
                                                               value.equals("48") ? "裕固族":
                                                                value.equals("49") ? "京族":
                                                                 value.equals("50") ? "塔塔尔族":
                                                                  value.equals("51") ? "独龙族":
                                                                   value.equals("52") ? "鄂伦春族":
                                                                    value.equals("53") ? "赫哲族":
                                                                     value.equals("54") ? "门巴族":
                                                                      value.equals("55") ? "珞巴族":
                                                                       value.equals("56") ? "基诺族":"其他";
        } catch (Exception e) {
        }
        return string;
    }

}
