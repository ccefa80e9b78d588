// Stand-in for UMeng share's SnsPlatform (not served): one button of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /**
     * UMeng's also holds icons and the platform.
     */
    public String mShowWord;
}
