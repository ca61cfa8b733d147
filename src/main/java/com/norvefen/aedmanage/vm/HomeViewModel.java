/*
 * Holds no state and adds nothing beyond the BaseViewModel it extends for the home screen.
 */
package com.norvefen.aedmanage.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norvefen.base.vm.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
