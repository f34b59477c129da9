/*
 * Paged list query with an int type, page stored as text and size fixed at "12".
 */
package com.edu.education.http.pojo.params;

public class MoreListParam {
    private int type;
    private String page;
    private String size;

    public MoreListParam(int type, int page) {
        this.type = type;
        this.page = String.valueOf(page);
        this.size = "12";
    }
}
