package com.edu.education.http.pojo.entity;

import java.util.ArrayList;

/**
 * One page of my exams. status is 0 studying, 1 passed, 2 failed; progress is a
 * String, and 100 (with or without decimals) opens the exam.
 */
public class ExamEntity {

    private int total;
    private ArrayList<DataEntity> data;

    public int getTotal() {
        return total;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int class_id;
        private String progress;
        private int status;
        private int is_completed;
        private int exam_count;
        private ClassDetailEntity class_detail;

        public int getClass_id() {
            return class_id;
        }

        public String getProgress() {
            return progress;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_completed() {
            return is_completed;
        }

        public int getExam_count() {
            return exam_count;
        }

        public ClassDetailEntity getClass_detail() {
            return class_detail;
        }

        public static class ClassDetailEntity {

            private int id;
            private String image;
            private String title;
            private String begin_time;
            private String end_time;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
