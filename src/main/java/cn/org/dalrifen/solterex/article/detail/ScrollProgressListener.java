/*
 * A single-method callback that receives scroll progress as a float.
 */
package cn.org.dalrifen.solterex.article.detail;

public interface ScrollProgressListener {

    void onProgress(float progress);
}
