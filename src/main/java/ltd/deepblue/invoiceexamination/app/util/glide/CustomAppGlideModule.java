/*
 * Configures Glide for the whole app. Manifest module scanning is turned off, and the in-memory
 * cache is sized to one eighth of the heap limit, so a 256 MB limit gives a 32 MB cache.
 */
package ltd.deepblue.invoiceexamination.app.util.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 获取当前应用的内存,单位Byte
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 这里设置全局内存缓存区为当前内存的1/8
        builder.setMemoryCache(new LruResourceCache(maxMemory / 8));
    }
}
