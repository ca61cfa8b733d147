/*
 * Bottom dialog offering mobile data or Wi-Fi as the network preference, with each option wired to
 * a click listener tagged by an index.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogNetworkPriorityBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.function.Consumer;

import unnamed.NetworkPriorityClickListener;

public class NetworkPriorityDialog extends BaseBottomDialogFragment<DialogNetworkPriorityBinding> {
    /**
     * Static, so each show call replaces the consumer for every instance, including one the system
     * recreates.
     */
    public static Consumer callback;

    public static void show(FragmentManager fragmentManager, Consumer<Integer> callback){
        NetworkPriorityDialog.callback = callback;
        new NetworkPriorityDialog().show(fragmentManager, "NetworkPriorityDialog");
    }

    @Override
    public DialogNetworkPriorityBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogNetworkPriorityBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogNetworkPriorityBinding binding) {
        // Index 0 goes with the mobile option and 1 with Wi-Fi.
        DoubleClickHelper.click(binding.tvMobile, new NetworkPriorityClickListener(this, 0));
        DoubleClickHelper.click(binding.tvWifi, new NetworkPriorityClickListener(this, 1));
    }
}
