package com.zaldenex.crasheye.cleanup;

import com.zaldenex.crasheye.Constants;
import com.zaldenex.crasheye.SessionContext;
import com.zaldenex.crasheye.SessionCounter;
import com.zaldenex.crasheye.log.Logger;
import com.zaldenex.crasheye.task.SessionUploader;

import java.io.File;
import java.io.FileFilter;

/**
 * 会话合并器
 *
 */
public class SessionMerger {
    public static void mergeSessions() {
        File sessionDir = new File(Constants.SESSION_DIR);

        // filter crasheye session files
        File[] sessionFiles = sessionDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith("session-CrasheyeSavedData-") && file.getName().endsWith(".json");
            }
        });

        // NPE protection.
        if (sessionFiles == null) {
            return;
        }

        // A single saved file is left alone; merging starts only with two or more.
        if (sessionFiles.length <= 1) {
            // No need to merge.
            return;
        }

        int mergedCount = 0;
        for (File file : sessionFiles) {
            int eachCount = parseSessionCount(file.getName());
            // Every matching file is deleted, even one whose count parses to 0, so unparseable
            // files are dropped rather than retried.
            boolean isDeleted = deleteFile(file);

            // A file that stays is not counted, so it is counted at the next merge instead.
            if (isDeleted && eachCount > 0) {
                mergedCount += eachCount;
            }
        }

        if (mergedCount <= 0) {
            return;
        }

        // Uploads one session carrying the summed count, e.g. files with counts 2 and 3 give 5.
        uploadMerged(mergedCount);
    }

    /**
     * Parses the session count, the third "-" separated part of a file name
     * like session-CrasheyeSavedData-[count]-....json
     *
     * @param sessionFileName a session file name
     * @return the session count, or 0 if it can't be parsed
     */
    public static int parseSessionCount(String sessionFileName) {
        int eachCount = 0;
        String[] pieces = sessionFileName.split("-");

        try {
            // Example: "session-CrasheyeSavedData-4-x.json" splits to pieces[2] = "4"; a short
            // name or non-number falls to the catch and leaves 0.
            eachCount = Integer.parseInt(pieces[2]);
        } catch (Exception e) {
            // ignore.
        }

        return eachCount;
    }

    private static void uploadMerged(int count) {
        Constants.mergedSessionCount = count;
        String content = SessionContext.forType(0).getJson();
        Logger.info("Merge session count: " + count);
        SessionCounter.setCount(count);
        SessionUploader.upload(SessionCounter.getCount(), content);
    }

    private static boolean deleteFile(File file) {
        if (file == null) {
            // No need to delete
            return false;
        }

        boolean deleted = false;
        try {
            if (file.exists() && file.isFile()) {
                deleted = file.delete();
            }
        } catch (Exception e) {
            // ignore.
        }
        return deleted;
    }
}
