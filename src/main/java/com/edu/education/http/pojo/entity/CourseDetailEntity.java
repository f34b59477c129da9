package com.edu.education.http.pojo.entity;

/**
 * Course detail. introduction is HTML; is_purchased is 1 once the course is bought.
 */
public class CourseDetailEntity {

    private int id;
    private String image;
    private String price;
    private String title;
    private String class_hour;
    private String begin_time;
    private String end_time;
    private String introduction;
    private int is_purchased;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getClass_hour() {
        return class_hour;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIs_purchased() {
        return is_purchased;
    }
}
