// Part of the Kuaishou content SDK stand-in: one episode of a drama.
package com.kwad.components.ct.response.model.tube;

import java.io.Serializable;

public class TubeEpisode implements Serializable {
    public int episodeNumber;
    public String episodeName;
    public TubeInfo tubeInfo;
}
