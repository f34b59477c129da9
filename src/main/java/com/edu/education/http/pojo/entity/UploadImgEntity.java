package com.edu.education.http.pojo.entity;

/**
 * Uploaded avatar; url is later sent as the profile image.
 */
public class UploadImgEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
