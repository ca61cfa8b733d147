/*
 * Mutable record holding a k0 reference, an int position and a boolean flag.
 */
package unnamed;

public final class HolderState {

  public androidx.recyclerview.widget.k0 holder;
  public int position;
  public boolean flag;
}
