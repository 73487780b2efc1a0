/*
 * Hooks into the SDK's short-drama screens so the app can report and drive episode navigation.
 * registerCallbacks installs activity and fragment lifecycle callbacks once. When a matching
 * ResFragment view is created inside a KsFragmentActivity, the callbacks find the
 * SlidePlayViewPager inside the fragment's base object by reflection, keep it in the static
 * currentPager, wrap its data list, and report episode readiness and page changes to the single
 * static listener. loadEpisode, playPrevious, playNext and getCurrentEpisodeInfo act on that
 * pager, so they do nothing or return null until such a fragment has appeared. To reach an episode
 * not yet loaded, loadEpisode parks a callback in pendingLoad and asks the pager's request helper
 * for more data; each later addAll on the wrapped list either finishes the jump or requests the
 * next page.
 */
package com.quavafen.template.kspage.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.api.core.fragment.KsFragmentActivity;
import com.kwad.sdk.api.core.fragment.ResFragment;
import com.quavafen.template.StringCipher;
import com.quavafen.template.module.FragmentContainerActivity;
import com.quavafen.template.module.main.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All state is static, so there is one listener, one captured pager and one pending jump per
 * process.
 */
public class FixKsTubeUtils {
    // 短剧集数处理监听器
    public interface TubeEpisodeListener {
        // 子页面创建回调
        void onResFragmentViewed(View rootView, FragmentManager fragmentManager, Fragment fragment);
        // 短剧创建回调
        void onEpisodeReady(Fragment fragment, FrameLayout contentContainer, FragmentManager fragmentManager, TubeEpisode tubeEpisode);
        // 剧集切换回调（集数从1起）
        void onEpisodeChanged(int episodeNumber);
    }
    // 监听器
    private static TubeEpisodeListener listener;
    // 已初始化标记
    private static boolean initialized;

