// Part of the Kuaishou content SDK stand-in: the video of a feed item, with the drama episode it belongs to.
package com.kwad.components.ct.response.model;

import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.io.Serializable;

public class CtPhotoInfo implements Serializable {
    public TubeEpisode tubeEpisode;
}
