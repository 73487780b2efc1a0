// Part of the Kuaishou content SDK stand-in: the SDK's drama page. It lays out the SDK's layout ksad_tube_profile (as
// the app overrides it), lists the catalogue's dramas, and opens the one tapped in the player (KsFragmentActivity),
// at its first episode.
package com.kwad.components.ct.tube;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kwad.components.ct.detail.SlidePlayFragment;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragmentActivity;
import com.kwad.sdk.api.core.fragment.ResFragment;

import java.util.ArrayList;
import java.util.List;

public class TubeProfileFragment extends ResFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ksad_tube_profile, container, false);
        List<TubeInfo> tubes = TubeCatalogue.tubes();
        List<String> names = new ArrayList<>();
        for (TubeInfo tube : tubes) {
            names.add(tube.name + " · " + tube.totalEpisodeCount);
        }
        ListView list = root.findViewById(R.id.ksad_tube_list);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(requireContext(), KsFragmentActivity.class);
            intent.putExtra(SlidePlayFragment.KEY_TEMPLATE, TubeCatalogue.episodes(tubes.get(position)).get(0));
            startActivity(intent);
        });
        return root;
    }
}
