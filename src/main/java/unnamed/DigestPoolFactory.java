/*
 * Glide pool factory that wraps a fresh SHA-256 MessageDigest in a DigestHolder. If the algorithm
 * is unavailable, it reports the exception and returns null.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestPoolFactory implements FactoryPools.Factory {

  public DigestPoolFactory() { 
  }

  public Object create() {
    try {
      return new DigestHolder(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      CrashReporter.report(e);
    }
    return null;
  }

}
