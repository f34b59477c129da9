/*
 * Null text becomes an empty string; every space becomes a non-breaking entity.
 */
package com.edu.education;

public class HtmlTextHelper {

    /**
     * 文本转HTML：空格转为&nbsp;，否则HTML会把连续空格合并
     */
    public static String toHtml(String text) {
        return text == null ? "" : text.replace(" ", "&nbsp;");
    }
}
