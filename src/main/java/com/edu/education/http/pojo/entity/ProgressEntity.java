/*
 * Holds a single progress value as a string, with a getter and setter.
 */
package com.edu.education.http.pojo.entity;

public class ProgressEntity {
    private String progress;

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