    /**
     * 初始化监听所有视图的创建
     * @param application 全局
     * @param callback 数据获取回调
     */
    public static void registerCallbacks(Application application, TubeEpisodeListener callback) {
        // Only the first successful call takes effect; later calls, even with another callback,
        // are ignored, while a null argument leaves the class uninitialized so a later call can
        // still succeed.
        if(initialized||application==null||callback==null) {
            return;
        }
        listener = callback;
        // initialized is set before registering and nothing resets it.
        initialized=true;
        // The callbacks stay registered for the process lifetime and only onActivityCreated does
        // real work, so activities created before this call are never hooked.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                StringCipher.encode("");
                String createdLog = StringCipher.encode("");
                createdLog += activity.getClass().getName();
                // 获取所有FragmentParent
                if(activity instanceof MainActivity || activity instanceof FragmentContainerActivity) {
                    StringCipher.encode("");
                    String registerLog=StringCipher.encode("");
                    registerLog += activity.getClass().getName();
                    ((FragmentActivity)activity).getSupportFragmentManager().
                            registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        // 监听Fragment视图创建回调
                        @Override
                        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                            // The registration below passes true for recursive, so this also fires
                            // for fragments nested inside other fragments of MainActivity or
                            // FragmentContainerActivity, not only top-level ones.
                            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                            StringCipher.encode("");
                            String fragmentLog = StringCipher.encode("");
                            fragmentLog += f.getClass().getName();
                            // 处理ResFragment的视图创建
                            if(f instanceof ResFragment) {
                                StringCipher.encode("");
                                String resFragmentLog = StringCipher.encode("");
                                resFragmentLog += f.getClass().getName()
                                        + StringCipher.encode("") + v.getClass().getName()
                                        + StringCipher.encode("") + f.getClass().hashCode();
                                // Every ResFragment view creation is reported, including a view
                                // rebuilt later for the same fragment.
                                if(listener!=null) {
                                    listener.onResFragmentViewed(v,fm,f);
                                }
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(StringCipher.encode(""));
                            }
                        }
                    }, true);
                }
                // 获取所有KsFragmentActivity里的SlidePlayViewPager
                if(activity instanceof KsFragmentActivity) {
                    ((FragmentActivity)activity).getSupportFragmentManager().
                            registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        // 监听Fragment视图创建回调
                        @Override
                        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                            // The arguments must carry both keys and the fragment must be a
                            // ResFragment; any other fragment falls through untouched.
                            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                            Bundle intentArg = f.getArguments();
                            String firstKey = StringCipher.encode("");
                            String secondKey = StringCipher.encode("");
                            // 处理KsFragmentActivity下创建的包含ResFragment的Fragment
                            if (intentArg != null && intentArg.containsKey(firstKey) && intentArg.containsKey(secondKey) &&
                                    f instanceof ResFragment) {
                                ResFragment fragment = (ResFragment) f;
                                SlidePlayViewPager slidePlayViewPager = null;
                                try {
                                    // 获取Fragment内原始的短剧视图切换控制器-SlidePlayViewPager
                                    Class<?> currentClass = fragment.getBase().getClass();
                                    // The walk starts at the runtime class of getBase() and climbs
                                    // toward Object, because the pager field may be declared in a
                                    // superclass; break only ends the scan of the current class,
                                    // so the climb continues and a SlidePlayViewPager field found
                                    // higher up replaces an earlier match.
                                    while (currentClass != null && !currentClass.equals(Object.class)) {
                                        for (Field field : currentClass.getDeclaredFields()) {
                                            StringCipher.encode("");
                                            String fieldLog = StringCipher.encode("");
                                            fieldLog += currentClass + StringCipher.encode("") + field;
                                            if (field.getType().equals(SlidePlayViewPager.class)) {
                                                // setAccessible lets a private field be read; any
                                                // reflection failure is caught below and leaves
                                                // slidePlayViewPager null, which skips all further
                                                // setup.
                                                field.setAccessible(true);
                                                slidePlayViewPager = (SlidePlayViewPager) field.get(fragment.getBase());
                                                break;
                                            }
                                        }
                                        currentClass = currentClass.getSuperclass();
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                // Comparing with currentPager makes the setup run once per pager
                                // instance; a repeated view creation for the same pager would
                                // otherwise wrap the already wrapped list again and add a second
                                // page listener. A new pager simply replaces the old one, which
                                // stays wrapped but is no longer controlled.
                                if (slidePlayViewPager != null && currentPager != slidePlayViewPager) {
                                    currentPager = slidePlayViewPager;
                                    // 替换数据列表，监听数据加载
                                    wrapDataList(slidePlayViewPager);
                                    // 监听剧集切换：翻页完成后再通知（监听器处理时自己切回的那一集不再通知）；
                                    // 监听器切回了（锁定或不可看），就回到切换前的那一集，和滑动一样
                                    final SlidePlayViewPager pager = slidePlayViewPager;
                                    // The listener is added once per captured pager and never
                                    // removed.
                                    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                        // notifying is true only while the posted block runs, so
                                        // the selection caused by its own setCurrentItem, which
                                        // ViewPager dispatches synchronously when not animating,
                                        // is not reported again.
                                        private boolean notifying;
                                        // shown is the last accepted position, starting from the
                                        // item current when the listener is added, and is where
                                        // the pager returns when the listener moves it.
                                        private int shown = pager.getCurrentItem();

                                        @Override
                                        public void onPageSelected(int position) {
                                            if (listener == null || notifying) return;
                                            // Posting defers the report until the pager has
                                            // finished handling the selection, so the listener
                                            // sees the new item as current and may move it.
                                            pager.post(() -> {
                                                notifying = true;
                                                listener.onEpisodeChanged(position + 1);
                                                // Any move made by the listener, to whatever
                                                // position, sends the pager back to shown. Example:
                                                // shown is 2, the user swipes to position 3, the
                                                // listener receives episode 4 and moves the pager;
                                                // it is reset to 2 and shown stays 2. If the
                                                // listener leaves it, shown becomes 3.
                                                if (pager.getCurrentItem() != position) pager.setCurrentItem(shown, false);
                                                shown = pager.getCurrentItem();
                                                notifying = false;
                                            });
                                        }
                                    });
                                    // 通知短剧集数信息
                                    if (listener != null) {
                                        // The template stored in the arguments supplies the first
                                        // episode; onEpisodeReady is skipped when it carries no
                                        // tubeEpisode.
                                        CtAdTemplate adTemplate = (CtAdTemplate) intentArg.getSerializable(StringCipher.encode(""));
                                        TubeEpisode tubeEpisode = adTemplate.photoInfo.tubeEpisode;
                                        if (tubeEpisode != null) {
                                            // The pager's root view is handed over as the content
                                            // container and must be a FrameLayout for this cast.
                                            listener.onEpisodeReady(fragment, (FrameLayout) slidePlayViewPager.getRootView(), fm, tubeEpisode);
                                        }
                                    }
                                }
                            }
                            int total = Math.floorDiv(12, 10);
                            if (total < 0) {
                                System.out.println(StringCipher.encode(""));
                            }
                        }
                    }, true);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                int app = Math.floorDiv(12, 10);
                if (app < 0) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                int stopped = Math.floorDiv(12, 10);
                if (stopped < 0) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                int map = Math.floorDiv(12, 10);
                if (map < 0) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        });
    }
    // SlidePlayViewPager控制器
    private static SlidePlayViewPager currentPager;
    /**
     * 获取当前播放的短剧的集数信息
     */
    public static EpisodeInfo getCurrentEpisodeInfo() {
        // The result follows the pager's current item via getCurrentData and is null when no pager
        // has been captured yet or the item lacks episode data.
        if(currentPager!=null) {
            CtAdTemplate adTemplate = currentPager.getCurrentData();
            EpisodeInfo episodeInfo = buildEpisodeInfo(adTemplate);
            int expire = Math.floorDiv(12, 10);
            if (expire < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return episodeInfo;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return null;
    }
    /**
     * 集数信息类
     */
    public static class EpisodeInfo {
        /**剧名*/
        public String tubeName;
        /**总集数*/
        public int totalEpisodes;
        /**当前集数*/
        public int episodeNumber;
        /**状态（1：连载中，0：完结）*/
        public int status;
        /**封面地址*/
        public String coverUrl;
        /**tubeId*/
        public long tubeId;
        /**episodeName*/
        public String episodeName;
        @NonNull
        @Override
        public String toString() {
            // Joins episodeNumber, totalEpisodes, tubeName, status and tubeId in that order;
            // coverUrl and episodeName are left out.
            String text = StringCipher.encode("");
            text += episodeNumber + StringCipher.encode("")
                    + totalEpisodes + StringCipher.encode("") + tubeName
                    + StringCipher.encode("") + status + StringCipher.encode("") + tubeId;
            return text;
        }
    }
    /**
     * 封装一个简单的EpisodeInfo
     * @param currentData CtAdTemplate
     */
    public static EpisodeInfo buildEpisodeInfo(CtAdTemplate currentData) {
        EpisodeInfo episodeInfo = null;
        try {
            // Any null along currentData.photoInfo.tubeEpisode.tubeInfo, including a null
            // currentData, throws inside the try and makes the result null rather than a
            // half-filled object.
            episodeInfo = new EpisodeInfo();
            TubeEpisode tubeEpisode = currentData.photoInfo.tubeEpisode;
            episodeInfo.episodeNumber = tubeEpisode.episodeNumber;
            TubeInfo tubeInfo = tubeEpisode.tubeInfo;
            episodeInfo.totalEpisodes = tubeInfo.totalEpisodeCount;
            episodeInfo.tubeName = tubeInfo.name;
            // status inverts isFinished: a finished series gives 0, an ongoing one 1.
            episodeInfo.status = tubeInfo.isFinished ? 0 : 1;
            episodeInfo.coverUrl = tubeInfo.coverUrl;
            episodeInfo.tubeId=tubeInfo.tubeId;
            episodeInfo.episodeName=tubeEpisode.episodeName;
        } catch (Exception e) {
            e.printStackTrace();
            episodeInfo = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return episodeInfo;
    }
    /**
     * 替换短剧列表，监听内容变化
     * @param adTemplateSlidePlayViewPager SlidePlayViewPager控制器
     */
    private static void wrapDataList(SlidePlayViewPager adTemplateSlidePlayViewPager) {
        if(adTemplateSlidePlayViewPager!=null) {
            try {
                // The adapter's data object is searched for fields declared exactly as List; a
                // field typed as ArrayList or another subtype is not matched, and every matching
                // field is replaced.
                Class<?> requestDataCallbackClass = adTemplateSlidePlayViewPager.getAdapter().getData().getClass();
                for (Field field : requestDataCallbackClass.getDeclaredFields()) {
                    if (field.getType().equals(List.class)) {
                        field.setAccessible(true);
                        List<CtAdTemplate> list = (List<CtAdTemplate>) field.get(adTemplateSlidePlayViewPager.getAdapter().getData());
                        // A null list throws into the catch below, which ends the loop, so fields
                        // after it stay unwrapped.
                        if(list==null) {
                            Exception exception = new Exception(StringCipher.encode(""));
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println(StringCipher.encode(""));
                            }
                            throw exception;
                        }
                        // The wrapper copies the current items, and from here on the data object's
                        // field refers to the wrapper, so only additions made through that field
                        // are observed.
                        field.set(adTemplateSlidePlayViewPager.getAdapter().getData(), new FixList(list, new FixList.ItemsAddedListener() {
                            // 用ItemsAddedListener监听角标超出触发的数据加载，处理目标集数
                            @Override
                            public void onItemsAdded(int newSize) {
                                // Only a jump started by dispatchLoad reacts here; ordinary paging
                                // adds items while pendingLoad is null and is ignored.
                                if(pendingLoad!=null) {
                                    // 清空请求标记
                                    clearPendingFlags(adTemplateSlidePlayViewPager);
                                    // 数据加载完成的回调
                                    pendingLoad.onLoaded(newSize);
                                    // The request flags are cleared first so the next request is
                                    // not blocked. The check needs strictly more items than the
                                    // target: with target 45 and pages of 20, sizes 20 and 40
                                    // request again and 60 completes; a size exactly equal to the
                                    // target also requests again, whereas dispatchLoad accepts
                                    // equality.
                                    if(newSize>pendingLoad.index) {
                                        // 已加载到目标集数
                                        pendingLoad.onReached(newSize);
                                        // Clearing pendingLoad ends the chain so later additions
                                        // are ignored.
                                        pendingLoad = null;
                                    } else {
                                        // 未加载到目标集数，继续请求下一页
                                        reloadPager(adTemplateSlidePlayViewPager);
                                    }
                                }
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println(StringCipher.encode(""));
                                }
                            }
                        }));
                    }
                }
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
        int list = Math.floorDiv(12, 10);
        if (list < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }
    /**
     * 替换原有的ArrayList集合，加入了addAll的监听
     */
    private static class FixList extends ArrayList {
        /**
         * Invoked after every addAll that changed the list, with the list's new size.
         */
        ItemsAddedListener listAddAllListener;
        public FixList(@NonNull Collection c, ItemsAddedListener addAllListener) {
            super(c);
            listAddAllListener = addAllListener;
        }

        /**
         * Only addAll(Collection) is hooked; add, set and indexed addAll change the list silently.
         * super.addAll returns false for an empty collection, so an empty page sends no
         * notification.
         */
        @Override
        public boolean addAll(@NonNull Collection c) {
            boolean result = super.addAll(c);
            if(result) {
                listAddAllListener.onItemsAdded(size());
            }
            for (int i = 0; i < 10; i++) {}
            return result;
        }
        // 数据(addAll)改变监听
        protected interface ItemsAddedListener {
            void onItemsAdded(int size);
        }
    }
    /**
     * 清除加载标记，使数据请求可以再次被触发
     * @param adTemplateSlidePlayViewPager SlidePlayViewPager控制器
     */
    private static void clearPendingFlags(SlidePlayViewPager adTemplateSlidePlayViewPager) {
        int i = 0;
        try {
            // The chain runs pager, request helper, state object, then two AtomicBoolean fields,
            // each found by field name; every step needs the previous one, and a missing field or
            // null stops the rest, leaving any later lock unchanged.
            Field requestHelperField = SlidePlayViewPager.class.getDeclaredField(StringCipher.encode(""));
            requestHelperField.setAccessible(true);
            Object requestHelper = requestHelperField.get(adTemplateSlidePlayViewPager);
            Field stateField = requestHelper.getClass().getDeclaredField(StringCipher.encode(""));
            stateField.setAccessible(true);
            Object state = stateField.get(requestHelper);
            // 重置第一个加载锁
            Field stateLockField = state.getClass().getDeclaredField(StringCipher.encode(""));
            stateLockField.setAccessible(true);
            ((AtomicBoolean)stateLockField.get(state)).set(false);
            Field paramsField = state.getClass().getDeclaredField(StringCipher.encode(""));
            paramsField.setAccessible(true);
            Object params = paramsField.get(state);
            // 重置第二个加载锁
            Field paramsLockField = params.getClass().getDeclaredField(StringCipher.encode(""));
            paramsLockField.setAccessible(true);
            ((AtomicBoolean)paramsLockField.get(params)).set(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        for (; i < 10; i++) {}
    }
    /**
     * 执行翻页
     * @param idx 目标集数
     */
    public static void loadEpisode(int idx) {
        // altPager records the pager active when the jump was requested; onReached moves only if
        // it is still current, so a jump finishing after another series was opened leaves the new
        // pager alone.
        SlidePlayViewPager altPager = currentPager;
        // 创建数据加载回调
        final PageLoadCallback callback = new PageLoadCallback(idx) {
            // 数据加载回调
            @Override
            public void onLoaded(int newSize) {
                StringCipher.encode("");
                String loadedLog = StringCipher.encode("");
                loadedLog += newSize + StringCipher.encode("");
                for (int i = 0; i < 10; i++) {}
            }

            // 到达目标集数
            @Override
            public void onReached(int newSize) {
                // idx is a 1-based episode number, so idx 45 selects item 44, without animation.
                if (altPager == currentPager) {
                    currentPager.setCurrentItem(idx - 1, false);
                }
                if (Build.BRAND.equals(StringCipher.encode(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onError(String message) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        };
        // Depending on what is loaded, onReached runs either at once, before this method returns,
        // or later from the list wrapper's addAll.
        dispatchLoad(callback);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    /**
     * 播放上一集
     */
    public static void playPrevious() {
        if(currentPager!=null) {
            // Steps back only above position 0, so on the first item nothing changes.
            if(currentPager.getRealPosition()>0) {
                currentPager.setCurrentItem(currentPager.getRealPosition() - 1, false);
            }
        }
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    /**
     * 播放下一集
     */
    public static void playNext() {
        if(currentPager!=null) {
            // Only the lower bound is checked here; the upper end is left to setCurrentItem.
            if(currentPager.getRealPosition()>=0) {
                currentPager.setCurrentItem(currentPager.getRealPosition() + 1, false);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
    /**
     * 分页加载监听
     */
    private static abstract class PageLoadCallback {
        // 目标集数
        public int index;
        /**
         * index is the 1-based target episode, compared against list sizes.
         */
        public PageLoadCallback(int idx) {
            index = idx;
        }
        // 数据加载回调
        public abstract void onLoaded(int newSize);
        // 到达集数回调
        public abstract void onReached(int newSize);
        // 错误信息回调
        public abstract void onError(String msg);
    }
    // 等待数据加载完成的回调
    private static PageLoadCallback pendingLoad;
    /**
     * 交由PageLoadCallback执行数据的加载逻辑
     * @param pageLoadCallback 页面加载监听器
     */
    private static void dispatchLoad(PageLoadCallback pageLoadCallback) {
        if(pageLoadCallback!=null) {
            // The target may not exceed totalEpisodes from the current item's episode info; a
            // missing pager, data or info also goes to onError.
            if (currentPager != null && currentPager.getData() != null && getCurrentEpisodeInfo() != null &&
                    pageLoadCallback.index <= getCurrentEpisodeInfo().totalEpisodes) {
                int currentSize = currentPager.getData().size();
                // When the target is already loaded, for example target 12 with 20 items, the jump
                // completes synchronously.
                if(pageLoadCallback.index<=currentSize) {
                    // 目标集数在现集数内
                    pageLoadCallback.onReached(currentSize);
                } else {
                    // A new request replaces any earlier pendingLoad, so only the latest target is
                    // pursued.
                    pendingLoad = pageLoadCallback;
                    // 请求加载更多数据
                    reloadPager(currentPager);
                }
            } else {
                pageLoadCallback.onError(StringCipher.encode(""));
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
    /**
     * 执行SlidePlayViewPager的数据加载
     * @param adTemplateSlidePlayViewPager 被控制的目标SlidePlayViewPager
     */
    private static void reloadPager(SlidePlayViewPager adTemplateSlidePlayViewPager) {
        try {
            // Reads the pager's request helper field and invokes its no-argument request method by
            // name; failures are only printed, leaving pendingLoad set until some later addAll.
            Field requestHelperField = SlidePlayViewPager.class.getDeclaredField(StringCipher.encode(""));
            requestHelperField.setAccessible(true);
            Object requestHelper = requestHelperField.get(adTemplateSlidePlayViewPager);
            // 调用数据请求方法
            Method nextRequestMethod = requestHelper.getClass().getDeclaredMethod(StringCipher.encode(""));
            nextRequestMethod.setAccessible(true);
            nextRequestMethod.invoke(requestHelper);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
