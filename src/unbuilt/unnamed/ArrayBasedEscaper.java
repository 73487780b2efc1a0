package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
@Beta
public abstract class ArrayBasedEscaper extends CodePointEscaper {

    private final char[][] replacements;
    private final int replacementsLength;
    private final int safeMin;
    private final char safeMinChar;
    private final int safeMax;
    private final char safeMaxChar;

    /**
     * @param replacements      a map of characters to their escaped representations
     * @param safeMin           the lowest code point of the safe range
     * @param safeMax           the highest code point of the safe range
     * @param unsafeReplacement not used by this class
     */
    protected ArrayBasedEscaper(
            Map<Character, String> replacements, int safeMin, int safeMax, @NullableDecl String unsafeReplacement) {
        this(EscaperMap.create(replacements), safeMin, safeMax, unsafeReplacement);
    }

    /**
     * @param replacementMapper the map holding the replacement array
     * @param safeMin           the lowest code point of the safe range
     * @param safeMax           the highest code point of the safe range
     * @param unsafeReplacement not used by this class
     */
    protected ArrayBasedEscaper(
            EscaperMap replacementMapper, int safeMin, int safeMax, @NullableDecl String unsafeReplacement) {
        com.google.common.base.Preconditions.checkNotNull(replacementMapper);
        this.replacements = replacementMapper.getReplacementArray();
        this.replacementsLength = replacements.length;
        if (safeMax < safeMin) {
            // An empty range treats every character as unsafe.
            safeMax = -1;
            safeMin = Integer.MAX_VALUE;
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
        // The char bounds only cover code points below the surrogate range.
        if (safeMin >= Character.MIN_HIGH_SURROGATE) {
            safeMinChar = Character.MAX_VALUE;
            safeMaxChar = 0;
        } else {
            safeMinChar = (char) safeMin;
            safeMaxChar = (char) Math.min(safeMax, Character.MIN_HIGH_SURROGATE - 1);
        }
    }

    /**
     * Returns the mapped replacement for a code point, {@code null} inside the safe range,
     * otherwise the result of {@link #escapeUnsafe(int)}.
     *
     * @param codePoint the Unicode code point to escape if necessary
     * @return the replacement characters, or {@code null} if none are required
     */
    @Override
    protected final char[] escapeCodePoint(int codePoint) {
        if (codePoint < replacementsLength) {
            char[] chars = replacements[codePoint];
            if (chars != null) {
                return chars;
            }
        }
        if (codePoint >= safeMin && codePoint <= safeMax) {
            // The codePoint is in the safe range.
            return null;
        }
        // Fall back to escapeUnsafe
        return escapeUnsafe(codePoint);
    }

    /**
     * Escapes a code point that has no mapped replacement and lies outside the safe range.
     *
     * @param cp the Unicode code point to escape if necessary
     * @return the replacement characters, or {@code null} if none are required
     */
    protected abstract char[] escapeUnsafe(int cp);

    /**
     * Returns the input unchanged if no character needs escaping, otherwise the escaped string.
     *
     * @param input the {@code String} to escape
     * @return the escaped {@code String}
     */
    @SuppressWarnings("ShortCircuitBoolean")
    @Override
    public final String escape(String input) {
        com.google.common.base.Preconditions.checkNotNull(input);
        int len = input.length();
        for (int index = 0; index < len; ++index) {
            char c = input.charAt(index);
            if ((c < replacementsLength && replacements[c] != null)
                    || c > safeMaxChar
                    || c < safeMinChar) {
                return escapeSlow(input, index);
            }
        }
        return input;
    }

    /**
     * Scans a sub-sequence of characters from a given {@link CharSequence}, returning the index of
     * the next character that requires escaping.
     *
     * @param csq the sequence of characters to be scanned
     * @param start the index of the first character to be scanned
     * @param end the index immediately after the last character to be scanned
     */
    @SuppressWarnings("ShortCircuitBoolean")
    @Override
    protected final int nextEscapedIndex(CharSequence csq, int start, int end) {
        while (start < end) {
            char c = csq.charAt(start);
            if ((c < replacementsLength && replacements[c] != null)
                    || c > safeMaxChar
                    || c < safeMinChar) {
                break;
            }
            start++;
        }
        return start;
    }

}
