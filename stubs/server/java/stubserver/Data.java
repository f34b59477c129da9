package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's state: read from data.json at start, then changed in memory only. Field names are
 * the keys of the data file.
 */
class Data {
    List<User> users;
    List<Course> courses;
    List<String> years;
    List<String> types;
    List<Banner> banners;
    List<Notice> notices;
    String certificate;
    List<Order> orders;
    List<Watch> watches;
    List<Exam> exams;

    static class User {
        int id;
        String name, id_card, password, phone, company_area, avatar;
        String sex, email, work_company, work_time, industry, major, position;
    }

    static class Course {
        int id, is_require;
        String title, image, price, class_hour, begin_time, end_time, year, author, introduction;
        List<Lesson> lessons;
        Paper paper;
    }

    static class Lesson {
        int id, video_time;
        String title, cover_url, hour, video_url, introduction;
        List<Pop> pop_question;
    }

    /** A pop-up question shown at pop_time seconds; right is the code of the right option. */
    static class Pop {
        int id, pop_time;
        String question, options, right;
    }

    static class Paper {
        int id, exam_time, per_score, pass_score;
        String title;
        List<Question> questions;
    }

    static class Question {
        int id, is_single;
        String question, options;
        List<String> right;
    }

    /** type: 1 notice, 2 gov, 3 FAQ, 4 manual, 5 advanced; its page is /page/<index + 1>. */
    static class Notice {
        int type;
        String title, remark, created_date;
    }

    /** image is a file under files/, page a path on this server. */
    static class Banner {
        String image, page;
    }

    /** status: 0 unpaid, 1 paid or opened, 2 cancelled. */
    static class Order {
        int id, user_id, course_id, status;
        String order_number, money, created;
    }

    /** Seconds of a lesson a user has watched. */
    static class Watch {
        int user_id, lesson_id, time;
    }

    /** status: 1 passed, 2 failed; get_time is when it was first passed. */
    static class Exam {
        int user_id, course_id, status, exam_count, score;
        String get_time;
    }

    User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByIdCard(String idCard) {
        for (User u : users) {
            if (u.id_card.equals(idCard)) {
                return u;
            }
        }
        return null;
    }

    Course course(int id) {
        for (Course c : courses) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Course courseOf(Lesson lesson) {
        for (Course c : courses) {
            if (c.lessons.contains(lesson)) {
                return c;
            }
        }
        return null;
    }

    Lesson lesson(int id) {
        for (Course c : courses) {
            for (Lesson l : c.lessons) {
                if (l.id == id) {
                    return l;
                }
            }
        }
        return null;
    }

    Pop pop(int id) {
        for (Course c : courses) {
            for (Lesson l : c.lessons) {
                for (Pop q : l.pop_question) {
                    if (q.id == id) {
                        return q;
                    }
                }
            }
        }
        return null;
    }

    boolean purchased(int userId, Course c) {
        for (Order o : orders) {
            if (o.user_id == userId && o.course_id == c.id && o.status == 1) {
                return true;
            }
        }
        return false;
    }

    /** The user's bought courses, in the order of their orders. */
    List<Course> purchased(int userId) {
        List<Course> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.user_id == userId && o.status == 1 && !list.contains(course(o.course_id))) {
                list.add(course(o.course_id));
            }
        }
        return list;
    }

    Watch watch(int userId, Lesson l) {
        for (Watch w : watches) {
            if (w.user_id == userId && w.lesson_id == l.id) {
                return w;
            }
        }
        return null;
    }

    int watched(int userId, Lesson l) {
        Watch w = watch(userId, l);
        return w == null ? 0 : Math.min(w.time, l.video_time);
    }

    boolean completed(int userId, Lesson l) {
        return watched(userId, l) >= l.video_time;
    }

    boolean completed(int userId, Course c) {
        for (Lesson l : c.lessons) {
            if (!completed(userId, l)) {
                return false;
            }
        }
        return true;
    }

    /** Watched share of the course's video seconds: "100" exactly when every lesson is done, else like "17.54". */
    String progress(int userId, Course c) {
        if (completed(userId, c)) {
            return "100";
        }
        int seen = 0, total = 0;
        for (Lesson l : c.lessons) {
            seen += watched(userId, l);
            total += l.video_time;
        }
        return percent(seen, total);
    }

    static String percent(int part, int whole) {
        return new BigDecimal(part * 100.0 / whole).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    Exam exam(int userId, Course c) {
        for (Exam e : exams) {
            if (e.user_id == userId && e.course_id == c.id) {
                return e;
            }
        }
        return null;
    }
}
