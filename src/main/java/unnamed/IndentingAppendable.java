/*
 * Wraps another Appendable and writes two spaces before the first character after each newline.
 * The atLineStart flag carries across calls, so the indent does not depend on how text is split
 * between appends. Each call checks for the indent only at its start, and then sets the flag from
 * its last character.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
  public final Appendable delegate;
  public boolean atLineStart = true;

  public IndentingAppendable(Appendable appendable) {
    this.delegate = appendable;
  }

  @Override
  public final Appendable append(char c) throws IOException {
    if (this.atLineStart) {
      this.atLineStart = false;
      this.delegate.append("  ");
    }
    this.atLineStart = c == '\n';
    this.delegate.append(c);
    return this;
  }

  @Override
  public final Appendable append(CharSequence charSequence) throws IOException {
    // A null sequence is treated as empty: it writes only a pending indent and leaves atLineStart
    // false.
    if (charSequence == null) {
      charSequence = "";
    }
    append(charSequence, 0, charSequence.length());
    return this;
  }

  @Override
  public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
    if (charSequence == null) {
      charSequence = "";
    }
    if (this.atLineStart) {
      this.atLineStart = false;
      this.delegate.append("  ");
    }
    // Only the last character of the range, at index i2 - 1, decides whether the next append
    // starts a line.
    this.atLineStart = charSequence.length() > 0 && charSequence.charAt(i2 + -1) == '\n';
    this.delegate.append(charSequence, i, i2);
    return this;
  }
}
