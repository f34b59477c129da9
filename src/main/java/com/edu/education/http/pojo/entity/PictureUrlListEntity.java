package com.edu.education.http.pojo.entity;

import java.util.List;

/**
 * Picture URLs handed over by the web page's JS.
 */
public class PictureUrlListEntity {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
