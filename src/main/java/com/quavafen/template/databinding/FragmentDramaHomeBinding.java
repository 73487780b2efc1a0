/*
 * Binds the fragment_drama_home layout, a CoordinatorLayout that holds an AppBarLayout, text
 * views, two RecyclerViews, a ViewPager2, several app-specific custom views and an included
 * loading block. bind looks up the fifteen required IDs one after another, returns early through
 * missing at the first null, and wraps the loading block with DialogLoadingBinding last.
 * userInfoTop and userInfoBottom share the TopWithDrawView type, as do funFloatView and
 * fun360View, so only their IDs tell them apart.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.quavafen.template.R;
import com.quavafen.template.module.drama.view.DramaEarnView;
import com.quavafen.template.module.drama.view.LotteryCardView;
import com.quavafen.template.module.funactivity.view.FunFloatView;
import com.quavafen.template.module.withdraw.view.TopWithDrawView;

public final class FragmentDramaHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final TopWithDrawView userInfoTop;

  @NonNull
  public final DramaEarnView earnView;

  @NonNull
  public final LotteryCardView lotteryCard;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView labelRecycler;

  /**
   * A ViewPager2 rather than the older ViewPager used in other bindings here, so it takes a
   * RecyclerView.Adapter instead of a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TopWithDrawView userInfoBottom;

  @NonNull
  public final FunFloatView funFloatView;

  @NonNull
  public final FunFloatView fun360View;

  /**
   * Built by DialogLoadingBinding.bind from the loading_layout view, so its ImageView and TextView
   * are reached through this binding.
   */
  @NonNull
  public final DialogLoadingBinding loadingLayout;

  private FragmentDramaHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextView searchView, @NonNull TopWithDrawView userInfoTop, @NonNull DramaEarnView earnView, @NonNull LotteryCardView lotteryCard, @NonNull TextView tipView, @NonNull RecyclerView recentRecycler, @NonNull TextView toolbarTitle, @NonNull LinearLayout contentLayout, @NonNull RecyclerView labelRecycler, @NonNull ViewPager2 viewPager, @NonNull TopWithDrawView userInfoBottom, @NonNull FunFloatView funFloatView, @NonNull FunFloatView fun360View, @NonNull DialogLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.searchView = searchView;
    this.userInfoTop = userInfoTop;
    this.earnView = earnView;
    this.lotteryCard = lotteryCard;
    this.tipView = tipView;
    this.recentRecycler = recentRecycler;
    this.toolbarTitle = toolbarTitle;
    this.contentLayout = contentLayout;
    this.labelRecycler = labelRecycler;
    this.viewPager = viewPager;
    this.userInfoBottom = userInfoBottom;
    this.funFloatView = funFloatView;
    this.fun360View = fun360View;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the explicit addView below is the only attachment, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drama_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and passed to missing at the first null, so the
    // exception names the exact absent view. If earn_view is absent, the three lookups before it
    // succeed and the message names earn_view.
    int id;
    id = R.id.app_bar_layout;
    AppBarLayout appBarLayout = rootView.findViewById(id);
    if (appBarLayout == null) {
      // This return never completes because missing always throws; it only lets the compiler
      // accept the early exit.
      return missing(rootView, id);
    }
    id = R.id.search_view;
    TextView searchView = rootView.findViewById(id);
    if (searchView == null) {
      return missing(rootView, id);
    }
    id = R.id.user_info_top;
    TopWithDrawView userInfoTop = rootView.findViewById(id);
    if (userInfoTop == null) {
      return missing(rootView, id);
    }
    id = R.id.earn_view;
    DramaEarnView earnView = rootView.findViewById(id);
    if (earnView == null) {
      return missing(rootView, id);
    }
    id = R.id.lottery_card;
    LotteryCardView lotteryCard = rootView.findViewById(id);
    if (lotteryCard == null) {
      return missing(rootView, id);
    }
    id = R.id.tip_view;
    TextView tipView = rootView.findViewById(id);
    if (tipView == null) {
      return missing(rootView, id);
    }
    id = R.id.recent_recycler;
    RecyclerView recentRecycler = rootView.findViewById(id);
    if (recentRecycler == null) {
      return missing(rootView, id);
    }
    id = R.id.toolbar_title;
    TextView toolbarTitle = rootView.findViewById(id);
    if (toolbarTitle == null) {
      return missing(rootView, id);
    }
    id = R.id.content_layout;
    LinearLayout contentLayout = rootView.findViewById(id);
    if (contentLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.label_recycler;
    RecyclerView labelRecycler = rootView.findViewById(id);
    if (labelRecycler == null) {
      return missing(rootView, id);
    }
    id = R.id.view_pager;
    ViewPager2 viewPager = rootView.findViewById(id);
    if (viewPager == null) {
      return missing(rootView, id);
    }
    id = R.id.user_info_bottom;
    TopWithDrawView userInfoBottom = rootView.findViewById(id);
    if (userInfoBottom == null) {
      return missing(rootView, id);
    }
    id = R.id.fun_float_view;
    FunFloatView funFloatView = rootView.findViewById(id);
    if (funFloatView == null) {
      return missing(rootView, id);
    }
    id = R.id.fun_360_view;
    FunFloatView fun360View = rootView.findViewById(id);
    if (fun360View == null) {
      return missing(rootView, id);
    }
    id = R.id.loading_layout;
    // Held as a plain View until it is wrapped by DialogLoadingBinding.bind, which throws if the
    // block lacks iv_loading or tv_message.
    View loadingLayoutView = rootView.findViewById(id);
    if (loadingLayoutView == null) {
      return missing(rootView, id);
    }
    DialogLoadingBinding loadingLayout = DialogLoadingBinding.bind(loadingLayoutView);
    // The arguments follow the constructor's parameter order. Swapping userInfoTop with
    // userInfoBottom, or funFloatView with fun360View, would still compile, so keep each argument
    // aligned with its ID.
    return new FragmentDramaHomeBinding((CoordinatorLayout) rootView, appBarLayout, searchView, userInfoTop, earnView, lotteryCard, tipView, recentRecycler, toolbarTitle, contentLayout, labelRecycler, viewPager, userInfoBottom, funFloatView, fun360View, loadingLayout);
  }

  /**
   * Declared to return the binding type so callers can write return missing(...), but it never
   * returns normally: it always throws a NullPointerException naming the resolved resource.
   */
  private static FragmentDramaHomeBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
