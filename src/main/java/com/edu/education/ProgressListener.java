/*
 * Receives the progress value that BroadcastHelper reads from the test-progress broadcast.
 */
package com.edu.education;

public interface ProgressListener {

    void onProgress(int totalProgress);
}
