/*
 * Immutable wrapper around one nullable Long, set once by the constructor and readable through the
 * public field or getValue().
 */
package cn.org.dalrifen.solterex.drug.inventory;

import org.jetbrains.annotations.Nullable;

public final class LongHolder {
   @Nullable
   public final Long value;

   public LongHolder(@Nullable Long value) {
      this.value = value;
   }

   @Nullable
   public final Long getValue() {
      return this.value;
   }
}
