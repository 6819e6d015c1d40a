/*
 * Names the JVM bytecode opcode numbers of the five method-invocation instructions and exposes one
 * shared instance.
 */
package compliance.util;

import org.jetbrains.annotations.NotNull;

public final class InvokeOpcodes {
    public static final int INVOKEDYNAMIC = 186;
    public static final int INVOKEINTERFACE = 185;
    public static final int INVOKESPECIAL = 183;
    public static final int INVOKESTATIC = 184;
    public static final int INVOKEVIRTUAL = 182;

    public final static @NotNull InvokeOpcodes INSTANCE = new InvokeOpcodes();
}
