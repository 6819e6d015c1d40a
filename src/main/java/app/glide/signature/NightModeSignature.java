package app.glide.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import j9.n_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

@SuppressWarnings("ConstantConditions")
public final class NightModeSignature implements Q8.b_2 {

    public final int uiMode;
    public final Q8.b_2 signature;

    public NightModeSignature(final int uiMode, final Q8.b_2 signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static Q8.b_2 obtain(@NonNull final Context context) {
        final Q8.b_2 signature = AppVersionSignature.getSignature(context);
        final Configuration configuration = context.getResources().getConfiguration();
        // Keeps only the night bits, so other uiMode changes leave the key alone. Example: 0x21
        // (night yes | type normal) & 0x30 gives 0x20.
        final int currentUiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeSignature(currentUiMode, signature);
    }

    @Override
    public void b(@NonNull final MessageDigest digest) {
        signature.b(digest);
        // Mixes uiMode in as 4 big-endian bytes after the app signature, so day and night variants
        // get distinct keys.
        digest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof NightModeSignature) {
            NightModeSignature other = (NightModeSignature) o;
            // equals and hashCode both use uiMode and signature, keeping them consistent.
            return uiMode == other.uiMode && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return n_2.r(signature, uiMode);
    }
}
