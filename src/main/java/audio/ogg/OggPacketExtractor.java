package audio.ogg;

import extractor.AuthSubscriptionHolder;
import extractor.KotlinPairs;
import extractor.SeekInfo;
import extractor.ViewUtils;

import util.Checks;
import util.ParsableBuffer;

import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;

import com.google.common.base.Preconditions;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/** Extracts samples from individual Ogg packets. */
public abstract class OggPacketExtractor {

  /** Stores the setup information for this Ogg bitstream. */
  public static class SetupData {

    /** The setup track format. */
    public Format format;
    /** The seeker used for seeking in this stream. */
    public CourseNoteCallbacks seeker;
  }

  /**
   * SEEK is entered only through reset(false). It skips the header bytes that were already parsed,
   * then reads packets.
   */
  public static final int STATE_INITIAL = 0;
  public static final int STATE_SEEK = 1;
  public static final int STATE_READ_PACKETS = 2;
  public static final int STATE_END = 3;

  public final ApiEvent pageReader;

  public AuthSubscriptionHolder extractorOutput;
  public TrackOutput trackOutput;
  public CourseNoteCallbacks oggSeeker;

  public int state;

  public SetupData setupData;

  public long payloadStartPosition;
  public long targetGranule;
  public long currentGranule;

  public int sampleRate;

  public long pendingPageBytes;
  public boolean seekMapSent;
  public boolean formatSent;

  public OggPacketExtractor() {
    pageReader = new ApiEvent();
    setupData = new SetupData();
  }

  /** Initializes this extractor with output. */
  public void init(AuthSubscriptionHolder output, TrackOutput trackOutput) {
    this.extractorOutput = output;
    this.trackOutput = trackOutput;
    reset(/* headerData= */ true);
  }

  /**
   * Sets the current sample granule position.
   *
   * @param currentGranule The granule.
   */
  public void setCurrentGranule(long currentGranule) {
    this.currentGranule = currentGranule;
  }

