package com.edu.education.http.pojo.entity;

import java.util.ArrayList;

/**
 * One page of the course list; total counts the courses on every page.
 */
public class CourseListEntity {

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
        private String image;
        private String title;
        private AuthorEntity author;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public AuthorEntity getAuthor() {
            return author;
        }

        public static class AuthorEntity {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
