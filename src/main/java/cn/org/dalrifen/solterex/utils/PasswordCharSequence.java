/*
 * Wraps a nullable CharSequence and exposes only its length: every character reads as '*', and
 * subsequences are wrapped again so they stay masked.
 */
package cn.org.dalrifen.solterex.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PasswordCharSequence implements CharSequence {
   @Nullable
   private final CharSequence text;

   public PasswordCharSequence(@Nullable CharSequence text) {
      this.text = text;
   }

   @Override
   public final char charAt(int index) {
      return this.get(index);
   }

   public int getLength() {
      CharSequence current = this.text;
      return current != null ? current.length() : 0;
   }

   @Override
   public final int length() {
      return this.getLength();
   }

   @Override
   @NotNull
   public CharSequence subSequence(int startIndex, int endIndex) {
      CharSequence current = this.text;
      CharSequence result;
      if (current != null) {
         CharSequence sequence = current.subSequence(startIndex, endIndex);
         if (sequence != null) {
            result = new PasswordCharSequence(sequence);
            return result;
         }
      }

      // Reached when text is null (or its subSequence gives null), giving the single character "*"
      // whatever the indexes; otherwise the wrapped text checks the bounds.
      result = "*";
      return result;
   }

   public char get(int index) {
      return '*';
   }
}
