/*
 * Exercises each shared library part once through code written here: home and mine fragments, a
 * paging list with empty, error and retry states, a divider adapter, a pager adapter, a dialog
 * fragment, a lazy fragment, the WorkManager wrapper, a constraint barrier, and utilities for AES
 * decryption, URL parameters, Gson list types, QR bitmaps and the install-referrer binder. The
 * paging test controls its data through the static source and failing fields, which Presenter
 * reads on every page request. Tests reset these fields at their start.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrilor.component.commonres.adapter.BaseDividerAdapter;
import com.norrilor.component.commonres.adapter.BasePagerAdapter;
import com.norrilor.component.commonres.adapter.ViewHolder;
import com.norrilor.component.commonres.base.BaseDialogFragment;
import com.norrilor.component.commonres.base.BaseLazyFragment;
import com.norrilor.component.commonres.list.BaseListFragment;
import com.norrilor.component.commonres.list.BaseListPresenter;
import com.norrilor.component.commonres.list.EmptyView;
import com.norrilor.fast.module.home.ui.fragment.HomeFragment;
import com.norrilor.fast.module.mine.ui.fragment.MineFragment;
import com.norrilor.fast.util.AesEcbUtil;
import com.norrilor.fast.util.GsonListTypeUtil;
import com.norrilor.fast.util.QrCodeUtil;
import com.norrilor.fast.util.UrlParamUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import app.referrer.InstallReferrerService;
import io.reactivex.Observable;
import layout.barrier.ConstraintBarrier;
import paging.ListView;
import work.core.WorkManager;

/** One use of each library part through its own code: fragments, paging list, adapters, dialogs, utilities. */
public class LibraryPartsTest extends AppTest {
    /**
     * Builds a bare FragmentActivity through create, start and resume to host fragments and views.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void homeAndMineShowTheirLayoutsWithTheirPresenters() {
        FragmentActivity host = host();
        HomeFragment home = new HomeFragment();
        MineFragment mine = new MineFragment();
        // commitNow attaches both fragments synchronously, so their presenters and views exist for
        // the asserts below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).add(android.R.id.content, mine).commitNow();
        assertNotNull(home.getPresenter());
        assertNotNull(mine.getPresenter());
        assertEquals("Home", ((TextView) ((ViewGroup) home.getView()).getChildAt(0)).getText().toString());
        assertEquals("Me", ((TextView) ((ViewGroup) mine.getView()).getChildAt(0)).getText().toString());
    }

    /** A page source for the list: pages of two, "fail" fails, "empty" is empty. */
    static List<String> source = new ArrayList<>();
    /**
     * When true, every page request errors, which drives the list into its error view.
     */
    static boolean failing;

    /**
     * Creates the page observable from the static source instead of a model, so no injection or
     * network is needed.
     */
    public static class Presenter extends BaseListPresenter<String, IModel, ListView<String>> {
        public Presenter(ListView<String> view) {
            mRootView = view;
        }

        @Override
        protected Observable<List<String>> createObservable(int page) {
            if (failing) {
                return Observable.error(new IllegalStateException("down"));
            }
            // Pages are 1-based and two items long. With ["a","b","c"], page 1 is a,b and page 2
            // is c. Page 3 starts at 4, which the min clamps to 3, giving an empty list instead of
            // an index error.
            int from = (page - 1) * 2;
            // subList is a view of source, so tests swap in a new list rather than editing the
            // current one while pages are held.
            return Observable.just(source.subList(Math.min(from, source.size()), Math.min(from + 2, source.size())));
        }
    }

    /**
     * Rows reuses item_server and fills only its title, which is enough for the divider and list
     * checks.
     */
    public static class Rows extends BaseDividerAdapter<String> {
        Rows() {
            super(R.layout.item_server);
        }

        @Override
        protected void bind(ViewHolder helper, String item) {
            helper.setText(R.id.item_tv_title, item);
        }
    }

    /**
     * The presenter is set directly in setupFragmentComponent, with no injection. The empty view
     * is kept when created so the test can see it appeared.
     */
    public static class Page extends BaseListFragment<String, Presenter> {
        EmptyView empty;

