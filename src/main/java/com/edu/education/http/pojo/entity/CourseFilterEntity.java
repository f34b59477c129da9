package com.edu.education.http.pojo.entity;

/**
 * One course filter option (year or course type); typeText is the shown and sent text.
 */
public class CourseFilterEntity {

    private String typeText;

    public String getTypeText() {
        return typeText;
    }
}
