/*
 * One class implements many callback interfaces, and an int kind picks the behavior in onSuccess,
 * onFailure and toString. Every other method casts payload to the type it needs whatever the kind,
 * so a caller must pair each kind with a matching payload. The constructors take a kind and
 * payload directly, make an empty LinkedHashSet for kind 14, or wrap a View's overlay as kind 28.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.Encoder;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.internal.ViewOverlayImpl;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityLoginBinding;
import com.norvefen.aedmanage.util.OnAsyncUpLoadListener;
import com.norvefen.aedmanage.view.dialog.ConfirmListener;
import com.norvefen.aedmanage.view.login.LoginActivity;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import okhttp3.ResponseBody;
import okhttp3.Route;

import retrofit2.Converter;

/* Tagged wrapper of some object */
public final class TaggedWrapper implements ConfirmListener, Converter, OnQueryAllAlbumListener, FutureCallback,
		OnSuccessListener, OSSProgressCallback, SynchronizationGuard.CriticalSection, ViewOverlayImpl {
	
	/**
	 * Only onSuccess, onFailure and toString read this field.
	 */
	public final int kind;
	/**
	 * If payload has the wrong runtime type for the method called, a ClassCastException is thrown.
	 */
	public Object payload;
	
	public TaggedWrapper(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
	
	/**
	 * Only kind 14 gets a fresh set here; any other kind leaves payload null.
	 */
	public TaggedWrapper(int kind) {
		this.kind = kind;
		switch(kind) {
		case 14: /* 0x0E */
			payload = new LinkedHashSet();
			break;
		}
	}
	
	// wraps the overlay of the given view
	public TaggedWrapper(View container) {
		// No switch here handles 28. add and remove work on the overlay through the ViewOverlay
		// cast.
		kind = 28; //0x1C
		payload = container.getOverlay();
	}
	
  	@Override
  	public Object execute() {
  		// payload must be an EventStore, and whatever cleanUp returns becomes the critical
  		// section's result.
  		return ((EventStore) payload).cleanUp();
  	}
    
    @Override
    public void onConfirm() {
    	((ActivityLoginBinding) ((LoginActivity) payload).getBinding())
        	.cbPrivacyAgreement.setChecked(true);
    	// Both onConfirm and onCancel set first use to false. Only a confirm also ticks the
    	// privacy checkbox.
    	PreferenceSource.setFirstUse(false);
        }
    @Override
    public void onCancel() {
    	PreferenceSource.setFirstUse(false);
    }
    
    @Override
    public void onSuccess(Object result) {
    	// Kind 12 logs, and every other kind ignores the result.
    	switch(kind) {
    	// For example, an AudioSource whose hashCode is 255 is logged as "0xff".
    	case 12: { // audio source released
    		Void param1Void = (Void) result;
    		Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", 
                new Object[] { Integer.valueOf(((AudioSource) payload).hashCode()) }));
    		return;
    	}
    	// Kind 21 expects a Void result and does nothing with it.
    	case 21: {
    		Void param1Void = (Void) result;
    		return;
    	}
    	default: {
    		// Any kind other than 12 or 21 casts the result to Encoder, so a result of another
    		// type throws here.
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
    public Object convert(Object t) throws IOException {
          // Optional.ofNullable turns a null from the wrapped converter into an empty Optional
          // instead of failing.
          return Optional.ofNullable(((Converter) payload).convert((ResponseBody)t));
     }
    
    @Override
    public void onFailure(Throwable t) {
    	// Only kind 12 logs failures; every other kind ignores them.
    	switch(kind) {
    	case 12:
    		Logger.d("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", 
                new Object[] { Integer.valueOf(((AudioSource) payload).hashCode()) }));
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
			// String concatenation calls the fragment's own toString.
			return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) payload) + "}"; 
        case 13: //0x0d
        	return super.toString() + "{fragment=" + ((RequestManagerFragment) payload) + "}"; 
        default:
        	return super.toString();
        }
   }

	@Override
	public void onProgress(Object request, long currentSize, long totalSize) {
		PutObjectRequest putRequest = (PutObjectRequest) request;
		OnAsyncUpLoadListener listener = (OnAsyncUpLoadListener) payload;
		// A null listener skips the progress report.
		if (listener != null) {
			listener.onProgress(putRequest, currentSize, totalSize);
		}
	}

	/**
	 * Locks on this wrapper. payload must be a set, as the kind 14 constructor makes.
	 */
	public synchronized void removeRoute(Route paramRoute)
	  {
	    ((LinkedHashSet) payload).remove(paramRoute);
	  }
	
}
