/*
 * Stores crash data as files and reads it back for upload. saveReport wraps a report body in a
 * JSON envelope and writes it to a named file. loadUploadTask rebuilds an UploadTask from such a
 * file using the same keys, so the two must agree on key names. appendCrashHistory adds one line
 * per event to crash_history in the crash directory, and all writing goes through writeFile.
 */
package app.crash2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import report.UploadTask;
import utils.FileUtils;

public final class CrashFiles {
    /**
     * Returns the file's absolute path even when writing failed, because JSON and IO errors are
     * only printed, so the path does not prove the file exists.
     */
    public static String saveReport(File dir, String fileName, JSONObject body) {
        if (!dir.exists()) dir.mkdirs();
        File reportFile = new File(dir, fileName);
        JSONObject json = new JSONObject();
        try {
            json.put("url", CollectorHost.url("apm/collect/crash"));
            json.put("body", body);
            json.put("dump_file", "");
            json.put("encrypt", true);
            writeFile(reportFile, json.toString(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return reportFile.getAbsolutePath();
    }

    public static void appendCrashHistory(Context context, String type, String data) {
        try {
            File file = new File(CrashDirectory.getCrashDir(context), "crash_history");
            String tag = type == null ? "null" : type;
            String content = data == null ? "null" : data;
            // Each record is one line of millis, type and data separated by spaces; for example,
            // type "java" with null data at time 123 gives "123 java null".
            String record = System.currentTimeMillis() + " " + tag + " " + content + "\n";
            writeFile(file, record, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeFile(@NonNull File file, @NonNull String content, boolean append)
            throws IOException {
        OutputStream out = null;
        // Null or empty content returns at once, creating neither the parent directories nor the
        // file.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        file.getParentFile().mkdirs();
        try {
            out = new FileOutputStream(file, append);
            out.write(content.getBytes());
            out.flush();
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    /**
     * Any failure, including a null path, yields null; a missing encrypt key reads as false.
     */
    public static UploadTask loadUploadTask(String path) {
        try {
            String str = readFile(path);
            JSONObject json = new JSONObject(str);
            UploadTask task = new UploadTask();
            task.url = json.optString("url");
            task.body = json.optJSONObject("body");
            json.optString("dump_file");
            task.encrypt = json.optBoolean("encrypt", false);
            return task;
        } catch (Throwable tr) {
            return null;
        }
    }

    /**
     * Lines are joined without their separators, which keeps the single-line JSON written by
     * saveReport intact; an empty path returns null.
     */
    public static String readFile(String path) throws IOException {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            StringBuilder out = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) break;
                    out.append(line);
                }
            } finally {
                FileUtils.closeQuietly(reader);
            }
            return out.toString();
        }
        return null;
    }
}
