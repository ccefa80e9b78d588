// Stand-in for UMeng share's UMWeb (not served): a web link to share, with title and description.
package com.umeng.socialize.media;

public class UMWeb {
    private String title;
    private String description;

    /**
     * Drops url, and setThumb drops thumb; UMeng's keeps both.
     */
    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
