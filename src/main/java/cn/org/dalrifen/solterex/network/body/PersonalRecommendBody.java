/*
 * Immutable holder of one boolean status flag, set by the constructor and returned by getStatus.
 */
package cn.org.dalrifen.solterex.network.body;

/**
 * @description:个性化版块
 */
public final class PersonalRecommendBody {

    private final boolean status;

    public PersonalRecommendBody(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
}
