/*
 * Keeps a Context for the helper and offers a factory that builds a fresh instance on each call;
 * rebind swaps the stored Context and reruns the (empty) init step.
 */
package cn.org.dalrifen.solterex.net.commandhelper.Statistics;

import android.content.Context;

public final class StatisticsCommandHelper_
    extends StatisticsCommandHelper
{

    private Context context_;

    private StatisticsCommandHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Nothing is cached here, so instances made earlier keep their own Context until rebind is
     * called on them.
     */
    public static StatisticsCommandHelper_ getInstance_(Context context) {
        return new StatisticsCommandHelper_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
