/*
 * Base model that holds an IRepositoryManager and also observes a lifecycle. onDestroy() clears
 * the manager, so later use of mRepositoryManager sees null. The ON_DESTROY callback only
 * unregisters this observer from the owner and leaves the manager in place.
 */
package com.norrilor.fast.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IModel;

public class CustomModel extends ViewModel implements IModel, LifecycleObserver {

    protected IRepositoryManager mRepositoryManager;

    public CustomModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }


    @Override
    public void onDestroy() {
        this.mRepositoryManager = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

}
