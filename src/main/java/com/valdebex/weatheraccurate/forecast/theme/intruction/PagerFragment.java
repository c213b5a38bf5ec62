/*
 * One page of the widget instructions: shows one PreviewWidgets description and image. The item
 * goes in through the argument bundle, so the fragment can be rebuilt from its arguments. It is
 * read back in onCreate and drawn in onCreateView.
 */
package com.valdebex.weatheraccurate.forecast.theme.intruction;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class PagerFragment extends BaseFragment {
    @BindView(R.id.iv_previews)
    ImageView ivPreviews;
    @BindView(R.id.tv_description_previews)
    TextView tvDescriptionPreviews;
    private Context mContext;
    private PreviewWidgets mPreview;

    /**
     * Stores the item as a Serializable under KEY_PREVIEW_WIDGETS; onCreate reads it back with the
     * same key.
     */
    public static PagerFragment newInstance(PreviewWidgets previewWidgets) {
        PagerFragment pagerFragment = new PagerFragment();
        Bundle b = new Bundle();
        b.putSerializable("KEY_PREVIEW_WIDGETS", previewWidgets);
        pagerFragment.setArguments(b);
        return pagerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Casts whatever is stored under the key; a fragment made without newInstance has no
        // arguments here, so getArguments returns null.
        mPreview = (PreviewWidgets) b.getSerializable("KEY_PREVIEW_WIDGETS");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_widget_page;
    }

    @Override
    public void onCreateView() {
        // Uses the mPreview that onCreate read and loads the drawable resource id into the image
        // view through the Glide helper.
        mContext = getContext();
        tvDescriptionPreviews.setText(mPreview.description);
        Utils.loadImageWithGlideV2(mContext,ivPreviews, mPreview.previewImage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setActionForViews() {
    }
}
