/*
 * On cancellation, clears h.b on the print future's adapter while holding the monitor of h.c, and
 * after that lock is released calls cancel(false) on the future.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.print.PrintHelper;

public final class PrintCancelListener implements CancellationSignal.OnCancelListener {

    public final PrintFuture printFuture;

    public PrintCancelListener(PrintFuture printFuture) {
        this.printFuture = printFuture;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        PrintFuture printFuture = this.printFuture;
        androidx.print.b printAdapter = printFuture.adapter;
        synchronized (printAdapter.h.c) {
            PrintHelper printHelper = printAdapter.h;
            if (printHelper.b != null) {
                printHelper.b = null;
            }
        }
        printFuture.cancel(false);
    }
}
