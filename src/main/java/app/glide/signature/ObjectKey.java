package app.glide.signature;

import androidx.annotation.NonNull;

import j9.m_2;

import java.security.MessageDigest;

public final class ObjectKey implements Q8.b_2 {
    public final Object object;

    public ObjectKey(@NonNull final Object object) {
        this.object = m_2.e(object);
    }

    @Override
    public void b(@NonNull final MessageDigest messageDigest) {
        // The digest uses toString while equality uses equals, so the wrapped object's toString
        // should differ whenever its equals does.
        messageDigest.update(object.toString().getBytes(Q8.b_2.b));
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
