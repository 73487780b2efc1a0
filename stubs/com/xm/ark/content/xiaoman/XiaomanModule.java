/*
 * Stand-in for the content SDK's Xiaoman scene module (outside code). Module finds it through
 * META-INF/services/com.xm.ark.content.base.module.IXiaomanSceneModule. Its content is a plain view that
 * names the scene's place; once shown it hides its host's loading view and reports its title to the host.
 */
package com.xm.ark.content.xiaoman;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.scene.xiaoman.XiaomanExtra;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/**
 * loadFragment drops adId and adInsertId and passes only placeId to a ContentFragment, which shows
 * it as centered text. onViewCreated hides the loading view and reports the title only if
 * setLoading and setExtraFunction were called before the view was created.
 */
public class XiaomanModule implements IXiaomanSceneModule {

    @Override
    public XiaomanFragment loadFragment(Activity activity, String placeId, String adId, String adInsertId) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("placeId", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    public static class ContentFragment extends Fragment implements XiaomanFragment {
        private XiaomanExtra extra;
        private IPluginViewState viewState;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(20);
            text.setText("Xiaoman scene " + requireArguments().getString("placeId"));
            return text;
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            if (viewState != null) {
                viewState.changeLoading(View.GONE);
            }
            if (extra != null) {
                extra.onReceivedTitle("Xiaoman " + requireArguments().getString("placeId"));
            }
        }

        @Override
        public Fragment getNativeFragment() {
            return this;
        }

        @Override
        public boolean backPressed() {
            return false;
        }

        @Override
        public void destroy() {
        }

        @Override
        public void setExtraFunction(XiaomanExtra xiaomanExtra) {
            extra = xiaomanExtra;
        }

        @Override
        public void setLoading(IPluginViewState viewResponse) {
            viewState = viewResponse;
        }
    }
}
