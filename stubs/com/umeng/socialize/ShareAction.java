// Stand-in for UMeng share's ShareAction (not served): the board is a plain list dialog; sharing through UMeng is unavailable.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform platform = new SnsPlatform();
        // Only mShowWord is filled; the SDK's button also carries the keyword and icons, so
        // mKeyword stays null here.
        platform.mShowWord = showWord;
        buttons.add(platform);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = buttons.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setTitle(config.getTitleText())
                .setItems(words, (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.onclick(buttons.get(which), null);
                    }
                })
                .show();
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public void share() {
    }
}
