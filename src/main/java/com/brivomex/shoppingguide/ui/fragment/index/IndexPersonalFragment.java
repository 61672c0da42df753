/*
 * Shows the personal-center screen: a set of rows that forward clicks to a presenter, plus an
 * image, two text views and a row that the presenter reaches through the ItemViews getters.
 * initListeners builds the presenter with this fragment as its view. initData then wires the click
 * listeners, marks the fragment as loaded and calls initViews, which asks the presenter for data
 * only when the fragment is also visible. Views are bound after the superclass creates the view
 * and unbound when it is destroyed.
 */
package com.brivomex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.presenter.index.PersonalPresenter;
import com.brivomex.shoppingguide.presenter.index.contract.PersonalPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.views.ItemViews;

/**
 * func:个人中心主页
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ItemViews {
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Created in initListeners and used by initViews and onClick. It stays null until
     * initListeners has run, so that method must come before either of them.
     */
    private PersonalPresenterContract presenter;

    /**
     * 主导航跳转
     *
     * @param tag 指定碎片
     * @return PersonalFragment
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // Stores tag under the key "tag" in the arguments bundle; nothing in this class reads it
        // back.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment personalFragment = new IndexPersonalFragment();
        personalFragment.setArguments(args);
        return personalFragment;
    }

    @Override
    protected void initViews() {
        // Loads only when both flags hold. initData sets loaded, and visibleToUser comes from the
        // base class, so while the fragment is not visible this call does nothing.
        if (visibleToUser && loaded) {
            presenter.loadPersonalData();
        }
    }

    @Override
    protected void initData() {
        // Every row except linearVersionName gets this fragment as its listener, and onClick tells
        // the rows apart by id.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        loaded = true;//可以进行数据加载
        // Runs after loaded is set, so the first load can happen as soon as the click targets
        // exist.
        initViews();
    }

    @Override
    public void initListeners() {
        // Passing this gives the presenter access to the ItemViews getters below.
        presenter = new PersonalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the superclass. The @Bind fields stay null until
        // this point and must not be touched from earlier callbacks.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the superclass has torn down the view, so the getters
        // return null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Trade rows pass a fixed code to openTradeItem and personal rows pass one to
        // openPersonalItem; the numbers are forwarded unchanged and only the presenter gives them
        // meaning. Clear cache, share and update call their own presenter methods. An unknown id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.openTradeItem(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradeItem(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradeItem(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradeItem(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.openPersonalItem(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalItem(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalItem(20007);
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalItem(20008);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
        }
    }

    /**
     * 处理返回键
     *
     * @param keyCode 关闭标识
     * @param event   关闭事件
     * @return true false
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns false for the back key and true for every other key. It reads no fragment state,
        // so it can be called without an instance.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = false;
        }
        return handled;
    }

    @Override
    public LinearLayout getItemLayout() {
        // The getters map bound views to ItemViews roles: the version row is the item layout, the
        // top logo the image, the cache-size text the title and the version-name text the
        // subtitle.
        return linearVersionName;
    }

    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getTitleText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getSubtitleText() {
        return tvPersonalVersionName;
    }
}
