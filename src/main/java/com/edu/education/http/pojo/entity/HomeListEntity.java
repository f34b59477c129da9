package com.edu.education.http.pojo.entity;

import java.util.ArrayList;

/**
 * Home lists. notice_list feeds both the bulletin and the notice rows.
 */
public class HomeListEntity {

    private ArrayList<NoticeListEntity> notice_list;
    private ArrayList<HighListEntity> high_list;
    private ArrayList<GovListEntity> gov_list;

    public ArrayList<NoticeListEntity> getNotice_list() {
        return notice_list;
    }

    public ArrayList<HighListEntity> getHigh_list() {
        return high_list;
    }

    public ArrayList<GovListEntity> getGov_list() {
        return gov_list;
    }

    public static class NoticeListEntity {

        private String title;
        private String remark;
        private String created_date;
        private String detail_url;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }

    /**
     * The featured rows carry the same fields as the notice rows.
     */
    public static class HighListEntity extends NoticeListEntity {
    }

    /**
     * The government-news rows carry the same fields as the notice rows.
     */
    public static class GovListEntity extends NoticeListEntity {
    }
}
