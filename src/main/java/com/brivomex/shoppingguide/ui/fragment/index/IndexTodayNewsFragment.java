/*
 * A home-page screen fragment that shows a tab strip over a paging view, a drop-down grid panel
 * for jumping to a page, a search entry, a floating button group and a draggable floating ad.
 * IndexTodayNewsPresenter does the loading and reaches the views through the getters.
 * initListeners must run before initData and loadData because it creates the presenter. Most
 * views, the animations, popState and the presenter are static, so every instance shares them. The
 * static methods work only after inflateView and initListeners and before onDestroyView, which
 * sets them to null.
 */
package com.brivomex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.presenter.fragment.IndexTodayNewsPresenter;
import com.brivomex.shoppingguide.ui.activity.GoodsSearchActivity;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.views.TabHostViews;
import com.brivomex.shoppingguide.ui.widget.DragFloatView;
import com.brivomex.shoppingguide.ui.widget.HackyViewPager;
import com.brivomex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivomex.shoppingguide.util.log.DebugLog;

/**
 * Fragment首页  今日新品
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TabHostViews {
    /**
     * These static view fields are written by whichever instance last ran inflateView, and any
     * instance's onDestroyView clears them for all instances.
     */
    private static LinearLayout layoutTodayPop;        //ViewPager悬浮窗口
    private static ImageView imgTodayDeploy;           //展开、关闭图片
    private static GridView gridTodayDeployPop;        //悬浮窗口列表
    private static Animation rotateDeployAnim;         //按钮旋转动画
    private static Animation popDeployAnim;            //蒙层出现、消失时列表动画
    private static Animation popLayoutDismissAnim;     //蒙层消失时布局动画
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * toggleDeployPanel writes this value and the deploy click handler reads it. initData resets
     * it to 0 because a static value can survive from an earlier instance.
     */
    private static int popState;                       //0：列表收起，1：列表展开

    private CustomTabLayout customTabLayout;
    /**
     * Created in initListeners and set to null in onDestroyView. loadData and initData dereference
     * it without a check.
     */
    private static IndexTodayNewsPresenter presenter;

    private static TextView tvFloatBtnNumCurrent;

    private static TextView tvFloatBtnNumTotal;

    /**
     * Static getters give other classes the shared float views. They return null before
     * inflateView runs or after onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    private static RelativeLayout relativeFloatBtn;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    private static View viewCutLine;

    private static LinearLayout linearFloatBtnNum;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    private static LinearLayout linearFloatBtnToTop;

    /**
     * Reruns header setup, tab loading and the data refresh through the shared presenter. Because
     * it is static it needs no instance, but it needs the presenter to exist.
     */
    public static void loadData() {
        presenter.initHeader();
        presenter.loadTabs();
        presenter.refreshData();
    }

    private static LinearLayout linearTitleTodayNew;


    /**
     * These fields are package-private so the generated ViewBinder can assign them. They are valid
     * only between onCreateView and onDestroyView.
     */
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;           //界面顶部头条、搜索、标题
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;           //加载失败时占位图
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;               //加载失败时文字提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                  //重新加载
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;         //占位父布局
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;

    @Override
    public LinearLayout getHeaderLayout() {
        return linearIndexTitleLogo;
    }

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    /**
     * 悬浮Tab
     */
    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * Returns false only for the back key while the panel is hidden. A back key with the panel
     * visible closes it and returns true, and any other key code also returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleDeployPanel(false);
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * 列表按钮点击监听
     */
    private void initGridListener() {
        // Called each time the panel is opened from the deploy button, so the presenter
        // re-initialises the grid and the item listener is replaced on every open.
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking item n closes the panel, smooth-scrolls the pager to page n and hides
                // the floating button. For example, tapping the third cell shows page index 2.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void selectPage(int position) {
        toggleDeployPanel(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * Before calling reset, rotateDeployAnim must be non-null. The deploy click handler always
     * loads it before this method runs, and the close path runs only while the panel is visible,
     * which needs an earlier open.
     */
    private static void toggleDeployPanel(boolean show) {
        if (show) {     //展开下拉列表
            rotateDeployAnim.reset();   //清除动画
            rotateDeployAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popDeployAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popDeployAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {    //关闭下拉列表
            // Closing does nothing while the panel is hidden, so repeated close calls, such as
            // from openSearch, are harmless.
            if (layoutTodayPop.isShown()) {
                rotateDeployAnim.reset();   //清除动画
                rotateDeployAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateDeployAnim);
                popDeployAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popDeployAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_layout_dismiss);
                // The listener hides the type label when the grid animation starts and hides the
                // panel only when it ends. As a result the panel stays visible and clickable while
                // the dismiss animation plays.
                popDeployAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // popState drops to 0 at once while the panel is still visible, so a back key
                // pressed during the dismiss animation replays the close animations.
                popState = 0;
            }
        }
    }


    /**
     * 打开搜索页面
     */
    private void openSearch() {
        // Closes the panel first so it is not left open when the user returns from search.
        toggleDeployPanel(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stores the tag in the arguments bundle under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsFragment indexTodayNewsFragment = new IndexTodayNewsFragment();
        indexTodayNewsFragment.setArguments(bundle);
        return indexTodayNewsFragment;
    }


    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

        // Inflates with attachToRoot false and then adds the view explicitly. The tab layout is
        // searched only inside the tab frame.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // These calls need the presenter created in initListeners.
        presenter.initHeader();
        presenter.loadTabs();
        presenter.initFloatButton();
        presenter.loadFloatAd();
        linearTitleTodaySearch.setOnClickListener(this);
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPanel(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading the rotation on every click keeps rotateDeployAnim non-null for the
                // reset call inside toggleDeployPanel.
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);
                // popState 0 opens the panel and 1 closes it. The pager also loses focusability
                // when the panel is closed here.
                if (popState == 0) {
                    initGridListener();
                    toggleDeployPanel(true);
                } else if (popState == 1) {
                    toggleDeployPanel(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });

    }

    @Override
    public void initListeners() {
        // Passes this fragment as the TabHostViews the presenter works through.
        presenter = new IndexTodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super returns, so the @Bind fields come from the view the base
        // class produced.
        ButterKnife.bind(this, view);
        DebugLog.debug("Frag_status------->", "onCreateView");
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTextView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }


    /**
     * Fills the static view fields by findViewById. They are not touched by ButterKnife.unbind;
     * onDestroyView clears them.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then fills the shared static fields from
        // this root.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }


    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug("Frag_status------->", "onResume");

    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getTopImageView() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields; the static views and presenter are cleared below. Any use of them
        // after this point sees null.
        ButterKnife.unbind(this);
        // The animations and popState are not cleared here. popState is reset in initData on the
        // next setup.
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        presenter = null;
        DebugLog.debug("Frag_status------->", "onDestroyView");
    }

    @Override
    public void onClick(View v) {
        // Only the search strip registers this listener. Any other id falls through to the default
        // case.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
