/*
 * Decodes a block of subtitle data into bitmap cues. decode optionally inflates the input, then
 * hands each segment to readSegment, which dispatches by type to a shared DvbParser. Color table,
 * object data and page composition segments fill the parser's state, and an end-of-display-set
 * segment turns that state into one bitmap Cue and clears it. All cues from one call are emitted
 * together in one TimedCues without start or end times.
 */
package subtitle;

import util.MediaUtil;
import util.OutputConsumer;
import util.ParsableBuffer;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.UnstableApi;

import text.CueParser;
import text.TimedCues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

/** Parses bitmap subtitle segments into cues. */
@UnstableApi
public final class DvbSubtitleDecoder implements CueParser {

  public static final int TYPE_DVB = 2;
  public static final int SEGMENT_TYPE_CLUT_DEFINITION = 20;
  public static final int SEGMENT_TYPE_OBJECT_DATA = 21;
  public static final int SEGMENT_TYPE_PAGE_COMPOSITION = 22;
  public static final int SEGMENT_TYPE_END_OF_DISPLAY_SET = 128;

  public final ParsableBuffer parsableBuffer;
  public final ParsableBuffer inflatedBuffer;
  public final DvbParser dvbParser;

  @Nullable public Inflater inflater;

  public DvbSubtitleDecoder() {
    parsableBuffer = new ParsableBuffer();
    inflatedBuffer = new ParsableBuffer();
    dvbParser = new DvbParser();
  }

  @Override
  public int getType() {
    return TYPE_DVB;
  }

  @Override
  public void decode(
      byte[] data,
      int offset,
      int size,
      CueParser.Options options,
      OutputConsumer<TimedCues> output) {
    // The limit is set to offset + size before positioning at offset, so bytes outside the given
    // slice are not parsed.
    parsableBuffer.reset(data, offset + size);
    parsableBuffer.setPosition(offset);

    if (inflater == null) {
      inflater = new Inflater();
    }
    // When maybeInflate reports success, parsing continues on the inflated bytes instead of the
    // raw input; the Inflater is reused across calls.
    if (MediaUtil.maybeInflate(parsableBuffer, inflatedBuffer, inflater)) {
      parsableBuffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
    }

    // Parser state is cleared on each call, so a display set split across two calls yields no cue.
    dvbParser.reset();
    ArrayList<Cue> dvbCues = new ArrayList<>();
    while (parsableBuffer.bytesLeft() >= 3) {
      Cue cue = readSegment(parsableBuffer, dvbParser);
      if (cue != null) {
        dvbCues.add(cue);
      }
    }
    output.accept(
        new TimedCues(
                dvbCues,
            -9223372036854775807L,
            -9223372036854775807L));
  }

  @Nullable
  public static Cue readSegment(ParsableBuffer data, DvbParser dvbParser) {
    int dataLimit = data.limit();
    int segmentType = data.readUnsignedByte();

    int segmentLength = data.readUnsignedShort();
    int nextSegmentStartPosition = data.getPosition() + segmentLength;
    Cue cue = null;
    // A length that runs past the limit abandons the rest of the data: the position jumps to the
    // limit, which also ends decode's loop, since fewer than three header bytes remain.
    if (nextSegmentStartPosition > dataLimit) {
      data.setPosition(dataLimit);
      return null;
    }
    switch (segmentType) {
      case SEGMENT_TYPE_CLUT_DEFINITION:
        DvbParser.readClutSegment(dvbParser, data, segmentLength);
        break;
      case SEGMENT_TYPE_OBJECT_DATA:
        DvbParser.readObjectSegment(dvbParser, data, segmentLength);
        break;
      case SEGMENT_TYPE_PAGE_COMPOSITION:
        DvbParser.readPageSegment(dvbParser, data, segmentLength);
        break;
      case SEGMENT_TYPE_END_OF_DISPLAY_SET:
        cue = dvbParser.buildCue();
        dvbParser.reset();
        break;
      default:
        break;
    }
    // Jumping to the computed start keeps segments aligned even when a handler returned early or
    // read fewer bytes than segmentLength.
    data.setPosition(nextSegmentStartPosition);
    return cue;
  }

