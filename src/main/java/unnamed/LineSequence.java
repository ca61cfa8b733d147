/*
 * Kotlin Sequence over the lines of a BufferedReader; every iterator it hands out reads from the
 * same reader, so lines taken by one are gone for the next.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.LinesSequence$iterator$1;
import kotlin.sequences.Sequence;

public final class LineSequence implements Sequence {

    public final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return new LinesSequence$iterator$1(this);
    }
}
