/*
 * Checks that the statistics page opens the URL passed in its extras and closes when its back
 * button is clicked, using a test backend and a real login token.
 */
package com.c503.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.c503.analysis.activity.StatisAnalysisActivity;
import com.c503.module.common.base.BaseApplication;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;

import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics web page: it loads the page address handed over and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class StatisAnalysisActivityTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    @Test
    public void theStatisticsPageLoadsTheHandedOverAddressAndGoesBack() throws Exception {
        // Logs in on the test backend to get a token for the page URL.
        String token = backend.login("admin", "123456").getToken();
        // handed over as the home screen hands its H5 pages their address: "mUrl", the URL as Gson JSON
        URL url = new URL(backend.server.baseUrl() + "#/sameLink?token=" + token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisAnalysisActivity.class)
                .putExtra("mUrl", BaseApplication.getAppComponent().getGson().toJson(url));
        // setup() drives the activity through create, start and resume, so the page has loaded its
        // URL before the checks run.
        StatisAnalysisActivity page = Robolectric.buildActivity(StatisAnalysisActivity.class, intent).setup().get();

        WebView web = page.findViewById(R.id.web_view);
        // The web view's last load must equal the handed-over URL exactly, token included.
        assertEquals(url.toString(), shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.mnt_video_back_img).performClick();
        // Idling the main looper runs any work posted by the click before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
