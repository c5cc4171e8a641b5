/*
 * Combines three jobs: Retrofit calls built from ApiService and passed through DefaultTransform,
 * an in-memory server list rebuilt from MmkvManager and filtered by subscription and remarks, and
 * a broadcast receiver that turns numeric message codes into LiveData updates.
 * registerActionReceiver must run before onCleared, because unregistering a receiver that was
 * never registered throws on Android. serverKeys and serversCache are shared between
 * reloadServerList, refreshServersCache and the receiver's index lookup. Observers get state only
 * through posted LiveData values, so updates can come from any thread.
 */
package com.norrilor.fast.module.main.model

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.norrilor.component.commonsdk.entity.Response
import com.norrilor.fast.R
import com.norrilor.fast.dto.ServersCache
import com.norrilor.fast.dto.util.MessageUtil
import com.norrilor.fast.dto.util.MmkvManager
import com.norrilor.fast.dto.util.SpeedtestUtil
import com.norrilor.fast.util.CustomModel
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.tencent.mmkv.MMKV

import contract.MainModelContract

import common.DefaultTransform
import app.util.EventUtils
import app.core.ToastUtil

import io.reactivex.Observable

import api.ApiService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

import okhttp3.ResponseBody

import kotlinx.coroutines.Dispatchers

class MainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    CustomModel(repositoryManager),
    MainModelContract {


    @Inject
    lateinit var gson: Gson

    /**
     * Must be injected before registerActionReceiver or onCleared run; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun checkUpdate(): Observable<ResponseBody> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .checkAppVersion().compose(DefaultTransform())
    }

    override fun getbg(
        categoryName: String,
        page: Int,
        perPage: Int,
        order: String,
        cat: Int,
        adsCat: Int,

        ): Observable<Response> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java)
            .getbg(categoryName, page, perPage, order, cat, adsCat).compose(DefaultTransform())
    }

    /**
     * MULTI_PROCESS_MODE lets another process that opens the same ID work with the same stored
     * data.
     */
    private val mainStorage by lazy { MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE) }
    private val serverRawStorage by lazy { MMKV.mmkvWithID("SERVER_RAW", MMKV.MULTI_PROCESS_MODE) }


    /**
     * Read once at construction; only reloadServerList reads the key list again.
     */
    private var serverKeys = MmkvManager.decodeServerList()
    /**
     * An empty filter disables that check, so with both filters empty every decodable profile is
     * kept.
     */
    private var subscriptionFilter = ""
    private var remarksFilter = ""
    private val serversCache = mutableListOf<ServersCache>()
    val isRunning by lazy { MutableLiveData<Boolean>() }

    val updateListAction by lazy { MutableLiveData<Int>() }
    val updateTestResultAction by lazy { MutableLiveData<String>() }

    /**
     * onCleared cancels only the children of this scope's Job, so the scope itself stays usable.
     */
    private val tcpingTestScope by lazy { CoroutineScope(Dispatchers.IO) }

    override fun registerActionReceiver() {
        // Reset to false before any broadcast can arrive, so observers start from a stopped state.
        isRunning.postValue(false)
        val actionFilter = IntentFilter(
            "com.norrilor.fast.action.activity"
        )
        // From API 33 a context-registered receiver needs an export flag; RECEIVER_NOT_EXPORTED
        // accepts only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(
                actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            application.registerReceiver(
                actionReceiver, actionFilter
            )
        }
        // The receiver is registered first, so any broadcast sent back after this message of code
        // 1 cannot be missed.
        MessageUtil.sendMsg2Service(
            application,
            1,
            ""

        )
    }


    /**
     * Unregisters the receiver, cancels pending coroutine work and closes sockets before the base
     * teardown.
     */
    override fun onCleared() {
        application.unregisterReceiver(actionReceiver)
        tcpingTestScope.coroutineContext[Job]?.cancelChildren()
        SpeedtestUtil.closeAllTcpSockets()
        Log.i("com.norrilor.fast", "Main ViewModel is cleared")
        super.onCleared()
    }


    /**
     * Observers receive -1 here instead of a row position, unlike code 71 in the receiver, which
     * posts a single index.
     */
    override fun reloadServerList() {
        serverKeys = MmkvManager.decodeServerList()
        refreshServersCache()
        updateListAction.postValue(-1)
    }

    /**
     * Linear scan of the filtered cache; returns -1 when the guid is not in it.
     */
    fun indexOfGuid(guid: String): Int {
        return serversCache.indexOfFirst { it.guid == guid }
    }


    /**
     * Synchronized so that two rebuilds cannot interleave their clear and add steps. Keys whose
     * config fails to decode are skipped. Example: with remarksFilter "us", remarks "us-east" are
     * kept but "uk-1" are dropped; contains is case-sensitive.
     */
    @Synchronized
    fun refreshServersCache() {
        serversCache.clear()
        for (key in serverKeys) {
            val profile = MmkvManager.decodeServerConfig(key) ?: continue
            if (subscriptionFilter.isNotEmpty() && subscriptionFilter != profile.subscriptionId) continue
            if (remarksFilter.isEmpty() || profile.remarks.contains(
                    remarksFilter
                )
            ) {
                serversCache.add(ServersCache(key, profile))
            }
        }
    }

    /**
     * Handles the broadcasts sent with the activity action; the "key" extra carries the message code.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        // A null intent or a missing "key" extra (default 0) matches no branch and is ignored.
        override fun onReceive(ctx: Context?, intent: Intent?) {
            Log.e("aaa", "onReceive  ${intent?.getIntExtra("key", 0)}")
            Log.e("aaa", "value  ${intent?.getStringExtra("content")}")
            // Codes 11 and 31 mark the state as running; 12, 32 and 41 mark it stopped, and 32
            // also shows a failure toast.
            when (intent?.getIntExtra("key", 0)) {
                11 -> {
                    isRunning.postValue(true)
                }

                12 -> {
                    isRunning.postValue(false)
                }

                31 -> {
                    isRunning.postValue(true)
                }

                32 -> {
                    ToastUtil.showShortToastResOnUi(R.string.toast_services_failure)
                    isRunning.postValue(false)
                }

                41 -> {
                    isRunning.postValue(false)
                    updateTestResultAction.postValue("")
                }

                // The content goes to the LiveData even when it is null, but the event is posted
                // only for a non-null string.
                61 -> {
                    updateTestResultAction.postValue(intent.getStringExtra("content"))
                    intent.getStringExtra("content")?.let {
                        EventUtils.postEventWithObject("result_action", it)
                    }
                }

                71 -> {
                    // The content must be a serialized Pair of guid and delay. The delay is stored
                    // first, then that guid's row index is posted, which is -1 if current filters
                    // exclude it.
                    val pair = intent.getSerializableExtra("content") as Pair<String, Long>
                    MmkvManager.encodeServerTestDelayMillis(pair.first, pair.second)
                    updateListAction.postValue(indexOfGuid(pair.first))
                }
            }
        }
    }

    /**
     * The first query argument is fixed and only the country varies.
     */
    override fun searchByCountry(
        country: String
    ): Observable<Response> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).search(
            "",
            country
        ).compose(DefaultTransform())
    }

    /**
     * Returns the same instance the receiver posts to, so observers see its updates.
     */
    override fun runningState(): MutableLiveData<Boolean> {
        return isRunning
    }

    /**
     * Returns the filter that refreshServersCache applies to each profile's subscriptionId.
     */
    override fun currentSubscriptionFilter(): String {
        return subscriptionFilter
    }

}
