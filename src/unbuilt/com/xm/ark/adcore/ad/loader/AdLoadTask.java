/*
 * Drives one configuration request for an ad position and hands the answer to the current bidding
 * loader. onStart or a retry task calls startLoad, which gathers the best eCPM per source type
 * from the loader chain, dispatches the request with this task as listener, and posts a
 * five-second timeout on the context handler. A usable answer arrives in onConfigLoaded, while bad
 * answers and the timeout go through reportError. Both lead to finishLoad, which either runs the
 * current loader or closes this level and moves on through the shared LoadContext.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.ad.controller.AdRequestConfig;
import com.xm.ark.adcore.ad.controller.AdRequestDispatcher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsReporter;

/**
 * @Description 广告请求
 */
class AdLoadTask implements AdLoadTaskContract, AdListener {
    private final LoadContext context;
    private final String posId;
    private final AdWorker adWorker;
    /**
     * Guards startLoad so only one request and one timeout are in flight until restartLoad clears
     * it.
     */
    private final AtomicBoolean started;
    private final Runnable timeoutTask;
    /**
     * Set by the timeout callback and read by later callbacks, so a late answer or error is
     * dropped once the timeout has reported.
     */
    private volatile boolean timedOut;
    /**
     * Becomes true only after a non-empty config reaches a bidding loader; finishLoad runs the
     * loader only then.
     */
    private volatile boolean configLoaded;
    private String logTag;
    /**
     * Uptime taken at dispatch, used for the loader's elapsed time and the error statistics.
     */
    private long startRequestTime;
    private static final int TIMEOUT_MS = 5000;

    public AdLoadTask(LoadContext context) {
        this.context = context;
        this.posId = context.posId;
        this.adWorker = context.adWorker;
        this.started = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::onTimeout;
    }

    /**
     * reportError runs before timedOut is set, so the timeout itself still records code 500 and
     * finishes the load; only callbacks after it are ignored.
     */
    private void onTimeout() {
        reportError(500, StringCipher.encode(""));
        timedOut = true;
    }

    private boolean isReady() {

        return configLoaded;
    }

    /**
     * Walks the loader chain from firstLoader, skipping loaders that are neither bidding nor
     * multilevel, and keeps the highest price per source type; a loader with neither an S2S price
     * nor a successful load counts as -1. Example: two loaders of type A, one failed and one
     * loaded at 12.5, give A -> 12.5.
     */
    private Map<String, Double> getSourceEcpm() {
        Map<String, Double> results = new HashMap<>();
        AdLoader loader = context.firstLoader;
        while (loader != null) {
            if (!loader.isBiddingMode() && !loader.isMultilevelMode()) {
                loader = loader.getNextLoader();
                continue;
            }
            String sourceType = loader.getSource().getSourceType();
            double price = loader.isBiddingStatusS2sGetPriceSuccess() || loader.loadSucceed ? loader.getEcpmByProperty() : -1;
            if (!results.containsKey(sourceType)) {
                results.put(sourceType, price);
            } else {
                Double ecpmDouble = results.get(sourceType);
                double ecpm = ecpmDouble == null ? -1 : ecpmDouble;
                if (price > ecpm) {
                    results.put(sourceType, price);
                }
            }
            loader = loader.getNextLoader();
        }
        return results;
    }

    /**
     * Clears started and timedOut so startLoad can dispatch a new request and arm a new timeout.
     */
    private void restartLoad() {
        context.restarted = true;
        started.set(false);
        timedOut = false;
        String message = logTag + StringCipher.encode("");
        startLoad();
    }

    /**
     * Serializes only when logging is on; a null map or disabled logging gives an empty string.
     */
    private String toJson(Map<?, ?> map) {
        if (map == null) {
            return "";
        }
        if (!LogUtils.isLogEnable()) {
            return "";
        }
        return JSON.toJSONString(map);
    }

    /**
     * The eCPM map travels as request extras, and startLoad passes this task as listener so the
     * answer comes back into onConfigLoaded.
     */
    protected void requestAds(Map<String, Double> sourceEcpm, AdListener listener) {
        String message = logTag + StringCipher.encode("") + toJson(sourceEcpm);

        // 设置数据
        AdRequestConfig config = AdRequestConfig.builder().sceneId(context.sceneId).placementId(
                        context.placementId).sessionId(context.sessionId).price(
                        context.adWorker.getPrice())
                .adCode(context.adWorker.getAdCode()).adType(1).extras(sourceEcpm).listener(
                        listener).build();

        // Taken right before dispatch so the elapsed time covers only the request.
        startRequestTime = SystemClock.uptimeMillis();
        // 发起请求
        AdRequestDispatcher.getInstance(context.dispatchContext).canStart(config);
    }

    @Override
//选择下一个广告源（或处理无广告源的情况）。
    public void onLoaderChecked() {
        // The context records whether a current loader exists and is marked done if not, yet
        // loadNext is called in both cases.
        AdLoader loader = context.getCurrentLoader();
        context.hasLoader = loader != null;
        if (!context.hasLoader) {
            context.setDone(true);
        }

        context.loadNext();
    }

