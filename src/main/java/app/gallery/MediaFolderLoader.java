/*
 * Loads the device's images or videos from MediaStore and groups them into LocalMediaFolder
 * entries. loadFolders runs queryMedia on an IO thread, which picks the image or video URI,
 * projection and filter, queries newest first, and hands the cursor to collectFolders.
 * collectFolders turns each row into a LocalFile, files it under a folder found or created by
 * getOrCreateFolder, and adds one extra folder holding every file. sortFolders then orders the
 * folders by file count, and the list reaches the callback on the main thread.
 */
package app.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MediaFolderLoader {
  /**
   * queryMedia treats any mediaType other than TYPE_IMAGE as video, while only TYPE_VIDEO makes
   * collectFolders read durations.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_VIDEO = 2;
  public static final String IS_PENDING_COLUMN = "is_pending";
  public static final String IS_TRASHED_COLUMN = "is_trashed";
  public static final String BUCKET_NAME_COLUMN = "bucket_display_name";

  public final int mediaType;
  public final FragmentActivity activity;
  /**
   * Optional directory filter, possibly null; it narrows image queries only, and video queries
   * ignore it.
   */
  public final String bucketPath;

  public MediaFolderLoader(FragmentActivity activity, int mediaType) {
    this(activity, mediaType, null);
  }

  public MediaFolderLoader(FragmentActivity activity, int mediaType, String bucketPath) {
    this.activity = activity;
    this.mediaType = mediaType;
    this.bucketPath = bucketPath;
  }

  public final String[] getProjection() {
    return new String[]{
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_ADDED,
        BUCKET_NAME_COLUMN
    };
  }

  /**
   * Always requires a positive size. The LIKE ? placeholder is added exactly when
   * getImageSelectionArgs returns one argument, so both must test bucketPath the same way or the
   * argument count will not match the query. Pending rows are excluded from Android 10 and trashed
   * rows from Android 11.
   */
  public final String buildImageSelection() {
    StringBuilder selection = new StringBuilder();
    selection.append(MediaStore.Files.FileColumns.SIZE).append(">0");
    if (!TextUtils.isEmpty(bucketPath)) {
      selection.append(" AND ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      selection.append(" AND ").append(IS_PENDING_COLUMN).append("=0");
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      selection.append(" AND ").append(IS_TRASHED_COLUMN).append("=0");
    }
    return selection.toString();
  }

  public final String[] getImageSelectionArgs() {
    if (TextUtils.isEmpty(bucketPath)) {
      return null;
    }
    // Appending a slash first limits the prefix match to that directory: "/sdcard/DCIM" becomes
    // "/sdcard/DCIM/%", which matches files in DCIM and its subdirectories but not in
    // "/sdcard/DCIM2".
    String normalized = bucketPath.endsWith("/") ? bucketPath : bucketPath + "/";
    return new String[]{normalized + "%"};
  }

  public final String[] getVideoProjection() {
    return new String[]{
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DURATION,
        BUCKET_NAME_COLUMN
    };
  }

  /**
   * Same filter as for images but without the bucket path clause, so queryMedia passes null
   * selection arguments for videos.
   */
  public final String buildVideoSelection() {
    StringBuilder selection = new StringBuilder();
    selection.append(MediaStore.Files.FileColumns.SIZE).append(">0");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      selection.append(" AND ").append(IS_PENDING_COLUMN).append("=0");
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      selection.append(" AND ").append(IS_TRASHED_COLUMN).append("=0");
    }
    return selection.toString();
  }

  /**
   * Returns an empty string, never null, when the path is empty or has no parent.
   */
  public final String getParentPath(String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      File parent = new File(filePath).getParentFile();
      if (parent != null) {
        return parent.getAbsolutePath();
      }
    }
    return "";
  }

  /**
   * Folders are matched by name alone, so different directories sharing a bucket name merge into
   * the first folder created, which keeps its own path and first image. Because rows arrive newest
   * first, that first image is the newest file. Without a bucket name the parent directory's name
   * is used, or "Unknown" when there is no parent.
   */
  public final LocalMediaFolder getOrCreateFolder(String path, String bucketName, List<LocalMediaFolder> folders) {
    String folderName;
    String folderPath;
    if (!TextUtils.isEmpty(bucketName)) {
      folderName = bucketName;
      folderPath = getParentPath(path);
    } else {
      File parent = new File(path).getParentFile();
      if (parent != null) {
        folderName = parent.getName();
        folderPath = parent.getAbsolutePath();
      } else {
        folderName = "Unknown";
        folderPath = "";
      }
    }
    // Linear scan, so the total cost grows with the number of folders times the number of rows.
    for (LocalMediaFolder existed : folders) {
      if (folderName.equals(existed.getName())) {
        return existed;
      }
    }
    LocalMediaFolder folder = new LocalMediaFolder();
    folder.setName(folderName);
    folder.setPath(folderPath);
    folder.setFirstImagePath(path);
    folders.add(folder);
    return folder;
  }

  public interface FolderCallback {
    void onFoldersLoaded(List<LocalMediaFolder> folders);
  }

  /**
   * queryMedia catches its own errors and this catch covers the rest, so a list, possibly empty or
   * partial, is still emitted when the query fails.
   */
  public void loadFolders(@NonNull FolderCallback callback) {
    Observable.<List<LocalMediaFolder>>create(emitter -> {
          ArrayList<LocalMediaFolder> folders = new ArrayList<>();
          try {
            queryMedia(folders);
          } catch (Exception e) {
            LogUtils.d(e);
          }
          emitter.onNext(folders);
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::onFoldersLoaded, LogUtils::d);
  }

  public final void collectFolders(@NonNull Cursor cursor, @NonNull ArrayList<LocalMediaFolder> folders) {
    // An empty cursor leaves folders untouched and adds no all-files folder.
    if (cursor.getCount() <= 0) {
      return;
    }
    // DATA and the bucket name are optional and read as null when absent, so the row is skipped or
    // filed by its parent directory. DATE_ADDED is required, and a missing column throws, which
    // queryMedia logs.
    int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
    int dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED);
    int bucketIndex = cursor.getColumnIndex(BUCKET_NAME_COLUMN);
    // Stays -1 for images, so every image gets duration 0.
    int durationIndex = -1;
    if (mediaType == TYPE_VIDEO) {
      durationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION);
    }
    // Collects every kept file across all folders. It is named and given its images only after the
    // loop, and it is added only if at least one file was kept.
    LocalMediaFolder allDateFolder = new LocalMediaFolder();
    List<LocalFile> allPaths = new ArrayList<>();
    while (cursor.moveToNext()) {
      String path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
      long date = cursor.getLong(dateIndex);
      int duration = durationIndex >= 0 ? cursor.getInt(durationIndex) : 0;
      String bucket = bucketIndex >= 0 ? cursor.getString(bucketIndex) : null;
      // Before Android 10 the path is also checked on disk
      boolean exists = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
          ? !TextUtils.isEmpty(path)
          : !TextUtils.isEmpty(path) && new File(path).exists();
      // On Android 10 and later only a non-empty path is required.
      if (!exists) {
        continue;
      }
      LocalFile localFile = new LocalFile(path, date, duration);
      LocalMediaFolder folder = getOrCreateFolder(path, bucket, folders);
      folder.getImages().add(localFile);
      folder.setImageNum(folder.getImageNum() + 1);
      allPaths.add(localFile);
      allDateFolder.setImageNum(allDateFolder.getImageNum() + 1);
    }
    if (!allPaths.isEmpty()) {
      // Rows come sorted by DATE_ADDED descending, so the first kept file is the newest and
      // becomes the cover.
      allDateFolder.setFirstImagePath(allPaths.get(0).getPath());
      // name of the folder that holds every file
      allDateFolder.setName(activity.getString(2131755196));
      allDateFolder.setImages(allPaths);
      // Its count equals the sum of all other folders, so the descending sort puts it first. With
      // a single other folder the counts tie, and the stable sort leaves it second because it was
      // appended last.
      folders.add(allDateFolder);
      sortFolders(folders);
    }
  }

  public final void queryMedia(@NonNull ArrayList<LocalMediaFolder> folders) {
    ContentResolver contentResolver = activity.getContentResolver();
    // Without a resolver the list stays empty.
    if (contentResolver == null) {
      return;
    }
    Cursor cursor = null;
    try {
      Uri queryUri;
      String[] projection;
      String selection;
      String[] selectionArgs;
      if (mediaType == TYPE_IMAGE) {
        queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        projection = getProjection();
        selection = buildImageSelection();
        selectionArgs = getImageSelectionArgs();
      } else {
        queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        projection = getVideoProjection();
        selection = buildVideoSelection();
        selectionArgs = null;
      }
      // Newest first; collectFolders relies on this order for the cover images.
      cursor = contentResolver.query(queryUri, projection, selection, selectionArgs,
          MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
      if (cursor != null) {
        collectFolders(cursor, folders);
      }
    } catch (Exception e) {
      LogUtils.d(e);
    } finally {
      // The cursor is closed on every path, including when collectFolders throws.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public final void sortFolders(@NonNull List<LocalMediaFolder> imageFolders) {
    Collections.sort(imageFolders, (lhs, rhs) -> {
      // A folder with a null image list compares equal to any other. Otherwise larger counts come
      // first, so counts 3, 10 and 7 sort to 10, 7, 3.
      if (lhs.getImages() == null || rhs.getImages() == null) {
        return 0;
      }
      return Integer.compare(rhs.getImageNum(), lhs.getImageNum());
    });
  }
}
