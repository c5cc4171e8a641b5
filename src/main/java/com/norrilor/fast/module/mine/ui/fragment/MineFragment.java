/*
 * Fragment that inflates the user_fragment_user layout and gets its MinePresenter from Dagger. The
 * fragment passes itself to MineModule as the MineView, so the presenter can call back into this
 * screen. It loads no data of its own, because initData is empty.
 */
package com.norrilor.fast.module.mine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilor.component.commonres.base.BaseFragment;
import com.norrilor.fast.R;
import com.norrilor.fast.module.mine.presenter.MinePresenter;

import component.DaggerMineComponent;
import contract.MineView;
import module.MineModule;

import com.jess.arms.di.component.AppComponent;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    private View rootView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the caller that receives the returned view; attaching
        // here as well would add the view twice.
        rootView = inflater.inflate(R.layout.user_fragment_user, container, false);
        return rootView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both appComponent and mineModule must be set before build(), because the generated
        // builder needs every dependency and module that has a constructor argument.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
