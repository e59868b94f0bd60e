/*
 * Builds the reader's storage paths from the application's files and cache dirs. Each directory is
 * made to exist before its path is returned, so callers can write into it at once.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;

import java.io.File;

/**
 * Reader files under the app's files dir: books/<id> (a download's work folder, emptied after each download),
 * texts/<id> (the chapter files the reader reads and the download writes), and a cache dir.
 */
public class StorageManager {

    public static String getBookDir(int bookId) {
        return dir(ReaderApplication.getInstance().getFilesDir() + File.separator + "books" + File.separator + bookId);
    }

    public static String getBookTextDir(int bookId) {
        return dir(ReaderApplication.getInstance().getFilesDir() + File.separator + "texts" + File.separator + bookId);
    }

    public static String getCacheDir() {
        return dir(ReaderApplication.getInstance().getCacheDir() + File.separator + "reader");
    }

    /**
     * Every getter goes through here, and the path comes back unchanged. For example, book 42
     * gives the files dir followed by /books/42 or /texts/42.
     */
    private static String dir(String path) {
        FileUtils.ensureDir(path);
        return path;
    }
}
