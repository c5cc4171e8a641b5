/*
 * Opens MainActivity the way the app does, against a BackendServer that serves servers.json on a
 * free port. Tests cover consent, server list loading and selection, import of the chosen server
 * into MMKV, VPN connect and disconnect through V2RayVpnService, the failure path, rating,
 * sharing, the native ad and link import. State shared across tests lives in PrefsManager
 * (consent, server list, selected id), in the MMKV selected server, in the static AdRequest fill
 * flag and in the base URL system property. @After resets each of these that a test may change.
 */
package com.norrilor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.delegate.AppDelegate;
import com.norrilor.fast.bean.ServerBean;
import com.norrilor.fast.dto.service.V2RayVpnService;
import com.norrilor.fast.dto.util.AngConfigManager;
import com.norrilor.fast.dto.util.MmkvManager;
import com.norrilor.fast.module.main.presenter.MainPresenter;
import com.norrilor.fast.module.main.ui.activity.BoostingActivity;
import com.norrilor.fast.module.main.ui.activity.MainActivity;
import com.norrilor.fast.util.PrefsManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import app.core.ToastUtil;
import backend.BackendServer;

/** The main screen's jobs, from the screen as the app opens it, with the backend stand-in. */
public class MainScreenTest extends AppTest {
    private BackendServer backend;
    private ServiceController<V2RayVpnService> service;

