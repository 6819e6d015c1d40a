/*
 * Registers a router destination that reuses the exam page screen, and getRoute returns the same
 * path as the annotation.
 */
package cn.org.dalrifen.solterex.ksbd.exam;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/ksbdExamEsoterica")
public final class ExamEsotericaActivity extends ExamPageActivity {
    @Override
    @NotNull
    public String getRoute() {
        return "/app/ksbdExamEsoterica";
    }
}
