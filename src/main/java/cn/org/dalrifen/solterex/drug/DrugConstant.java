/*
 * Holds drug type codes and a single shared instance whose isInstruction decides whether a type
 * counts as the instruction type.
 */
package cn.org.dalrifen.solterex.drug;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugConstant {

    public static final int DRUG_TYPE_INSTRUCTION = 1; // 说明书
    private static final int DRUG_TYPE_SPECIAL = 2;

    @kotlin.Deprecated(message = "请优先判断是否为说明书，否则为专区。专区还有3的类型")
    private static void reserved() {
    }

    private DrugConstant() {
        // 不需要被实例化
    }

    // 是否是说明书类型
    public final boolean isInstruction(@Nullable Integer type) {
        // A missing type is treated as the instruction type, so null gives true, 1 gives true and
        // 2 gives false.
        if (type == null) {
            return true;
        }
        return type == DRUG_TYPE_INSTRUCTION;
    }

    @NotNull
    public static final DrugConstant INSTANCE = new DrugConstant();

}
