/*
 * Immutable holder of one boolean agreement flag, with equals, hashCode and toString based on it.
 * The copy helpers build a new instance rather than changing this one.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgreementBody {

    private final boolean isAgree;

    public final boolean component1() {
        return this.isAgree;
    }

    public final boolean getAgree() {
        return this.isAgree;
    }

    @NotNull
    public final AgreementBody copy(boolean isAgree) {
        return new AgreementBody(isAgree);
    }

    /**
     * Bit 1 of mask replaces the passed isAgree with body's value. With mask 0 the passed flag is
     * used as it is.
     */
    public static AgreementBody copy$default(AgreementBody body, boolean isAgree, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isAgree = body.isAgree;
        }

        return body.copy(isAgree);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgreementBody)) {
            return false;
        }
        AgreementBody agreementBody = (AgreementBody) o;
        return this.isAgree == agreementBody.isAgree;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isAgree);
    }

    @NotNull
    @Override
    public String toString() {
        return "AgreementBody(isAgree=" + this.isAgree + ")";
    }

    public AgreementBody(boolean isAgree) {
        this.isAgree = isAgree;
    }
}
