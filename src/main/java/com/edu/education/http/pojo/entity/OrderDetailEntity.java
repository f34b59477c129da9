package com.edu.education.http.pojo.entity;

/**
 * Order detail; money "0.00" exactly marks a free course.
 */
public class OrderDetailEntity {

    private String money;
    private String order_number;
    private ClassesEntity classes;

    public String getMoney() {
        return money;
    }

    public String getOrder_number() {
        return order_number;
    }

    public ClassesEntity getClasses() {
        return classes;
    }

    public static class ClassesEntity {

        private String price;
        private String image;
        private String title;
        private String class_hour;
        private String begin_time;

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getBegin_time() {
            return begin_time;
        }
    }
}
