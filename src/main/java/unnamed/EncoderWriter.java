/*
 * Adapts a Glide Encoder to DiskCache.Writer. Writing to a cache file encodes the held model into
 * that file with the held options, and the encoder's boolean result becomes the result of write.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public final class EncoderWriter implements DiskCache.Writer {
   public final Encoder encoder;
   public final Object model;
   public final Options options;

   public EncoderWriter(Encoder encoder, Object model, Options options) {
      this.encoder = encoder;
      this.model = model;
      this.options = options;
   }

   @Override
   public boolean write(File file) {
      return this.encoder.encode(this.model, file, this.options);
   }
}
