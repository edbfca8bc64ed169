/*
 * subscribe must follow setRouter, since it reads the live room through the router. It shows
 * placeholders, subscribes to the room's link stats and starts a clock on the main looper that
 * posts itself again each second. showStats turns each loss rate into a network quality for the
 * view, and destroy stops both feeds and clears the clock text.
 */
package com.baijiayun.groupclassui.window.status;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.KUtils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.LiveRoom;

import io.reactivex.disposables.Disposable;

/**
 * Feeds a status bar view: the room's name, the class clock (seconds since subscribe) and
 * the link figures the room reports. Until the first report every figure shows as -1, no data.
 */
public class StatusBarPresenter implements StatusBarContract.Presenter {
    private final StatusBarContract.View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRouter router;
    private Disposable statsDisposable;
    private long startMillis;

    public StatusBarPresenter(StatusBarContract.View view, Context context) {
        this.view = view;
        // The view learns its presenter as soon as the presenter is built, before subscribe runs.
        view.setPresenter(this);
    }

    public void setRouter(IRouter router) {
        this.router = router;
    }

    @Override
    public void subscribe() {
        view.showClassName(String.valueOf(router.getLiveRoom().getEnterModel().getRoomId()));
        view.showUpLinkBitrate(-1, -1);
        view.showDownLinkBitrate(-1, -1);
        // Each placeholder pairs a loss of -1 with the best quality, shown until the first report.
        view.showUpLinkLossRate(-1, LPConstants.MediaNetworkQuality.EXCELLENT);
        view.showDownLinkLossRate(-1, LPConstants.MediaNetworkQuality.EXCELLENT);
        statsDisposable = router.getLiveRoom().getObservableOfLinkStats().subscribe(this::showStats);
        // The start time is taken just before the first run, so the clock opens at zero seconds.
        startMillis = SystemClock.elapsedRealtime();
        clock.run();
    }

    private void showStats(LiveRoom.LinkStats stats) {
        view.showUpLinkBitrate(stats.upVideoKbps, stats.upAudioKbps);
        view.showDownLinkBitrate(stats.downVideoKbps, stats.downAudioKbps);
        view.showUpLinkLossRate(stats.upLossRate, LPConstants.MediaNetworkQuality.ofLossRate(stats.upLossRate));
        view.showDownLinkLossRate(stats.downLossRate, LPConstants.MediaNetworkQuality.ofLossRate(stats.downLossRate));
    }

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            // counted from the clock rather than from the ticks, so late ticks do not slow it down
            long elapsed = SystemClock.elapsedRealtime() - startMillis;
            // Whole seconds are passed; the fraction is dropped.
            view.showClassTime(KUtils.INSTANCE.convertTime(elapsed / 1000));
            // Example: at 2350 ms the clock shows 2 seconds and posts again in 650 ms, landing on
            // the 3-second mark.
            handler.postDelayed(this, 1000 - elapsed % 1000);
        }
    };

    @Override
    public void destroy() {
        // Removing the callback ends the self-posting loop; without it the clock would keep
        // posting after the screen is gone.
        handler.removeCallbacks(clock);
        // destroy may run before subscribe, when there is no subscription yet.
        if (statsDisposable != null) statsDisposable.dispose();
        view.showResetStatusBarText();
    }
}
