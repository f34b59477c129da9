/*
 * Profile fields, all strings: image, sex, email, work_company, work_time, industry, major,
 * position and company_area.
 */
package com.edu.education.http.pojo.params;

public class UserInfoParam {


    private String image;
    private String sex;
    private String email;
    private String work_company;
    private String work_time;
    private String industry;
    private String major;
    private String position;
    private String company_area;

    /**
     * The nine string arguments map by position to the fields in declaration order, so a swapped
     * pair compiles without error and stores the values under the wrong fields.
     */
    public UserInfoParam(String image, String sex, String email, String work_company, String work_time, String industry, String major, String position, String company_area) {
        this.image = image;
        this.sex = sex;
        this.email = email;
        this.work_company = work_company;
        this.work_time = work_time;
        this.industry = industry;
        this.major = major;
        this.position = position;
        this.company_area = company_area;
    }
}
