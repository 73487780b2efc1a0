// Part of the Kuaishou content SDK stand-in: its dramas ("tubes"), read from the catalogue that the run supplies, the
// JSON file named by the system property dp.catalogue: an array of {"id", "title", "coverImage", "status", "total"},
// status 0 for a finished drama. A drama's episodes are 1..total.
package com.kwad.components.ct.tube;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.response.model.tube.TubeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class TubeCatalogue {
    private TubeCatalogue() {
    }

    public static List<TubeInfo> tubes() {
        String path = System.getProperty("dp.catalogue");
        if (path == null) {
            throw new IllegalStateException("no drama catalogue: the system property dp.catalogue is not set");
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            List<TubeInfo> tubes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                TubeInfo tube = new TubeInfo();
                tube.tubeId = json.getLong("id");
                tube.name = json.optString("title");
                tube.coverUrl = json.optString("coverImage");
                tube.isFinished = json.optInt("status") == 0;
                tube.totalEpisodeCount = json.optInt("total");
                tubes.add(tube);
            }
            return tubes;
        } catch (Exception e) {
            throw new IllegalStateException("drama catalogue " + path + " can't be read: " + e, e);
        }
    }

    public static List<CtAdTemplate> episodes(TubeInfo tube) {
        List<CtAdTemplate> episodes = new ArrayList<>();
        for (int number = 1; number <= tube.totalEpisodeCount; number++) {
            TubeEpisode episode = new TubeEpisode();
            episode.episodeNumber = number;
            episode.episodeName = "episode " + number;
            episode.tubeInfo = tube;
            episodes.add(new CtAdTemplate(episode));
        }
        return episodes;
    }
}
