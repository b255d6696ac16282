/*
 * Records Java crashes as JSON files and uploads them later. install wraps the current default
 * handler in an UncaughtExceptionFilter, gives it the old handler as delegate, and sets a filter
 * that writes the file through record and returns false. record saves the file and appends a
 * history entry. uploadReports walks listReports oldest first, posts each file's stored body to
 * its address moved onto CollectorHost, and deletes the file when the post succeeds. The folder
 * from reportDir is the only state that writing and sending share.
 */
package app.crash2;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.crash.UncaughtExceptionFilter;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import report.UploadTask;

/**
 * Java crash reporting: an uncaught exception is written as a crash file (CrashFiles) before the
 * previous handler runs; stored crash files are listed and sent to the collector (CollectorHost),
 * and each one is deleted once the collector has taken it.
 */
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    /** Crash files live in this folder of the crash directory, one JSON file per crash. */
    public static final String REPORT_DIR = "crash_reports";
    /**
     * Request bodies are sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The filter this class last installed; volatile, so a write on one thread is seen by reads on
     * others.
     */
    private static volatile UncaughtExceptionFilter installed;

    private CrashReporter() {
    }

    /** The folder the crash files are written to. */
    public static File reportDir(Context context) {
        return new File(CrashDirectory.getCrashDir(context), REPORT_DIR);
    }

    /**
     * Puts the crash handler in front of the current default handler, once; the exception still
     * reaches that handler afterwards.
     */
    public static synchronized void install(Context context) {
        // The handler lives for the whole process, so it holds the application's context when
        // there is one and the given context only otherwise.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Skips only while this filter is still the default; if other code has replaced it since,
        // a new filter wraps that replacement, so calling install again puts crash recording back
        // in front.
        if (installed != null && Thread.getDefaultUncaughtExceptionHandler() == installed) {
            return;
        }
        UncaughtExceptionFilter filter = new UncaughtExceptionFilter();
        // Read before the handler is replaced below, so the delegate is the handler in place
        // before this call.
        filter.setDelegateHandler(Thread.getDefaultUncaughtExceptionHandler());
        filter.setFilter((thread, throwable) -> {
            // Every Throwable from saving is logged and swallowed, so a failed save cannot escape
            // the filter in place of the original crash.
            try {
                record(appContext, thread, throwable);
            } catch (Throwable t) {
                Log.w(TAG, "crash not recorded", t);
            }
            return false;
        });
        installed = filter;
        Thread.setDefaultUncaughtExceptionHandler(filter);
    }

    /** Writes a crash file for throwable on thread; answers its path. */
    public static String record(Context context, Thread thread, Throwable throwable) throws Exception {
        // One clock reading serves both crash_time and the file name, so the two match.
        long now = System.currentTimeMillis();
        StringWriter stack = new StringWriter();
        // The full stack text as printStackTrace writes it, causes included.
        throwable.printStackTrace(new PrintWriter(stack));
        JSONObject body = new JSONObject();
        body.put("crash_type", "java");
        body.put("crash_time", now);
        body.put("package", context.getPackageName());
        body.put("pid", Process.myPid());
        // A null thread gives an empty name instead of failing.
        body.put("thread", thread == null ? "" : thread.getName());
        body.put("exception", String.valueOf(throwable));
        body.put("stack", stack.toString());
        // The identity hash in hex keeps two crashes in the same millisecond apart, giving names
        // such as java_1000_1a2b.json.
        String name = "java_" + now + "_" + Integer.toHexString(System.identityHashCode(throwable)) + ".json";
        String path = CrashFiles.saveReport(reportDir(context), name, body);
        // If saveReport throws, this history entry is never written.
        CrashFiles.appendCrashHistory(context, "java", name);
        return path;
    }

    /** The stored crash files, oldest first. */
    public static List<File> listReports(Context context) {
        // Only plain .json files count; folders and other files in the folder are ignored.
        File[] files = reportDir(context).listFiles(file -> file.isFile() && file.getName().endsWith(".json"));
        // listFiles gives null when the folder is missing or unreadable, which here means there
        // are no reports.
        if (files == null) {
            return new ArrayList<>();
        }
        // For files named by record, name order is crash-time order while the millisecond counts
        // have the same number of digits.
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        return new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Sends every stored crash file to the collector (blocking; call it off the main thread);
     * answers how many were sent. A file the collector did not take stays for the next call, and
     * so does every file while no collector is set.
     */
    public static int uploadReports(Context context) {
        if (!CollectorHost.isConfigured()) {
            // No collector is set: the files stay until one is.
            return 0;
        }
        // A new client for each pass, with 10-second connect and read limits on every file's
        // request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        int sent = 0;
        for (File file : listReports(context)) {
            UploadTask task = CrashFiles.loadUploadTask(file.getAbsolutePath());
            if (task == null || task.body == null) {
                // An unreadable file would fail every time.
                file.delete();
                continue;
            }
            // The stored address keeps its path and query but goes to the collector configured
            // now.
            Request request = new Request.Builder()
                    .url(CollectorHost.resolve(task.url))
                    .post(RequestBody.create(task.body.toString(), JSON))
                    .build();
            // try-with-resources closes the response and frees its connection.
            try (Response response = client.newCall(request).execute()) {
                // A non-success reply keeps the file and moves on to the next one.
                if (response.isSuccessful()) {
                    file.delete();
                    sent++;
                }
            } catch (Exception e) {
                Log.w(TAG, "crash upload failed", e);
                // A network failure ends the pass: this file and all after it stay for the next
                // call.
                break;
            }
        }
        // Counts only files the collector accepted, not files deleted as unreadable.
        return sent;
    }
}
