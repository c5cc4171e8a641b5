/*
 * Home screen fragment that inflates its layout through data binding and receives its presenter
 * from a Dagger component. The component combines the app-wide component with a HomeModule built
 * around this fragment.
 */
package com.norrilor.fast.module.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norrilor.component.commonres.base.BaseFragment;
import com.norrilor.fast.R;
import com.norrilor.fast.module.home.presenter.HomePresenter;
import com.jess.arms.di.component.AppComponent;

import homecomponent.DaggerHomeComponent;
import homemodule.HomeModule;

import databinding.FragmentHomeBinding;

import homecontract.HomeContractView;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContractView {

    private FragmentHomeBinding binding;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // must attach the returned root.
        binding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_fragment_home,container,false);
        return binding.getRoot();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // HomeModule holds this fragment so it can serve as the HomeContractView, and inject(this)
        // must run before the presenter is used.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
