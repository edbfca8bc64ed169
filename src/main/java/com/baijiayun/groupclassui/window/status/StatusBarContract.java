/*
 * Pairs the status bar view with its presenter: the view is handed its presenter, then fed the
 * class name, clock text, a reset, and each link's bitrates and loss rate with a network quality;
 * subscribe starts the feed and destroy stops it.
 */
package com.baijiayun.groupclassui.window.status;

import com.baijiayun.livecore.context.LPConstants;

/** The room's status bar: class name and clock, and the media links' bitrates and losses. */
public interface StatusBarContract {

    interface Presenter {
        void subscribe();

        void destroy();
    }

    interface View {
        void setPresenter(Presenter presenter);

        void showClassName(String className);

        void showClassTime(String classTime);

        void showResetStatusBarText();

        void showUpLinkBitrate(double videoBitrate, double audioBitrate);

        void showDownLinkBitrate(double videoBitrate, double audioBitrate);

        void showUpLinkLossRate(double videoLossRate, LPConstants.MediaNetworkQuality upLinkNetStatus);

        void showDownLinkLossRate(double videoLossRate, LPConstants.MediaNetworkQuality downLinkNetStatus);
    }
}
