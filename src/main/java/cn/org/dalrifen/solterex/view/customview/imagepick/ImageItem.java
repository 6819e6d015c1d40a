/*
 * Plain serializable holder for one picked image; ImageGridAdapter toggles its isSelected flag.
 */
package cn.org.dalrifen.solterex.view.customview.imagepick;

import java.io.Serializable;

/**
 *
 * @ClassName: ImageItem
 * @Description: 数据存储对象
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
