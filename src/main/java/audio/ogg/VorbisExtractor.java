/*
 * Turns the three Vorbis header packets of an Ogg stream into a track Format, then sizes each
 * audio packet for the base extractor's granule tracking. readVorbisSetup stores the
 * identification and comment headers from the first two header packets and builds VorbisSetupData
 * from the third. For each audio packet, getPacketGranule reads the mode bits of the first byte,
 * derives a sample count from this block size and the previous one, and appends that count to the
 * packet. reset and setCurrentGranule clear or reseed that per-packet state.
 */
package audio.ogg;

import extractor.VorbisHeaders;

import util.ParsableBuffer;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.Metadata;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/** Extracts samples and track {@link Format} from Ogg encapsulated Vorbis bitstreams. */
public final class VorbisExtractor extends OggPacketExtractor {

  /** Stores the setup information for this Vorbis bitstream. */
  public static final class VorbisSetupData {

    public final VorbisHeaders.IdentificationHeader identification;
    public final VorbisHeaders.CommentHeader comments;
    public final byte[] setupHeaderData;
    public final VorbisHeaders.Mode[] modes;
    /**
     * Width of the mode number stored in an audio packet's first byte after its packet-type bit,
     * derived from the highest mode index, modes.length - 1.
     */
    public final int modeNumberBits;

    public VorbisSetupData(
        VorbisHeaders.IdentificationHeader identification,
        VorbisHeaders.CommentHeader comments,
        byte[] setupHeaderData,
        VorbisHeaders.Mode[] modes,
        int modeNumberBits) {
      this.identification = identification;
      this.comments = comments;
      this.setupHeaderData = setupHeaderData;
      this.modes = modes;
      this.modeNumberBits = modeNumberBits;
    }
  }

  /**
   * Stays null until the setup header is parsed; once set, readSetupHeader reports that headers
   * are done.
   */
  @Nullable public VorbisSetupData vorbisSetup;

  @Nullable public VorbisHeaders.IdentificationHeader identificationHeader;
  @Nullable public VorbisHeaders.CommentHeader commentHeader;

  /**
   * Block size of the last audio packet, which together with the current size gives the sample
   * count.
   */
  public int previousPacketBlockSize;
  public boolean seenFirstAudioPacket;

  @VisibleForTesting
  public static void writeGranule(ParsableBuffer packet, long granule) {
    // Grows the readable window by four bytes, copying into a larger array only when the backing
    // array is too short; existing payload bytes keep their positions.
    if (packet.capacity() < packet.limit() + 4) {
      packet.reset(Arrays.copyOf(packet.getData(), packet.limit() + 4));
    } else {
      packet.setLimit(packet.limit() + 4);
    }
    byte[] data = packet.getData();
    // Writes the low 32 bits little-endian after the payload: granule 0x0102 gives the bytes 02 01
    // 00 00.
    data[packet.limit() - 4] = (byte) (granule & 0xFF);
    data[packet.limit() - 3] = (byte) ((granule >>> 8) & 0xFF);
    data[packet.limit() - 2] = (byte) ((granule >>> 16) & 0xFF);
    data[packet.limit() - 1] = (byte) ((granule >>> 24) & 0xFF);
  }

  @Override
  public void setCurrentGranule(long granule) {
    super.setCurrentGranule(granule);
    // A nonzero granule means playback resumes mid-stream, so the next packet already counts
    // samples; the previous size is taken to be blockSize0.
    seenFirstAudioPacket = granule != 0;
    previousPacketBlockSize = identificationHeader != null ? identificationHeader.blockSize0 : 0;
  }

  @Override
  public long getPacketGranule(ParsableBuffer packet) {
    if ((packet.getData()[0] & 0x01) == 1) { // The least significant bit is not 1, for audio packets.
      return -1L;
    }

    int packetBlockSize =
        getPacketBlockSize(packet.getData()[0], Preconditions.checkNotNull(vorbisSetup));
    // The first audio packet yields no samples because it has no predecessor. With block sizes 256
    // and then 2048, the second packet gives (2048 + 256) / 4 = 576.
    long samplesInPage = seenFirstAudioPacket ? (packetBlockSize + previousPacketBlockSize) / 4 : 0;
    writeGranule(packet, samplesInPage);
    seenFirstAudioPacket = true;
    previousPacketBlockSize = packetBlockSize;
    return samplesInPage;
  }

