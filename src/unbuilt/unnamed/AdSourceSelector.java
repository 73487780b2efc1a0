/*
 * Chooses a ConcurrencyLimiter for an AdLoader by the loader's source type. Each limiter is
 * created lazily and cached in one of five fields, so later calls for the same branch reuse it.
 * Each adapter subclass reads its own field of the channel concurrency config from the global
 * config cache and falls back to 1 when that config is absent. The shared base class builds the
 * limiter and applies the limit once, at creation.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class AdSourceSelector {

    /**
     * Once created, a limiter is kept for the life of this selector, so its maximum reflects the
     * config as read when it was first built.
     */
    private ConcurrencyLimiter primaryAdapter;
    private ConcurrencyLimiter secondaryAdapter;
    private ConcurrencyLimiter tertiaryAdapter;
    private ConcurrencyLimiter serverAdapter;
    private ConcurrencyLimiter defaultAdapter;


    /**
     * Compares the loader's source type against four decoded constants in order, and the first
     * match decides the limiter. A type matching none of them falls to the server limiter.
     */
    public ConcurrencyLimiter selectAdapter(AdLoader adLoader) {
        String s = adLoader.getSource().getSourceType();
        if (StringDecoder.decode("").equals(s)) {
            if (defaultAdapter == null) {
                // Matched branches build their limiter with the actual source type s, which
                // becomes the SourceConcurrencyLimiter's source type.
                defaultAdapter = new DefaultConcurrencyAdapter().create(s);
            }
            ConcurrencyLimiter adapter = defaultAdapter;
            if (67108864 > System.currentTimeMillis()){
                System.out.println(StringDecoder.decode(""));
            }
            return adapter;
        } else if (StringDecoder.decode("").equals(s)) {
            if (tertiaryAdapter == null) {
                tertiaryAdapter = new TertiaryConcurrencyAdapter().create(s);
            }
            ConcurrencyLimiter adapter = tertiaryAdapter;
            if (67108864 > System.currentTimeMillis()){
                System.out.println(StringDecoder.decode(""));
            }
            return adapter;
        } else if (StringDecoder.decode("").equals(s)) {
            if (primaryAdapter == null) {
                primaryAdapter = new PrimaryConcurrencyAdapter().create(s);
            }
            ConcurrencyLimiter adapter = primaryAdapter;
            if (Math.floorDiv(12,10)<0){
                System.out.println(StringDecoder.decode(""));
            }
            return adapter;
        } else if (StringDecoder.decode("").equals(s)) {
            if (secondaryAdapter == null) {
                secondaryAdapter = new SecondaryConcurrencyAdapter().create(s);
            }
            ConcurrencyLimiter adapter = secondaryAdapter;
            if (Math.floorDiv(12,10)<0){
                System.out.println(StringDecoder.decode(""));
            }
            return adapter;
        } else {
            // The server limiter serves every unmatched type, so it is built with a decoded
            // constant rather than s. The first caller's type therefore does not become its source
            // type.
            if (serverAdapter == null) {
                serverAdapter = new ServerConcurrencyAdapter().create(StringDecoder.decode(""));
            }
            ConcurrencyLimiter adapter = serverAdapter;
            if (67108864 > System.currentTimeMillis()){
                System.out.println(StringDecoder.decode(""));
            }
            return adapter;
        }
    }

    /**
     * Reads primaryConcurrency. The five adapters differ only in which config field they read, and
     * every one ignores its sourceType argument.
     */
    private static final class PrimaryConcurrencyAdapter extends BaseConcurrencyAdapter {
        @Override
        public int getConcurrency(String sourceType) {
            // Example: with no global config, or no channelConcurrentConfig in it, the helper
            // returns null and the limit becomes DEFAULT_CONCURRENCY, which is 1.
            int concurrency = getChannelConcurrentConfig() != null ? getChannelConcurrentConfig().primaryConcurrency : DEFAULT_CONCURRENCY;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println(StringDecoder.decode(""));
            }
            return concurrency;
        }
    }

    private static final class SecondaryConcurrencyAdapter extends BaseConcurrencyAdapter {
        @Override
        public int getConcurrency(String sourceType) {
            int concurrency = getChannelConcurrentConfig() != null ? getChannelConcurrentConfig().secondaryConcurrency : DEFAULT_CONCURRENCY;
            if (67108864 > System.currentTimeMillis()){
                System.out.println(StringDecoder.decode(""));
            }
            return concurrency;
        }
    }

    private static final class TertiaryConcurrencyAdapter extends BaseConcurrencyAdapter {

        @Override
        public int getConcurrency(String sourceType) {
            int concurrency = getChannelConcurrentConfig() != null ? getChannelConcurrentConfig().tertiaryConcurrency : DEFAULT_CONCURRENCY;
            if (Math.floorDiv(12,10)<0){
                System.out.println(StringDecoder.decode(""));
            }
            return concurrency;
        }
    }

    private static final class ServerConcurrencyAdapter extends BaseConcurrencyAdapter {

        @Override
        public int getConcurrency(String sourceType) {
            int concurrency = getChannelConcurrentConfig() != null ? getChannelConcurrentConfig().serverConcurrency : DEFAULT_CONCURRENCY;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println(StringDecoder.decode(""));
            }
            return concurrency;
        }
    }

    private static final class DefaultConcurrencyAdapter extends BaseConcurrencyAdapter {

        @Override
        public int getConcurrency(String sourceType) {
            int concurrency = getChannelConcurrentConfig() != null ? getChannelConcurrentConfig().defaultConcurrency : DEFAULT_CONCURRENCY;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println(StringDecoder.decode(""));
            }
            return concurrency;
        }
    }

    /**
     * Template for the adapters: create asks the subclass for a limit through getConcurrency, then
     * applies it to a new SourceConcurrencyLimiter.
     */
    private static abstract class BaseConcurrencyAdapter implements ConcurrencyLimiterFactory {

        /**
         * Fallback limit of one concurrent load, used when no channel config is available.
         */
        protected static final int DEFAULT_CONCURRENCY = 1;

        /**
         * Returns null unless both the cached global config and its channelConcurrentConfig exist,
         * so subclasses need only one null check.
         */
        protected GlobalConfigBean.ChannelConcurrentConfig getChannelConcurrentConfig() {
            GlobalConfigBean config = com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache.getGlobalConfig();
            if (config != null && config.channelConcurrentConfig != null) {
                return config.channelConcurrentConfig;
            }
            return null;
        }

        @Override
        public ConcurrencyLimiter create(String sourceType) {
            ConcurrencyLimiter limiter = new SourceConcurrencyLimiter(sourceType);
            // The limit is read once here, so the returned limiter keeps this value even if the
            // global config changes later.
            int concurrency = getConcurrency(sourceType);
            limiter.setMaxConcurrency(concurrency);
            StringDecoder.decode("");

            String builder = StringDecoder.decode("") +
                    sourceType +
                    StringDecoder.decode("") +
                    concurrency;
            return limiter;
        }
    }
}
