/*
 * Detects WebP input by peeking its RIFF header, then forwards init, read and seek to a
 * SingleSampleExtractor that emits the file as one image/webp sample. sniff only peeks, so it
 * consumes no input.
 */
package app.webp;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Extracts samples from a WebP file.
 */
@UnstableApi
public final class WebpExtractor implements Extractor {

  public static final int TAG_SIZE = 4;
  public static final int RIFF_MAGIC = 0x52494646;
  public static final int WEBP_MAGIC = 0x57454250;

  /**
   * A shared four-byte buffer that is reset before each peek, so sniff calls on one instance must
   * not overlap.
   */
  public final ParsableByteArray scratch;
  public final SingleSampleExtractor delegate;

  public WebpExtractor() {
    scratch = new ParsableByteArray(TAG_SIZE);
    delegate = new SingleSampleExtractor(-1, -1, "image/webp");
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Check for RIFF magic
    scratch.reset(TAG_SIZE);
    input.peekFully(scratch.getData(), /* offset= */ 0, TAG_SIZE);
    // readUnsignedInt reads big-endian, so the four bytes in file order line up with the hex
    // constant. Input shorter than four bytes makes peekFully throw EOFException rather than
    // return false.
    if (scratch.readUnsignedInt() != RIFF_MAGIC) {
      return false;
    }

    // Skip the chunk size.
    input.advancePeekPosition(/* bytes= */ 4);

    // Check for WEBP magic
    scratch.reset(TAG_SIZE);
    input.peekFully(scratch.getData(), /* offset= */ 0, TAG_SIZE);
    // This tag sits at bytes 8–11, after RIFF at bytes 0–3 and the skipped size at 4–7, which is
    // never checked.
    return scratch.readUnsignedInt() == WEBP_MAGIC;
  }

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }
}
