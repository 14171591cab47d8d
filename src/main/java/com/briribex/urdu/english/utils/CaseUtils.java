/*
 * Copies the uppercase positions of a template string onto a result string.
 */
package com.briribex.urdu.english.utils;

public class CaseUtils {
    public static String applyUppercase(final String template, final String result) {
        final StringBuilder caseSentRes = new StringBuilder(result);
        // Only the first min(result length, template length) characters are touched, and lowercase
        // in the template never lowers the result; for example, template "Hel" and result "salaam"
        // give "Salaam".
        for (int i = 0; i < result.length() && i < template.length(); ++i) {
            if (Character.isUpperCase(template.charAt(i))) {
                caseSentRes.setCharAt(i, Character.toUpperCase(caseSentRes.charAt(i)));
            }
        }

        return caseSentRes.toString();
    }
}
