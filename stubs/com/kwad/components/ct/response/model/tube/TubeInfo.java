// Part of the Kuaishou content SDK stand-in: a drama ("tube").
package com.kwad.components.ct.response.model.tube;

import java.io.Serializable;

public class TubeInfo implements Serializable {
    public long tubeId;
    public String name;
    public int totalEpisodeCount;
    public boolean isFinished;
    public String coverUrl;
}
