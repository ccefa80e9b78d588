// Stand-in for UMeng share's ShareBoardConfig (not served): the share board's title.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    private String titleText;

    public ShareBoardConfig setTitleText(String title) {
        titleText = title;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Shape is ignored; UMeng's board applies it.
     */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
