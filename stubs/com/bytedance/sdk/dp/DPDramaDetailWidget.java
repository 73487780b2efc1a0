// Part of the drama content SDK stand-in: the drama-detail widget that IDPWidgetFactory.createDramaDetail makes. A
// player is a renderer and is not rebuilt: its fragment shows the drama's title and "episode N / total", and a
// close view. Opening the drama and switching episodes record it in the play history with its current episode.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

final class DPDramaDetailWidget implements IDPWidget {
    private final DPWidgetDramaDetailParams params;
    private final DetailFragment fragment = new DetailFragment();
    private int index;

    /** Starts at the drama's index, or, when that is 0, at its last episode played or the first. */
    DPDramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params;
        DPDrama drama = params.mDrama;
        index = drama.index > 0 ? drama.index : Math.max(DramaHistory.progress(drama.id), 1);
        fragment.widget = this;
        DramaHistory.record(drama, index);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** Switches to episode index; one outside 1..total is not there and is ignored. */
    @Override
    public void setCurrentDramaIndex(int index) {
        DPDrama drama = params.mDrama;
        if (index < 1 || (drama.total > 0 && index > drama.total)) {
            return;
        }
        this.index = index;
        DramaHistory.record(drama, index);
        fragment.showEpisode();
        if (params.mListener != null) {
            params.mListener.onDramaEpisodeChange(drama, index);
        }
    }

    public static class DetailFragment extends Fragment {
        DPDramaDetailWidget widget;
        private TextView titleView;
        private TextView episodeView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setBackgroundColor(Color.BLACK);
            if (widget == null) {
                // Made again by the fragment manager, without the widget it belonged to.
                return root;
            }
            DPWidgetDramaDetailParams params = widget.params;
            root.setPadding(0, 0, 0, dp(params.mBottomOffset));

            LinearLayout texts = new LinearLayout(inflater.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView = text(20);
            episodeView = text(16);
            texts.addView(titleView);
            texts.addView(episodeView);
            root.addView(texts, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView close = text(16);
            close.setText("Close");
            close.setPadding(dp(16), dp(16), dp(16), dp(16));
            close.setOnClickListener(v -> {
                if (params.mCloseListener != null) {
                    params.mCloseListener.onClick(v);
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            showEpisode();
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            titleView = null;
            episodeView = null;
        }

        void showEpisode() {
            if (titleView == null) {
                return;
            }
            DPDrama drama = widget.params.mDrama;
            titleView.setText(drama.title);
            episodeView.setText("episode " + widget.index + " / " + drama.total);
        }

        private TextView text(int sizeSp) {
            TextView view = new TextView(requireContext());
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return view;
        }

        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density);
        }
    }
}
