/*
 * Base fragment for screens that host an AgentWeb view: subclasses assign agentWeb, and the pause,
 * resume and destroy callbacks forward to its web lifecycle before the fragment's own handling
 * runs.
 */
package com.norrilor.fast.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilor.component.commonres.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.just.agentweb.AgentWeb;

/**
 * @Description : AgentWebFragment
 */
public abstract class BaseAgentWebFragment<P extends IPresenter> extends BaseFragment<P> {
    /**
     * Null until a subclass builds it; every lifecycle forward checks for null, so a fragment that
     * never creates one still pauses, resumes and is destroyed normally.
     */
    protected AgentWeb agentWeb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
