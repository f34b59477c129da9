/*
 * Exposes two string fields through getters only; nothing in the class assigns them.
 */
package com.edu.education.http.pojo.entity;

/**
 * One home banner: image URL and the link opened on tap.
 */
public class BannerEntity {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
