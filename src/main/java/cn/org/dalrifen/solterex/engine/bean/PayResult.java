/*
 * The constructor splits the raw string on ';' and hands each part to valueOf under the key it
 * starts with. The getters then expose the three values, and toString rebuilds the raw form.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, e.g. "resultStatus={9000};memo={};result={...}",
 * split into its three fields. A null or empty string leaves all three null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus=..." also starts with
            // "result" and would otherwise land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * The text between the braces after key= ; the text after key= when it has no braces.
     */
    private static String valueOf(String part, String key) {
        // Skips the key and '=': "resultStatus={9000}" leaves "{9000}", which gives 9000. Math.min
        // turns a bare key such as "memo" into "" instead of throwing.
        String value = part.substring(Math.min(part.length(), key.length() + 1));
        int start = value.indexOf('{');
        int end = value.lastIndexOf('}');
        if (start >= 0 && end > start) {
            return value.substring(start + 1, end);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // A null field prints as null inside its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
