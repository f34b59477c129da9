package com.edu.education.http.pojo.entity;

import java.util.ArrayList;

/**
 * One page of my orders. status is 0 unpaid, 1 paid, 2 cancelled.
 */
public class OrderEntity {

    private int total;
    private ArrayList<DataEntity> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String order_number;
        private int status;
        private ClassesEntity classes;

        public int getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ClassesEntity getClasses() {
            return classes;
        }

        public static class ClassesEntity {

            private String image;
            private String title;
            private String class_hour;
            private String end_time;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
