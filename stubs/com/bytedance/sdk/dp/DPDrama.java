// Stand-in for the drama content SDK's drama (com.bytedance.sdk.dp.DPDrama): one drama of the catalogue that the
// run supplies (see DramaCatalogue). index is an episode, 1-based; 0 when none is set.
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public String desc;
    public String type;

    DPDrama copy() {
        DPDrama drama = new DPDrama();
        drama.id = id;
        drama.title = title;
        drama.coverImage = coverImage;
        drama.status = status;
        drama.total = total;
        drama.index = index;
        drama.desc = desc;
        drama.type = type;
        return drama;
    }
}
