/*
 * Callback contract for a DownloadTask's lifecycle: start, progress, finish with the file, error
 * with a code, or cancel.
 */
package com.edu.education;

import java.io.File;

public interface DownloadListener {

    void onStart(final DownloadTask downloadTask, final long total, final long length, final String eTag);

    void onFinish(final DownloadTask downloadTask, final File file);

    void onProgress(final DownloadTask downloadTask, final long total, final long length, final String eTag);

    void onError(final DownloadTask downloadTask, final int errCode);

    void onCancel(final DownloadTask downloadTask);
}
