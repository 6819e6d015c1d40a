/*
 * Immutable RequestBody2 pairing a subject id with a sign-up flag. The flag is read through
 * isSignup, following the boolean getter style.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class SubjectSignupBody implements RequestBody2 {

    private final long subjectId;
    private final boolean isSignup;

    public SubjectSignupBody(long subjectId, boolean isSignup) {
        this.subjectId = subjectId;
        this.isSignup = isSignup;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public boolean isSignup() {
        return isSignup;
    }
}
