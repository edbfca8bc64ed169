package com.baijiayun.groupclassui.window.status;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.KUtils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.LiveRoom;

import io.reactivex.disposables.Disposable;

/**
 * Feeds a status bar view: the room's name, the class clock (one tick a second from subscribe) and
 * the link figures the room reports. Until the first report every figure shows as -1, no data.
 */
public class StatusBarPresenter implements StatusBarContract.Presenter {
    private final StatusBarContract.View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRouter router;
    private Disposable statsDisposable;
    private long seconds;

    public StatusBarPresenter(StatusBarContract.View view, Context context) {
        this.view = view;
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
        view.showUpLinkLossRate(-1, LPConstants.MediaNetworkQuality.EXCELLENT);
        view.showDownLinkLossRate(-1, LPConstants.MediaNetworkQuality.EXCELLENT);
        statsDisposable = router.getLiveRoom().getObservableOfLinkStats().subscribe(this::showStats);
        seconds = 0;
        view.showClassTime(KUtils.INSTANCE.convertTime(seconds));
        handler.postDelayed(clock, 1000);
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
            seconds++;
            view.showClassTime(KUtils.INSTANCE.convertTime(seconds));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void destroy() {
        handler.removeCallbacks(clock);
        if (statsDisposable != null) statsDisposable.dispose();
        view.showResetStatusBarText();
    }
}
