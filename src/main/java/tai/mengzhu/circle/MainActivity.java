/*
 * Runs the app's main screen: four bottom tabs select among four fragments in a pager, and an ad
 * banner is shown when ads are enabled. initView sets a fade transition, builds the tabs, builds
 * the fragment list and its adapter, gives the pager to the tab segment, and then sets up the
 * banner. The four tabs and the four fragments are added in matching order, so the tab at position
 * n sits over the fragment at position n.
 */
package tai.mengzhu.circle;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import g.e.a.o.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tai.korean.dramas.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.ad.AdConfig;
import tai.mengzhu.circle.ad.AdManager;
import tai.mengzhu.circle.base.BaseFragment;
import tai.mengzhu.circle.fragment.HomeFrament;
import tai.mengzhu.circle.fragment.SettingFragment;
import tai.mengzhu.circle.fragment.Tab2Frament;
import tai.mengzhu.circle.fragment.Tab3Frament;

public class MainActivity extends AdActivity {
    @BindView
    QMUITabSegment tabSegment;
    @BindView
    QMUIViewPager viewPager;
    @BindView
    FrameLayout bannerView;
    /**
     * Built once in setupPager and passed by reference to the adapter, which serves these same
     * instances.
     */
    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Applies the fade animations as the main screen opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are created first so all four exist before setupPager hands the pager to the
        // segment through M.
        setupTabs();
        setupPager();
        setupBanner();
    }

    private void setupPager() {
        // Positions 0 to 3 here line up with tab1 to tab4 as added in setupTabs, so reordering one
        // list means reordering the other.
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        // The adapter keeps this list and returns the prebuilt fragment for each position instead
        // of creating a new one.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off on the pager itself, so pages change through the tabs.
        viewPager.setSwipeable(false);

        tabSegment.M(viewPager, false);
    }

    private void setupTabs() {
        //创建底部tab图标联动
        QMUITabBuilder tabBuilder = tabSegment.G();
        tabBuilder.j(null, Typeface.DEFAULT_BOLD);
        tabBuilder.g(1f);
        tabBuilder.i(e_2.k(this, 13), e_2.k(this, 13));
        tabBuilder.b(false);

        // The one builder is reused for all four tabs; each block sets both icons, the label and
        // the two flags again before a(this) builds that tab.
        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.h("首页");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab1 = tabBuilder.a(this);


        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.h("听歌猜剧");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab2 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.h("视频猜剧");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab3 = tabBuilder.a(this);


        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.h("我的");
        tabBuilder.b(false);
        tabBuilder.k(false);
        QMUITab tab4 = tabBuilder.a(this);
        // Tabs are added in the same order as the fragments in setupPager.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.p(tab4);
        tabSegment.A();

    }

    private void setupBanner() {
        // With ads disabled, neither the ad manager nor the banner is touched.
        if (AdConfig.disabled) {
            return;
        }

        // In mode 2 the shared AdManager is initialised but left disabled, and the banner below is
        // still requested.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setEnabled(false);
        }

        // showBanner receives two containers: the bound bannerView field and bannerView2, which is
        // looked up by id here.
        showBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }


    /**
     * Serves the fragment list by position; getCount is the list size, four here.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
