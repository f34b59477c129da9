/*
 * Wraps a single string id, fixed at construction.
 */
package com.edu.education.http.pojo.params;

public class IdParam {
    private String id;

    public IdParam(String id) {
        this.id = id;
    }
}
