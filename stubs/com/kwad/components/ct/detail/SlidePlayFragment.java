// Part of the Kuaishou content SDK stand-in: the SDK's drama player, shown in KsFragmentActivity. A player is a
// renderer and is not rebuilt: its SlidePlayViewPager holds every episode of the drama, one page each showing the
// drama's name and "episode N / total", and it opens at the episode of the template in its arguments.
package com.kwad.components.ct.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.TubeCatalogue;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.ResFragment;

public class SlidePlayFragment extends ResFragment {
    /**
     * The argument that holds the opening episode's template. The app looks it up under its own hidden keys, which
     * are empty strings here, so the template is kept under the empty key for it to be found.
     */
    public static final String KEY_TEMPLATE = "";

    private SlidePlayViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ksad_fragment_slide_play, container, false);
        viewPager = root.findViewById(R.id.ksad_slide_play_view_pager);
        CtAdTemplate template = (CtAdTemplate) requireArguments().getSerializable(KEY_TEMPLATE);
        TubeEpisode opening = template.photoInfo.tubeEpisode;
        viewPager.setTemplates(TubeCatalogue.episodes(opening.tubeInfo));
        viewPager.setCurrentItem(opening.episodeNumber - 1, false);
        return root;
    }
}
