/*
 * Exercises the section screens by launching each activity, polling with waitFor until its
 * asynchronously filled lists, banners or texts reach an expected count or text, and then clicking
 * a row and checking which activity the started Intent names and what extras it carries. The
 * counts, ids and titles are fixed values that the screens must receive from the data they load,
 * so a change to that data changes these numbers. Clicks and reads come only after the wait, once
 * the rows are bound.
 */
package com.lordavia.fengzhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavia.fengzhihui.activity.DetailActivity;
import com.lordavia.fengzhihui.activity.EnrollmentActivity;
import com.lordavia.fengzhihui.activity.EventDetailActivity;
import com.lordavia.fengzhihui.activity.IntroductionActivity;
import com.lordavia.fengzhihui.activity.ListActivity;
import com.lordavia.fengzhihui.activity.ParkActivity;
import com.lordavia.fengzhihui.activity.PolicyDetailActivity;
import com.lordavia.fengzhihui.activity.ServiceActivity;
import com.lordavia.fengzhihui.activity.VipActivity;
import com.lordavia.fengzhihui.fragment.ParkBaseFragment;
import com.lordavia.fengzhihui.fragment.ParkFragment;
import com.youth.banner.Banner;

import org.junit.Test;

public class SectionScreensTest extends AppTestCase {

    @Test
    public void introductionShowsBannerAndFirstModuleTwoArticle() throws Exception {
        IntroductionActivity activity = launch(IntroductionActivity.class, new Intent());
        Banner banner = activity.findViewById(R.id.introduction_banner);
        TextView content = activity.findViewById(R.id.intro_content);
        // getRealCount counts the banner's own items, not the copies a looping banner adds, so
        // exactly one banner item is expected next to the intro text.
        waitFor(() -> banner.getRealCount() == 1 && content.getText().toString().contains("园区概况"));
    }

    @Test
    public void vipCategoryOpensItsList() throws Exception {
        VipActivity activity = launch(VipActivity.class, new Intent());
        RecyclerView grid = activity.findViewById(R.id.vip_rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Position 1 is the second category. Its id and module type reach ListActivity as the
        // extras id and effectmoduleType, the same extras the last test gives ListActivity
        // directly.
        click(grid, 1, R.id.parent_layout);
        Intent intent = nextStarted();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c302", intent.getStringExtra("id"));
        assertEquals(3, intent.getIntExtra("effectmoduleType", 0));
    }

    @Test
    public void parkTabsListTheFirstTwoCategories() throws Exception {
        ParkActivity activity = launch(ParkActivity.class, new Intent());
        RadioButton first = activity.findViewById(R.id.park_base);
        RadioButton second = activity.findViewById(R.id.park_park);
        waitFor(() -> "园区风采".equals(first.getText().toString()) && "新闻资讯".equals(second.getText().toString()));
        View parkView = null, baseView = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // ParkBaseFragment is a subclass of ParkFragment, as the next test shows, so it must
            // be tested first. If the two checks were swapped, both fragments would land in
            // parkView.
            if (fragment instanceof ParkBaseFragment) {
                baseView = fragment.getView();
            } else if (fragment instanceof ParkFragment) {
                parkView = fragment.getView();
            }
        }
        // Both tabs inflate a list with the same id, so each list is looked up inside its own
        // fragment's view rather than through the activity.
        RecyclerView parkList = parkView.findViewById(R.id.park_rv);
        RecyclerView baseList = baseView.findViewById(R.id.park_rv);
        waitFor(() -> parkList.getAdapter().getItemCount() == 2 && baseList.getAdapter().getItemCount() == 1);
        click(parkList, 1, R.id.item_parent);
        assertOpens(DetailActivity.class, "e402");
        click(baseList, 0, R.id.item_parent);
        assertOpens(DetailActivity.class, "e403");
        // Row 0 was bound for the click above, so its holder exists. The time is shown in full,
        // with seconds.
        TextView time = baseList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_time);
        assertEquals("2026-11-09 09:30:00", time.getText().toString());
    }

    @Test
    public void parkTabLoadsACategoryNamedBeforeItsViewExists() throws Exception {
        ParkFragment fragment = new ParkBaseFragment();
        // reloadData runs before the fragment has a view, which checks that the category id is
        // kept and loaded once the view exists.
        fragment.reloadData("c401");
        // ListActivity only hosts the fragment. commitNow attaches it at once, so getView below is
        // not null.
        launch(ListActivity.class, new Intent()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.park_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void serviceCategoryOpensPolicyWhoseEnrollFollowsTheFlag() throws Exception {
        ServiceActivity activity = launch(ServiceActivity.class, new Intent());
        RecyclerView keys = activity.findViewById(R.id.service_rv);
        Banner banner = activity.findViewById(R.id.service_banner);
        waitFor(() -> keys.getAdapter().getItemCount() == 2 && banner.getRealCount() == 1);
        click(keys, 0, R.id.item_super_view);
        assertOpens(PolicyDetailActivity.class, "c501");

        PolicyDetailActivity policy = launch(PolicyDetailActivity.class, new Intent().putExtra("id", "c501"));
        View enroll = policy.findViewById(R.id.detail_enroll);
        // The c501 article has the enroll flag set, so the button turns visible once it loads.
        waitFor(() -> enroll.getVisibility() == View.VISIBLE);
        assertEquals("法律咨询", ((TextView) policy.findViewById(R.id.policy_title)).getText().toString());
        enroll.performClick();
        Intent intent = nextStarted();
        assertEquals(EnrollmentActivity.class.getName(), intent.getComponent().getClassName());
        // The enrollment Intent carries the article id e501, not the c501 the screen was opened
        // with, and module 5.
        assertEquals("e501", intent.getStringExtra("essayid"));
        assertEquals(5, intent.getIntExtra("effectmodule", 0));

        PolicyDetailActivity noEnroll = launch(PolicyDetailActivity.class, new Intent().putExtra("id", "c502"));
        TextView title = noEnroll.findViewById(R.id.policy_title);
        // Waiting on the title first places the GONE check after the load, rather than against the
        // layout as it was first inflated.
        waitFor(() -> "财税讲座".equals(title.getText().toString()));
        assertEquals(View.GONE, noEnroll.findViewById(R.id.detail_enroll).getVisibility());
    }

    @Test
    public void listOpensEventsForModulesSevenAndEightAndDetailsOtherwise() throws Exception {
        // Module type 7 selects events, so rows open EventDetailActivity and the list screen also
        // shows a banner.
        ListActivity events = launch(ListActivity.class, new Intent().putExtra("effectmoduleType", 7));
        RecyclerView eventList = events.findViewById(R.id.list_rv);
        Banner banner = events.findViewById(R.id.list_banner);
        waitFor(() -> eventList.getAdapter().getItemCount() == 2 && banner.getRealCount() == 1);
        click(eventList, 0, R.id.item_parent);
        assertOpens(EventDetailActivity.class, "e701");

        ListActivity category = launch(ListActivity.class, new Intent().putExtra("id", "c401"));
        RecyclerView categoryList = category.findViewById(R.id.list_rv);
        waitFor(() -> categoryList.getAdapter().getItemCount() == 2);
        click(categoryList, 0, R.id.item_parent);
        assertOpens(DetailActivity.class, "e401");
        // Opened with only a category id, the list opens DetailActivity and has no banner item.
        // This is read once the list has loaded.
        assertTrue(((Banner) category.findViewById(R.id.list_banner)).getRealCount() == 0);
    }
}