        @Override
        public void setupFragmentComponent(AppComponent appComponent) {
            setPresenter(new Presenter(this));
        }

        @Override
        public BaseQuickAdapter<String, ViewHolder> createAdapter() {
            return new Rows();
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        public void onEmptyViewCreated(EmptyView emptyView) {
            empty = emptyView;
        }

        @Override
        public void onViewReady() {
        }
    }

    /** A finger pulling the list down from its top. */
    private static void pull(View refreshLayout) {
        // All three events share downTime t, so they form one gesture: down at y 10, a move to y
        // 400 after 50 ms and release at 100 ms. That is a downward drag from the top.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void pagingListLoadsPagesShowsEmptyAndErrorViewsRetriesAndRefreshes() throws Exception {
        source = new ArrayList<>(Arrays.asList("a", "b", "c"));
        failing = false;
        Page page = new Page();
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        pump(100);
        RecyclerView list = page.getView().findViewById(R.id.public_base_recycler_view);
        // Two rounds of layout and pumping let the list load page 1 (a, b) and then page 2 (c),
        // giving all three items.
        layout(list);
        pump(100);
        layout(list);
        assertEquals(Arrays.asList("a", "b", "c"), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());

        // An empty source followed by pull-to-refresh reloads page 1 as empty, so the empty-view
        // callback fires.
        source = new ArrayList<>();
        pull(page.getView().findViewById(R.id.public_base_recycler_layout));
        pump(100);
        assertNotNull(page.empty);
        failing = true;
        // With failing set, reloading puts the error view into the list as its first child,
        // carrying the network error text.
        page.loadFirstPage();
        pump(100);
        layout(list);
        View error = list.getChildAt(0);
        assertEquals("Network deviation ~ Please refresh and try again",
                ((TextView) error.findViewById(R.id.public_tv_empty_des)).getText().toString());
        failing = false;
        source = new ArrayList<>(Collections.singletonList("z"));
        // The retry button reloads page 1 from the new source, replacing the adapter data with
        // ["z"].
        error.findViewById(R.id.public_btn_empty_retry).performClick();
        pump(100);
        assertEquals(Collections.singletonList("z"), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    @Test
    public void dividerHidesOnTheLastRowAndThePagerShowsItsPages() {
        FragmentActivity host = host();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        Rows rows = new Rows();
        list.setAdapter(rows);
        host.setContentView(list);
        // setNewData gets a mutable copy, since the adapter may add to its list when later pages
        // load.
        rows.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View last = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("b", ((TextView) last.findViewById(R.id.item_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.public_base_recycler_divider).getVisibility());
        // The last row's divider is INVISIBLE rather than GONE, so it keeps its space while not
        // drawn.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.public_base_recycler_divider).getVisibility());

        BasePagerAdapter<String> pager = new BasePagerAdapter<String>(R.layout.item_server, Arrays.asList("x", "y")) {
            @Override
            protected void convert(View itemView, int position, String item) {
                ((TextView) itemView.findViewById(R.id.item_tv_title)).setText(item);
            }
        };
        FrameLayout container = new FrameLayout(host);
        // instantiateItem inflates item_server for position 1 and binds its item, so the page
        // shows "y".
        View page = (View) pager.instantiateItem(container, 1);
        assertEquals("y", ((TextView) page.findViewById(R.id.item_tv_title)).getText().toString());
    }

    /**
     * A minimal dialog fragment that inflates dialog_disconnect, so the test can find its confirm
     * button after showing.
     */
    public static class Dialog extends BaseDialogFragment<IPresenter> {
        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_disconnect, container, false);
        }

        @Override
        public void initViews(Bundle savedInstanceState) {
        }

        @Override
        public void setupComponent(AppComponent appComponent) {
        }
    }

    public static class Lazy extends BaseLazyFragment<IPresenter> {
        /**
         * Counts lazyLoad calls, so the test can tell when the base class decided to load.
         */
        int loads;

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void setupFragmentComponent(AppComponent appComponent) {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void dialogFragmentShowsItsViewAndLazyFragmentLoadsOnceVisible() {
        FragmentActivity host = host();
        Dialog dialog = new Dialog();
        dialog.show(host.getSupportFragmentManager(), "d");
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(dialog.getDialog().findViewById(R.id.tv_disconnect_confirm));

        Lazy lazy = new Lazy();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lazy).commitNow();
        // Added visible, the fragment loads once. Setting the hint to true again does not reload,
        // while a forced try returns true and loads a second time.
        assertEquals(1, lazy.loads);
        lazy.setUserVisibleHint(true);
        assertEquals(1, lazy.loads);
        assertTrue(lazy.tryLazyLoadForced(true));
        assertEquals(2, lazy.loads);

        Lazy later = new Lazy();
        // With the hint false before it is added, nothing loads until the hint turns true.
        later.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, later).commitNow();
        assertEquals(0, later.loads);
        later.setUserVisibleHint(true);
        assertEquals(1, later.loads);
    }

    public static class Counting extends Worker {
        /**
         * Static so the count survives the work library creating the worker itself. The test reads
         * it after the run.
         */
        static final AtomicInteger runs = new AtomicInteger();

        public Counting(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            runs.incrementAndGet();
            return Result.success();
        }
    }

    @Test
    public void workManagerHandsWorkToAndroidx() throws Exception {
        // A Runnable::run executor runs work on the calling thread, so the job finishes within the
        // pump. The result is read through androidx's own WorkManager, which shows the wrapper
        // handed the request to it.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().setExecutor(Runnable::run).build());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(Counting.class).build();
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(request);
        pump(300);
        WorkInfo info = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfoById(request.getId()).get();
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertEquals(1, Counting.runs.get());
    }

    @Test
    public void barrierResolvesStartAndEndAndTheUtilitiesDoTheirWork() throws Exception {
        ConstraintBarrier barrier = new ConstraintBarrier(host());
        ConstraintLayout parent = new ConstraintLayout(host());
        parent.addView(barrier, new ConstraintLayout.LayoutParams(0, 0));
        // The type value 6 set on the view appears on the solver Barrier widget as 1.
        barrier.setType(6);
        assertEquals(1, ((Barrier) parent.getViewWidget(barrier)).getBarrierType());

        // The test encrypts with the same key built by AesEcbUtil.buildKey and Base64 with
        // NO_WRAP, the form decrypt expects. A different key makes decrypt return null instead of
        // throwing.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, AesEcbUtil.buildKey("k"));
        String secret = Base64.encodeToString(cipher.doFinal("hello".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals("hello", AesEcbUtil.decrypt(secret, "k"));
        assertNull(AesEcbUtil.decrypt(secret, "other"));

        // The named query value is returned when present and "" when absent, never null.
        assertEquals("7", UrlParamUtil.getUrlParam("https://a.example/p?x=1&newsid=7", "newsid"));
        assertEquals("", UrlParamUtil.getUrlParam("https://a.example/p?x=1", "newsid"));
        // createListType gives Gson a List<Integer> type, so elements come back as Integers rather
        // than Doubles.
        List<Integer> numbers = new Gson().fromJson("[1,2]", GsonListTypeUtil.createListType(Integer.class));
        assertEquals(Arrays.asList(1, 2), numbers);
        assertEquals(40, QrCodeUtil.createQrBitmap("fast", 40, 40).getWidth());
        // A QR bitmap has the requested width, and empty content yields null.
        assertNull(QrCodeUtil.createQrBitmap("", 40, 40));

        // Plays the remote side of the referrer call. It checks the interface token, reads an
        // optional Bundle as a flag int then parcel, and replies with a no-exception header, a
        // non-null flag and a bundle whose value records whether a Bundle arrived. It reports
        // handled only for code 1.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                Bundle asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                Bundle answer = new Bundle();
                answer.putString("install_referrer", "utm_source=test&asked=" + (asked != null));
                reply.writeNoException();
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
                return code == 1;
            }
        };
        InstallReferrerService service = InstallReferrerService.Stub.asInterface(remote);
        // "asked=true" shows the call was marshalled through onTransact with the passed Bundle,
        // not answered locally.
        assertEquals("utm_source=test&asked=true", service.getInstallReferrer(new Bundle()).getString("install_referrer"));
    }
}
