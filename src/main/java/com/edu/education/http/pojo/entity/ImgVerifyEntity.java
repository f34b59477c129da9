package com.edu.education.http.pojo.entity;

/**
 * Image captcha: img is "data:image/png;base64,...", key goes back with the registration.
 */
public class ImgVerifyEntity {

    private String img;
    private String key;

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }
}
