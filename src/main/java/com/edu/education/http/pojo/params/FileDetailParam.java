/*
 * Holds an id plus paging values; unlike CourseFilterParam and StudyParam, size and page arrive
 * already as strings.
 */
package com.edu.education.http.pojo.params;

public class FileDetailParam {
    private String id;
    private String size;
    private String page;

    public FileDetailParam(String id, String size, String page) {
        this.id = id;
        this.size = size;
        this.page = page;
    }
}
