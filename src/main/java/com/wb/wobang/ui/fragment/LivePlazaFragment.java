/*
 * Hosts the live plaza: a title bar with a search box above two tabs in a ViewPager, with the live
 * list first and followed rooms second. The followed tab needs a login, so selecting it while
 * logged out jumps back to the first tab and starts login. Each text change and each search-key
 * press sends the box's text to the search method of whichever page is current. clearSearchWords
 * lets a child page empty the box.
 */
package com.wb.wobang.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.ui.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LivePlazaFragment extends BaseFragment {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_home_search)
    EditText etWords;
    /**
     * Tab titles in the same order as mFragmentList; index 1, the followed tab, is the one that
     * onPageSelected guards with a login check.
     */
    private String[] mStrings = {"直播", "关注"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Index into mFragmentList, updated on page selection and used by search to pick the target
     * page.
     */
    private int mCurrentPage = 0;

    public static LivePlazaFragment newInstance() {
        return new LivePlazaFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Top padding equals the status bar height so the title bar sits below it, with 5dp added
        // at the bottom.
        llTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, SizeUtils.dp2px(5));
        mFragmentList.add(LivePlazaListFragment.newInstance());
        mFragmentList.add(LivePlazaAttentionFragment.newInstance());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        tablayout.setViewPager(viewPager, mStrings);
        // Marks the first tab as selected at start.
        tablayout.onPageSelected(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                if (position == 1) {
                    if (!App.isLogin()) {
                        // Switching back reports page 0 to this same listener, so mCurrentPage
                        // ends at 0.
                        viewPager.setCurrentItem(0);
                        startLogin();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        etWords.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchWords = etWords.getText().toString();
                if (searchWords == null || StringUtils.isEmpty(searchWords)) {
                    ToastUtils.showLong("请输入搜索关键字");
                    // Returning true consumes the search key even for empty input; other actions
                    // return false and get the default handling.
                    return true;
                }
                search(searchWords);
                return true;
            }
            return false;
        });
        etWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so searching follows typing without the search key; clearing
                // the box sends an empty string, which the followed page treats as a refresh.
                search(s.toString());
            }
        });
    }

    private void search(String searchWords) {
        Fragment fragment = mFragmentList.get(mCurrentPage);
        if (fragment instanceof LivePlazaAttentionFragment) {
            ((LivePlazaAttentionFragment) fragment).search(searchWords);
        } else if (fragment instanceof LivePlazaListFragment) {
            ((LivePlazaListFragment) fragment).search(searchWords);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_plaza;
    }

    public void clearSearchWords() {
        etWords.setText("");
    }
}
