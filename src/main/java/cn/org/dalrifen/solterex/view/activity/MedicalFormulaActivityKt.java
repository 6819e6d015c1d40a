/*
 * Holds one private float constant, scaleRatio, set to 0.75.
 */
package cn.org.dalrifen.solterex.view.activity;

public final class MedicalFormulaActivityKt {
    private static final float scaleRatio = 0.75f;


}
