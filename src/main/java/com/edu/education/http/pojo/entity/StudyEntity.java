package com.edu.education.http.pojo.entity;

import java.util.ArrayList;

/**
 * One page of my study; progress is a String such as "45" or "45.67".
 */
public class StudyEntity {

    private int total;
    private ArrayList<DataEntity> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String progress;
        private int is_completed;
        private ClassDetailEntity class_detail;

        public String getProgress() {
            return progress;
        }

        public int getIs_completed() {
            return is_completed;
        }

        public ClassDetailEntity getClass_detail() {
            return class_detail;
        }

        public static class ClassDetailEntity {

            private int id;
            private String image;
            private String title;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
