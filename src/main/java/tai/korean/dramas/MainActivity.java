/*
 * Main screen with a bottom tab bar over a four-page pager, plus an optional banner ad. initView
 * builds the four tabs first, then creates the four fragments and links the pager to the tab
 * segment, and last sets up the banner. Tabs and pages match by index, so the first tab shows
 * HomeFrament and the last shows SettingFragment. Swiping is turned off, so only tab taps change
 * the page.
 */
package tai.korean.dramas;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.ad.AdConfig;
import tai.korean.dramas.ad.AdManager;
import tai.korean.dramas.base.BaseFragment;
import tai.korean.dramas.fragment.HomeFrament;
import tai.korean.dramas.fragment.SettingFragment;
import tai.korean.dramas.fragment.Tab2Frament;
import tai.korean.dramas.fragment.Tab3Frament;

public class MainActivity extends AdActivity {
    /**
     * Filled once in initFragments; the adapter holds this same list, so its order is the page
     * order.
     */
    private ArrayList<BaseFragment> fragments;
    private Map<Integer, String> mapIcon = new HashMap<>();
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    protected void initView() {
        // Applies the fade animations as this activity appears.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Tabs are built before initFragments links the segment to the pager.
        initTabs();
        initFragments();
        initBanner();

    }
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs already built in initTabs instead of replacing them with
        // titles from the adapter.
        tabSegment.setupWithViewPager(viewPager, false);
    }
    private void initTabs() {
        // One builder is reused for every tab, so settings not changed between build calls
        // (typeface, icon scale, text size) carry over to each later tab.
        QMUITabBuilder builder = this.tabSegment.tabBuilder();

        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        // The same size, 13dp converted to pixels, is used for normal and selected text, so the
        // label does not grow when selected.
        builder.setTextSize(QMUIDisplayHelper.dp2px(this, 13), QMUIDisplayHelper.dp2px(this, 13));

        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_sel));
        builder.setText("听歌猜剧");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_sel));
        builder.setText("韩剧温习");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        // Added in the same order as the fragments list; notifyDataChanged then redraws the
        // segment with the new tabs.
        this.tabSegment.addTab(tab);
        this.tabSegment.addTab(tab2);
        this.tabSegment.addTab(tab3);
        this.tabSegment.addTab(tab4);
        this.tabSegment.notifyDataChanged();
    }

    /**
     * Pager adapter over a fixed list of already created fragments. getItem returns the stored
     * instance for a position rather than making a new one, and getCount is the list size, four
     * here.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }

    private void initBanner() {
        // When ads are turned off there is no banner at all, and even the showBanner call below is
        // skipped.
        if (AdConfig.adDisabled) {
            return;
        }
        // Only in mode 2 is the shared AdManager attached to this activity and a load started
        // before the banner is shown.
        if(AdConfig.adMode == 2){

            AdManager manager = AdManager.getInstance();
            manager.attach(this);
            manager.load(false);
        }

        showBanner(bannerView);

    }
}
