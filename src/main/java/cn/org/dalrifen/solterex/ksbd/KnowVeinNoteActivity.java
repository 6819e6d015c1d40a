/*
 * Registers an exam page activity under the router path /app/knowVeinNote and reports that same
 * path from getRoute.
 */
package cn.org.dalrifen.solterex.ksbd;

import cn.org.dalrifen.solterex.ksbd.exam.ExamPageActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/knowVeinNote")
public final class KnowVeinNoteActivity extends ExamPageActivity {
    @Override
    @NotNull
    public String getRoute() {
        return "/app/knowVeinNote";
    }
}
