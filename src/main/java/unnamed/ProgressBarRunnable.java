/*
 * Runs one of four updates on a ContentLoadingProgressBar, chosen by action. 0 resets b and a and
 * sets GONE. 1 clears c and, unless d is set, stamps a with the current time and sets VISIBLE. 2
 * resets a, d and b and posts f after 500 ms unless c is set. Any other value hides the bar, at
 * once or after a delay.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
  public final int action;
  public final ContentLoadingProgressBar bar;

  public ProgressBarRunnable(ContentLoadingProgressBar bar, int action) {
    this.action = action;
    this.bar = bar;
  }

  public void run() {
    switch(action) { 
      case 0:        
        bar.b = false;
        bar.a = -1L;
        bar.setVisibility(8);
        break;
      case 1:
        bar.c = false;
        if (!bar.d) {
          bar.a = System.currentTimeMillis();
          bar.setVisibility(0);
        }
        break;
      case 2:
        bar.a = -1L;
        bar.d = false;
        bar.removeCallbacks(bar.e);
        bar.b = false;
        if (!bar.c) {
          bar.postDelayed(bar.f, 500L);
          bar.c = true;
        }
        break;
      default:
        bar.d = true;
        bar.removeCallbacks(bar.f);
        bar.c = false;
        long l2 = System.currentTimeMillis();
        long l = bar.a;
        long sub = l2 - l;
        // Example: if a was stamped 200 ms ago, sub is 200, so e is posted 300 ms later and b
        // blocks a second post. If a is -1 or 500 ms or more have passed, the bar is set GONE
        // immediately.
        if (sub < 500L && l != -1L) {
          if (!bar.b) {
            bar.postDelayed(bar.e, 500L - sub);
            bar.b = true;
          }
        } else {
          bar.setVisibility(8);
        }
    }
  }
}
