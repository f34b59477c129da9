package com.edu.education.http.pojo.entity;

/**
 * The signed-in user's profile; avatar is a URL or null.
 */
public class UserInfoEntity {

    private String name;
    private String avatar;
    private String id_card;
    private String sex;
    private String email;
    private String work_company;
    private String work_time;
    private String company_area;
    private String industry;
    private String major;
    private String position;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId_card() {
        return id_card;
    }

    public String getSex() {
        return sex;
    }

    public String getEmail() {
        return email;
    }

    public String getWork_company() {
        return work_company;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getCompany_area() {
        return company_area;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMajor() {
        return major;
    }

    public String getPosition() {
        return position;
    }
}
