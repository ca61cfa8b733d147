package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;
import android.view.animation.Animation;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;
import com.maning.mlkitscanner.scan.callback.OnCameraAnalyserCallback;
import com.maning.mlkitscanner.scan.ui.ScanPreviewActivity;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityLoginBinding;
import com.norvefen.aedmanage.util.OnAsyncUpLoadListener;
import com.norvefen.aedmanage.view.dialog.ConfirmListener;
import com.norvefen.aedmanage.view.login.LoginActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;

import okhttp3.ResponseBody;
import okhttp3.Route;

import retrofit2.Converter;

/* Tagged wrapper of some object */
public final class TaggedWrapper implements DataEncoder, ConfirmListener, AnimationProvider, Converter,
		OnQueryAllAlbumListener, FutureCallback, RequestManagerTreeNode, OnCameraAnalyserCallback, OnSuccessListener,
		OnApplyWindowInsetsListener, JsonSerializationContext, JsonDeserializationContext, OSSProgressCallback,
		SynchronizationGuard.CriticalSection, ResultCallback, ViewOverlayImpl, ViewPropertyAnimatorUpdateListener {
	
	/**
	 * kind picks the branch in the methods that switch on it, and payload is the object each
	 * interface method casts to. Calling a method whose cast doesn't match the payload throws
	 * ClassCastException.
	 */
	public final int kind;
	public Object payload;
	
	public TaggedWrapper(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
	
	/**
	 * Only kinds 14 and 15 get a fresh set here; any other kind leaves payload null.
	 */
	public TaggedWrapper(int kind) {
		this.kind = kind;
		switch(kind) {
		case 14: /* 0x0E */
			// removeRoute casts the payload to LinkedHashSet, so it works only on kind 14.
			payload = new LinkedHashSet();
			break;
		case 15: /* 0x0F */
			// takeListener casts the payload to HashSet. A LinkedHashSet passes that cast too.
			payload = new HashSet<>();
			break;
		}
	}
	
	// wraps the overlay of the given view
	public TaggedWrapper(View container) {
		// add and remove forward to this overlay.
		kind = 28; //0x1C
		payload = container.getOverlay();
	}
	
	@Override
	public android.view.animation.Animation getAnimation(Context cntx) {
		return (android.view.animation.Animation) payload;
	}
    
    @Override
    public void onSuccess(Bitmap param1Bitmap, List param1List) {
    	((ScanPreviewActivity) payload).I.setDatas(param1List, param1Bitmap);
        ((ScanPreviewActivity) payload).I.setVisibility(View.VISIBLE);
        // Only a single barcode puts its display value into the result intent. With more than one,
        // the results are only shown.
        if (param1List.size() == 1) {
          String str = ((Barcode)param1List.get(0)).getDisplayValue();
          ArrayList<String> arrayList = new ArrayList();
          arrayList.add(str);
          Intent intent = new Intent();
          intent.putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", arrayList);
          ((ScanPreviewActivity) payload).setResult(0, intent);
          ((ScanPreviewActivity) payload).f();
        } 
     }

	
  	@Override
  	public Object execute() {
  		return ((EventStore) payload).cleanUp();
  	}
    
    @Override
    public void onConfirm() {
    	((ActivityLoginBinding) ((LoginActivity) payload).getBinding())
        	.cbPrivacyAgreement.setChecked(true);
    	PreferenceSource.setFirstUse(false);
        }
    @Override
    public void onCancel() {
    	PreferenceSource.setFirstUse(false);
    }
    
    @Override
    public void onSuccess(Object result) {
    	// Kind 12 logs, kind 17 hands the list to the UI thread, and every other kind ignores the
    	// result.
    	switch(kind) {
    	case 12: { // audio source released
    		Void param1Void = (Void) result;
    		Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", 
                new Object[] { Integer.valueOf(((AudioSource) payload).hashCode()) }));
    		return;
    	}
    	case 17: { // deliver the scan results on the UI thread
    		List param1List = (List) result;
    		((ScanPreviewActivity) ((TaggedRunnable) payload).target)
    			.runOnUiThread(new TaggedRunnable(2, this, param1List, false));
    		return;
    	}
    	case 21: {
    		Void param1Void = (Void) result;
    		return;
    	}
    	default: {
    		Encoder encoder = (Encoder) result;
    		return;
    	}
    	}
    }
      
    @Override
    public void onComplete(List param1List) {
    	((OnQueryDataSourceListener) payload).onComplete(param1List);
      }
     
    @Override
    public Set getDescendants() {
    	switch(kind) {
    	case 13: // RequestManagerFragment
    		Set<RequestManagerFragment> rc1 = ((RequestManagerFragment) payload).a();
    		// Fragments without a RequestManager are left out, so the set can be smaller than the
    		// child count.
    		Set<RequestManager> descendantsRequestManagers1 = new HashSet(rc1.size());
    		for (RequestManagerFragment child : rc1) {
    			if (child.getRequestManager() != null)
        			descendantsRequestManagers1.add(child.getRequestManager());
    			}
    		return descendantsRequestManagers1;
            
    	default: // SupportRequestManagerFragment
    		Set<SupportRequestManagerFragment> rc2 = ((SupportRequestManagerFragment) payload).q();
    		Set<RequestManager> descendantsRequestManagers2 = new HashSet(rc2.size());
	      for (SupportRequestManagerFragment child : rc2) {
	          if (child.getRequestManager() != null)
	            descendantsRequestManagers2.add(child.getRequestManager());
	        } 
	      return descendantsRequestManagers2;
    	}
    }
    
    @Override
    public Object convert(Object t) throws IOException {
          // A null conversion result becomes an empty Optional instead of null.
          return Optional.ofNullable(((Converter) payload).convert((ResponseBody)t));
     }
    
    @Override
    public Object deserialize(JsonElement json, Type typeOfT) {
      return ((TreeTypeAdapter) payload).c.fromJson(json, typeOfT);
   }
    
    @Override
    public JsonElement serialize(Object src) {
        return ((TreeTypeAdapter) payload).c.toJsonTree(src);
   } 
    
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc) {
        return ((TreeTypeAdapter) payload).c.toJsonTree(src, typeOfSrc);
   }
    
    @Override
    public void encode(Object t, Writer output) throws IOException {
          JsonValueWriter writer = new JsonValueWriter(output, 
              ((JsonDataEncoderBuilder)payload).a, 
              ((JsonDataEncoderBuilder)payload).b, 
              ((JsonDataEncoderBuilder)payload).c, 
              ((JsonDataEncoderBuilder)payload).d);
          // end() comes before the flush, so everything end() writes reaches the writer.
          writer.writeObject(t, false);
          writer.end();
          writer.out.flush();
    }
    
    @Override
    public String encode(Object paramObject) {
        StringWriter writer = new StringWriter();
        // StringWriter does not throw on write. An IOException can only come from the encoding,
        // and whatever was written before it is still returned.
        try {
          encode(paramObject, writer);
        } catch (IOException iOException) {}
        return writer.toString();
    }
      
    @Override
    public void onFailure(Throwable t) {
    	switch(kind) {
    	case 12:
    		Logger.d("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", 
                new Object[] { Integer.valueOf(((AudioSource) payload).hashCode()) }));
    		return;
    	case 21: {
    		// finish closing this session and the sessions listed before it
    		androidx.camera.camera2.internal.n closingSession = (androidx.camera.camera2.internal.n) payload;
    		// closingSession is finished first, so the loop below never finishes it a second time.
    		closingSession.finishClose();
    		androidx.camera.camera2.internal.i repository = closingSession.b;
    		ArrayList sessions = repository.b();
    		int size = sessions.size();
    		int index = 0;
    		while (index < size) {
    			SynchronizedCaptureSession session = (SynchronizedCaptureSession) sessions.get(index);
    			index++;
    			// Sessions are compared by identity. Those before closingSession are finished and
    			// the loop stops at it. If closingSession is absent, every listed session is
    			// finished.
    			if (session == closingSession) {
    				break;
    			}
    			session.finishClose();
    		}
    		// e is changed only while holding b's monitor.
    		synchronized (repository.b) {
    			repository.e.remove(closingSession);
    		}
    		return;
    	}
    	default:
    		Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", t);
    		((EncoderSessionHolder) payload).release();
    		return;
    	}
    }
    
	@Override
	public void remove(Drawable drawable) {
		((ViewOverlay) payload).remove(drawable);
		
	}

	@Override
	public void add(Drawable drawable) {
		((ViewOverlay) payload).add(drawable);
		
	}
	
	@Override
	public String toString() {
		switch(kind) {
		case 20: //0x14
			// Only kinds 20 and 13 name the fragment. Other kinds fall back to Object.toString.
			return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) payload) + "}"; 
        case 13: //0x0d
        	return super.toString() + "{fragment=" + ((RequestManagerFragment) payload) + "}"; 
        default:
        	return super.toString();
        }
   }

	// scales the photo unless the maximum scale is reached while zooming in
	public void onScale(float scaleFactor, float focusX, float focusY) {
		PhotoViewAttacher attacher = (PhotoViewAttacher) payload;
		// Zooming in (factor of 1 or more) is dropped once the current scale is no longer below e;
		// zooming out always goes through. With scale 3.0 and e 3.0, a factor of 1.1 returns here
		// but 0.9 proceeds.
		if (!(attacher.getScale() < attacher.e) && !(scaleFactor < 1.0F)) {
			return;
		}
		// The listener is told before the matrix changes.
		OnScaleChangedListener listener = attacher.v;
		if (listener != null) {
			listener.onScaleChange(scaleFactor, focusX, focusY);
		}
		attacher.m.postScale(scaleFactor, scaleFactor, focusX, focusY);
		attacher.a();
	}

	// scales and moves the photo unless the maximum scale is reached while zooming in
	public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
		com.luck.picture.lib.photoview.PhotoViewAttacher attacher = (com.luck.picture.lib.photoview.PhotoViewAttacher) payload;
		Matrix matrix = attacher.m;
		if (!(attacher.getScale() < attacher.e) && !(scaleFactor < 1.0F)) {
			return;
		}
		com.luck.picture.lib.photoview.OnScaleChangedListener listener = attacher.v;
		if (listener != null) {
			listener.onScaleChange(scaleFactor, focusX, focusY);
		}
		matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		// The translation comes after the scale, so dx and dy are not multiplied by scaleFactor.
		matrix.postTranslate(dx, dy);
		attacher.a();
	}

	@Override
	public void onAnimationUpdate(View view) {
		((View) ((WindowDecorActionBar) payload).e.getParent()).invalidate();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) payload;
		Rect rect = layout.b;
		// The rect is created once and then reused on later calls.
		if (rect == null) {
			rect = new Rect();
			layout.b = rect;
		}
		rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
				insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
		layout.onInsetsChanged(insets);
		// Drawing is enabled only when system window insets exist and a is non-null.
		layout.setWillNotDraw(!insets.hasSystemWindowInsets() || layout.a == null);
		ViewCompat.postInvalidateOnAnimation(layout);
		// The system window insets are consumed here and returned that way.
		return insets.consumeSystemWindowInsets();
	}

	@Override
	public void onProgress(Object request, long currentSize, long totalSize) {
		PutObjectRequest putRequest = (PutObjectRequest) request;
		OnAsyncUpLoadListener listener = (OnAsyncUpLoadListener) payload;
		// Progress is dropped when there is no listener.
		if (listener != null) {
			listener.onProgress(putRequest, currentSize, totalSize);
		}
	}

	// takes the first node off the list
	public ListNode poll() {
		// The head is taken under the same lock as append and removeByType. An empty list yields
		// null.
		synchronized (this) {
			ListNode head = (ListNode) payload;
			if (head != null) {
				payload = head.next;
				return head;
			}
		}
		return null;
	}
	
	public final synchronized void append(ListNode listNode)
    {
      ListNode localListNode = (ListNode) payload;
      if (localListNode == null)
      {
    	  payload = listNode;
        return;
      }
      // Walks to the tail, so the cost grows with the list length. Any chain already hanging off
      // listNode is appended with it.
      while (localListNode.next != null) {
    	  localListNode = localListNode.next;
      }
      localListNode.next = listNode;
    }

	public final synchronized void removeByType(int type)
    {
      ListNode localListNode1 = (ListNode) payload;
      // Matching nodes at the front are released first, so payload ends up null or pointing at a
      // node of another type.
      while ((localListNode1 != null) && (localListNode1.type == type))
      {
        ListNode localListNode2 = localListNode1.next;
        localListNode1.release();
        localListNode1 = localListNode2;
        payload = localListNode1;
      }
      if (localListNode1 != null) {
        ListNode localListNode5;
        for (ListNode localListNode4 = localListNode1.next; localListNode4 != null; localListNode4 = localListNode5) {
          localListNode5 = localListNode4.next;
          if (localListNode4.type == type)
          {
            // localListNode1 is not advanced after an unlink, so runs of matching nodes are all
            // removed.
            localListNode1.next = localListNode5;
            localListNode4.release();
          }
          else
          {
            localListNode1 = localListNode4;
          }
        }
      }
    }
	
	public synchronized void removeRoute(Route paramRoute)
	  {
	    ((LinkedHashSet) payload).remove(paramRoute);
	  }
	
	public ScanCallbackHolder takeListener(ScanCallback paramScanCallback)
    {
	  HashSet localHashSet1 = (HashSet) payload;
	  Iterator localIterator1 = localHashSet1.iterator();
      while (localIterator1.hasNext())
      {
        ScanCallbackHolder localScanCallbackHolder = (ScanCallbackHolder) localIterator1.next();
        ScanCallback localScanCallback = localScanCallbackHolder.scanCallback;
        if (localScanCallback == paramScanCallback) {
          return localScanCallbackHolder;
        }
        // A holder matched directly stays in the set. One matched through its weak reference is
        // removed. The loop returns right away, so its iterator is never advanced after the
        // removal.
        if ((localScanCallback instanceof WeakScanCallbackHolder)
            && ((WeakScanCallbackHolder) localScanCallback).ref.get() == paramScanCallback) {
          localHashSet1.remove(localScanCallbackHolder);
          return localScanCallbackHolder;
        }
      }

      // drop holders whose callbacks have been collected
      LinkedList localLinkedList = new LinkedList();
      Iterator localIterator2 = localHashSet1.iterator();
      while (localIterator2.hasNext())
      {
        ScanCallbackHolder localScanCallbackHolder2 = (ScanCallbackHolder)localIterator2.next();
        if ((localScanCallbackHolder2.scanCallback instanceof WeakScanCallbackHolder)) {
                if (((WeakScanCallbackHolder)localScanCallbackHolder2.scanCallback).ref.get() == null) {
          localLinkedList.add(localScanCallbackHolder2);
        }
      }
    }
       Iterator localIterator3 = localLinkedList.iterator();
       while (localIterator3.hasNext())
      {
        ScanCallbackHolder localScanCallbackHolder3 = (ScanCallbackHolder)localIterator3.next();
        localHashSet1.remove(localScanCallbackHolder3);
      }
     return null;
   }

}
