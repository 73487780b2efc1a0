// Part of the Kuaishou content SDK stand-in: the player's pager, one page an episode. Its adapter's data holds the
// feed's templates in a list that the pager reads each time.
package com.kwad.components.ct.detail.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.util.ArrayList;
import java.util.List;

public class SlidePlayViewPager extends ViewPager {
    private final Adapter adapter = new Adapter();

    public SlidePlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplates(List<CtAdTemplate> templates) {
        adapter.data.templates = new ArrayList<>(templates);
        setAdapter(adapter);
    }

    /**
     * Unlike ViewPager, whose getAdapter gives null until setAdapter is called, this always
     * returns the pager's own adapter, even before setTemplates, when its template list is still
     * empty.
     */
    @NonNull
    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    public List<CtAdTemplate> getData() {
        return adapter.data.templates;
    }

    public CtAdTemplate getCurrentData() {
        List<CtAdTemplate> templates = getData();
        int position = getCurrentItem();
        return position < templates.size() ? templates.get(position) : null;
    }

    public int getRealPosition() {
        return getCurrentItem();
    }

    /** The feed's templates, as loaded so far. */
    public static class Data {
        private List<CtAdTemplate> templates = new ArrayList<>();
    }

    public static class Adapter extends PagerAdapter {
        private final Data data = new Data();

        public Data getData() {
            return data;
        }

        @Override
        public int getCount() {
            return data.templates.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TubeEpisode episode = data.templates.get(position).photoInfo.tubeEpisode;
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setTextColor(Color.WHITE);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            page.setText(episode.tubeInfo.name + "\nepisode " + episode.episodeNumber + " / "
                    + episode.tubeInfo.totalEpisodeCount);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
