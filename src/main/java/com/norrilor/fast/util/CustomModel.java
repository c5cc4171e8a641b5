package com.norrilor.fast.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.k_2;

import repository.RepositoryManager;

public class CustomModel extends e0_2 implements com.jess.arms.mvp.a_2, k_2 {

    protected RepositoryManager model;

    public CustomModel(RepositoryManager repositoryManager) {
        this.model = repositoryManager;
    }


    @Override
    public void onDestroy() {
        this.model = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().c(this);
    }

}
