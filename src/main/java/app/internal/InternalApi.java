/*
 * Empty marker interface that RestrictTo limits to use inside its library.
 */
package app.internal;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface InternalApi {
}