    @Override
//首次调用时启动广告请求。
    public void onStart() {
        // startNotified lives in the shared context, so repeated onStart calls start the request
        // only once.
        if (!context.startNotified) {
            context.startNotified = true;
            String message = logTag + StringCipher.encode("");
            startLoad();
        }
    }

    @Override
    //当前加载器存在且配置已就绪则执行加载（load()），否则标记完成并继续加载下一层或结束加载。
    public void finishLoad() {
        // Loading needs both a current loader and an accepted config; otherwise the level is
        // closed and retryEnabled picks between the next level and ending all loading.
        if (context.currentLoader != null && isReady()) {
            String message = logTag + StringCipher.encode("");
            context.currentLoader.load();
        } else {
            if (!isReady()) {
                String message = logTag + StringCipher.encode("");
            } else {
                String message = logTag + StringCipher.encode("");
            }
            context.hasLoader = false;
            markFinished();
            if (context.retryEnabled) {
                context.loadNext();
            } else {
                context.finishAll();
            }
        }
    }

    private void markFinished() {
        context.bidFinished = true;
        context.loadFinished = true;
    }

    @Override
    //加载配置数据：移除超时任务，更新加载器状态（如竞价耗时），或上报错误。
    public void onConfigLoaded(PositionConfigBean config) {
        String message = logTag + StringCipher.encode("");
        // Removed first so the timeout cannot fire while this answer is handled.
        context.handler.removeCallbacks(timeoutTask);
        if (timedOut) {
            String detail = logTag + StringCipher.encode("");
            return;
        }

        // A null config, a null ad list or an empty ad list is reported as -500, which ends the
        // load through reportError.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            String detail = logTag + StringCipher.encode("");
            reportError(-500, StringCipher.encode(""));
            return;
        }

        // Only a bidding loader can take the config; any other current loader is reported as -500.
        if (!(context.currentLoader instanceof BiddingAdLoader)) {
            String detail = logTag + StringCipher.encode("");
            reportError(-500, StringCipher.encode(""));

        } else {
            String detail = logTag + StringCipher.encode("");
            configLoaded = true;
            // Example: dispatched at uptime 10000 and answered at 10350 gives the loader an
            // elapsed time of 350 ms.
            long elapsed = SystemClock.uptimeMillis() - startRequestTime;

            BiddingAdLoader biddingAdLoader = (BiddingAdLoader) context.currentLoader;
            biddingAdLoader.setElapsed(elapsed);
            biddingAdLoader.setConfig(config);

            finishLoad();
        }
    }

    @Override
//基础逻辑：初始化日志标签，检查加载是否耗尽。若耗尽，标记完成并结束加载，返回 false；否则返回 true。
    public boolean canStart() {
        // logTag is only assigned here.
        logTag = context.tag;
        if (context.currentLoader == null) {
            markFinished();
        }
        String message = logTag + StringCipher.encode("");

        // On exhaustion the level is closed and finishLoad settles it; returning false tells the
        // caller not to start.
        if (context.isExhausted()) {
            String detail = logTag + StringCipher.encode("");
            markFinished();
            finishLoad();
            return false;
        }

        return true;
    }

    @Override
    //创建重新启动加载的任务。
    public Runnable createRetryTask() {
        return () -> restartLoad();
    }

    @Override
    //移除超时回调；
    //上报配置请求错误统计；
    //完成当前加载流程。
    public void reportError(int errCode, String errMsg) {
        String message = logTag + StringCipher.encode("") + errCode + StringCipher.encode("") + errMsg;
        context.handler.removeCallbacks(timeoutTask);
        // After a timeout, or when the worker is missing or released, nothing is reported and
        // finishLoad is not called from here.
        if (timedOut || (adWorker == null || adWorker.isReleased())) {
            return;
        }

        long finishRequestTime = SystemClock.uptimeMillis();

        StatisticsAdBean statBean = new StatisticsAdBean();

        statBean.setTargetAdWorkerHashCode(adWorker.hashCode());
        statBean.setSessionId(context.sessionId);
        statBean.setAdPosId(adWorker.getAdPosId());
        statBean.setStartRequestTime(startRequestTime);
        statBean.setFinishRequestTime(finishRequestTime);
        statBean.setStgType(StringCipher.encode(""));
        statBean.setConfigResultCode(errCode);
        statBean.setConfigResultMessage(errMsg);
        statBean.setAdError(StringCipher.encode(""));

        statBean.setLoadMode(adWorker.getLoadMode());
        statBean.setAutoStrategyType(4);

        // The statistic is sent before finishLoad, which closes this level unless a config was
        // already accepted for a current loader.
        AdStatisticsReporter.report(statBean);
        finishLoad();
    }

    @Override
    //启动广告加载流程
    //状态检查：通过 started 标志确保流程仅启动一次。
    //数据准备：获取广告源配置（getSourceEcpm）。
    //请求发起：通过 requestAds 发起广告配置请求。
    //超时控制：设置 5 秒超时任务。
    public void startLoad() {

        // compareAndSet lets only the first caller through even when onStart and a retry task
        // race.
        if (!started.compareAndSet(false, true)) {
            return;
        }

        requestAds(getSourceEcpm(), this);
        // Posted after dispatch; onConfigLoaded and reportError remove it.
        context.handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }
}
