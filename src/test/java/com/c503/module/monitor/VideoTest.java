/*
 * Tests of the monitor module's video screens. The first test builds VideoInfo channels, passes
 * them as JSON to the video list route and follows each row's play button: the stream channel
 * reaches VideoStreamPlayerActivity with its address, while the recorder channel is refused on
 * this device and is then opened straight through ARouter. The second test drives VideoRxUtil over
 * RxBus keys, sending a station on the key it listens to and collecting what comes back on the
 * dashboard's key.
 */
package com.c503.module.monitor;

import static com.c503.module.monitor.MonitorWarningTest.click;
import static com.c503.module.monitor.MonitorWarningTest.rows;
import static com.c503.module.monitor.MonitorWarningTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.RxVideoInfos;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.VideoInfo;
import com.c503.module.monitor.activity.VideoSDKPlayerActivity;
import com.c503.module.monitor.activity.VideoStreamPlayerActivity;
import com.c503.module.monitor.util.VideoRxUtil;
import com.c503.module.monitor.widget.PlaySurfaceView;
import com.c503.module.monitor.widget.VideoStreamPlayerView;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.Gson;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A station's video channels, their two players, and channel discovery over the Hikvision SDK. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Type 2 is used with a stream path and type 1 with a recorder channel number, as the test
     * below sends them.
     */
    private static VideoInfo channel(int type, String name, String path, int userId, int chanNumber) {
        VideoInfo v = new VideoInfo();
        v.setVideoType(type);
        v.setChanName(name);
        v.setVideoPath(path);
        v.setUserId(userId);
        v.setChanNumber(chanNumber);
        return v;
    }

    /**
     * A depth-first search that checks the view itself before its children in order, and returns
     * null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aStationsChannelsAreListedAndEachPlaysInItsPlayer() {
        backend.login("admin", "123456");
        // as the station dashboard sends them: the station's stream address, and a channel of its recorder
        String address = backend.server.store.find("stations", "id", "200").getAsJsonArray("stationVideoUrls")
                .get(0).getAsJsonObject().get("videoUrl").getAsString();
        List<VideoInfo> channels = Arrays.asList(channel(2, "视频", address, 0, 0), channel(1, "大门", null, 0, 33));
        Bundle args = new Bundle();
        // The list travels as a JSON string; a String is Serializable, so putSerializable accepts
        // it.
        args.putSerializable("videoInfos", new Gson().toJson(channels));
        SimpleBackActivity.SimpleBackView("/lng_monitor/fragment/VideoListFragment", 0, true, args);
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        Fragment list = host.getSupportFragmentManager().findFragmentById(com.c503.module.common.R.id.simple_back_container);
        RecyclerView rows = list.getView().findViewById(R.id.recycler);
        // Each row's texts, joined with "|", one entry per channel in the order sent.
        assertEquals(Arrays.asList("视频|", "大门|"), rows(rows));

        // the stream: its address reaches the player
        click(rows.getChildAt(0).findViewById(R.id.mnt_video_play_img));
        // The stream play button starts an activity directly, so its intent is the next one
        // recorded.
        Intent stream = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoStreamPlayerActivity.class.getName(), stream.getComponent().getClassName());
        VideoStreamPlayerActivity streamPlayer = Robolectric.buildActivity(VideoStreamPlayerActivity.class, stream).setup().get();
        assertEquals("视频", ((TextView) streamPlayer.findViewById(R.id.mnt_video_title_tv)).getText().toString());
        VideoStreamPlayerView player = streamPlayer.findViewById(R.id.detail_player);
        // mOriginUrl is a private field of the player, so it is read through reflection.
        assertEquals(address, ReflectionHelpers.getField(player, "mOriginUrl"));

        // a recorder channel needs the Hikvision SDK, which this device (API 35) does not support
        click(rows.getChildAt(1).findViewById(R.id.mnt_video_play_img));
        assertEquals("当前设备不支持播放", ShadowToast.getTextOfLatestToast());
        // No activity is started when playback is refused.
        assertNull(shadowOf(app).getNextStartedActivity());
        // on a device that supports it the list opens the SDK player on that channel
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoInfo", channels.get(1));
        // This is the route and "bundle" key that the list would use; the channel goes in as a
        // Serializable VideoInfo.
        ARouter.getInstance().build("/lng_monitor/activity/VideoSDKPlayerActivity").withBundle("bundle", bundle).navigation();
        ActivityController<VideoSDKPlayerActivity> sdk = Robolectric.buildActivity(VideoSDKPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertEquals("大门", ((TextView) sdk.get().findViewById(R.id.mnt_video_title_tv)).getText().toString());
        // The SDK player puts a PlaySurfaceView somewhere in its window, so the whole decor view
        // is searched.
        assertNotNull(find(sdk.get().getWindow().getDecorView(), PlaySurfaceView.class));
        // Destroying the activity runs its teardown before the next test.
        sdk.destroy();
    }

    @Test
    public void channelDiscoveryAnswersTheDashboardEvenWhenTheRecorderNeverAnswers() {
        final List<RxVideoInfos> replies = new ArrayList<>();
        // Subscribes on the dashboard's key so that VideoRxUtil's replies are captured in order.
        Disposable dashboard = RxBusBuilder.create(RxVideoInfos.class).withKey("StationDetailNewFragment")
                .subscribe(new Consumer<RxVideoInfos>() {
                    @Override
                    public void accept(RxVideoInfos infos) {
                        replies.add(infos);
                    }
                });
        try {
            // init() must run before the station is sent, or nothing would be listening on the
            // "VideoRxUtil" key.
            VideoRxUtil.getInstance().init();
            Station recorder = new Station();
            recorder.setIp("127.0.0.1");
            recorder.setPort("8000");
            recorder.setAcount("admin");
            recorder.setPassword("12345");
            RxBus.get().withKey("VideoRxUtil").send(recorder);
            // Lets the login attempt and its reply run before the assertions.
            settle();
            // the SDK stand-in has no device: login fails, the dashboard gets no channels
            assertEquals(1, replies.size());
            // Exactly one reply arrives even though the login fails, and it carries a null channel
            // list.
            assertNull(replies.get(0).getVideoInfos());
        } finally {
            // Both subscriptions are dropped in finally so that a failed assertion does not leave
            // them for later tests.
            dashboard.dispose();
            RxDisposableManager.unsubscribe(VideoRxUtil.getInstance());
        }
    }
}
