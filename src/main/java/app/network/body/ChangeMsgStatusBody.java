/*
 * Immutable message-read action body that holds a message category and an action code, with value
 * equality, hashing, a string form and copy helpers that return new instances.
 */
package app.network.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息页消息已读动作参数
 */
public final class ChangeMsgStatusBody {

    /**
     * 0-问诊,1-系统公告
     */
    private final int type;

    /**
     * 2:单条已读；3全部已读
     */
    private final int action;

    public ChangeMsgStatusBody(int type, int action) {
        this.type = type;
        this.action = action;
    }

    // Each set bit in mask keeps the matching field of source instead of the argument.
    public static ChangeMsgStatusBody copyWithDefaults(ChangeMsgStatusBody source, int type, int action, int mask, Object ignored) {
        // Example: mask 1 with type 0 and action 3 keeps the source type and takes action 3. Mask
        // 3 returns a copy equal to the source, whatever arguments are passed.
        return source.copy((mask & 1) != 0 ? source.type : type, (mask & 2) != 0 ? source.action : action);
    }

    public final int component1() {
        return type;
    }

    public final int component2() {
        return action;
    }

    @NotNull
    public final ChangeMsgStatusBody copy(int type, int action) {
        return new ChangeMsgStatusBody(type, action);
    }

    public final int getType() {
        return this.type;
    }

    public final int getAction() {
        return this.action;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeMsgStatusBody)) {
            return false;
        }
        ChangeMsgStatusBody other = (ChangeMsgStatusBody) o;
        if (type != other.type) {
            return false;
        }
        return action == other.action;
    }

    @Override
    public int hashCode() {
        // Both fields hash to themselves, so type 1 with action 3 gives 1*31+3 = 34. Swapping them
        // to type 3 with action 1 gives 94, so field order matters.
        return Integer.hashCode(type) * 31 + Integer.hashCode(action);
    }

    @Override
    @NotNull
    public String toString() {
        return "ChangeMsgStatusBody(type=" + type + ", action=" + action + ")";
    }

}
