/*
 * Immutable holder of one approval id, set once in the constructor and possibly null.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class ApprovalResult {

   @Nullable
   private final String approvedId;

   public ApprovalResult(@Nullable String approvedId) {
      this.approvedId = approvedId;
   }

   @Nullable
   public final String getApprovedId() {
      return this.approvedId;
   }
}
