/*
 * Downloads SmoothStreaming content by extending media3's SegmentDownloader. Both the public
 * constructors and Factory.c replace the media item's URI with the result of
 * MediaUtil.toManifestUri before passing it to the superclass, together with an SsManifestParser.
 * The superclass loads and parses the manifest and then calls getSegments, which turns the stream
 * elements into one Segment per chunk and format. Factory keeps its settings in inherited fields
 * and copies them into each downloader it builds.
 */
package app.download3;

import util.MediaUtil;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.SegmentDownloader;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@UnstableApi
public final class SmoothStreamingDownloader
        extends SegmentDownloader<SsManifest> {

    /**
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory}.
     * @param executor An {@link Executor} used to make requests for the media being downloaded.
     */
    @Deprecated
    public SmoothStreamingDownloader(
            MediaItem downloadRequest,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        // The arguments follow the parameter order of the private constructor below, so 20000 is
        // the merge gap in milliseconds, 0 is the start position and -9223372036854775807L is the
        // duration; getSegments treats that duration value as having no end bound. Guava's
        // checkNotNull throws NullPointerException when the item has no local configuration,
        // before any manifest is requested.
        super(
                downloadRequest
                        .buildUpon()
                        .setUri(MediaUtil.toManifestUri(
                                Preconditions.checkNotNull(downloadRequest.localConfiguration).uri))
                        .build(),
                new SsManifestParser(),
                cacheDataSourceFactory,
                executor,
                20000L,
                0L,
                -9223372036854775807L);
    }

    /**
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory}.
     */
    @Deprecated
    public SmoothStreamingDownloader(
            MediaItem downloadRequest,
            CacheDataSource.Factory cacheDataSourceFactory) {
        // Runnable::run runs each request on the thread that submits it, so downloads made through
        // this constructor stay on the caller's thread.
        this(downloadRequest, cacheDataSourceFactory, /* executor= */ Runnable::run);
    }

    private SmoothStreamingDownloader(
            MediaItem downloadRequest,
            ParsingLoadable.Parser<SsManifest> manifestParser,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor,
            long maxMergeGapMs,
            long startPositionUs,
            long durationUs) {
        super(
                downloadRequest,
                manifestParser,
                cacheDataSourceFactory,
                executor,
                maxMergeGapMs,
                startPositionUs,
                durationUs);
    }

    @Override
    public List<Segment> getSegments(
            DataSource dataSource,
            SsManifest manifest,
            boolean removing) {
        ArrayList<Segment> segments = new ArrayList<>();
        // When removing, every chunk of the manifest is listed.
        long startTimeUs = removing ? 0L : a;
        // The -9223372036854775807L duration switches off the end check in the inner loop, so a
        // removal lists every chunk whatever a and b hold.
        long durationUs = removing ? -9223372036854775807L : b;
        // Segments are added per stream element, then per format index i, then per chunk j, so
        // each chunk is listed once for every format of its element.
        for (SsManifest.StreamElement streamElement : manifest.streamElements) {
            for (int i = 0; i < streamElement.formats.length; i++) {
                for (int j = 0; j < streamElement.chunkCount; j++) {
                    long startTimeUs2 = streamElement.getStartTimeUs(j);
                    long chunkLengthUs = streamElement.getChunkDurationUs(j);
                    // A chunk is kept when it ends after the window start, so a chunk that
                    // straddles the start is included. Example: start 10 s and duration 5 s; a
                    // chunk at 8–12 s passes because 12 > 10, while a chunk starting at 15 s
                    // reaches the break because 15 >= 10 + 5.
                    if (startTimeUs2 + chunkLengthUs > startTimeUs) {
                        if (durationUs != -9223372036854775807L && startTimeUs2 >= startTimeUs + durationUs) {
                            // The break leaves only the chunk loop, so the next format of the same
                            // stream element is still scanned from chunk 0.
                            break;
                        }
                        // Each segment is keyed by the chunk's start time, and its DataSpec points
                        // at the URI built for format i and chunk j.
                        segments.add(
                                new Segment(
                                        streamElement.getStartTimeUs(j),
                                        new DataSpec(streamElement.buildRequestUri(i, j))));
                    }
                }
            }
        }

        return segments;
    }

    /** A factory for creating {@link SmoothStreamingDownloader} instances. */
    public static final class Factory extends SegmentDownloader.b_2<SsManifest> {

        /**
         * @param cacheDataSourceFactory A {@link CacheDataSource.Factory}.
         */
        public Factory(CacheDataSource.Factory cacheDataSourceFactory) {
            // The parser passed here stays in use until setManifestParser replaces it.
            super(cacheDataSourceFactory, new SsManifestParser());
        }

        @Override
        public SmoothStreamingDownloader c(MediaItem downloadRequest) {
            // Repeats the URI rewrite of the public constructor, then passes the fields b, a, c,
            // d, e and f to the private constructor's parameters in that order, so b fills the
            // manifest parser position.
            return new SmoothStreamingDownloader(
                    downloadRequest
                            .buildUpon()
                            .setUri(MediaUtil.toManifestUri(
                                    Preconditions.checkNotNull(downloadRequest.localConfiguration).uri))
                            .build(),
                    b,
                    a,
                    c,
                    d,
                    e,
                    f);
        }

        /**
         * Each of these overrides calls the superclass setter and returns this typed as this
         * Factory, so chained calls can still reach setManifestParser.
         */
        @CanIgnoreReturnValue
        @Override
        public SmoothStreamingDownloader.Factory e(long value) {
            super.e(value);
            return this;
        }

        @CanIgnoreReturnValue
        @Override
        public SmoothStreamingDownloader.Factory d(Executor executor) {
            super.d(executor);
            return this;
        }

        /**
         * Sets the {@link SsManifestParser} used to parse manifests.
         *
         * @param manifestParser The {@link SsManifestParser}.
         * @return This factory, for convenience.
         */
        @CanIgnoreReturnValue
        public SmoothStreamingDownloader.Factory setManifestParser(
                SsManifestParser manifestParser) {
            // Writes the inherited field b, which c passes as the manifest parser, so the change
            // affects only downloaders created afterwards.
            this.b = manifestParser;
            return this;
        }

        @CanIgnoreReturnValue
        @Override
        public SmoothStreamingDownloader.Factory a(long value) {
            super.a(value);
            return this;
        }

        @CanIgnoreReturnValue
        @Override
        public SmoothStreamingDownloader.Factory b(long value) {
            super.b(value);
            return this;
        }
    }
}
