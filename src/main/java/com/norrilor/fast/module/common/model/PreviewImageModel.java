/*
 * Model for image preview that implements PreviewImageModelContract and adds no behavior; its
 * constructor and onDestroy only delegate to BaseModel.
 */
package com.norrilor.fast.module.common.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.PreviewImageModelContract;

public class PreviewImageModel extends BaseModel implements PreviewImageModelContract {

    public PreviewImageModel(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
