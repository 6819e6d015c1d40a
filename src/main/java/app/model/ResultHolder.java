/*
 * Mutable box around one nullable string, replaced through setResult and read through getResult.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class ResultHolder {
    @Nullable
    private String result;

    @Nullable
    public final String getResult() {
        return this.result;
    }

    public final void setResult(@Nullable String result) {
        this.result = result;
    }

}
