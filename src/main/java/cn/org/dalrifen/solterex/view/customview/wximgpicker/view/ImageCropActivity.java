/*
 * Loads an image from a file path, downsamples it to the device's texture limit, turns it upright
 * by its rotation degree, and shows it in a CropImageView in the mode the caller chose. On
 * confirm, the crop is written as a JPEG to a temp file and its path is returned. Callers start it
 * with startCrop, which uses startActivityForResult with REQUEST_CROP. onCreate reads the extras
 * and then calls initViews before setListeners. The result Intent carries OUTPUT_PATH only when
 * the write succeeded.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import app.gallery.ImageFileUtils;
import app.gallery.TempFileUtils;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.CommonUtils;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ImageCropActivity extends BaseActivity {

  /**
   * Request code callers match in onActivityResult to recognise this activity's result.
   */
  public final static int REQUEST_CROP = 0x45;
  /**
   * Intent extra key whose int value is one of the FROM_ constants below.
   */
  public final static String CROP_FROM = "corpFrom";
  /**
   * Lint-only restriction that limits CropFromType parameters and fields to the seven FROM_
   * values.
   */
  @Retention(RetentionPolicy.CLASS)
  @IntDef({ FROM_FREE, FROM_SQUARE, FROM_RATIO_16_10, FROM_RATIO_3_4, FROM_CIRCLE,
      FROM_RATIO_343_150, FROM_CUSTOM_RATIO })
  @Target({ ElementType.PARAMETER, ElementType.FIELD }) public @interface CropFromType {

  }

  public final static int FROM_FREE = 0;
  public final static int FROM_SQUARE = 1;
  public final static int FROM_RATIO_16_10 = 2;
  public final static int FROM_RATIO_3_4 = 3;
  public final static int FROM_CIRCLE = 4;
  public final static int FROM_RATIO_343_150 = 5;
  public final static int FROM_CUSTOM_RATIO = 6;
  public final static String EXTRA_PATH = "extraPath";
  public final static String OUTPUT_PATH = "outputPath";

  /**
   * 无法获取最大纹理尺寸时使用的默认值
   */
  public final static int DEFAULT_MAX_SIZE = 2048;
  /**
   * Upper bound of 4096 pixels per side for decoding, even when the GPU reports a larger texture
   * size.
   */
  public final static int MAX_BITMAP_SIZE = 1024 * 4;// max bitmap size
  public int cropFrom;
  public Uri sourceUri;
  public Uri outputUri;
  public CropImageView cropImageView;
  public Toolbar toolbar;
  public TextView confirmView;
  /**
   * Used to recycle the cropped bitmap after the confirm click has been handled.
   */
  public final Handler handler = new Handler();

  public static void startCrop(Activity context, String path, @CropFromType int cropFrom) {
    // An empty or null path shows a toast and the activity is not started.
    if (TextUtils.isEmpty(path)) {
      ToastUtils.showResToastOnContext(context, R.string.str_picker_crop_path_invalid);
      return;
    }
    Intent intent = new Intent(context, ImageCropActivity.class);
    intent.putExtra(EXTRA_PATH, path);
    intent.putExtra(CROP_FROM, cropFrom);
    context.startActivityForResult(intent, REQUEST_CROP);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_crop_image);
    String path = getIntent().getStringExtra(EXTRA_PATH);
    // With no path it returns before initViews and setListeners, so no image is loaded and no
    // click handlers are set.
    if (TextUtils.isEmpty(path)) {
      showToast(R.string.str_picker_crop_path_invalid);
      return;
    }
    sourceUri = Uri.fromFile(new File(path));
    // A missing crop mode extra falls back to free cropping.
    cropFrom = getIntent().getIntExtra(CROP_FROM, FROM_FREE);
    initViews();
    setListeners();
  }

  public final int calculateInSampleSize(Uri imageCapturedUri) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Reads only the image's width and height into options without allocating pixels; the stream
    // is then closed, and initViews opens a new one for the real decode.
    options.inJustDecodeBounds = true;
    InputStream inputStream = null;
    try {
      inputStream = getContentResolver().openInputStream(imageCapturedUri);
      BitmapFactory.decodeStream(inputStream, null, options);
    } finally {
      ImageFileUtils.closeQuietly(inputStream);
    }
    int maxSize = getMaxBitmapSize();
    int inSampleSize = 1;

    // The sample size doubles until both sides fit. For example, a 6000x4000 image with a 4096
    // limit gives 6000 > 4096, so the value goes to 2, and 3000x2000 then fits, so 2 is returned.
    while (options.outHeight / inSampleSize > maxSize || options.outWidth / inSampleSize > maxSize) {
      // Powers of two match how BitmapFactory applies inSampleSize.
      inSampleSize = inSampleSize << 1;
    }
    return inSampleSize;
  }

  /**
   * 取设备支持的最大纹理尺寸，不超过 MAX_BITMAP_SIZE；查询不到时使用 DEFAULT_MAX_SIZE
   */
  public final int getMaxBitmapSize() {
    int maxTextureSize = queryMaxTextureSize();
    if (maxTextureSize == 0) {
      return DEFAULT_MAX_SIZE;
    }
    // For example, a reported size of 16384 gives 4096, while 2048 stays 2048.
    return Math.min(maxTextureSize, MAX_BITMAP_SIZE);
  }

  public final int queryMaxTextureSize() {
    // The array starts at 0, so a query that writes nothing leaves 0 and getMaxBitmapSize falls
    // back to DEFAULT_MAX_SIZE.
    int[] maxSize = new int[1];
    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
    return maxSize[0];
  }

  /**
   * 根据参数计算得到变换矩阵.
   * @param bitmap 指定要变换的 Bitmap
   * @param degrees 指定旋转角度，可以为 0，因此不旋转
   * @return 变换矩阵
   */
  public Matrix createRotationMatrix(Bitmap bitmap, final int degrees) {
    // 根据旋转角度，生成旋转矩阵
    Matrix matrix = new Matrix();
    // A null bitmap or a zero angle returns the identity matrix, so createBitmap copies the image
    // unchanged.
    if (bitmap == null || degrees == 0) {
      // 无变换
      return matrix;
    }
    // 设置图片的旋转中心是图片中心
    matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
    // The matrix shifts the image's center to the origin, rotates, then shifts back. For 400x300
    // at 90 degrees that is (-200,-150), a rotation and (200,150); createBitmap sizes the result
    // to the rotated bounds, 300x400.
    matrix.postRotate(degrees);
    matrix.postTranslate(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    return matrix;
  }

  public void initViews() {
    toolbar = findViewById(R.id.mAndroidToolbar);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.mipmap.icon_nav_back);
    confirmView = findViewById(R.id.tv_action);
    cropImageView = findViewById(R.id.crop_image_view);
    cropImageView.setHandleSizeInDp(10);
    // Fixed ratios go through setCustomRatio, and the other modes through setCropMode; unknown
    // values crop freely.
    switch (cropFrom) {
      case FROM_FREE:
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        break;
      case FROM_SQUARE:
        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        break;
      case FROM_RATIO_16_10:
        cropImageView.setCustomRatio(16, 10);
        break;
      case FROM_RATIO_3_4:
        // 75:100 is the same shape as 3:4.
        cropImageView.setCustomRatio(75, 100);
        break;
      case FROM_CIRCLE:
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        break;
      case FROM_RATIO_343_150:
        cropImageView.setCustomRatio(343, 150);
        break;
      case FROM_CUSTOM_RATIO:
        // The ratio comes from the cover width and height dimension resources, in pixels.
        cropImageView.setCustomRatio(CommonUtils.getDimensionPixelById(R.dimen.pap_default_cover_width),
            CommonUtils.getDimensionPixelById(R.dimen.pap_default_cover_height));
        break;
      default:
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
    }
    int degree = ImageFileUtils.readRotationDegree(ImageFileUtils.resolvePath(this,
        getContentResolver(), sourceUri));
    InputStream inputStream = null;
    try {
      // The sample size is computed first with its own stream, because that stream is consumed and
      // closed; a second stream is opened here for the actual decode.
      int ratio = calculateInSampleSize(sourceUri);
      inputStream = getContentResolver().openInputStream(sourceUri);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = ratio;
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
      // A stream that does not decode as an image gives null, which ends the activity with a
      // toast.
      if (bitmap == null) {
        showToast(R.string.str_picker_crop_path_invalid);
        finish();
        return;
      }
      // Normalises the angle, for example 450 to 90 or 360 to 0, which gives the identity matrix.
      int rotation = degree % 360;
      Matrix matrix = createRotationMatrix(bitmap, rotation);
      // 根据源Bitmap进行得到变换后的新的 Bitmap
      Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
          bitmap.getHeight(), matrix, true);
      cropImageView.setImageBitmap(dstBitmap);
    } catch (IOException e) {
      e.printStackTrace();
      showToast(R.string.str_picker_crop_path_invalid);
      finish();
    } catch (OutOfMemoryError ignored) {
      ignored.printStackTrace();
      showToast(R.string.str_picker_crop_path_invalid);
      finish();
    } finally {
      ImageFileUtils.closeQuietly(inputStream);
    }
  }

  public void setListeners() {
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disabled so repeat taps cannot start a second write; it is not re-enabled because
        // writeBitmap always finishes the activity.
        confirmView.setEnabled(false);
        // Each confirm creates a new temp file for the crop.
        outputUri = Uri.fromFile(TempFileUtils.createOutputFile(ImageCropActivity.this));
        writeBitmap(cropImageView.getCroppedBitmap());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  public final void writeBitmap(final Bitmap bitmap) {
    // With no output Uri nothing is written and no result is set, so the caller gets the default
    // RESULT_CANCELED.
    if (outputUri != null) {
      OutputStream outputStream = null;
      boolean written = false;
      try {
        outputStream = getContentResolver().openOutputStream(outputUri);
        if (outputStream != null) {
          // JPEG quality is 90. The result is set with the output path only when the image was
          // written.
          written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        }
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        ImageFileUtils.closeQuietly(outputStream);
      }
      if (written) {
        Intent intent = new Intent();
        intent.putExtra(OUTPUT_PATH, outputUri.getPath());
        setResult(Activity.RESULT_OK, intent);
      }
    }
    // Recycling is posted to run after this callback returns and after finish() below has been
    // called.
    handler.post(new Runnable() {
      @Override public void run() {
        bitmap.recycle();
      }
    });
    // The activity finishes whether or not the write succeeded.
    finish();
  }
}