  /**
   * Reads a single packet from the input if the setup data has already been read or skips the setup
   * data if not. If the setup data has not yet been requested, then it is read and consumed, but
   * not returned (i.e. the end result is skipping of one page of data).
   *
   * @param input The input.
   * @param positionHolder Receives the position to seek to when a seek must be performed.
   * @return -1 if the end of the input was reached, 1 if a seek must be performed, 0 otherwise.
   * @throws IOException If reading from the input fails.
   */
  public final int read(ViewUtils input, KotlinPairs positionHolder) throws IOException {
    assertInitialized();
    switch (state) {
      case STATE_INITIAL:
        return initializeAndStart(input);
      case STATE_SEEK:
        input.skipFully((int) payloadStartPosition);
        state = STATE_READ_PACKETS;
        return 0;
      case STATE_READ_PACKETS:
        Checks.nonNull(oggSeeker);
        return readPackets(input, positionHolder);
      case STATE_END:
        return -1;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Notifies this extractor that a seek has occurred.
   *
   * @param position The byte offset in the underlying stream of the seek location.
   * @param timeUs The time in microseconds of the seek location.
   */
  public final void seek(long position, long timeUs) {
    pageReader.reset();
    // At position zero, headers are re-read only if no seek map has been sent yet. A seek
    // elsewhere is ignored until the headers have been read.
    if (position == 0) {
      reset(!seekMapSent);
    } else if (state != STATE_INITIAL) {
      targetGranule = timeUsToGranule(timeUs);
      Checks.nonNull(oggSeeker).startSeek(targetGranule);
      state = STATE_READ_PACKETS;
    }
  }

  /**
   * Returns the time in microseconds represented by the given granule.
   *
   * @param granule A granule.
   * @return The corresponding time in microseconds
   */
  public long granuleToTimeUs(long granule) {
    // Needs sampleRate, which initializeAndStart sets; a zero rate throws ArithmeticException.
    // Example: granule 96000 at 48000 Hz gives 2000000 us.
    return granule * 1000000L / sampleRate;
  }

  /**
   * Returns the granule represented by the given time in microseconds.
   *
   * @param timeUs A time in microseconds.
   * @return The corresponding granule.
   */
  public long timeUsToGranule(long timeUs) {
    // Example: 1500000 us at 48000 Hz gives granule 72000.
    return sampleRate * timeUs / 1000000L;
  }

  /**
   * Reads the granule from the given {@code packet}.
   *
   * @param packet The Ogg page payload from which the granule needs to be read.
   * @return The page granule. A negative value can be returned if no granule is associated with
   *     the given {@code packet}.
   */
  public abstract long getPacketGranule(ParsableBuffer packet);

  /**
   * Reads the setup headers from the current stream. These are consumed and returned to the caller
   * via a {@link SetupData} object. Returns {@code false} if there are no further headers in the
   * stream.
   */
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public abstract boolean readSetupHeader(ParsableBuffer packet, long position, SetupData setupData)
      throws IOException;

  /** Returns true once all setup headers have been read, false if the input ends first. */
  @EnsuresNonNullIf(expression = "setupData.format", result = true)
  public final boolean readSetupHeaders(ViewUtils input) throws IOException {
    // payloadStartPosition advances only past header pages. Once readSetupHeader returns false, it
    // marks the first audio page, which stays loaded in pageReader.
    while (pageReader.populate(input)) {
      // Size of the page just read. A nonzero value tells readPackets to use the loaded page
      // before reading another.
      pendingPageBytes = input.getPosition() - payloadStartPosition;
      if (!readSetupHeader(pageReader.getPayload(), payloadStartPosition, setupData)) {
        return true;
      }
      payloadStartPosition = input.getPosition();
    }
    state = STATE_END;
    return false;
  }

  @RequiresNonNull("trackOutput")
  public final int initializeAndStart(ViewUtils input) throws IOException {
    if (!readSetupHeaders(input)) {
      return -1;
    }
    sampleRate = setupData.format.sampleRate;

    // reset never clears formatSent, so re-reading the headers sends the format only once.
    if (!formatSent) {
      trackOutput.format(setupData.format);
      formatSent = true;
    }

    // An input of unknown length (-1) gets no seeking. Bit 0x04 of the page type is the Ogg
    // end-of-stream flag.
    if (setupData.seeker != null) {
      oggSeeker = setupData.seeker;
    } else if (input.getLength() == -1L) {
      oggSeeker = new UnseekableSeeker();
    } else {
      TumourGuideFragment firstPayloadPageHeader = pageReader.getPageHeader();
      boolean isLastPage = (firstPayloadPageHeader.type & 0x04) != 0;
      oggSeeker =
          new CommentFragment(
              this,
              payloadStartPosition,
              input.getLength(),
              firstPayloadPageHeader.headerSize + firstPayloadPageHeader.bodySize,
              firstPayloadPageHeader.granulePosition,
              isLastPage);
    }
    state = STATE_READ_PACKETS;
    pageReader.trimPayload();
    return 0;
  }

  @RequiresNonNull({"trackOutput", "oggSeeker", "extractorOutput"})
  public final int readPackets(ViewUtils input, KotlinPairs positionHolder) throws IOException {
    // A non-negative result is a byte position to seek to. Below -1, a granule is stored as
    // -(granule + 2), so -102 gives 100.
    long position = oggSeeker.read(input);
    if (position >= 0) {
      positionHolder.position = position;
      return 1;
    } else if (position < -1) {
      setCurrentGranule(-(position + 2));
    }

    if (!seekMapSent) {
      SeekInfo seekMap = Preconditions.checkNotNull(oggSeeker.createSeekInfo());
      extractorOutput.setSeekInfo(seekMap);
      trackOutput.c(seekMap.getDurationUs());
      seekMapSent = true;
    }

    if (pendingPageBytes > 0 || pageReader.populate(input)) {
      pendingPageBytes = 0;
      ParsableBuffer packet = pageReader.getPayload();
      long granule = getPacketGranule(packet);
      // Packets before the seek target are counted but dropped. With targetGranule at -1, every
      // packet with a granule is emitted.
      if (granule >= 0 && currentGranule + granule >= targetGranule) {
        long timeUs = granuleToTimeUs(currentGranule);
        // limit() is read after getPacketGranule, which may have grown the packet.
        trackOutput.sampleData(packet, packet.limit());
        trackOutput.sampleMetadata(timeUs, 1, packet.limit(), 0, null);
        // Cleared so that all later packets are emitted.
        targetGranule = -1;
      }
      currentGranule += granule;
      return 0;
    }

    state = STATE_END;
    return -1;
  }

  /**
   * Neither branch clears formatSent or seekMapSent.
   */
  public void reset(boolean headerData) {
    if (headerData) {
      setupData = new SetupData();
      payloadStartPosition = 0;
      state = STATE_INITIAL;
    } else {
      state = STATE_SEEK;
    }
    targetGranule = -1;
    currentGranule = 0;
  }

  @EnsuresNonNull({"trackOutput", "extractorOutput"})
  public final void assertInitialized() {
    Preconditions.checkNotNull(trackOutput);
    Checks.nonNull(extractorOutput);
  }

  /** A seeker which does not expose any seeking capabilities. */
  public static final class UnseekableSeeker implements CourseNoteCallbacks {

    /**
     * Never asks for a seek and never reports a granule.
     */
    @Override
    public long read(ViewUtils input) {
      return -1;
    }

    @Override
    public SeekInfo createSeekInfo() {
      return new SeekInfo.Unseekable(-9223372036854775807L);
    }

    @Override
    public void startSeek(long timeUs) {
      // Do nothing.
    }
  }
}
