/*
 * Shows a bottom sheet listing the servers loaded from PrefsManager and lets the user pick one.
 * initViews builds the list and hands the stored servers to updateServers, which marks the saved
 * selection, or the first server when none is saved. A tap on an unchecked server checks it, saves
 * its id as the selected one, unchecks every other row, posts an update_server event and closes
 * the sheet. A tap on the server that is already checked does nothing. setupComponent injects the
 * fragment through its dependency component.
 */
package com.norrilor.fast.module.main.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.norrilor.component.commonres.dialog.BaseBottomDialogFragment
import com.norrilor.fast.R
import com.norrilor.fast.bean.ServerBean
import com.norrilor.fast.module.main.presenter.ServerListPresenter
import com.norrilor.fast.util.PrefsManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import adapter.ServerListAdapter
import app.di.ServerListComponent
import contract.ServerListView
import com.jess.arms.di.component.AppComponent
import module.ServerListModule
import app.util.EventUtils

class ServerListFragment : BaseBottomDialogFragment<ServerListPresenter?>(), ServerListView, OnItemClickListener {

    private lateinit var rootView: View
    private lateinit var serverAdapter: ServerListAdapter

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_server_list, container, false)
        return rootView
    }

    /**
     * Replaces the adapter data, then re-marks the selection; serverAdapter must already exist, so
     * this may only run after initViews has created it.
     */
    private fun updateServers(movieList: ArrayList<ServerBean>) {
        serverAdapter.setNewData(movieList)
        markSelectedServer()
    }

    private fun markSelectedServer() {
        val selectedId = PrefsManager.getInstance().selectedServerId
        // With no saved id, the first server is checked for display only; nothing is written back
        // to PrefsManager here.
        if (TextUtils.isEmpty(selectedId)) {
            val serverList = serverAdapter.data
            if (!serverList.isEmpty()) {
                serverAdapter.data[0].isCheck = true
                serverAdapter.notifyItemChanged(0)
            }
        } else {
            // Every server whose id matches is checked, with a full refresh per match; rows that
            // don't match keep whatever isCheck they already had.
            for (server in serverAdapter.data) {
                if (server.id == selectedId) {
                    server.isCheck = true
                    serverAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        refreshLayout = rootView.findViewById(R.id.public_base_recycler_layout)

        recyclerView = rootView.findViewById(R.id.public_base_recycler_view)
        recyclerView.isNestedScrollingEnabled = true
        // Refresh is turned off, so the layout only hosts the list.
        refreshLayout.isNestedScrollingEnabled = false
        refreshLayout.setEnableRefresh(false)
        recyclerView.itemAnimator = null

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        serverAdapter = ServerListAdapter()
        serverAdapter.setOnItemClickListener(this)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = serverAdapter

        val serverList = PrefsManager.getInstance().serverList
        // Requires the stored list to be an ArrayList at runtime, or the cast throws.
        updateServers(serverList as ArrayList<ServerBean>)
    }

    override fun setupComponent(appComponent: AppComponent) {
        ServerListComponent.builder()
            .setDependencies(appComponent)
            .setModule(ServerListModule(this))
            .build()
            .inject(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position)
        if (item is ServerBean) {
            // A checked row is ignored, so tapping the current server neither saves nor dismisses.
            if (!item.isCheck) {
                item.isCheck = true
                PrefsManager.getInstance().selectedServerId = item.id
                serverAdapter.notifyItemChanged(position)
                val count = serverAdapter.data.size
                // Only rows that were checked are changed and refreshed. For example, with server
                // 1 checked and a tap on server 3, rows 3 and 1 are redrawn and the rest are left
                // alone.
                for (i in 0 until count) {
                    if (i != position) {
                        if (serverAdapter.data[i].isCheck) {
                            serverAdapter.data[i].isCheck = false
                            serverAdapter.notifyItemChanged(i)
                        }
                    }
                }

                // The event carries no bundle, so the new choice is only available through the
                // saved selectedServerId.
                EventUtils.postEventWithBundle("update_server", null)

                dismiss()
            }
        }
    }
}
