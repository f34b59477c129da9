package com.edu.education.http.pojo.entity;

/**
 * One year of the learning archive; status 0 means not passed.
 */
public class FileEntity {

    private String year;
    private String required_hour;
    private String required_hour_total;
    private String elective_hour;
    private String elective_hour_total;
    private String has_get_hour;
    private String count_hour;
    private int status;

    public String getYear() {
        return year;
    }

    public String getRequired_hour() {
        return required_hour;
    }

    public String getRequired_hour_total() {
        return required_hour_total;
    }

    public String getElective_hour() {
        return elective_hour;
    }

    public String getElective_hour_total() {
        return elective_hour_total;
    }

    public String getHas_get_hour() {
        return has_get_hour;
    }

    public String getCount_hour() {
        return count_hour;
    }

    public int getStatus() {
        return status;
    }
}
