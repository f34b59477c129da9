package com.edu.education.http.pojo.entity;

/**
 * One row of the notice/gov/FAQ/manual/advanced lists. open is client-only: it
 * remembers whether a FAQ row is expanded.
 */
public class MoreListEntity {

    private String title;
    private String remark;
    private String created_date;
    private String detail_url;
    private boolean open;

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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
