/*
 * Holds one shared int constant, UPLOAD_REQUEST_CODE, with value 10001.
 */
package cn.org.dalrifen.solterex.drug.upload;

public final class UploadCodes {
   public static final int UPLOAD_REQUEST_CODE = 10001;
}
