/*
 * Receives the video entity and position from BroadcastHelper's video broadcast.
 */
package com.edu.education;

import com.edu.education.http.pojo.entity.CourseDetailListEntity;

public interface VideoListener {

    void onVideoSelected(CourseDetailListEntity video, int position);
}
