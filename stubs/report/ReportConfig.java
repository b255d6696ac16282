// Stand-in for the APM SDK's report settings (report.ReportConfig), which can't be had here: the
// no-argument constructor; app.bootstrap.SessionReporter takes one and ignores it.
package report;

public final class ReportConfig {
    /** Whether the report body is gzip-compressed. */
    public boolean gzip = true;
}
