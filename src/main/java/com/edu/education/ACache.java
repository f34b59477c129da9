/*
 * Opens a cache directory under the app's cache directory and reuses one ACache per directory and
 * process through a static map. getDefault and get both go through open with a 50,000,000-byte
 * size limit and an Integer.MAX_VALUE count limit. The constructor creates the directory when it
 * is missing and then builds a DiskSizeIndex. That index starts a background thread which totals
 * the sizes of the files already present and records each file's last-modified time.
 */
package com.edu.education;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {
    /**
     * Keys are the absolute directory path followed by an underscore and the process id, such as
     * path + "_1234", so each process gets its own instance for the same directory.
     */
    private static Map<String, ACache> instances = new HashMap<>();
    private DiskSizeIndex store;

    public static ACache getDefault(Context context) {
        return ACache.get(context, "ACache");
    }

    public static ACache get(Context context, String cacheName) {
        // 1000 * 1000 * 50 is 50,000,000 bytes, a decimal limit rather than 50 MiB (52,428,800).
        return ACache.open(new File(context.getCacheDir(), cacheName), 1000 * 1000 * 50, Integer.MAX_VALUE);
    }

    public static ACache open(File file, long maxSize, int maxCount) {
        // Concatenating getAbsoluteFile() with a string yields the same text as getAbsolutePath(),
        // so this lookup key matches the key stored below.
        ACache cache = instances.get(file.getAbsoluteFile() + processSuffix());
        if (cache == null) {
            cache = new ACache(file, maxSize, maxCount);
            instances.put(file.getAbsolutePath() + processSuffix(), cache);
        }

        return cache;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private ACache(File file, long maxSize, int maxCount) {
        // mkdirs runs only when the directory is absent, and its failure throws, so a
        // DiskSizeIndex is never built over a directory that could not be created.
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + file.getAbsolutePath());
        }

        this.store = new DiskSizeIndex(file, maxSize, maxCount);
    }


    public class DiskSizeIndex {
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;
        private final long maxSize;
        private final int maxCount;
        /**
         * Wrapped in a synchronized map because the scan thread writes it while other threads may
         * read it.
         */
        private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
        protected File directory;

        private DiskSizeIndex(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // The constructor returns before the scan finishes, so totalSize and fileCount read 0
            // until the thread sets them.
            this.startScan();
        }

        // Sums up the sizes of the files already in the cache directory on a background thread.
        private void startScan() {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    int size = 0;
                    int count = 0;
                    File[] cachedFiles = DiskSizeIndex.this.directory.listFiles();
                    // listFiles returns null when the path is not a readable directory, and both
                    // counters then stay at 0.
                    if (cachedFiles != null) {
                        int length = cachedFiles.length;

                        for (int i = 0; i < length; ++i) {
                            File cachedFile = cachedFiles[i];

                            int fileSize = (int) DiskSizeIndex.this.fileSize(cachedFile);
                            size += fileSize;
                            ++count;
                            DiskSizeIndex.this.fileTimestamps.put(cachedFile, cachedFile.lastModified());
                        }

                        // The totals are set once after the loop rather than per file, so readers
                        // never see a partial sum.
                        DiskSizeIndex.this.totalSize.set((long) size);
                        DiskSizeIndex.this.fileCount.set(count);
                    }
                }
            })).start();
        }

        private long fileSize(File file) {
            return file.length();
        }
    }


}
