package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvefen.aedmanage.databinding.DialogSosOtaProgressBinding;

/** Sizes the fill bar to the given percent of the track width, once the track is laid out. */
public final class ProgressFillRunnable implements Runnable {
    public final FrameLayout root;
    public final float percent;
    public final DialogSosOtaProgressBinding binding;

    public ProgressFillRunnable(FrameLayout root, float percent, DialogSosOtaProgressBinding binding) {
        this.root = root;
        this.percent = percent;
        this.binding = binding;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams lp = binding.vProgressFill.getLayoutParams();
        lp.width = (int) (root.getWidth() * percent / 100f);
        binding.vProgressFill.setLayoutParams(lp);
    }
}
