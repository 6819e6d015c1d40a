/*
 * Parcelable emoji value that stores the emoji as text, together with a code point and a char.
 * equals and hashCode use only emojiText, so emojiText must be non-null before either is called.
 * Two instances with the same text are equal even when their code points differ. The static
 * factories set only emojiText and leave codePoint and character at 0. The Parcel constructor
 * reads the three fields back in the same order that writeToParcel writes them.
 */
package cn.org.dalrifen.solterex.component.emoji.item;

import android.os.Parcel;
import android.os.Parcelable;

public class Emojicon implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, whose read order must match the write
     * order in writeToParcel.
     */
    public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
        public Emojicon createFromParcel(Parcel parcel) {
            return new Emojicon(parcel);
        }

        public Emojicon[] newArray(int size) {
            return new Emojicon[size];
        }
    };
    public int codePoint;
    public char character;
    public String emojiText;

    public Emojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public static Emojicon fromChar(char ch) {
        Emojicon emoji = new Emojicon();
        emoji.emojiText = Character.toString(ch);
        return emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emoji = new Emojicon();
        emoji.emojiText = codePointToString(codePoint);
        return emoji;
    }

    /**
     * A code point that fits in one char is cast directly. A larger one, such as 0x1F600, has a
     * charCount of 2, so Character.toChars turns it into a surrogate pair.
     */
    public static final String codePointToString(int codePoint) {
        return Character.charCount(codePoint) == 1 ?
                String.valueOf((char)codePoint) :
                new String(Character.toChars(codePoint));
    }

    public String getEmojiText() {
        return this.emojiText;
    }

    public int getCodePoint() {
        return this.codePoint;
    }

    /**
     * Compares only emojiText and ignores codePoint and character.
     */
    public boolean equals(Object otherEmoji) {
        return !(otherEmoji instanceof Emojicon) ?
                false :
                this.emojiText.equals(((Emojicon)otherEmoji).emojiText);
    }

    public char getCharacter() {
        return this.character;
    }

    public int hashCode() {
        return this.emojiText.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.codePoint);
        // The char is widened to an int here and narrowed back by a cast when it is read.
        dest.writeInt(this.character);
        dest.writeString(this.emojiText);
    }

    public Emojicon(Parcel parcel) {
        this.codePoint = parcel.readInt();
        this.character = (char)parcel.readInt();
        this.emojiText = parcel.readString();
    }

    /**
     * Leaves emojiText null, so callers must set it before using equals or hashCode.
     */
    public Emojicon() {
        this.codePoint = 0;
        this.character = 0;
    }

    public Emojicon(int codePoint, char character, String emojiText) {
        this.codePoint = codePoint;
        this.character = character;
        this.emojiText = emojiText;
    }
}
