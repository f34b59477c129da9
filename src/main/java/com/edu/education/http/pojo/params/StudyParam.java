/*
 * Paged query by a type string, with size fixed at "10" and page converted to text.
 */
package com.edu.education.http.pojo.params;

public class StudyParam {
    private String type;
    private String size;
    private String page;

    public StudyParam(String type, int page) {
        this.type = type;
        this.size = "10";
        this.page = String.valueOf(page);
    }
}
