/*
 * One page of UploadRecordBean items: it extends PageResult and adds two nullable strings, an
 * explanation URL and a remark. Each has a plain getter and setter that does no checking, so
 * either may be null even when the page has items.
 */
package cn.org.dalrifen.solterex.drug.record;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.PageResult;

import org.jetbrains.annotations.Nullable;

@Keep
public final class UploadRecordListBean extends PageResult<UploadRecordBean> {

    @Nullable
    private String explainUrl;

    @Nullable
    private String remark;

    @Nullable
    public final String getExplainUrl() {
        return explainUrl;
    }

    @Nullable
    public final String getRemark() {
        return remark;
    }

    public final void setExplainUrl(@Nullable String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }
}
