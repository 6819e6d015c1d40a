/*
 * Reporting contract: send one report and get its result, or pass a summary string to log
 * collection.
 */
package app.report2;

import entity.ReportData;
import entity.ReportResult;

import org.json.JSONException;

public interface ReportClient {
    ReportResult send(ReportData data) throws InterruptedException;

    boolean logCollect(String summary) throws JSONException;
}
