/*
 * Static file helpers over java.io: writing and reading UTF-8 text, deleting files and trees,
 * creating folders, moving or unpacking a download into a folder, and MD5 of text. writeFile and
 * moveFile first create their target folders through ensureDir. moveFile pushes each zip entry, or
 * the whole file when renaming fails, through the shared copy loop.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    public static void writeFile(String content, String path, boolean append) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) ensureDir(file.getParent());
        try (OutputStream out = new FileOutputStream(file, append)) {
            // Null content writes zero bytes, which empties the file when append is false.
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's UTF-8 text, or null when it cannot be read. */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[(int) file.length()];
            int off = 0;
            // Reads until the buffer is full or read returns 0 or -1; decoding only off bytes
            // keeps a file that shrank meanwhile from gaining trailing zero characters.
            for (int n; off < buf.length && (n = in.read(buf, off, buf.length - off)) > 0; ) off += n;
            return new String(buf, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Deletes everything under dir, and dir itself when deleteDir. */
    public static void clearDir(String dir, boolean deleteDir) {
        File file = new File(dir);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) clearDir(child.getPath(), true);
                else child.delete();
            }
        }
        if (deleteDir) file.delete();
    }

    public static void ensureDir(String dir) {
        File file = new File(dir);
        if (!file.isDirectory()) file.mkdirs();
    }

    /**
     * Puts the file's content in dstDir: a zip archive (a book download) as its entries, each a file named
     * by the entry; any other file is moved there, keeping its name.
     */
    public static void moveFile(String srcPath, String dstDir) throws IOException {
        File src = new File(srcPath);
        ensureDir(dstDir);
        boolean zip = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(src))) {
            // The update zip = true runs after each entry, so it is true once any entry was read;
            // a file that is not a zip yields no entry.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; zip = true) {
                // Only the entry's last name segment is kept, so a/b/c.txt lands as dstDir/c.txt,
                // and entries with equal names overwrite each other.
                if (!entry.isDirectory()) copy(in, new File(dstDir, new File(entry.getName()).getName()));
            }
        }
        File dst = new File(dstDir, src.getName());
        // Rename is tried first; where it fails, for example across file systems, the bytes are
        // copied instead.
        if (!zip && !src.renameTo(dst)) {
            try (InputStream in = new FileInputStream(src)) {
                copy(in, dst);
            }
        }
        src.delete();
    }

    private static void copy(InputStream in, File dst) throws IOException {
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two hex digits, so -1 gives ff and 10 gives 0a; the 16 digest
            // bytes make 32 characters.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
