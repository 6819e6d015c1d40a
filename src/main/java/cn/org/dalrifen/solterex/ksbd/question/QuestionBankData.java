/*
 * Gathers question bank counters, a question list, a class list, a router path and a VIP status
 * into one mutable, kept holder. The counters and status are primitive ints that default to zero,
 * while the lists and the path may be null. Setters can replace any field after construction, and
 * no method checks that the counts agree with each other or with the list size.
 */
package cn.org.dalrifen.solterex.ksbd.question;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class QuestionBankData {

    /**
     * answerCount, correctCount and total are independent ints. Nothing here derives a rate, so
     * any ratio such as correct over answered must guard against a zero answerCount.
     */
    private int answerCount;

    private int correctCount;

    private int total;

    /**
     * The accessors are isShowCount and setShowCount, which follows the boolean property
     * convention rather than naming both after the full field name.
     */
    private boolean isShowCount;

    @Nullable
    private List<QuestionBankBean> list;

    @Nullable
    private List<KsbdContainQuestionClassItemData> vnList;

    @Nullable
    private String routerUrl;

    private int vipStatus;

    /**
     * Assigns each field from its parameter in order; the lists are stored by reference and are
     * not copied.
     */
    public QuestionBankData(int answerCount,
                            int correctCount,
                            int total, boolean isShowCount,
                            @Nullable List<QuestionBankBean> list,
                            @Nullable List<KsbdContainQuestionClassItemData> vnList,
                            @Nullable String routerUrl,
                            int vipStatus) {
        this.answerCount = answerCount;
        this.correctCount = correctCount;
        this.total = total;
        this.isShowCount = isShowCount;
        this.list = list;
        this.vnList = vnList;
        this.routerUrl = routerUrl;
        this.vipStatus = vipStatus;
    }

    public final int getAnswerCount() {
        return this.answerCount;
    }

    public final int getCorrectCount() {
        return this.correctCount;
    }

    @Nullable
    public final List<QuestionBankBean> getList() {
        return this.list;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getVipStatus() {
        return this.vipStatus;
    }

    @Nullable
    public final List<KsbdContainQuestionClassItemData> getVnList() {
        return this.vnList;
    }

    public final boolean isShowCount() {
        return this.isShowCount;
    }

    public final void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public final void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public final void setList(@Nullable List<QuestionBankBean> list) {
        this.list = list;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setShowCount(boolean isShowCount) {
        this.isShowCount = isShowCount;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public final void setVnList(@Nullable List<KsbdContainQuestionClassItemData> vnList) {
        this.vnList = vnList;
    }
}
