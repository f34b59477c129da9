package com.edu.education;

import java.util.concurrent.Executor;

/**
 * 线程池
 */

public interface AppExecutor extends Executor {

}
