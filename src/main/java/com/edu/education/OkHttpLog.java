/*
 * Logging hook whose log method discards every text passed to it.
 */
package com.edu.education;

import java.util.logging.Logger;

public class OkHttpLog {

    static Logger logger = Logger.getLogger("okhttp");

    public static void log(String text) {
        // 日志输出已关闭
    }
}
