/*
 * Course filter holding year and is_require, with size fixed at "10" and page stored as text, so
 * page 3 becomes "3".
 */
package com.edu.education.http.pojo.params;

public class CourseFilterParam {
    private String year;
    private String is_require;
    private String size;
    private String page;

    public CourseFilterParam(String year, String is_require, int page) {
        this.year = year;
        this.is_require = is_require;
        this.size = "10";
        this.page = String.valueOf(page);
    }
}
