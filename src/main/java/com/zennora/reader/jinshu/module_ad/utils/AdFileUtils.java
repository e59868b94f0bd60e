/*
 * Small file helpers that create, read, overwrite or append, and recursively delete files. The
 * write methods rely on createFile, which in turn relies on makeDirs and isExistingDirectory to
 * prepare the parent directory.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class AdFileUtils {

    public static boolean createFile(File file) throws IOException {
        if (null == file) {
            return false;
        }

        // A bare relative name has no parent, so this gets null, both directory checks fail, and
        // createFile returns false.
        makeDirs(file.getParentFile());
        if (isExistingDirectory(file.getParentFile())
                && ((file.exists() && file.isFile()) || file.createNewFile())) {
            return true;
        }

        return false;
    }

    public static boolean makeDirs(File dir) {
        // True if the directory already exists or mkdirs created it with any missing parents; null
        // or an existing plain file gives false.
        return dir != null && ((dir.exists() && dir.isDirectory()) || dir.mkdirs());
    }

    public static boolean isExistingDirectory(File file) {
        return null != file && file.exists() && file.isDirectory();
    }

    public static String readFileToString(File file) throws IOException {
        String readStr = "";
        // A missing file yields an empty string rather than an exception.
        if (file.exists()) {
            StringBuffer sb = new StringBuffer();
            char[] buf = new char[1024];

            // FileReader decodes with the platform default charset.
            FileReader input = new FileReader(file);

            int tmp = -1;

            while ((tmp = input.read(buf)) != -1) {
                sb.append(buf, 0, tmp);
            }

            readStr = sb.toString();

            AdRecyleUtils.closeQuietly(input);
        }

        return readStr;
    }

    public static boolean delete(File fileOrDirectory) {
        // Starts true, so null gives true and an empty directory gives the result of its own
        // delete. One failed child makes the result false, but the remaining children are still
        // deleted.
        boolean result = true;
        if (null != fileOrDirectory) {
            // Children go first because File.delete cannot remove a non-empty directory.
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        result &= delete(files[i]);
                    }
                }
            }

            result &= fileOrDirectory.delete();
        }

        return result;
    }

    public static boolean writeFile(File file, String content) throws IOException {
        return writeFileWithMode(file, content, false);
    }

    public static boolean writeFileWithMode(File file, String content, boolean append) throws IOException {
        // When overwriting, the old file is removed so the content starts from empty; when
        // appending, the existing content is kept.
        if (file.exists() && !append) {
            file.delete();
        }
        if (!createFile(file)) {
            return false;
        }
        FileWriter out = new FileWriter(file, append);
        out.write(content);
        out.flush();
        AdRecyleUtils.closeQuietly(out);
        return true;
    }
}
