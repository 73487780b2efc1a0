// Part of the Kuaishou content SDK stand-in: one item of the player's feed, here always a drama episode.
package com.kwad.components.ct.response.model;

import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.io.Serializable;

public class CtAdTemplate implements Serializable {
    public CtPhotoInfo photoInfo = new CtPhotoInfo();

    public CtAdTemplate(TubeEpisode episode) {
        photoInfo.tubeEpisode = episode;
    }
}
