/*
 * A serializable group of picked media: the folder's name, path, cover image path, image count and
 * list of LocalFile entries. The count is stored on its own and is not derived from the list.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Serializable {
  private String name;
  private String path;
  private String firstImagePath;
  /**
   * Set only through setImageNum; setImages does not update it.
   */
  private int imageNum;
  private List<LocalFile> images;

  public LocalMediaFolder() {
    // Starts as an empty list, so getImages returns a list until setImages replaces it.
    images = new ArrayList<>();
  }

  public String getFirstImagePath() {
    return firstImagePath;
  }

  public int getImageNum() {
    return imageNum;
  }

  public List<LocalFile> getImages() {
    return images;
  }

  public String getPath() {
    return path;
  }

  public void setFirstImagePath(String firstImagePath) {
    this.firstImagePath = firstImagePath;
  }

  public void setImageNum(int imageNum) {
    this.imageNum = imageNum;
  }

  public void setImages(List<LocalFile> images) {
    this.images = images;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
