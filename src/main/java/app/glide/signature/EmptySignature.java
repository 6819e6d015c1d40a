package app.glide.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptySignature implements Q8.b_2 {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void b(@NonNull final MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
