/*
 * Checks MainActivity's home page against BackendServer. It covers the banner, the six shortcut
 * tiles with the screen and module each opens, and the sections whose name and first article open
 * list and detail screens. A second test subscribes to the home section request directly and
 * checks that the main looper keeps turning while it loads.
 */
package com.lordavia.fengzhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordavia.fengzhihui.activity.DetailActivity;
import com.lordavia.fengzhihui.activity.IntroductionActivity;
import com.lordavia.fengzhihui.activity.ListActivity;
import com.lordavia.fengzhihui.activity.MainActivity;
import com.lordavia.fengzhihui.activity.ParkActivity;
import com.lordavia.fengzhihui.activity.ServiceActivity;
import com.lordavia.fengzhihui.activity.VipActivity;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.model.HomeModel;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTest extends AppTestCase {

    @Test
    public void homeShowsBannerTilesAndSectionsThatOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout sections = activity.findViewById(R.id.home_sections);
        Banner banner = activity.findViewById(R.id.home_banner);
        // Two sections and one banner image mean both home requests have answered and their views
        // are built.
        waitFor(() -> sections.getChildCount() == 2 && banner.getRealCount() == 1);

        RecyclerView tiles = activity.findViewById(R.id.home_fast_rv);
        assertEquals(6, tiles.getAdapter().getItemCount());
        Class<?>[] screens = {IntroductionActivity.class, VipActivity.class, ParkActivity.class,
                ListActivity.class, ListActivity.class, ServiceActivity.class};
        // Only the two list tiles pass a module, 7 and 8; the others read as the default 0.
        int[] modules = {0, 0, 0, 7, 8, 0};
        for (int i = 0; i < screens.length; i++) {
            // Each tile click starts one activity, and nextStarted reads them back in the same
            // order.
            click(tiles, i, R.id.parent_layout);
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(modules[i], intent.getIntExtra("effectmoduleType", 0));
        }

        View section = sections.getChildAt(0);
        TextView name = section.findViewById(R.id.section_name);
        // The first section may be either one, so its name picks the ids to expect: c101 with
        // article e101, otherwise c102 with e103.
        String classifyId = name.getText().toString().equals("园区动态") ? "c101" : "c102";
        name.performClick();
        assertOpens(ListActivity.class, classifyId);

        RecyclerView articles = section.findViewById(R.id.section_rv);
        click(articles, 0, R.id.item_parent);
        assertOpens(DetailActivity.class, classifyId.equals("c101") ? "e101" : "e103");
    }

    @Test
    public void sectionsLoadWithoutHoldingTheMainThread() throws Exception {
        IntroductionBody body = new IntroductionBody();
        body.setEffectModule(Constant.CLASSIFY_EFFECTMODULE_HOME);
        List<Object> sections = new ArrayList<>();
        // The model's observable is used as it comes, with no scheduler added by the test.
        HomeModel.getInstance().getBaseIntroduction(body, 20, 1).subscribe(sections::add);
        long[] last = {System.currentTimeMillis()};
        waitFor(() -> {
            // Each poll idles the looper and sleeps 20 ms, so a gap of 400 ms or more between
            // polls means the main thread was held. The check sits inside the condition so that
            // every gap is measured.
            assertTrue("main thread held", System.currentTimeMillis() - last[0] < 400);
            last[0] = System.currentTimeMillis();
            return sections.size() == 2;
        });
    }
}
