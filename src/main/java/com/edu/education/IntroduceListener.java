/*
 * Receives the course entity carried by BroadcastHelper's introduce broadcast.
 */
package com.edu.education;

import com.edu.education.http.pojo.entity.CourseDetailListEntity;

public interface IntroduceListener {
    void onIntroduceLoaded(CourseDetailListEntity introduce);
}
