/*
 * Five token strings for different content kinds plus a long expiry time.
 */
package app.model;

public class TokenInfo {

        public String imgToken;
        public String voiceToken;
        public String pdfToken;
        public String pptToken;
        public String ugcVoice;
        public long expireTime;

}
