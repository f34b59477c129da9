package com.edu.education.http.pojo.entity;

/**
 * The order created for a course; id is the order id.
 */
public class GenerateOrderEntity {

    private int id;

    public int getId() {
        return id;
    }
}
