/*
 * Deflates everything written to it and passes the compressed chunks to OutputSink's write, using
 * the public deflater and buffer fields, which must be set before any write. finish flushes the
 * remaining compressed data, ends the deflater and then finishes the sink.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressingOutputStream extends OutputSink {
    @Override
    public final void finish() throws IOException {
        Deflater deflater = this.deflater;
        if (!deflater.finished()) {
            // finish marks the end of input, and the loop drains output until the deflater reports
            // finished, so the trailing compressed bytes reach the sink before end releases the
            // deflater.
            deflater.finish();
            while (!deflater.finished()) {
                byte[] buffer = this.buffer;
                int deflate = deflater.deflate(buffer, 0, buffer.length);
                if (deflate > 0) {
                    super.write(this.buffer, 0, deflate);
                }
            }
        }
        deflater.end();
        super.finish();
    }

    @Override
    public final void write(int i) throws IOException {
        write(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    public Deflater deflater;
    public byte[] buffer;

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        Deflater deflater = this.deflater;
        deflater.setInput(data, offset, length);
        // Draining until the deflater asks for input again ensures the bytes from each call have
        // been taken in and compressed output written before returning.
        while (!deflater.needsInput()) {
            byte[] buffer = this.buffer;
            int deflate = deflater.deflate(buffer, 0, buffer.length);
            if (deflate > 0) {
                super.write(this.buffer, 0, deflate);
            }
        }
    }

    public CompressingOutputStream(OutputTarget target) {
        super(target);
    }
}