  @EnsuresNonNullIf(expression = "#3.format", result = false)
  @Override
  public boolean readSetupHeader(
      ParsableBuffer packet, long position, OggPacketExtractor.SetupData setupData)
      throws IOException {
    // The packet after the third header is audio; returning false makes readSetupHeaders stop
    // while that page stays pending.
    if (vorbisSetup != null) {
      Preconditions.checkNotNull(setupData.format);
      return false;
    }
    vorbisSetup = readVorbisSetup(packet);
    if (vorbisSetup == null) {
      return true; // We've consumed a header packet, but there's more payload to come.
    }

    VorbisHeaders.IdentificationHeader identification = vorbisSetup.identification;
    ArrayList<byte[]> initializationData = new ArrayList<>();
    // The initialization data holds the raw identification header followed by the raw setup
    // header.
    initializationData.add(identification.data);
    initializationData.add(vorbisSetup.setupHeaderData);

    Metadata metadata =
        VorbisHeaders.parseComments(ImmutableList.copyOf(vorbisSetup.comments.comments));

    setupData.format =
        new Format.Builder()
            .setContainerMimeType("audio/ogg")
            .setSampleMimeType("audio/vorbis")
            .setAverageBitrate(identification.bitrateNominal)
            .setPeakBitrate(identification.bitrateMaximum)
            .setChannelCount(identification.channels)
            .setSampleRate(identification.sampleRate)
            .setInitializationData(initializationData)
            .setMetadata(metadata)
            .build();
    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    // Header state is kept only for a seek back to the payload start, where the headers are
    // skipped instead of parsed again.
    if (headerData) {
      vorbisSetup = null;
      identificationHeader = null;
      commentHeader = null;
    }
    previousPacketBlockSize = 0;
    seenFirstAudioPacket = false;
  }

  @VisibleForTesting
  @Nullable
  public VorbisSetupData readVorbisSetup(ParsableBuffer headerPacket) throws IOException {
    if (identificationHeader == null) {
      identificationHeader = VorbisHeaders.readIdentificationHeader(headerPacket);
      return null;
    } else if (commentHeader == null) {
      commentHeader = VorbisHeaders.readCommentHeader(headerPacket);
      return null;
    }

    // The whole setup packet is copied from index 0 before readModes parses it, so the copy does
    // not depend on the read position.
    byte[] setupHeaderData = new byte[headerPacket.limit()];
    System.arraycopy(headerPacket.getData(), 0, setupHeaderData, 0, headerPacket.limit());
    VorbisHeaders.Mode[] modes =
        VorbisHeaders.readModes(headerPacket, identificationHeader.channels);
    int modeNumberBits = VorbisHeaders.bitLength(modes.length - 1);
    return new VorbisSetupData(identificationHeader, commentHeader, setupHeaderData, modes, modeNumberBits);
  }

  /** Returns the block size of a Vorbis packet. */
  public static int getPacketBlockSize(byte firstByteOfPacket, VorbisSetupData vorbisSetup) {
    // The mode number is stored in vorbisSetup.modeNumberBits bits.
    int modeNumber = extractBits(firstByteOfPacket, vorbisSetup.modeNumberBits, 1);
    if (!vorbisSetup.modes[modeNumber].blockFlag) {
      return vorbisSetup.identification.blockSize0;
    } else {
      return vorbisSetup.identification.blockSize1;
    }
  }

  @VisibleForTesting
  public static int extractBits(byte value, int bitCount, int bitPosition) {
    // Shifts out the low bitPosition bits, then keeps bitCount bits: value 0b0110 with bitCount 2
    // and bitPosition 1 gives 3 & 3 = 3. A bitCount of 0 gives a zero mask and so 0.
    return (value >> bitPosition) & (0xFF >>> (8 - bitCount));
  }

  public static boolean isIdentificationHeader(ParsableBuffer buffer) {
    // Any ParserException from the header check is reported as not an identification header.
    try {
      return VorbisHeaders.verifyHeader(1, buffer, true);
    } catch (ParserException e) {
      return false;
    }
  }
}
