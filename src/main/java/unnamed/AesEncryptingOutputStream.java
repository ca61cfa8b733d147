/*
 * Encrypts zip entry data with AES on top of OutputSink. createEncrypter writes the salt and
 * password verifier first. write hands the cipher only whole 16-byte blocks and holds any partial
 * block back, and closeEntry pushes out that remainder before appending the final MAC.
 */
package unnamed;

import java.io.IOException;

import net.lingala.zip4j.crypto.AESEncrypter;
import net.lingala.zip4j.crypto.Encrypter;
import net.lingala.zip4j.model.ZipParameters;

public final class AesEncryptingOutputStream extends OutputSink {
    /**
     * Holds the bytes of an incomplete 16-byte block; only the first bufferedCount entries are
     * live.
     */
    public byte[] buffer = new byte[16];
    public int bufferedCount;

    public AesEncryptingOutputStream(EntryOutputStream entryStream, ZipParameters zipParameters, char[] password, boolean useUtf8ForPassword) throws IOException {
        super(entryStream, zipParameters, password, useUtf8ForPassword);
    }

    @Override
    public final void closeEntry() throws IOException {
        int count = this.bufferedCount;
        // The leftover partial block must pass through the cipher before getFinalMac, since the
        // MAC written next has to cover every encrypted byte.
        if (count != 0) {
            super.write(this.buffer, 0, count);
            this.bufferedCount = 0;
        }
        this.outputStream.write(((AESEncrypter) this.encrypter).getFinalMac());
        super.closeEntry();
    }

    @Override
    public final Encrypter createEncrypter(ZipParameters zipParameters, char[] password, boolean useUtf8ForPassword) throws IOException {
        AESEncrypter aesEncrypter = new AESEncrypter(password, zipParameters.getAesKeyStrength(), useUtf8ForPassword);
        // Salt and verifier go out ahead of any encrypted data, because the zip AES entry layout
        // expects them at the start of the entry data.
        this.outputStream.write(aesEncrypter.getSaltBytes());
        this.outputStream.write(aesEncrypter.getDerivedPasswordVerifier());
        return aesEncrypter;
    }

    // Data goes to the cipher in whole 16-byte blocks; a partial block waits in the buffer
    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        int pending = this.bufferedCount;
        byte[] pendingBuffer = this.buffer;
        if (length >= 16 - pending) {
            System.arraycopy(data, offset, pendingBuffer, pending, 16 - pending);
            super.write(pendingBuffer, 0, this.buffer.length);
            // Example: with 5 bytes pending and length 30, 11 bytes complete the buffer, so
            // consumed is 11 and remaining is 19. The tail of 3 is copied from offset+27 into the
            // buffer, and 16 bytes from offset+11 go straight out.
            int consumed = 16 - this.bufferedCount;
            int remaining = length - consumed;
            this.bufferedCount = 0;
            if (remaining != 0) {
                int tail = remaining % 16;
                if (tail != 0) {
                    System.arraycopy(data, offset + remaining + consumed - tail, this.buffer, 0, tail);
                    this.bufferedCount = tail;
                    remaining -= tail;
                }
            }
            super.write(data, offset + consumed, remaining);
            return;
        }
        System.arraycopy(data, offset, pendingBuffer, pending, length);
        this.bufferedCount += length;
    }

    @Override
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public final void write(int i) throws IOException {
        write(new byte[]{(byte) i}, 0, 1);
    }
}
