/*
 * Reads audio from a page-based container by peeking the first page to choose a Flac, Opus or
 * Vorbis stream reader, then hands every read and seek to that reader. sniff and read share
 * sniffBitstreamType: sniff turns parse errors into false, while read, if no reader exists yet,
 * sniffs again and rewinds the peek position. read then declares one track and initializes the
 * reader once. init must come before read, which asserts that the output is set.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class TypeDetectingExtractor implements Extractor {

    /**
     * Each call of the factory returns a fresh extractor, so no state is shared between streams.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new TypeDetectingExtractor()};
    /**
     * Upper bound on the page body bytes peeked when identifying the stream type.
     */
    private static final int HEADER_BYTES = 8;

    private StreamReader streamReader;
    private ExtractorOutput extractorOutput;
    /**
     * Set after the single track is declared, so later read calls do not declare tracks or
     * initialize the reader again.
     */
    private boolean outputInitialized;

    /**
     * Each verify call advances the scratch buffer, so it is rewound to byte 0 before every check.
     */
    private static ParsableByteArray resetPosition(ParsableByteArray buffer) {
        buffer.setPosition(0);
        return buffer;
    }

    @EnsuresNonNullIf(expression = "streamReader", result = true)
    private boolean sniffBitstreamType(ExtractorInput input) throws IOException {
        PageHeader header = new PageHeader();
        // Rejects a page that fails to parse or whose header type lacks bit value 2; only a page
        // with that bit set is examined.
        if (!header.populate(input, true)
                || (header.type & 2) != 2) {
            return false;
        }

        // Peek at most the first bytes of the page body to tell the stream type.
        int bytesToPeek = Math.min(header.bodySize, HEADER_BYTES);
        // Example: a 30-byte body peeks 8 bytes and a 5-byte body peeks 5, so a short page is
        // never read past its end.
        ParsableByteArray scratch = new ParsableByteArray(bytesToPeek);
        input.peekFully(scratch.getData(), 0, bytesToPeek);
        // Checks run in the order Flac, Opus, Vorbis; the first match sets streamReader, and later
        // checks are not tried.
        if (FlacReader.verifyBitstreamType(resetPosition(scratch))) {
            streamReader = new FlacReader();
        } else if (OpusReader.verifyBitstreamType(resetPosition(scratch))) {
            streamReader = new OpusReader();
        } else if (VorbisReader.verifyBitstreamType(resetPosition(scratch))) {
            streamReader = new VorbisReader();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        try {
            return sniffBitstreamType(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        Assertions.checkStateNotNull(extractorOutput);
        if (streamReader == null) {
            if (!sniffBitstreamType(input)) {
                throw ParserException.createForMalformedContainer(
                        "Failed to determine bitstream type", /* cause= */ null);
            }
            // Sniffing only peeked, so resetting the peek position lets the chosen reader start
            // from the current read position.
            input.resetPeekPosition();
        }
        if (!outputInitialized) {
            // Declares a single track with id 0 and closes track declaration before the reader
            // begins writing to it.
            TrackOutput output = extractorOutput.track(0, 1);
            extractorOutput.endTracks();
            streamReader.init(extractorOutput, output);
            outputInitialized = true;
        }
        return streamReader.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        // Before a reader has been chosen there is no reader state to reset, so the seek is
        // ignored.
        if (streamReader != null) {
            streamReader.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        // Nothing to do.
    }

}
