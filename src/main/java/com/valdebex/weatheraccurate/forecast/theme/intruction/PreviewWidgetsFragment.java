/*
 * Shows the four widget-install steps in a ViewPager with a dot indicator and one Next/OK button.
 * The button moves forward a page and, on the last page, pops this fragment off the back stack.
 * Its label follows the selected page through the page-change listener.
 */
package com.valdebex.weatheraccurate.forecast.theme.intruction;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class PreviewWidgetsFragment extends BaseFragment {

    @BindView(R.id.view_pager_preview)
    ViewPager viewPagerPreview;
    @BindView(R.id.indicator_preview)
    CircleIndicator indicatorPreview;
    @BindView(R.id.tv_state_preview)
    TextView tvStatePreview;
    private PreviewWidgetsPagerAdapter mPagerAdapter;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_widget;
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        initViewPager();

    }

    /**
     * Builds the steps in order 1 to 4, so the last index is 3.
     */
    private List<PreviewWidgets> getLists() {
        ArrayList<PreviewWidgets> lists = new ArrayList<>();
        PreviewWidgets step1 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_1), R.drawable.preview_widget_step_1);

        PreviewWidgets step2 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_2), R.drawable.preview_widget_step_2);
        PreviewWidgets step3 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_3), R.drawable.preview_widget_step_3);
        PreviewWidgets step4 = new PreviewWidgets(mContext.getString(R.string.description_widget_step_4), R.drawable.preview_widget_step_4);
        lists.add(step1);
        lists.add(step2);
        lists.add(step3);
        lists.add(step4);
        return lists;
    }

    /**
     * The indicator is tied to the pager and registered as a data observer before the list is
     * added. That way the notifyDataSetChanged inside addListPreviews redraws the dots for all
     * four pages.
     */
    private void initViewPager() {
        // Uses the child fragment manager, so the page fragments are owned by this fragment.
        mPagerAdapter=new PreviewWidgetsPagerAdapter(getChildFragmentManager());
        viewPagerPreview.setAdapter(mPagerAdapter);
        indicatorPreview.setViewPager(viewPagerPreview);
        mPagerAdapter.registerDataSetObserver(indicatorPreview.getDataSetObserver());
        mPagerAdapter.addListPreviews(getLists());
    }

    @Override
    public void setActionForViews() {
        // Only page selection updates the label; until the user changes page, the button keeps the
        // text it had at first.
        viewPagerPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                satePreview(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Example with 4 pages: at index 3 the button pops the back stack; at index 1 it moves to
     * index 2.
     */
    @OnClick(R.id.tv_state_preview)
    public void onViewClicked() {
        if (viewPagerPreview.getCurrentItem() == mPagerAdapter.getCount() - 1) {
            getFragmentManager().popBackStack();
        } else {
            viewPagerPreview.setCurrentItem(viewPagerPreview.getCurrentItem() + 1);
        }
    }

    /**
     * Does nothing, but binding a click listener makes fr_empty clickable, so it takes its own
     * taps.
     */
    @OnClick(R.id.fr_empty)
    public void click() {

    }

    /**
     * Shows OK only for the last index (getCount() - 1), and Next for every other index.
     */
    private void satePreview(int i) {
        if (i == mPagerAdapter.getCount() - 1) {

            tvStatePreview.setText(mContext.getString(R.string.lbl_ok));
        } else {
            tvStatePreview.setText(mContext.getString(R.string.lbl_next));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
