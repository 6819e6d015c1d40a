/*
 * Contract for objects that send a report and may expose a report URL, which can be null.
 */
package cn.org.dalrifen.solterex.analytics.simplybrand;

import org.jetbrains.annotations.Nullable;

public interface ISimplyBrandReport {

    /**
     * 调此法以上报
     */
    void report();


    @Nullable
    String getReportUrl();

}
