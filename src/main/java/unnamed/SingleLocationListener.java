/*
 * Delivers at most one location to a callback on the given executor and then stops listening. The
 * first onLocationChanged claims delivery under the object's lock, schedules the callback, drops
 * the callback reference, unregisters from the LocationManager and cancels any pending timeout on
 * the main-thread handler. A disabled provider counts as a result and delivers null.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SingleLocationListener implements LocationListener {
  public final LocationManager locationManager;
  public final Executor executor;
  public Consumer callback;
  public final Handler handler;
  public TimeoutRunnable timeoutRunnable;
  public boolean fired;

  public SingleLocationListener(
      LocationManager locationManager, Executor executor, Consumer
      callback) {
    this.locationManager = locationManager;
    this.executor = executor;
    this.handler = new Handler(Looper.getMainLooper());
    this.callback = callback;
  }

  @Override
  public void onLocationChanged(Location location) {
    synchronized (this) {
      // Later or concurrent calls return here, so a second location or a provider-disabled event
      // after the first result never reaches the callback.
      if (fired) {
        return;
      }
      fired = true;
    }
    Consumer cb = callback;
    executor.execute(new ConsumerRunnable(cb, location, 1));
    callback = null;
    locationManager.removeUpdates(this);
    if (timeoutRunnable != null) {
      handler.removeCallbacks(timeoutRunnable);
      timeoutRunnable = null;
    }
  }

  @Override
  public void onStatusChanged(String s, int i, Bundle bundle) {}

  @Override
  public void onProviderEnabled(String s) {}

  @Override
  public void onProviderDisabled(String s) {
    onLocationChanged((Location) null);
  }
}
