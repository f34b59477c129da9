package com.edu.education.http.pojo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lessons of a course. It travels as a Serializable Intent extra, so every
 * nested class is Serializable too. view_log is null for a lesson never watched.
 */
public class CourseDetailListEntity implements Serializable {

    private String title;
    private String introduction;
    private ArrayList<CourseListEntity> course_list;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ArrayList<CourseListEntity> getCourse_list() {
        return course_list;
    }

    public static class CourseListEntity implements Serializable {

        private int id;
        private String title;
        private String cover_url;
        private String hour;
        private String video_url;
        private ViewLogEntity view_log;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getHour() {
            return hour;
        }

        public String getVideo_url() {
            return video_url;
        }

        public ViewLogEntity getView_log() {
            return view_log;
        }

        public static class ViewLogEntity implements Serializable {

            private int is_completed;

            public int getIs_completed() {
                return is_completed;
            }
        }
    }
}
