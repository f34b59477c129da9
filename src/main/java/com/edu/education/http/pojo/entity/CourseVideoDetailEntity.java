package com.edu.education.http.pojo.entity;

import java.util.ArrayList;

/**
 * One lesson. video_time is whole seconds as a String; view_log is null for a
 * lesson never watched, and its progress is a percentage. options of a pop-up
 * question is a JSON array string of {option, code}.
 */
public class CourseVideoDetailEntity {

    private int id;
    private String video_time;
    private ViewLogEntity view_log;
    private ArrayList<PopQuestionEntity> pop_question;

    public int getId() {
        return id;
    }

    public String getVideo_time() {
        return video_time;
    }

    public ViewLogEntity getView_log() {
        return view_log;
    }

    public ArrayList<PopQuestionEntity> getPop_question() {
        return pop_question;
    }

    public static class ViewLogEntity {

        private int is_completed;
        private double progress;

        public int getIs_completed() {
            return is_completed;
        }

        public double getProgress() {
            return progress;
        }
    }

    public static class PopQuestionEntity {

        private int id;
        private String question;
        private String options;
        private int pop_time;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getOptions() {
            return options;
        }

        public int getPop_time() {
            return pop_time;
        }
    }
}
