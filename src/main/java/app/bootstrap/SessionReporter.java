/*
 * Sends one session report: it takes the session manager's report parameters, encodes them to
 * UTF-8 bytes and posts them to a collector URL that carries the aid value.
 */
package app.bootstrap;

import app.crash2.CollectorHost;
import com.bytedance.dk.yp.wh.c;
import com.bytedance.dk.yp.wh.yp;
import report.ReportConfig;
import report.ReportEncoder;

import java.util.Map;

public final class SessionReporter implements Runnable {

    public SessionReporter(ReportConfig reportConfig) {}

    @Override
    public final void run() {
        Map<String, Object> params = AppGlobals.sessionManager.getReportParams();
        try {
            byte[] payload = ReportEncoder.encode(params).toString().getBytes("UTF-8");
            // A missing aid becomes the text "null" in the URL; every failure in this method is
            // swallowed.
            String aid = String.valueOf(params.get("aid"));
            String url = CollectorHost.url("monitor/collect/c/session?device_platform=android&version_code=137&iid=iid&aid=" + aid);
            try {
                yp.b(url, payload, yp.dk.GZIP, true);
            } catch (Throwable t) {
                new c(t);
            }
        } catch (Throwable t) {
        }
    }
}
