/*
 * Frame layout drawn as a card with a fixed background drawable. On Android 9 and later it also
 * casts a shadow whose depth and color come from resources.
 */
package com.norvefen.aedmanage.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.norvefen.aedmanage.R;

public class ConnectDeviceCardLayout extends FrameLayout {
    public ConnectDeviceCardLayout(Context context) {
        this(context, null);
    }

    public ConnectDeviceCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectDeviceCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.bg_connect_device_card);
        // Taking the outline from the background makes the elevation shadow follow the drawable's
        // shape.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        // The outline shadow color setters exist only from API 28, so older devices get the card
        // with no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            float radius = getResources().getDimension(R.dimen.connect_device_card_shadow_elevation);
            int color = getResources().getColor(R.color.connect_device_card_shadow, getContext().getTheme());
            setElevation(radius);
            setOutlineSpotShadowColor(color);
            setOutlineAmbientShadowColor(color);
        }
    }

}
