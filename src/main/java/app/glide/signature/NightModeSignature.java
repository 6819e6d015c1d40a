/*
 * Combines the app-version signature with the current night-mode bits, so cached images differ
 * between light and dark configurations and also change when the app version changes. obtain reads
 * both values from the Context. updateDiskCacheKey feeds the wrapped signature first, then the
 * mode.
 */
package app.glide.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

@SuppressWarnings("ConstantConditions")
public final class NightModeSignature implements Key {

    public final int uiMode;
    public final Key signature;

    public NightModeSignature(final int uiMode, final Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static Key obtain(@NonNull final Context context) {
        final Key signature = AppVersionSignature.getSignature(context);
        final Configuration configuration = context.getResources().getConfiguration();
        // The mask keeps only the night bits, so other uiMode bits, such as the UI mode type, do
        // not split the cache.
        final int currentUiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeSignature(currentUiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest digest) {
        signature.updateDiskCacheKey(digest);
        // Appends the four bytes of uiMode after the wrapped key's contribution, in the same order
        // on every call.
        digest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof NightModeSignature) {
            NightModeSignature other = (NightModeSignature) o;
            return uiMode == other.uiMode && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(signature, uiMode);
    }
}
