/*
 * A Key built from a media item's MIME type, modification time and orientation. A change in any of
 * the three gives a different disk digest and an unequal key.
 */
package app.glide.signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public class MediaStoreSignature implements Key {
    @NonNull
    public final String mimeType;
    public final long dateModified;

    public final int orientation;

    public MediaStoreSignature(@Nullable final String mimeType, final long dateModified, final int orientation) {
        // A null MIME type is stored as "", so null and empty compare equal and hash the same.
        this.mimeType = (mimeType == null) ? "" : mimeType;
        this.dateModified = dateModified;
        this.orientation = orientation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        // The 12 bytes are the 8-byte long followed by the 4-byte int, in ByteBuffer's default
        // big-endian order; the MIME bytes are appended after them.
        messageDigest.update(ByteBuffer.allocate(12)
                .putLong(dateModified)
                .putInt(orientation)
                .array());
        messageDigest.update(mimeType.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final MediaStoreSignature that = (MediaStoreSignature) o;
        if (dateModified != that.dateModified) {
            return false;
        }
        if (orientation != that.orientation) {
            return false;
        }
        return mimeType.equals(that.mimeType);
    }

    @Override
    public int hashCode() {
        int result = mimeType.hashCode();
        // Folds the 64-bit time to 32 bits: 0x1_0000_0002 XOR 0x1 gives 0x1_0000_0003, and the
        // cast to int leaves 3.
        result = 31 * result + (int) (dateModified ^ (dateModified >>> 32));
        result = 31 * result + orientation;
        return result;
    }
}