  /**
   * Accumulates one display set: page and region geometry, the object size and its run-length
   * bytes, and a 256-entry ARGB palette.
   */
  public static final class DvbParser {
    // Page size and region position, read from the page segment.
    public int pageWidth;
    public int pageHeight;

    public int regionX;
    public int regionY;

    // Object size, read from the first object data segment.
    public int objectWidth;
    public int objectHeight;

    public final ParsableBuffer objectData;
    public final int[] colors;
    public boolean colorsSet;

    public DvbParser() {
      objectData = new ParsableBuffer();
      colors = new int[256];
    }

    public static void readPageSegment(DvbParser parser, ParsableBuffer data, int sectionLength) {
      parser.readPageComposition(data, sectionLength);
    }

    public static void readClutSegment(DvbParser parser, ParsableBuffer data, int sectionLength) {
      parser.readClutDefinition(data, sectionLength);
    }

    public static void readObjectSegment(DvbParser parser, ParsableBuffer data, int sectionLength) {
      parser.readObjectData(data, sectionLength);
    }

    public void reset() {
      pageWidth = 0;
      pageHeight = 0;
      regionX = 0;
      regionY = 0;

      objectWidth = 0;
      objectHeight = 0;

      objectData.reset(0);
      colorsSet = false;
    }

    @Nullable
    public Cue buildCue() {
      int bitmapWidth;
      int bitmapHeight;
      Bitmap bitmap;

      // A cue needs every piece: page and object sizes, a complete object (position equal to
      // limit, meaning all fragments were copied) and a palette.
      if (pageWidth == 0
          || pageHeight == 0
          || objectWidth == 0
          || objectHeight == 0
          || objectData.limit() == 0
          || objectData.getPosition() != objectData.limit()
          || !colorsSet) {
        return null;
      }

      objectData.setPosition(0);
      int[] argbPixels = new int[objectWidth * objectHeight];
      int argbPixelIndex = 0;
      // Run-length decoding: a nonzero byte is one pixel of that palette color, and a zero byte is
      // followed by a flag byte. A flag of 0 emits nothing. Bit 0x40 makes the length 14 bits
      // using the next byte; bit 0x80 reads a color index from the next byte, and otherwise
      // colors[0] is used. E.g. 00 05 fills 5 pixels with colors[0], and 00 C1 2C 07 fills 300
      // pixels with colors[7].
      while (argbPixelIndex < argbPixels.length) {
        int value = objectData.readUnsignedByte();
        int nextPixelIndex;

        if (value != 0) {
          nextPixelIndex = argbPixelIndex + 1;
          argbPixels[argbPixelIndex] = colors[value];
        } else {
          // A zero byte starts a run; its flags give the run length and color.
          int switchBits = objectData.readUnsignedByte();
          if (switchBits == 0) {
            continue;
          }
          int runLength =
              (switchBits & 0x40) == 0
                  ? switchBits & 0x3f
                  : (switchBits & 0x3f) << 8 | objectData.readUnsignedByte();
          int runColor = (switchBits & 0x80) == 0 ? colors[0] : colors[objectData.readUnsignedByte()];
          nextPixelIndex = runLength + argbPixelIndex;
          Arrays.fill(argbPixels, argbPixelIndex, nextPixelIndex, runColor);
        }
        argbPixelIndex = nextPixelIndex;
      }

      bitmapWidth = objectWidth;
      bitmapHeight = objectHeight;

      bitmap = Bitmap.createBitmap(argbPixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

      // Placement and size are fractions of the page: a region at x 480 on a 1920-wide page gives
      // 0.25, and a 960-wide bitmap on that page gives 0.5.
      return new Cue.Builder()
          .setBitmap(bitmap)
          .x(regionX / (float) pageWidth)
          .y(Cue.ANCHOR_TYPE_START)
          .u(regionY / (float) pageHeight, Cue.ANCHOR_TYPE_START)
          .v(Cue.ANCHOR_TYPE_START)
          .A(bitmapWidth / (float) pageWidth)
          .t(bitmapHeight / (float) pageHeight)
          .a();
    }

    /**
     * Object data may span several segments. Only the one whose flag byte has bit 0x80 set carries
     * the size header and restarts objectData.
     */
    public final void readObjectData(ParsableBuffer data, int segmentLength) {
      int limit;
      int bitmapDataLength;

      if (segmentLength < 4) {
        return;
      }
      data.skipBytes(3);

      // Set on the fragment that carries the object size.
      boolean nonModifyingColorFlag = (data.readUnsignedByte() & 0x80) != 0;
      segmentLength -= 4;

      if (nonModifyingColorFlag) {
        if (segmentLength < 7) {
          return;
        }
        // The 24-bit length counts the 4 bytes of width and height, so e.g. 1004 leaves a
        // 1000-byte buffer for pixel data.
        bitmapDataLength = data.readUnsignedInt24();
        if (bitmapDataLength < 4) {
          return;
        }
        objectWidth = data.readUnsignedShort();
        objectHeight = data.readUnsignedShort();
        objectData.reset(bitmapDataLength - 4);
        segmentLength -= 7;
      }

      int position = objectData.getPosition();
      limit = objectData.limit();
      // Copies as much of this fragment as fits. With 1000 bytes free and a 500-byte first
      // fragment, 4 + 7 header bytes are consumed and 489 bytes are copied; later fragments fill
      // the rest.
      if (position < limit && segmentLength > 0) {
        int bytesToRead = Math.min(segmentLength, limit - position);
        data.readBytes(objectData.getData(), position, bytesToRead);
        objectData.setPosition(position + bytesToRead);
      }
    }

    public final void readPageComposition(ParsableBuffer data, int segmentLength) {
      // 19 bytes cover width 2, height 2, 11 skipped, region x 2 and region y 2; a shorter segment
      // leaves the previous page values.
      if (segmentLength < 19) {
        return;
      }
      pageWidth = data.readUnsignedShort();
      pageHeight = data.readUnsignedShort();
      data.skipBytes(11);
      regionX = data.readUnsignedShort();
      regionY = data.readUnsignedShort();
    }

    public final void readClutDefinition(ParsableBuffer data, int segmentLength) {
      int limit;

      // Only a length of 2 plus whole 5-byte entries is accepted; e.g. 12 gives 12 / 5 = 2 entries
      // after the 2 leading bytes are skipped. The table is cleared first, so indexes it omits
      // become fully transparent black (0).
      if (segmentLength % 5 != 2) {
        return;
      }
      data.skipBytes(2);

      Arrays.fill(colors, 0);
      limit = segmentLength / 5;

      for (int i = 0; i < limit; i++) {
        int index = data.readUnsignedByte();
        int y = data.readUnsignedByte();
        int cr = data.readUnsignedByte();
        int cb = data.readUnsignedByte();
        int alpha = data.readUnsignedByte();
        // YCbCr to RGB conversion with clamping to 0-255. Y 128, Cr 128, Cb 128 gives gray
        // 128,128,128, while Y 255 with Cr 255 gives r = 255 + 1.402 * 127 = 433, which is clamped
        // to 255.
        double r = y + (1.402 * (cr - 128));
        double g = y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128));
        double b = y + (1.772 * (cb - 128));
        colors[index] =
            (alpha << 24)
                | (MediaUtil.constrainValue((int) r, 0, 255) << 16)
                | (MediaUtil.constrainValue((int) g, 0, 255) << 8)
                | MediaUtil.constrainValue((int) b, 0, 255);
      }
      colorsSet = true;
    }
  }
}
