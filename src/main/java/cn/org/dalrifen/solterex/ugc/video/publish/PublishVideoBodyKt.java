/*
 * Integer codes for content status and content type; both sets use 1, so a value alone does not
 * tell which set it belongs to.
 */
package cn.org.dalrifen.solterex.ugc.video.publish;

public final class PublishVideoBodyKt {
  public static final int UGC_CONTENT_STATUS_DELETED = -1;
  public static final int UGC_CONTENT_STATUS_PASSING = 2;
  public static final int UGC_CONTENT_STATUS_PUBLISHED = 1;
  public static final int UGC_CONTENT_STATUS_UNPASS = 3;
  public static final int UGC_CONTENT_TYPE_ARTICLE = 1;
  public static final int UGC_CONTENT_TYPE_VIDEO = 10;
}
