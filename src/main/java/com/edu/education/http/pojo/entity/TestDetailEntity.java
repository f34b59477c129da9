/*
 * Holds one test's details: its id, title, timing and score values, and its questions in
 * exam_list. The outer class is a plain getter/setter holder and is not itself Parcelable. Each
 * question is an ExamListEntity, which travels through a Parcel with six of its fields and also
 * holds a JSONArray that is set separately through setJSONArray.
 */
package com.edu.education.http.pojo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;

public class TestDetailEntity{

    private int id;
    private String title;
    private int exam_time;
    private int count_score;
    private int per_score;
    private int pass_score;
    private int exam_count;
    /**
     * Stays null until setExam_list is called or the object is filled from outside, so callers of
     * getExam_list must allow for null.
     */
    private ArrayList<ExamListEntity> exam_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getExam_time() {
        return exam_time;
    }

    public void setExam_time(int exam_time) {
        this.exam_time = exam_time;
    }

    public int getCount_score() {
        return count_score;
    }

    public void setCount_score(int count_score) {
        this.count_score = count_score;
    }

    public int getPer_score() {
        return per_score;
    }

    public void setPer_score(int per_score) {
        this.per_score = per_score;
    }

    public int getPass_score() {
        return pass_score;
    }

    public void setPass_score(int pass_score) {
        this.pass_score = pass_score;
    }

    public int getExam_count() {
        return exam_count;
    }

    public void setExam_count(int exam_count) {
        this.exam_count = exam_count;
    }

    public ArrayList<ExamListEntity> getExam_list() {
        return exam_list;
    }

    public void setExam_list(ArrayList<ExamListEntity> exam_list) {
        this.exam_list = exam_list;
    }

    /**
     * One question with its question text, options string, is_single value and sort value,
     * copyable through a Parcel.
     */
    public static class ExamListEntity implements Parcelable {

        private int id;
        private int class_id;
        private String question;
        private String options;
        private int is_single;
        private int sort;
        /**
         * Not part of the parcel: writeToParcel and the Parcel constructor skip it, so a copy
         * rebuilt from a parcel has it null.
         */
        private JSONArray mJSONArray;

        /**
         * Leaves class_id and sort at 0 and mJSONArray null; set them afterwards through the
         * setters if they are needed.
         */
        public ExamListEntity(int id, String question, String options, int is_single) {
            this.id = id;
            this.question = question;
            this.options = options;
            this.is_single = is_single;
        }

        /**
         * Reads id, class_id, question, options, is_single and sort in the order writeToParcel
         * writes them, two ints before the two strings, so a reorder on either side alone
         * misaligns every later field.
         */
        protected ExamListEntity(Parcel in) {
            this.id = in.readInt();
            this.class_id = in.readInt();
            this.question = in.readString();
            this.options = in.readString();
            this.is_single = in.readInt();
            this.sort = in.readInt();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public int getIs_single() {
            return is_single;
        }

        public void setIs_single(int is_single) {
            this.is_single = is_single;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Returns the array given to setJSONArray, or null if none was set or if the object was
         * rebuilt from a parcel.
         */
        public JSONArray getJSONArray() {
            return mJSONArray;
        }

        public void setJSONArray(JSONArray JSONArray) {
            mJSONArray = JSONArray;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.class_id);
            dest.writeString(this.question);
            dest.writeString(this.options);
            dest.writeInt(this.is_single);
            dest.writeInt(this.sort);
        }

        /**
         * Creator the Android framework calls to rebuild questions and question arrays from a
         * parcel.
         */
        public static final Parcelable.Creator<ExamListEntity> CREATOR = new Parcelable.Creator<ExamListEntity>() {
            @Override
            public ExamListEntity createFromParcel(Parcel source) {
                return new ExamListEntity(source);
            }

            @Override
            public ExamListEntity[] newArray(int size) {
                return new ExamListEntity[size];
            }
        };

        @Override
        public String toString() {
            // Prints all seven fields, including the JSON array that a parcel copy does not carry.
            return "ExamListEntity{" +
                    "id=" + id +
                    ", class_id=" + class_id +
                    ", question='" + question + '\'' +
                    ", options='" + options + '\'' +
                    ", is_single=" + is_single +
                    ", sort=" + sort +
                    ", mJSONArray=" + mJSONArray +
                    '}';
        }
    }
}