    @Before
    public void startBackend() throws Exception {
        // Port 0 picks a free port. The base URL must be set before any activity is built, because
        // requests are made during startup.
        backend = BackendServer.start(new File("stubs/backend/servers.json"), 0);
        System.setProperty(AppDelegate.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @After
    public void stop() {
        // Ad fill is static, so it is turned off again so later tests start with no ad.
        AdRequest.setFill(false);
        // A test that built the service leaves it here, so it is destroyed even when an assertion
        // failed.
        if (service != null) service.destroy();
        backend.stop();
        System.clearProperty(AppDelegate.BASE_URL_PROPERTY);
    }

    private static MainActivity openMain(boolean agreed) throws InterruptedException {
        // Consent is stored before the activity is built because startup reads it. The 600 ms pump
        // lets startup loading finish.
        PrefsManager.getInstance().setAgreePrivacyPolicy(agreed);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pump(600);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void consentStartsThePresenterWorkAndIsRemembered() throws Exception {
        MainActivity main = openMain(false);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Declining keeps consent false, loads no servers and leaves the region text empty.
        consent.findViewById(R.id.tv_privacy_disagree).performClick();
        pump(600);
        assertFalse(PrefsManager.getInstance().isAgreePrivacyPolicy());
        assertTrue(PrefsManager.getInstance().getServerList().isEmpty());
        assertEquals("", text(main, R.id.main_tv_region));

        main = openMain(false);
        // Reopening without consent shows the dialog again. Agreeing stores consent and loads the
        // backend's five servers.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agree).performClick();
        pump(800);
        assertTrue(PrefsManager.getInstance().isAgreePrivacyPolicy());
        assertEquals(5, PrefsManager.getInstance().getServerList().size());
        assertFalse(text(main, R.id.main_tv_region).isEmpty());
    }

    @Test
    public void serverListIsLoadedKeptAndTheStoredServerShownAndImported() throws Exception {
        PrefsManager.getInstance().setSelectedServerId("jp-1");
        // The stored id "jp-1" is shown by its title, and its link is imported into MMKV as the
        // selected config: localhost, port 10444.
        MainActivity main = openMain(true);
        assertEquals("Japan", text(main, R.id.main_tv_region));
        String guid = MmkvManager.INSTANCE.getSelectServer();
        assertEquals("localhost", MmkvManager.INSTANCE.decodeServerConfig(guid).getAddress());
        assertEquals(10444, MmkvManager.INSTANCE.decodeServerConfig(guid).getPort());

        // A server without a title shows its country; an unknown stored id falls back to the first.
        PrefsManager.getInstance().setSelectedServerId("gb-1");
        // refreshServer re-reads the stored id and list without reopening the screen.
        main.refreshServer();
        assertEquals("GB", text(main, R.id.main_tv_region));
        PrefsManager.getInstance().setSelectedServerId("gone");
        main.refreshServer();
        assertEquals("United States", text(main, R.id.main_tv_region));
    }

    @Test
    public void changingTheServerInTheSheetSavesItAndRefreshesTheMainScreen() throws Exception {
        PrefsManager.getInstance().setSelectedServerId("us-1");
        MainActivity main = openMain(true);
        // The change button opens the sheet tagged "ServerListFragment", listing all five servers.
        // Row 3 is "de-1".
        main.findViewById(R.id.main_rtv_change).performClick();
        pump(300);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ServerListFragment");
        RecyclerView list = sheet.getDialog().findViewById(R.id.public_base_recycler_view);
        layout(list);
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        pump(300);
        assertEquals("de-1", PrefsManager.getInstance().getSelectedServerId());
        assertEquals("Germany", text(main, R.id.main_tv_region));
        // Picking a row saves its id, updates the region on the main screen and dismisses the
        // sheet.
        assertNull(sheet.getDialog());
    }

    @Test
    public void connectRunsTheVpnOnTheCoreThenDisconnectStopsIt() throws Exception {
        // A listening local socket gives the imported vless link a reachable endpoint.
        // try-with-resources closes it at the end.
        try (ServerSocket vpnServer = new ServerSocket(0)) {
            // A count of 6 makes ToastUtil.canClickAd() false, as the card test shows, before the
            // connect flow runs.
            ToastUtil.setAdClickCount(6);
            PrefsManager.getInstance().setSelectedServerId("us-1");
            MainActivity main = openMain(true);
            main.refreshServer();
            String guid = MmkvManager.INSTANCE.getSelectServer();
            // The new link is imported onto the selected guid, replacing the backend server's
            // address with the local socket.
            AngConfigManager.INSTANCE.importBatchConfig(
                    "vless://id-1@localhost:" + vpnServer.getLocalPort() + "?type=tcp#Local", guid, true);
            pump(300);

            main.findViewById(R.id.main_lav_start).performClick();
            // The first tap starts the system VPN permission activity. Answering it with RESULT_OK
            // continues the connect.
            Intent consent = shadowOf(main).getNextStartedActivity();
            shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
            pump(2500);
            Intent boosting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BoostingActivity.class.getName(), boosting.getComponent().getClassName());
            BoostingActivity boost = Robolectric.buildActivity(BoostingActivity.class, boosting).setup().get();
            // Robolectric only records started services, so the recorded intent is used to create
            // and start the service by hand.
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(V2RayVpnService.class.getName(), start.getComponent().getClassName());
            service = Robolectric.buildService(V2RayVpnService.class, start).create().startCommand(0, 1);
            pump(1500);
            MainPresenter presenter = main.getPresenter();
            assertEquals(Boolean.TRUE, presenter.getVpnStatus().getValue());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_connected), ShadowToast.getTextOfLatestToast());
            // After the status turns true and the connected toast shows, the boosting screen
            // finishes itself.
            assertTrue(boost.isFinishing());

            // "total download" in the multi-process "MAIN" store is set to 1536 bytes. After the
            // refresh interval the screen shows 1536 / 1024 = "1.5 KB/s".
            MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).encode("total download", 1536L);
            pump(3200);
            assertEquals("1.5 KB/s", text(main, R.id.main_tv_download_speed));

            // Tapping again while connected asks for confirmation. Confirming turns the status
            // false, restores the traffic label and resets the byte counter to 0.
            main.findViewById(R.id.main_lav_start).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_disconnect_confirm).performClick();
            pump(600);
            assertEquals(Boolean.FALSE, presenter.getVpnStatus().getValue());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connection_traffic), text(main, R.id.main_tv_download_speed));
            assertEquals(0L, MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).decodeLong("total download", -1));
        }
    }

    @Test
    public void failedConnectionStopsTheServiceWithTheTip() throws Exception {
        ToastUtil.setAdClickCount(6);
        MainActivity main = openMain(true);
        String guid = MmkvManager.INSTANCE.getSelectServer();
        int closedPort;
        // Binding a socket and closing it at once yields a port with nothing listening, so the
        // trojan server cannot be reached.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        AngConfigManager.INSTANCE.importBatchConfig(
                "trojan://pw@localhost:" + closedPort + "#Closed", guid, true);
        // Posting "start_v_service" starts the service directly, skipping the button, the
        // permission activity and the boosting screen.
        app.util.EventUtils.postEventWithBundle("start_v_service", null);
        service = Robolectric.buildService(V2RayVpnService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        pump(1500);
        // The failed connection shows splash_tip and leaves the status false.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.splash_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, main.getPresenter().getVpnStatus().getValue());
    }

    @Test
    public void ratingOpensTheStoreForHighStarsAndTheFeedbackFormForLowOnes() throws Exception {
        MainActivity main = openMain(true);
        main.findViewById(R.id.main_iv_like).performClick();
        pump(100);
        DialogFragment rating = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EvaluateDialog");
        RecyclerView stars = rating.getDialog().findViewById(R.id.rv_stars);
        layout(stars);
        // Position 4, the fifth star, opens the store page for the app by its market link.
        stars.findViewHolderForAdapterPosition(4).itemView.performClick();
        pump(400);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.norrilor.fast", store.getDataString());

        main.findViewById(R.id.main_iv_like).performClick();
        pump(100);
        rating = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EvaluateDialog");
        stars = rating.getDialog().findViewById(R.id.rv_stars);
        layout(stars);
        // Position 1 keeps the user in the dialog and shows the feedback form instead.
        stars.findViewHolderForAdapterPosition(1).itemView.performClick();
        pump(400);
        assertEquals(View.VISIBLE, rating.getDialog().findViewById(R.id.clFeedback).getVisibility());
        // Submitting with an empty reason shows home_tip7 and keeps the dialog. A padded non-empty
        // reason then submits and dismisses it.
        rating.getDialog().findViewById(R.id.tvSubmit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_tip7), ShadowToast.getTextOfLatestToast());
        ((TextView) rating.getDialog().findViewById(R.id.etReason)).setText("  too slow ");
        rating.getDialog().findViewById(R.id.tvSubmit).performClick();
        pump(100);
        assertNull(rating.getDialog());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        MainActivity main = openMain(true);
        main.findViewById(R.id.main_iv_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT is the send intent, and its text ends with the
        // store details link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norrilor.fast"));
    }

    @Test
    public void nativeAdShowsItsPartsAndNoAdHidesIt() throws Exception {
        MainActivity main = openMain(true);
        // With no fill the native ad view stays GONE. After setFill(true), scheduling the ad again
        // fills the header, the action button and the icon.
        assertEquals(View.GONE, main.findViewById(R.id.main_ad_native).getVisibility());
        AdRequest.setFill(true);
        main.getPresenter().scheduleMainAd(main);
        pump(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ad_native).getVisibility());
        assertEquals("Ad", text(main, R.id.main_tv_ad_native_header));
        assertEquals("Open", text(main, R.id.main_btn_ad_native_action));
        assertNotNull(((ImageView) main.findViewById(R.id.main_iv_ad_native_icon)).getDrawable());
    }

    @Test
    public void serverLinksImportDirectlyOrDecodedElseTheImportFails() throws Exception {
        MainActivity main = openMain(true);
        // The path holds a Base64 form of a trojan link. refreshServer decodes it and imports port
        // 1234, showing the server's title.
        String encoded = Base64.encodeToString("trojan://pw@localhost:1234#Encoded".getBytes(), Base64.NO_WRAP);
        PrefsManager.getInstance().setServerList(new Gson().fromJson(
                "[{\"id\":\"b64\",\"country\":\"SG\",\"title\":\"Encoded\",\"path\":\"" + encoded + "\"},"
                        + "{\"id\":\"bad\",\"country\":\"US\",\"title\":\"Bad\",\"path\":\"http://not-a-server\"}]",
                new TypeToken<List<ServerBean>>() { }.getType()));
        PrefsManager.getInstance().setSelectedServerId("b64");
        main.refreshServer();
        assertEquals(1234, MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.INSTANCE.getSelectServer()).getPort());
        assertEquals("Encoded", text(main, R.id.main_tv_region));

        // A path that is neither a link nor Base64 fails with toast_failure and leaves the
        // previously imported config, port 1234, in place.
        PrefsManager.getInstance().setSelectedServerId("bad");
        main.refreshServer();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_failure), ShadowToast.getTextOfLatestToast());
        assertEquals(1234, MmkvManager.INSTANCE.decodeServerConfig(MmkvManager.INSTANCE.getSelectServer()).getPort());
    }
}
