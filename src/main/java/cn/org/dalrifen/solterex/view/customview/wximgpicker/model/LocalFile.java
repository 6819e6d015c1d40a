/*
 * A picked local file, either a picture or a document, carried between screens as a Parcelable.
 * The path constructors set type to 1 when the path is non-empty and to 0 otherwise. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Equality looks only at
 * path and size.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class LocalFile implements Parcelable {
  public String path;
  public long dateModified;
  /**
   * Set to 0 with no path and to 1 with a non-empty path in the path constructors; setType and
   * parcel reads can overwrite it.
   */
  public int type;
  public long size;
  public boolean selected;
  public int width;
  public int height;
  public String displayName;
  public String thumbnailPath;
  public String folderName;
  public String compressedPath;
  /** Mime type of a picked document (e.g. application/pdf); null for pictures. */
  public String mimeType;
  /** Document name without its extension, as shown in the upload list. */
  public String name;
  /** Upload progress in percent: 0 before the upload starts, 100 when it is done. */
  public int progress;

  /**
   * For example, new LocalFile("") or new LocalFile(null) leaves type at 0, while new
   * LocalFile("/a.jpg") sets it to 1.
   */
  public LocalFile(String path) {
    selected = false;
    this.type = 0;
    this.path = path;
    if (!TextUtils.isEmpty(path)) {
      this.type = 1;
    }
  }

  public LocalFile(String path, long size, long dateModified) {
    selected = false;
    this.type = 0;
    this.path = path;
    this.dateModified = dateModified;
    this.size = size;
    if (!TextUtils.isEmpty(path)) {
      this.type = 1;
    }
  }

  /**
   * Reads must follow writeToParcel field for field; a new field has to be added at the same
   * position in both. The starting values of selected and type are overwritten by the reads.
   */
  public LocalFile(Parcel in) {
    selected = false;
    this.type = 0;
    path = in.readString();
    dateModified = in.readLong();
    size = in.readLong();
    selected = in.readByte() != 0;
    width = in.readInt();
    height = in.readInt();
    displayName = in.readString();
    thumbnailPath = in.readString();
    folderName = in.readString();
    type = in.readInt();
    compressedPath = in.readString();
    mimeType = in.readString();
    name = in.readString();
    progress = in.readInt();
  }

  /**
   * Parcel reads use this creator to rebuild LocalFile objects and arrays.
   */
  public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {
    @Override
    public LocalFile createFromParcel(Parcel in) {
      return new LocalFile(in);
    }

    @Override
    public LocalFile[] newArray(int size) {
      return new LocalFile[size];
    }
  };

  public void setWidth(int width) {
    this.width = width;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setThumbnailPath(String thumbnailPath) {
    this.thumbnailPath = thumbnailPath;
  }

  public String getCompressedPath() {
    return this.compressedPath;
  }

  public long getDateModified() {
    return dateModified;
  }

  public int getType() {
    return type;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Two files are equal when their paths match and their sizes are equal; selection, dimensions
   * and progress are ignored, so list lookups such as contains or remove find a file by path and
   * size.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (other instanceof LocalFile) {
      return path.equals(((LocalFile) other).path) && size == ((LocalFile) other).size;
    }
    return false;
  }

  public long getSize() {
    return size;
  }

  public String getFolderName() {
    return folderName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getPath() {
    return path;
  }

  public int getWidth() {
    return width;
  }

  public String getThumbnailPath() {
    return thumbnailPath;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setCompressedPath(String compressedPath) {
    this.compressedPath = compressedPath;
  }

  public void setDateModified(long dateModified) {
    this.dateModified = dateModified;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public void setFolderName(String folderName) {
    this.folderName = folderName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the format the Parcel constructor reads back; reordering one side alone
    // scrambles the fields.
    dest.writeString(path);
    dest.writeLong(dateModified);
    dest.writeLong(size);
    dest.writeByte((byte) (selected ? 1 : 0));
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeString(displayName);
    dest.writeString(thumbnailPath);
    dest.writeString(folderName);
    dest.writeInt(type);
    dest.writeString(compressedPath);
    dest.writeString(mimeType);
    dest.writeString(name);
    dest.writeInt(progress);
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
