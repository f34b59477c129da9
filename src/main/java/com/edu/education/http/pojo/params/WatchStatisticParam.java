/*
 * Pairs an id with a time value, both held as strings.
 */
package com.edu.education.http.pojo.params;

public class WatchStatisticParam {
    private String id;
    private String time;

    public WatchStatisticParam(String id, String time) {
        this.id = id;
        this.time = time;
    }
}
